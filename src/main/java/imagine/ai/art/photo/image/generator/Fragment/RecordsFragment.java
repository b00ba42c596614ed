/*
 * Shows a two-column, paged grid of Records for recordId. Pages come from RecordsLoadTask, which
 * loadRecords starts after setting loading and advancing pageNumber. The records list is shared
 * with RecordAdapter, so every change to it is followed by notifyDataSetChanged. Loads start from
 * setMenuVisibility for the first page, from scrolling near the end, from pull-to-refresh and from
 * retry. The loading flag and pageNumber != 0 keep scroll and refresh from starting a load while
 * one is running or before the first one. When MyApp's isProFlag is set, becoming visible rebuilds
 * the list: it strips ad entries, shuffles the records and re-inserts ad placeholders unless the
 * user is pro.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import app.ui.RecordAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class RecordsFragment extends Fragment {

    /**
     * pageNumber is incremented before the task is built, so the first call asks for page 1 and
     * each later call asks for the next page.
     */
    public final void loadRecords(final String query, final Boolean refresh) {
        loading = true;
        pageNumber = pageNumber + 1;
        new RecordsLoadTask(this, query, pageNumber, refresh).execute();
    }

    public RecyclerView recyclerView;
    public RecordAdapter adapter = null;
    public ArrayList<Records> records = new ArrayList<>();
    public ArrayList<Records> cachedRecords = new ArrayList<>();
    public GridLayoutManager layoutManager;
    public Boolean textToImage = false;
    public String recordId = "";
    public LinearLayout loadingLayout, emptyLayout;
    public boolean loading = false;
    public int pageNumber = 0;
    public String lastQuery;
    public AppCompatActivity activity;
    public int adPosition = 0;
    public LottieAnimationView loadingAnimation;
    public Button retryButton;
    public SwipeRefreshLayout swipeRefresh;
    public int adCounter = 0;
    public boolean firstLoad= true;

    public Boolean proState;

    public RecordsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host must be an AppCompatActivity, otherwise this cast throws during attach. The
        // reference is cleared in onDetach.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Missing arguments keep the defaults: an empty id and image-to-image mode.
            recordId = getArguments().getString("Id", "");
            textToImage = getArguments().getBoolean("isTextToImg",false);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main, container, false);

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        loadingAnimation = view.findViewById(R.id.recordsLoadingAnimation);
        retryButton = view.findViewById(R.id.retry);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        loadingLayout = view.findViewById(R.id.recordsLoadingLayout);

        // The adapter wraps the same records list object that setMenuVisibility clears and
        // refills. Replacing that list instead of mutating it would disconnect the adapter.
        adapter = new RecordAdapter(activity, records,textToImage,recordId,proState);
        layoutManager = new GridLayoutManager(activity, 2);

        recyclerView.setAdapter(adapter);

       layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

               // Ad entries take one column. Other items fill the whole row on phones and take one
               // column where R.bool.isTablet is true. For example, on a phone a record spans both
               // columns and an ad sits in half a row.
               if(adapter.isAdViewType(position)){
                   return 1;
               }else{
                    if(!getResources().getBoolean(R.bool.isTablet)) {

                        return 2;

                    }else{
                        return 1;
                    }
               }
            }
        });


       retryButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
            // Retry fetches the next page number, not page 1 again.
            loadRecords(recordId,false);
           }
       });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (dy > 0) //check for scroll down
                {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = (((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());

                    // The next page is prefetched once the view comes within 15 items of the end.
                    // For example, with 40 items, the first visible at 20 and 6 on screen, 26 >=
                    // 25 triggers a load.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount - 15) {
                        if (!loading && pageNumber != 0) {

                            loadRecords(recordId, false);

                        }
                    }
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // When the guard fails, nothing here stops the refresh spinner.
                if (!loading && pageNumber != 0) {

                    loadRecords(recordId, true);

                }

            }
        });

        return view;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        if (menuVisible) {

            // isProFlag asks for a one-time rebuild of the already loaded list. The flag is
            // cleared below once the rebuild is done.
            if (MyApp.instance.isProFlag) {
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {

                    swipeRefresh.setRefreshing(false);


                }

                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                }

                if(!records.isEmpty()) {

                    adCounter = 0;
                    adPosition = 0;

                    int frequency;

                    if (textToImage) {
                        // The ad interval is read from preferences for the current mode and
                        // defaults to 6.
                        frequency = PrefManager.getInt(activity, getResources().getString(R.string.FREQUENCY_TEXTTOIMG), 6);
                    } else {
                        frequency = PrefManager.getInt(activity, getResources().getString(R.string.FREQUENCY_IMGTOIMG), 6);
                    }

                    ArrayList<Records>  withoutAds = new ArrayList<>();

                    for(int i = 0; i<records.size(); i++){
                        // Existing ad entries are dropped, so repeated rebuilds never stack ad
                        // placeholders.
                        if(!records.get(i).getAdItem()) {
                            withoutAds.add(records.get(i));

                        }
                    }

                    Collections.shuffle(withoutAds);
                    records.clear();
                    // The adapter is told about the emptied list before refilling, so it never
                    // holds positions that no longer exist.
                    adapter.notifyDataSetChanged();

                    if (!IAPHelper.getIsPro(activity)) {
                        // show ads

                        for (int i = 0; i < withoutAds.size(); i++) {

                            if(records.size() > 0) {
                                // An ad is placed before a record whenever adCounter is a multiple
                                // of frequency, but never before the first record. With frequency
                                // 6 and eight records the result is r0–r5, ad, r6, r7.
                                if (adCounter % frequency == 0 ) {

                                    Records adItem = new Records();
                                    adItem.setAdItem(true);
                                    records.add(adItem);
                                }
                            }else if(i!= 0){
                                if (adCounter % frequency == 0 ) {

                                    Records adItem = new Records();
                                    adItem.setAdItem(true);
                                    records.add(adItem);
                                }
                            }

                            adCounter++;

                            Records record = withoutAds.get(i);
                            records.add(record);

                        }

                    }else{
                        records.addAll(withoutAds);
                    }

                    adapter.notifyDataSetChanged();

                    loading = false;

                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(View.GONE);
                    }

                    if (loadingAnimation != null) {
                        loadingAnimation.setVisibility(View.GONE);
                    }

                    MyApp.instance.isProFlag = false;
                    loading = false;

                }else{
                    if (!loading) {
                        loadRecords(recordId, false);
                    }
                }


            } else if (!records.isEmpty()) {

                // An adapter that reports no items while records is non-empty is resynchronised
                // with notifyDataSetChanged. In every case the loaders are hidden afterwards.
                if (adapter.getItemCount() > 0) {
                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(View.GONE);
                    }

                    if (loadingAnimation != null) {
                        loadingAnimation.setVisibility(View.GONE);
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }

                if (loadingAnimation != null) {
                    loadingAnimation.setVisibility(View.GONE);
                }
                loading = false;

            } else {
                if (!loading) {
                    loadRecords(recordId, false);
                }
            }

        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();

        // On resume, visibility logic reruns only when MyApp has no lastCode or lastCode matches
        // lastQuery, and only in image-to-image mode.
        if (MyApp.instance.lastCode.isEmpty() || lastQuery.equals(MyApp.instance.lastCode)) {
            if(isAdded() && !textToImage) {
                setMenuVisibility(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1 with permissions now held replays the click on the adapter's remembered position.
        // TabsFragment forwards the result here.
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && MyApp.hasPermissions(MyApp.instance)) {

                if (adapter != null) {
                    adapter.onItemClick(adapter.position, proState);
                }
            }
        }

    }
}
