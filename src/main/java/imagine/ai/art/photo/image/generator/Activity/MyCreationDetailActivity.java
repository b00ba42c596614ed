/*
 * Pages through the created files in MyApp.instance2.itemList, one PendingFragment per file,
 * starting at the index passed in the intent. onCreate sets the result first, takes the shared
 * list and checks the index. It then wires the toolbar views and hands the list to
 * CreationPagerAdapter, whose createFragment and getItemCount read it lazily. A delete
 * confirmation reported back through onActivityResult closes the screen.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.c_2;
import androidx.viewpager2.widget.ViewPager2;

import imagine.ai.art.photo.image.generator.Fragment.PendingFragment;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen pager over the saved creations (MediaAdapter, request 18): the files of
 * MyApp.itemList, opened at extra "position", one PendingFragment (preview, share, delete) per
 * page. The title follows the page (c_2 type 4); the next arrow is hidden on the last page.
 * The result is RESULT_OK, so the caller reloads its list (a file may have been deleted).
 */
public class MyCreationDetailActivity extends AppCompatActivity {
    /**
     * Raw list whose elements must be File, because createFragment casts them; when the app-wide
     * list exists, this field is replaced by that list itself, not a copy of it.
     */
    public ArrayList creations = new ArrayList<>();
    public TextView titleView;
    public View iconView;
    public ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_detail);
        // Set before the index check, so the caller gets RESULT_OK even when the screen closes at
        // once.
        setResult(RESULT_OK);
        if (MyApp.instance2.itemList != null) {
            creations = MyApp.instance2.itemList;
        }
        int position = getIntent().getIntExtra("position", 0);
        // An empty list, or an index such as 5 in a 5-item list, closes the screen before any view
        // is touched.
        if (position < 0 || position >= creations.size()) {
            finish();
            return;
        }
        titleView = findViewById(R.id.creationTitle);
        iconView = findViewById(R.id.creationNext);
        viewPager = findViewById(R.id.creationPager);
        findViewById(R.id.creationBack).setOnClickListener(new FinishClickListener(this, 4));
        iconView.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));
        viewPager.setAdapter(new CreationPagerAdapter(this));
        viewPager.registerOnPageChangeCallback(new c_2(this, 4));
        // The adapter and the page callback are in place before this jump; false skips the scroll
        // animation.
        viewPager.setCurrentItem(position, false);
    }

    /**
     * Request 101 is the system delete confirmation started by PendingFragment (API 30+); once
     * the file is deleted the screen closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            finish();
        }
    }

    public final class CreationPagerAdapter extends FragmentStateAdapter {
        public CreationPagerAdapter(AppCompatActivity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            PendingFragment fragment = new PendingFragment();
            // Each page gets a fresh fragment whose file and absolute path are set directly as
            // fields before it is attached.
            fragment.videoFile = (File) creations.get(position);
            fragment.filePath = fragment.videoFile.getAbsolutePath();
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Reads the shared list's size on every call, so the page count follows that list.
            return creations.size();
        }
    }
}
