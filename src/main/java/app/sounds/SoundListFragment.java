/*
 * Shows the sounds the server returns for endpoint as a plain list and lets the user pick one or
 * mark it a favourite. onCreateView builds the ListView over names, then call posts the request
 * and showSounds refills names and sounds side by side, so a row's position indexes both lists. A
 * long press goes through toggleFavourite, which sends the flipped mark and stores the server's
 * answer on that sound's JSON object. A tap goes through pick, which copies the sound's audio to a
 * private file on a worker thread and finishes the activity with its path and name.
 */
package app.sounds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import app.pager.AppConstants;
import app.pager.HttpUtils;
import app.pager.ResponseCallback;
import c.z.ApiHelper;

/**
 * Sound tab "Discover": lists the server's sounds; a tap downloads the sound and hands it back to
 * the recorder ("sound_path", "sound_name"), a long press makes it a favourite or no longer one.
 */
public class SoundListFragment extends Fragment {
    /**
     * Name of the server call that lists the sounds; call appends it to HttpUtils.API.
     */
    public String endpoint = "allSounds";
    public ArrayList<String> names = new ArrayList<>();
    /**
     * Kept parallel to names: index i of both lists is the same sound, which both item listeners
     * rely on.
     */
    public ArrayList<JSONObject> sounds = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        // The adapter wraps names itself, so showSounds only has to change that list and notify.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(position));
        // Returning toggleFavourite's true consumes the long press, so the same touch does not
        // also run pick.
        list.setOnItemLongClickListener((parent, view, position, id) -> toggleFavourite(sounds.get(position)));
        call(endpoint, new JSONObject(), this::showSounds);
        return list;
    }

    // The tabs stay built side by side: a tab that shows again loads its list anew (a new favourite).
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // adapter is null until onCreateView has run, so no reload is sent before a view exists.
        if (isVisibleToUser && adapter != null) call(endpoint, new JSONObject(), this::showSounds);
    }

    // Posts the params with the signed-in user's id.
    public void call(String name, JSONObject params, ResponseCallback callback) {
        try {
            // With no stored user id, fb_id is sent as an empty string; a JSON failure here still
            // posts the other params.
            params.put("fb_id", getContext().getSharedPreferences("pref_name", Context.MODE_PRIVATE).getString("u_id", ""));
        } catch (Exception ignored) {
        }
        // ApiHelper.post runs callback on the main thread with the response body, or with "" when
        // the server cannot be reached.
        ApiHelper.post(getContext(), HttpUtils.API + name, params, callback);
    }

    // Response {"code":"200","msg":[{"id":..,"sound_name":..,"audio_path":{"acc":..},"fav":"0"|"1"}, ...]}
    public void showSounds(String response) {
        // Both lists are cleared first, so a failed or empty reply leaves an empty list rather
        // than the old rows.
        names.clear();
        sounds.clear();
        try {
            JSONArray msg = new JSONObject(response).getJSONArray("msg");
            for (int i = 0; i < msg.length(); i++) {
                // getString runs before either add, so an entry without sound_name stops the loop
                // without leaving names and sounds different lengths; entries parsed before it
                // stay.
                names.add(msg.getJSONObject(i).getString("sound_name"));
                sounds.add(msg.getJSONObject(i));
            }
        } catch (Exception e) {
            Log.d(AppConstants.TAG, e.toString());
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    // Asks the server to flip the sound's favourite mark and keeps the mark it answers with.
    public boolean toggleFavourite(JSONObject sound) {
        JSONObject params = new JSONObject();
        try {
            // Example: a sound whose fav is "1" sends "0"; any other or missing value sends "1".
            params.put("sound_id", sound.optString("id")).put("fav", "1".equals(sound.optString("fav")) ? "0" : "1");
        } catch (Exception ignored) {
        }
        call("fav_sound", params, response -> {
            try {
                // The mark comes from the first msg entry of the reply rather than from the sent
                // value, so the local object matches the server; on a bad reply the old mark
                // stays.
                sound.put("fav", new JSONObject(response).getJSONArray("msg").getJSONObject(0).getString("fav"));
                Toast.makeText(getContext(), sound.getString("fav").equals("1") ? "Added to favourites" : "Removed from favourites", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Log.d(AppConstants.TAG, e.toString());
            }
        });
        return true;
    }

    public void pick(int position) {
        Activity activity = getActivity();
        // Every pick writes to this same file, so it only ever holds the last chosen sound.
        File sound = new File(activity.getFilesDir(), "SelectedAudio.aac");
        new Thread(() -> {
            try (InputStream in = new URL(sounds.get(position).getJSONObject("audio_path").getString("acc")).openStream(); OutputStream out = new FileOutputStream(sound)) {
                byte[] buf = new byte[8192];
                // read returns -1 at the end of the stream, so the loop copies until then.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                activity.runOnUiThread(() -> {
                    // Runs only after the whole copy, so the caller gets a completely written
                    // file; a failed download is logged and the activity stays open.
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("sound_path", sound.getPath()).putExtra("sound_name", names.get(position)));
                    activity.finish();
                });
            } catch (Exception e) {
                Log.d(AppConstants.TAG, e.toString());
            }
        }).start();
    }
}
