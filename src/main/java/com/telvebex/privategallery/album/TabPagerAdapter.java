/*
 * Supplies the pages and tab titles of a ViewPager from two parallel lists filled by addFragment.
 * The type chosen at construction is stored and checked by each method. Every branch builds or
 * reads the same lists, so all types behave alike.
 */
package com.telvebex.privategallery.album;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final int type;
    public final ArrayList fragments;
    public final ArrayList titles;

    public TabPagerAdapter(FragmentManager fragmentManager, int i) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        super(fragmentManager, 1);
        this.type = i;
        switch (i) {
            case 1:
                this.fragments = new ArrayList();
                this.titles = new ArrayList();
                return;
            case 2:
                this.fragments = new ArrayList();
                this.titles = new ArrayList();
                return;
            default:
                this.fragments = new ArrayList();
                this.titles = new ArrayList();
                return;
        }
    }

    /**
     * Appends to both lists together so a fragment and its title share an index. Fragments should
     * be added before the pager uses the adapter, since nothing here calls notifyDataSetChanged.
     */
    public final void addFragment(Fragment fragment, String str) {
        this.fragments.add(fragment);
        this.titles.add(str);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        switch (this.type) {
            case 0:
                return this.fragments.size();
            case 1:
                return this.fragments.size();
            default:
                return this.fragments.size();
        }
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int i) {
        switch (this.type) {
            case 0:
                return (Fragment) this.fragments.get(i);
            case 1:
                return (Fragment) this.fragments.get(i);
            default:
                return (Fragment) this.fragments.get(i);
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final CharSequence getPageTitle(int i) {
        switch (this.type) {
            case 0:
                return (CharSequence) this.titles.get(i);
            case 1:
                return (CharSequence) this.titles.get(i);
            default:
                return (CharSequence) this.titles.get(i);
        }
    }

    /**
     * Same lookup as getItem; an index outside the list throws IndexOutOfBoundsException.
     */
    public final Fragment getFragment(int i) {
        return (Fragment) this.fragments.get(i);
    }
}
