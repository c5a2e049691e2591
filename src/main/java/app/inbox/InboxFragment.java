/*
 * Shows the signed-in user's inbox as a list with a banner ad, and stacks a chat screen on top
 * when a row is clicked. onCreateView builds the views, the shared messages list and the adapter,
 * and the later callbacks rely on them, so it must run before onStart, onResume or any click. Each
 * onResume calls loadMessages, whose listener refills messages and refreshes the adapter, and
 * onPause passes that same listener to registration.c. Row clicks travel from
 * InboxItemClickListener through InboxItemCallback to checkStoragePermission and then openChat.
 */
package app.inbox;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentTransaction;

import com.dordevex.dhakdhak.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.chat.ChatFragment;
import app.menu.base.BaseFragment;
import app.pager.AppConstants;
import app.pager.HttpUtils;
import f.r.d.r.b_2;
import f.r.d.r.c_2;
import f.r.d.r.f_2;
import f.r.d.r.i_2;
import f.r.d.r.m_2;
import f.r.d.r.p;

import java.util.ArrayList;
import java.util.Collections;

public class InboxFragment extends BaseFragment {

    public AdView mAdView;

    public Context context;
    public View rootView;
    public f_2 database;

    public RecyclerView inboxList;
    public ProgressBar progressBar;
    public InboxAdapter adapter;
    public ArrayList<InboxMessage> messages;

    public m_2 registration;
    public p listener;

    /**
     * Returns true only when read-storage permission is already granted. Otherwise it requests the
     * permission with request code 789 and returns false, so the caller skips its action on that
     * click. Any exception from the request is printed and then rethrown to the caller.
     */
    public static boolean checkStoragePermission(InboxFragment fragment) {
        boolean permissionCheck = false;
        if (ContextCompat.checkSelfPermission(fragment.requireActivity().getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            permissionCheck = true;
        } else {
            try {
                fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 789);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
        return permissionCheck;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The ad view is looked up here rather than in onCreateView, which relies on rootView
        // already existing; onCreateView runs before onStart, so it does. Every onStart loads a
        // fresh default ad request.
        mAdView=rootView.findViewById(R.id.bannerad);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Adds a ChatFragment to the Inbox_F container with slide animations, passing the user's id,
     * name and picture as string arguments under user_id, user_name and user_pic. Using add with
     * addToBackStack leaves the existing content in place, so Back pops only the chat.
     */
    public void openChat(String userId, String userName, String userPic) {
        ChatFragment myObj = new ChatFragment();
        FragmentTransaction Trans = requireActivity().getSupportFragmentManager().beginTransaction();
        Trans.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right);

        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putString("user_name", userName);
        bundle.putString("user_pic", userPic);
        myObj.setArguments(bundle);

        Trans.addToBackStack(null);
        Trans.add(R.id.Inbox_F, myObj);
        Trans.commit();
    }

    /**
     * Each call replaces registration and listener, so only the latest pair can be removed; onPause
     * removes it before the next onResume calls this again.
     */
    public void loadMessages() {
        // The page is built at start even when signed out; there is no inbox to read then.
        if (AppConstants.userId == null) return;
        progressBar.setVisibility(View.VISIBLE);
        // The result is kept in a field so that onPause can pass the same listener back through
        // it.
        registration = database.d("Inbox")
                .d(AppConstants.userId)
                .c("date");

        listener = new p() {
            @Override
            public void a(b_2 snapshot) {
                // Each snapshot rebuilds the list from scratch, so rows from an earlier snapshot
                // are never carried over or duplicated. Each document is converted to an
                // InboxMessage, and userId comes from doc.c() rather than from the converted
                // fields. Documents arriving as A, B, C end up displayed as C, B, A.
                messages.clear();
                for (b_2 doc : snapshot.b()) {
                    InboxMessage model = f.r.d.r.t.x0.o.a.a(doc.a.a.getValue(), InboxMessage.class);
                    model.userId = doc.c();
                    messages.add(model);
                }
                progressBar.setVisibility(View.GONE);
                if (messages.isEmpty())
                    rootView.findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
                else {
                    rootView.findViewById(R.id.no_data_layout).setVisibility(View.GONE);
                    // Reversing happens only when the list is non-empty; the adapter is notified
                    // either way, so an emptying snapshot clears the rows.
                    Collections.reverse(messages);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void a(c_2 e) {
                // On error only the spinner is hidden; messages keeps its last contents, so rows
                // from an earlier snapshot stay on screen.
                progressBar.setVisibility(View.GONE);
            }
        };
        registration.b(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_inbox, container, false);
        context = getContext();
        database = i_2.c().b();
        progressBar = (ProgressBar) rootView.findViewById(R.id.pbar);
        inboxList = (RecyclerView) rootView.findViewById(R.id.inboxlist);
        // The adapter receives this same list object, and the listener changes it in place.
        // Reassigning the field would leave the adapter showing the old list.
        messages = new ArrayList<>();

        inboxList = rootView.findViewById(R.id.inboxlist);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        inboxList.setLayoutManager(lm);
        inboxList.setHasFixedSize(false);
        // InboxItemCallback is the object that InboxItemClickListener casts back to reach this
        // fragment.
        adapter = new InboxAdapter(context, messages, new InboxItemCallback(), new InboxAdapter.OnItemActionListener() {
        });
        inboxList.setAdapter(adapter);


        // A tap on empty parts of the page hides the soft keyboard.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpUtils.hideKeyboard(requireActivity());
            }
        });

        rootView.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button follows the same path as the system Back key.
                requireActivity().onBackPressed();
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null only if onPause runs before any load.
        if (registration!=null)
            registration.c(listener);
    }

    // Click callback given to the adapter; item clicks reach this fragment through it
    public class InboxItemCallback implements InboxAdapter.OnItemClickListener {
        /**
         * Gives a holder of the callback access to the fragment's openChat and its permission
         * check.
         */
        InboxFragment getFragment() {
            return InboxFragment.this;
        }
    }
}
