/*
 * Supplies a pager with fragments and tab titles taken from two parallel lists given at
 * construction. The page count comes from the fragment list alone.
 */
package com.peldevik.photoproduction.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Keeps the caller's lists rather than copies, so later edits to them reach the pager. The
     * titles list must have at least as many entries as fragments.
     */
    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when titles is shorter than fragments and a title past
        // its end is requested.
        return titles.get(position);
    }
}
