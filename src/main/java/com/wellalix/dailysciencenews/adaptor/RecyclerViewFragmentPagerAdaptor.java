/*
 * Turns a list of categories into pager pages: each position builds a RecyclerViewFragment for
 * that category's id and takes its title from the category's name. The constructor keeps the list
 * it is given, so that list's size and order decide the page count and the titles.
 */
package com.wellalix.dailysciencenews.adaptor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellalix.dailysciencenews.Fragments.RecyclerViewFragment;
import com.wellalix.dailysciencenews.model.Category;

import java.util.ArrayList;

/**
 * One RecyclerViewFragment page per category, titled by the category's name.
 */
public class RecyclerViewFragmentPagerAdaptor extends FragmentPagerAdapter {

    private ArrayList<Category> categories;

    public RecyclerViewFragmentPagerAdaptor(FragmentManager fm, ArrayList<Category> categories) {
        // With this behaviour only the visible page is moved to the resumed state; the other pages
        // stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.categories = categories;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // When the list comes from parseCategories, position 0 is the saved-categories tab and
        // gets id 0.
        return RecyclerViewFragment.newInstance(categories.get(position).getId());
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }
}
