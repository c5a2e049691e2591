/*
 * Hosts the main screen: a five-item bottom navigation bar over a five-page pager of home,
 * discover, a placeholder, inbox and profile, and the code assumes menu position equals page
 * position. Taps go through onNavigationItemSelected, which resets every item, highlights the
 * tapped one and resizes icons with updateTabIcons. It then switches the page or, while the
 * "is_login" preference is false, opens the login screen. The static bottomNavigation is shared by
 * the handlers, the page listener, a layout listener and a delayed runnable. onCreateView sets the
 * views that onActivityCreated wires, and onActivityCreated loads the preferences the tap handlers
 * read.
 */
package app.menu;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import c.p.e0;

import com.dordevex.dhakdhak.Accounts.Login_A;
import com.dordevex.dhakdhak.Main_Menu.Custom_ViewPager;
import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.Video_Recording.Video_Recoder_A;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.discover.DiscoverFragment;
import app.feed.HomeFragment;
import app.inbox.InboxFragment;
import app.menu.base.BackPressFragment;
import app.menu.base.BaseFragment;
import app.pager.AppConstants;
import app.pager.HttpUtils;
import app.profile.MyProfileFragment;

public class MainMenuFragment extends BaseFragment implements View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Opened in onActivityCreated; until then it is null, so a tap on the dhakdhak, inbox or
     * profile item before that would throw.
     */
    public SharedPreferences preferences;
    /**
     * Its fragmentCache lets onBackPressed reach the page fragment currently shown.
     */
    public MainPagerAdapter pagerAdapter;
    public Context context;
    /**
     * Static so the delayed runnable, the pager listener and other screens can reach it; it holds
     * the view of whichever instance was created last, until that instance's view is destroyed.
     */
    public static BottomNavigationView bottomNavigation;
    public Custom_ViewPager viewPager;
    /**
     * Item checked by the last page change; null before the first onPageSelected, which then
     * unchecks item 0 instead.
     */
    public MenuItem lastSelectedItem;
    /**
     * Set from the "discover" argument; the value "discover", in any case, sends the menu to page
     * 1 once the layout listener applies it.
     */
    public String tabArgument = "";

    @Override
    public boolean onBackPressed() {
        boolean onBackPressed = false;
        int currentItemIndex = this.viewPager.getCurrentItem();
        // Back is handed to the shown page's fragment; if that page is not instantiated yet the
        // method returns false and the host handles Back. Every cached page has to be a
        // BackPressFragment or this cast throws.
        BackPressFragment backPressFragment = (BackPressFragment) this.pagerAdapter.fragmentCache.get(currentItemIndex);
        if (backPressFragment != null) {
            onBackPressed = backPressFragment.onBackPressed();
        }
        return onBackPressed;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.fragment_main_menu,container,false);
        context = getContext();
        Activity activity = this.getActivity();
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        // The steps below do what ViewModelProvider(this).get(MainMenuViewModel.class) does. They
        // look in this fragment's store under the default key prefix plus the canonical class name
        // and reuse a model of the right type. Otherwise they create one with the application
        // factory and store it, so the same model survives configuration changes.
        ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        ViewModelStore viewModelStore = this.getViewModelStore();
        String canonicalName = MainMenuViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // A key holding a model of another type is overwritten by the new one.
        ViewModel viewModel = viewModelStore.get(key);
        if (MainMenuViewModel.class.isInstance(viewModel)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(viewModel);
            }
        } else {
            viewModel = factory instanceof e0 ? ((e0) factory).a(key, MainMenuViewModel.class) : factory.create(MainMenuViewModel.class);
            viewModelStore.put(key, viewModel);
        }
        MainMenuViewModel mainModel = (MainMenuViewModel) viewModel;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // The argument key and the value checked later are both "discover"; a missing key
            // gives null, which the next check turns into an empty string so equalsIgnoreCase
            // never meets null.
            this.tabArgument = arguments.getString("discover");
        }

        if (this.tabArgument == null) {
            this.tabArgument = "";
        }

        bottomNavigation = mainView.findViewById(R.id.tabs);
        // A null tint list makes the items draw their drawables in their own colours, which the
        // _colour icon variants rely on.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        this.viewPager = mainView.findViewById(R.id.viewpager);
        // Home starts selected, so its icon is enlarged before any tap; the three lines after give
        // it the coloured icon, no title and the checked state.
        updateTabIcons(0);
        bottomNavigation.getMenu().findItem(R.id.home).setTitle("");
        bottomNavigation.getMenu().findItem(R.id.home).setIcon(R.drawable.ic_home_colour);
        bottomNavigation.getMenu().findItem(R.id.home).setChecked(true);

        // With five pages and a limit of 5, every page lies within range of any current page, so
        // once built the pages are kept rather than destroyed on page changes.
        viewPager.setOffscreenPageLimit(5);
        this.viewPager.setPagingEnabled(false);

        if (this.tabArgument.equalsIgnoreCase("discover")) {
            this.viewPager.setCurrentItem(1);
        } else {
            this.viewPager.setCurrentItem(0);
        }
        pagerAdapter = new MainPagerAdapter(this.getChildFragmentManager());
        this.viewPager.setAdapter(pagerAdapter);
        mainView.setOnClickListener(this);
        return mainView;

    }

    /**
     * Only resizes icons; checked state, icons and titles are left to the caller, as the delayed
     * runnable in onNavigationItemSelected does.
     */
    public static void selectTab(MainMenuFragment mainMenuFragment, int position) {
        mainMenuFragment.updateTabIcons(position);
    }


    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or null array skips the check and yields true, as does an empty array;
        // otherwise the first permission not granted (0 means granted) returns false.
        if (context != null && permissions != null) {
            for (String item : permissions) {
                if (ContextCompat.checkSelfPermission(context, item) != 0) {
                    return false;
                }
            }
        }

        return true;
    }

    public static MainMenuFragment newInstance() {

        Bundle args = new Bundle();
        MainMenuFragment fragment = new MainMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Every item is first reset to its plain icon and title by position 0 to 4, so the switch
        // only highlights the tapped one; the menu order must be home, discover, dhakdhak, inbox,
        // profile for these positions to match.
        bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.home);
        bottomNavigation.getMenu().getItem(1).setIcon(R.drawable.ic_discover);
        bottomNavigation.getMenu().getItem(2).setIcon(R.drawable.ic_dhakdhak);
        bottomNavigation.getMenu().getItem(3).setIcon(R.drawable.ic_inbox);
        bottomNavigation.getMenu().getItem(4).setIcon(R.drawable.ic_profile);
        bottomNavigation.getMenu().getItem(0).setTitle(this.getString(R.string.home));
        bottomNavigation.getMenu().getItem(1).setTitle(this.getString(R.string.discover));
        bottomNavigation.getMenu().getItem(2).setTitle(this.getString(R.string.dhakdhak));
        bottomNavigation.getMenu().getItem(3).setTitle(this.getString(R.string.inbox));
        bottomNavigation.getMenu().getItem(4).setTitle(this.getString(R.string.profile));
        // Every branch returns true, so the bar marks the tapped item checked even when the login
        // screen opens instead of a page. For example, a logged-out tap on inbox enlarges icon 3
        // and checks inbox while the pager stays where it was.
        switch(item.getItemId()) {
            case R.id.discover:
                this.updateTabIcons(1);
                item.setIcon(R.drawable.ic_discover_colour);
                item.setTitle("");
                this.viewPager.setCurrentItem(1);
                return true;
            // This item never changes the pager page, so page 2 is never shown by a tap.
            case R.id.dhakdhak:
                this.updateTabIcons(2);
                item.setIcon(R.drawable.ic_dhakdhak_active);
                item.setTitle("");
                // When a media permission is missing this only raises the request and returns
                // false, so the first tap does nothing else; a tap after granting goes on.
                if (this.checkMediaPermissions()) {
                    // The temporary recording path, the Draft folder under the app's files
                    // directory and the output path are emptied before the login check, so they
                    // are cleared even when the login screen follows.
                    HttpUtils.deletePath(AppConstants.recordingTempPath);
                    HttpUtils.deletePath(context.getFilesDir() + "/Draft" + "/");
                    HttpUtils.deletePath(AppConstants.recordingOutputPath);
                    Intent intent = null;
                    // A missing "is_login" entry counts as logged out.
                    boolean bool = this.preferences.getBoolean("is_login", false);

                    if (bool) {
                        intent = new Intent(this.getActivity(), Video_Recoder_A.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
                        return true;
                    }
                    intent = new Intent(this.getActivity(), Login_A.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
                    return true;
                }
                return true;
            case R.id.home:
                this.updateTabIcons(0);
                item.setIcon(R.drawable.ic_home_colour);
                item.setTitle("");
                this.viewPager.setCurrentItem(0);
                return true;
            case R.id.inbox:
                this.updateTabIcons(3);
                item.setIcon(R.drawable.ic_inbox_colour);
                item.setTitle("");

                // Only a logged-in user reaches page 3; otherwise login opens and, unlike profile,
                // no delayed reset of the bar follows.
                boolean bool = this.preferences.getBoolean("is_login", false);
                Intent intent = null;
                if (bool) {
                    viewPager.setCurrentItem(3);
                    return true;
                }
                intent = new Intent(this.getActivity(), Login_A.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);

                return true;
            case R.id.profile:
                this.updateTabIcons(4);
                item.setIcon(R.drawable.ic_profile_colour);
                item.setTitle("");
                bool = this.preferences.getBoolean("is_login", false);
                if (bool) {
                    viewPager.setCurrentItem(4);

                    return true;
                }
                startActivity(new Intent(getActivity(), Login_A.class));
                getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
                // After 500 ms the bar is put back to home: icon 0 enlarged, home coloured and
                // checked, profile plain and unchecked. This always marks home, whatever page the
                // pager is actually showing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainMenuFragment.selectTab(MainMenuFragment.this, 0);
                        MainMenuFragment.bottomNavigation.getMenu().findItem(R.id.home).setTitle("");
                        MainMenuFragment.bottomNavigation.getMenu().findItem(R.id.home).setIcon(R.drawable.ic_home_colour);
                        MainMenuFragment.bottomNavigation.getMenu().findItem(R.id.profile).setChecked(false);
                        MainMenuFragment.bottomNavigation.getMenu().findItem(R.id.home).setChecked(true);
                        MainMenuFragment.bottomNavigation.getMenu().findItem(R.id.profile).setTitle(MainMenuFragment.this.getString(R.string.profile));
                        MainMenuFragment.bottomNavigation.getMenu().findItem(R.id.profile).setIcon(MainMenuFragment.this.getResources().getDrawable(R.drawable.ic_profile));

                    }
                }, 500L);
                return true;
            default:
                return true;
        }
    }

    public class MainPagerAdapter extends FragmentPagerAdapter {
        /**
         * Maps position to the fragment the FragmentManager really holds; it is filled in
         * instantiateItem rather than getItem because super may return a fragment restored from
         * saved state without calling getItem.
         */
        public SparseArray<Fragment> fragmentCache = new SparseArray<>();

        @Override
        public int getCount() {
            // This count has to match the five menu items and the cases in getItem; position 2 is
            // only a placeholder page.
            return 5;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new HomeFragment();
                case 1:
                    return new DiscoverFragment();
                case 2:
                    return new HelloFragment();
                case 3:
                    return new InboxFragment();
                case 4:
                    return new MyProfileFragment();
                default:
                    return null;

            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            this.fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removed before the fragment goes, so onBackPressed finds null instead of a destroyed
            // page.
            this.fragmentCache.remove(position);
            super.destroyItem(container, position, object);
        }

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }

    /**
     * Sizes are in dp: the selected tab's icon is 40dp and the rest 24dp; at
     * density 2.0 that is 80px and 48px.
     */
    public final void updateTabIcons(int selectedIndex) {
        // The bar's first child is the menu view with one child per item in menu order, each
        // holding its icon under navigation_bar_item_icon_view.
        ViewGroup tabs = (ViewGroup) bottomNavigation.getChildAt(0);
        int index = 0;

        for (int count = tabs.getChildCount(); index < count; ++index) {
            AppCompatImageView icon = tabs.getChildAt(index).findViewById(R.id.navigation_bar_item_icon_view);
            ViewGroup.LayoutParams lp = icon.getLayoutParams();
            if (index == selectedIndex) {
                // applyDimension turns dp into pixels as a float and the cast truncates: at
                // density 1.33125, 40dp is 53.25 and becomes 53, and 24dp is 31.95 and becomes 31.
                lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, this.getResources().getDisplayMetrics());
                lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, this.getResources().getDisplayMetrics());
            } else {
                lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, this.getResources().getDisplayMetrics());
                lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, this.getResources().getDisplayMetrics());
            }

            icon.setLayoutParams(lp);
        }

    }

    public final void updateSelectedIcon(boolean getTabView) {

        // Only a true argument re-syncs the bar to the pager's page; false does nothing. Pages 0,
        // 1, 3 and 4 each have a branch, while page 2 leaves the bar as it is.
        if (getTabView) {
            // This is always the home item's icon view (item 0), set directly to the coloured or
            // plain home drawable.
            ImageView imageView = ((ViewGroup) bottomNavigation.getChildAt(0)).getChildAt(0).findViewById(R.id.navigation_bar_item_icon_view);
            if (this.viewPager.getCurrentItem() == 0) {
                imageView.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_home_colour));
                this.updateTabIcons(0);
                bottomNavigation.getMenu().findItem(R.id.home).setTitle("");
                bottomNavigation.getMenu().findItem(R.id.profile).setChecked(false);
                bottomNavigation.getMenu().findItem(R.id.home).setChecked(true);
                bottomNavigation.getMenu().findItem(R.id.profile).setIcon(this.getResources().getDrawable(R.drawable.ic_profile));
            } else if (this.viewPager.getCurrentItem() == 1) {
                // On page 1 the home icon goes plain and gets a title again while discover is
                // checked and coloured.
                imageView.setImageDrawable(this.getResources().getDrawable(R.drawable.home));
                bottomNavigation.getMenu().findItem(R.id.home).setTitle("Home");
                this.updateTabIcons(1);
                bottomNavigation.getMenu().findItem(R.id.discover).setChecked(true);
                bottomNavigation.getMenu().findItem(R.id.discover).setTitle("");
                bottomNavigation.getMenu().findItem(R.id.discover).setIcon(this.getResources().getDrawable(R.drawable.ic_discover_colour));
            } else if (this.viewPager.getCurrentItem() == 4) {
                this.updateTabIcons(4);
                bottomNavigation.getMenu().findItem(R.id.profile).setChecked(true);
                bottomNavigation.getMenu().findItem(R.id.profile).setTitle("");
                bottomNavigation.getMenu().findItem(R.id.profile).setIcon(this.getResources().getDrawable(R.drawable.ic_profile_colour));
            } else if (this.viewPager.getCurrentItem() == 3) {
                this.updateTabIcons(3);
                bottomNavigation.getMenu().findItem(R.id.inbox).setChecked(true);
                bottomNavigation.getMenu().findItem(R.id.inbox).setTitle("");
                bottomNavigation.getMenu().findItem(R.id.inbox).setIcon(this.getResources().getDrawable(R.drawable.ic_inbox_colour));
            }
        }

    }


    public boolean checkMediaPermissions() {
        // Request code 2 identifies this request in the permission result callback; the three
        // permissions cover storage reading, the microphone and the camera.
        int REQUEST_PERMISSION_MEDIA = 2;
        final String[] MANIFEST_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        boolean hasMediaPerm = hasPermissions(this.context, MANIFEST_PERMISSIONS);
        if (!hasMediaPerm) {
            requestPermissions(MANIFEST_PERMISSIONS, REQUEST_PERMISSION_MEDIA);
        }
        return hasMediaPerm;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Private preferences file "pref_name" holds "is_login" and the "true" flag read by the
        // layout listener.
        this.preferences = this.getActivity().getSharedPreferences("pref_name", Context.MODE_PRIVATE);

        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Unchecks the previous item, item 0 on the first call, and checks the item at the
                // page's index, which again assumes menu and page order match.
                MenuItem lastItem = lastSelectedItem != null ? lastSelectedItem : MainMenuFragment.bottomNavigation.getMenu().getItem(0);
                lastItem.setChecked(false);
                MainMenuFragment.bottomNavigation.getMenu().getItem(position).setChecked(true);
                lastSelectedItem = MainMenuFragment.bottomNavigation.getMenu().getItem(position);

            }
        });
        ViewTreeObserver observer = this.viewPager.getViewTreeObserver();
        // The listener is never removed, so it runs on every layout pass of the pager; each branch
        // resets its own trigger so its action happens once per trigger.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {


            @Override
            public void onGlobalLayout() {
                // The key is the literal "true" with a default of true, so this branch runs only
                // after something stored false under it; it then jumps to home without animation
                // and stores true so it does not repeat.
                if (!MainMenuFragment.this.preferences.getBoolean("true", true)) {
                    MainMenuFragment.this.viewPager.setCurrentItem(0, false);
                    SharedPreferences.Editor editor = MainMenuFragment.this.preferences.edit();
                    editor.putBoolean("true", true);
                    editor.apply();
                } else if (MainMenuFragment.this.tabArgument.equalsIgnoreCase("discover")) {
                    MainMenuFragment.this.viewPager.setCurrentItem(1);
                    MainMenuFragment.this.updateSelectedIcon(true);
                    MainMenuFragment.this.tabArgument = "";
                }
            }

        });

    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.MainMenuFragment:
                break;
            default:

        }
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A newer menu may have set the field already; only this instance's bar is let go.
        if (bottomNavigation == getView().findViewById(R.id.tabs)) {
            bottomNavigation = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.updateSelectedIcon(isVisibleToUser);
    }

}
