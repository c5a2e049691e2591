/*
 * Hosts a two-tab screen, Discover and My Favorites, backed by a FragmentStatePagerAdapter on a
 * Custom_ViewPager linked to a TabLayout. onCreate finds the views, attaches the adapter, lets the
 * TabLayout build tabs from it, then restyles each tab's text with a font from assets. The adapter
 * creates page fragments on demand and records the ones currently instantiated in a position-keyed
 * SparseArray. Clicks on the back view and the shoot button go to the activity's onClick, while
 * the search field only shows a toast.
 */
package com.dordevex.dhakdhak.SoundLists;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.sounds.SoundListFragment;
import app.core.ui.sounds.favorites.FavoriteSoundsFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dordevex.dhakdhak.Main_Menu.Custom_ViewPager;
import com.dordevex.dhakdhak.R;
import com.google.android.material.tabs.TabLayout;

public class SoundList_Main_A extends AppCompatActivity implements View.OnClickListener {
    public TabPagerAdapter pagerAdapter;
    public Button btn_ShootVideo;
    public EditText edt_search_music;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_list_main);

        this.tabLayout = (TabLayout) findViewById(R.id.groups_tab);
        this.viewPager = (Custom_ViewPager) findViewById(R.id.viewpager);
        // With only two pages, a limit of 2 keeps both attached while switching, so the pager does
        // not destroy their fragments.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setPagingEnabled(false);
        this.edt_search_music = (EditText) findViewById(R.id.search_edit_music);
        this.btn_ShootVideo = (Button) findViewById(R.id.btn_video_shooting);


        this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        // Tabs are created from the adapter's count and page titles, so this must follow
        // setAdapter and precede the font loop, which walks those tab views.
        this.tabLayout.setupWithViewPager(viewPager);


        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/poppins_medium.ttf");

        // apply the custom font to every tab title
        ViewGroup vg = (ViewGroup) this.tabLayout.getChildAt(0);
        // Child 0 of the TabLayout is taken to be the strip holding one view per tab; the
        // ViewGroup casts assume that internal structure.
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                // Only TextView children are restyled; size 14 is in sp, the default unit of
                // setTextSize(float).
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(tf);
                    ((TextView) tabViewChild).setTextSize(14);

                    ((TextView) tabViewChild).setAllCaps(false);
                }
            }
        }

        findViewById(R.id.Goback).setOnClickListener(this);

        edt_search_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the search field performs no search; it only shows this toast.
                Toast.makeText(SoundList_Main_A.this, "Coming soon", Toast.LENGTH_LONG).show();

            }
        });

        btn_ShootVideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the Goback id is matched; clicks from other views routed here, such as
        // btn_ShootVideo, fall through with no action.
        if (view.getId() == R.id.Goback) {
            onBackPressed();
        }
    }


    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Holds only the pages currently instantiated, keyed by position 0 or 1: filled in
         * instantiateItem and cleared in destroyItem.
         */
        public SparseArray<Fragment> fragments = new SparseArray();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        // page count
        @Override
        public int getCount() {
            // The count must match the cases in getPageTitle(int) and getItem(int); any other
            // position gets a null title or fragment.
            return 2;
        }

        // page title
        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0..1 leave the title null.
            String title = null;
            switch (position) {
                case 0:
                    title = "Discover";
                    break;
                case 1:
                    title = "My Favorites";
                    break;
            }
            return title;
        }

        // creates the page and remembers its fragment
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The super call can return a restored fragment instead of a new one from
            // getItem(int), so the one actually shown is what gets recorded.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);

            return fragment;
        }

        // destroys the page and forgets its fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removed before the super call so the array never holds a fragment that is being torn
            // down.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        // fragment for the given page
        @Override
        public Fragment getItem(int i) {
            // The superclass calls this only when it has no fragment to restore for the position,
            // so each call returns a new instance.
            Fragment fragment = null;
            switch (i) {
                case 0:
                    fragment = new SoundListFragment();
                    break;
                case 1:
                    fragment = new FavoriteSoundsFragment();
                    break;
            }
            return fragment;
        }
    }

    public TabLayout tabLayout;
    public Custom_ViewPager viewPager;

    @Override
    public void onResume() {
        super.onResume();
    }
}
