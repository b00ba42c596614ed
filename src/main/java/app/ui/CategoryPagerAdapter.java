/*
 * Supplies one RecordsFragment page per category to a ViewPager, creating each page only when the
 * pager asks for it. The category's id and the isTextToImg flag go into the fragment's arguments,
 * and proState is set on the fragment directly. An entry that is not a CategoryArray still gets a
 * page, but with no "Id" argument and an empty title.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import imagine.ai.art.photo.image.generator.Fragment.RecordsFragment;
import imagine.ai.art.photo.image.generator.Package.CategoryArray;

import java.util.ArrayList;

/**
 * Category tabs: one RecordsFragment page per category, given the category "Id" and whether the
 * category holds text-to-image templates ("isTextToImg"). The tab title is the category name.
 */
public class CategoryPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList categories;
    public final boolean isTextToImg;
    public final Activity activity;
    public final Boolean proState;

    public CategoryPagerAdapter(FragmentManager fragmentManager, ArrayList categories, boolean isTextToImg, Activity activity, Boolean proState) {
        // Only the page on screen is resumed; neighbouring pages created ahead of time stay at
        // most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.categories = categories;
        this.isTextToImg = isTextToImg;
        this.activity = activity;
        this.proState = proState;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        RecordsFragment fragment = new RecordsFragment();
        Bundle args = new Bundle();
        Object category = categories.get(position);
        if (category instanceof CategoryArray) {
            args.putString("Id", ((CategoryArray) category).getId());
        }
        args.putBoolean("isTextToImg", isTextToImg);
        fragment.setArguments(args);
        fragment.proState = proState;
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list reads as no pages, so the pager then never asks getItem or getPageTitle for
        // any position.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Object category = categories.get(position);
        if (category instanceof CategoryArray) {
            return ((CategoryArray) category).getName();
        }
        return "";
    }
}
