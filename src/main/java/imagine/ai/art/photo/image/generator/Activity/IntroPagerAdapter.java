/*
 * Pager adapter for the intro slides: the page count comes from the list passed in, and each page
 * is a new SlideFragment whose only argument is its position.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class IntroPagerAdapter extends FragmentStatePagerAdapter {
    public final List items;

    @Override
    public Fragment getItem(int position) {
        // Each fragment receives just its index under the key position, so it has to find its
        // slide content from that index; items is used only for the count.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        Fragment fragment = new AppIntroActivity.SlideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public IntroPagerAdapter(FragmentManager fm, ArrayList items) {
        super(fm);
        this.items = items;
    }
}
