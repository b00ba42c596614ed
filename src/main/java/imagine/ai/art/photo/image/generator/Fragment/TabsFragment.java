/*
 * Hosts a ViewPager of category pages tied to a TabLayout. The tabs come from TabLoadTask, which
 * loadTabs starts whenever the fragment becomes visible, resumes, or the retry button is tapped.
 * While no tabs exist, MainActivity's shared loadingView is shown until a TabLoadTask step hides
 * it. The loaded flag allows only one background load at a time. The items list is handed to
 * CategoryPagerAdapter and filled in place by TabLoadTask. Permission results are forwarded to the
 * RecordsFragment on the current page.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.R;
import app.ui.CategoryPagerAdapter;

import java.util.ArrayList;

public class TabsFragment extends Fragment {

    /**
     * Filled in place by TabLoadTask and shared with the pager adapter, so it must be mutated
     * rather than reassigned.
     */
    public final ArrayList items = new ArrayList<>();
    public final ArrayList tabTitles = new ArrayList<>();
    public final ArrayList tabIds = new ArrayList<>();

    public AppCompatActivity activity;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Button retryButton;
    public LinearLayout emptyLayout;
    public View progressView;
    public Boolean loaded = false;
    public CategoryPagerAdapter pagerAdapter = null;

    public TabsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);


        // activity stays null when the host is not a MainActivity.
        if (context instanceof MainActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);

        tabLayout = view.findViewById(R.id.tab_layout);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        progressView = view.findViewById(R.id.progressLayout);
        retryButton = view.findViewById(R.id.retry);
        viewPager = view.findViewById(R.id.viewPager);

        return view;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        if(menuVisible){
            loadTabs();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTabs();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        // Calling setMenuVisibility(true) on every resume makes loadTabs run again each time the
        // screen returns.
        if(isAdded()) {
            setMenuVisibility(true);
        }

        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


        try {

            // Picks the child fragment whose index equals the current pager position. The size
            // check keeps that index inside the list.
            if ((getChildFragmentManager().getFragments().size() > 0) && (viewPager.getCurrentItem() < getChildFragmentManager().getFragments().size())) {
                Fragment fragment = (Fragment) getChildFragmentManager().getFragments().get(viewPager.getCurrentItem());

                // Forwarded only to a visible, added RecordsFragment, for request code 1, with
                // non-empty results and permissions now held.
                if (fragment instanceof RecordsFragment && fragment.isMenuVisible()) {
                    if (fragment.isAdded()) {
                        if (requestCode == 1) { // If request is cancelled, the result arrays are empty.
                            if (grantResults.length > 0
                                    && MyApp.hasPermissions(MyApp.instance.getApplicationContext())) {

                                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);


                            }
                        }

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // super is called after forwarding, even when the lookup threw and was logged.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void loadTabs(){

        // The global loading view is shown only while no tabs have been loaded yet.
        if(items.size() == 0) {
            if (MainActivity.loadingView != null) {
                MainActivity.loadingView.setVisibility(View.VISIBLE);
            }
        }

        // loaded is set before the thread starts, so a second call arriving meanwhile takes the
        // else branch instead of starting another load.
        if(!loaded) {
            loaded = true;
            new Thread( new TabLoadTask(this,0)).start();
        }else{

            if(pagerAdapter!= null) {
                if (MainActivity.loadingView != null && MainActivity.loadingView.getVisibility() == View.VISIBLE) {
                    pagerAdapter.notifyDataSetChanged();
                    // This runs on the UI thread, where runOnUiThread executes the runnable at
                    // once, so the loading view is hidden right after the adapter refresh.
                    activity.runOnUiThread( new TabLoadTask(this,1));
                }
            }

        }
    }

}
