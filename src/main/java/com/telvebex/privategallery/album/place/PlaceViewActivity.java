/*
 * Hosts a two-page pager, with an AppSettings fragment labelled grid at page 0 and a MapFragment
 * labelled map at page 1, plus text tabs that mirror the current page. The fromwhere intent extra
 * chooses the starting page, and swiping is turned off. NavClickListener handles back and tab
 * taps, and PageChangeListener handles page changes.
 */
package com.telvebex.privategallery.album.place;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.AppSettings;
import com.telvebex.privategallery.album.TabPagerAdapter;
import com.telvebex.privategallery.album.MapFragment;
import com.telvebex.privategallery.album.NavClickListener;
import com.telvebex.privategallery.album.PageChangeListener;

public class PlaceViewActivity extends BaseActivity {
    public MapFragment mapFragment;
    public String fromWhere;
    public TextView mapTab;
    public AppSettings gridFragment;
    public TabPagerAdapter pagerAdapter;
    public TextView gridTab;
    public ViewPagerFixed viewPager;

    public PlaceViewActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.themeCheck(this);

        setContentView(R.layout.place_activity);


        // Required: equalsIgnoreCase is called on this value below without a null check.
        fromWhere = getIntent().getStringExtra("fromwhere");
        viewPager = findViewById(R.id.viewpager);
        gridTab = findViewById(R.id.grid);
        mapTab = findViewById(R.id.map);

        ImageView backLayout = findViewById(R.id.btn_back_act);


        backLayout.setOnClickListener(new NavClickListener(this,0));
        gridTab.setOnClickListener(new NavClickListener(this,1));
        mapTab.setOnClickListener(new NavClickListener(this,2));

        mapFragment = new MapFragment();
        gridFragment = new AppSettings();
        TabPagerAdapter navPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 1);
        pagerAdapter = navPagerAdapter;
        AppSettings gridFrag = this.gridFragment;
        // fragments and titles are filled in matching order, so index 0 is grid and index 1 is
        // map; the start page and tab styling below depend on that order.
        navPagerAdapter.fragments.add(gridFrag);
        navPagerAdapter.titles.add("grid");
        MapFragment mapFrag = this.mapFragment;
        navPagerAdapter.fragments.add(mapFrag);
        navPagerAdapter.titles.add("map");
        this.viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        // Only place, in any letter case, opens the grid page; every other value opens the map.
        if (fromWhere.equalsIgnoreCase("place")) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }

        // A limit of 2 covers both pages, so neither fragment is destroyed while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setSwipeEnabled(false);

        // The current tab gets white text on its drawable background, and the other tab gets color
        // 0, which is transparent, with purple text.
        if (viewPager.getCurrentItem() == 0) {
            gridTab.setTextColor(getResources().getColor(R.color.white));
            gridTab.setBackground(getResources().getDrawable(R.drawable.gridbg));
            mapTab.setBackgroundColor(0);
            mapTab.setTextColor(getResources().getColor(R.color.purple));
        } else if (viewPager.getCurrentItem() == 1) {
            gridTab.setTextColor(this.getResources().getColor(R.color.purple));
            gridTab.setBackgroundColor(0);
            mapTab.setBackground(this.getResources().getDrawable(R.drawable.mapbg));
            mapTab.setTextColor(this.getResources().getColor(R.color.white));
        }

        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }
}
