/*
 * getItem returns the list entry at the position and getCount its size; the list is held, not
 * copied. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, and the others stay
 * at STARTED.
 */
package imagine.ai.art.photo.image.generator.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments (the main screen's three tabs).
 */
public final class FragmentListPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
