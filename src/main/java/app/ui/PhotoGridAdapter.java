/*
 * Feeds a RecyclerView from the records list by position: row 0 is a control header, and every
 * other row is a template thumbnail or a native ad slot. Binding the header attaches its click,
 * text, touch and spinner listeners back to this adapter, and builds the inner OrientationAdapter
 * and StyleAdapter once. An ad row starts a native load only while loadingFlag is false, and shows
 * a stored ad through bindAdView. A template click shows an interstitial, and openFullPagePrompt
 * passes the non-ad records and the matching index to the full-page prompt screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetMediaView;
import com.bumptech.glide.Glide;

import core.CoreController;
import androidx.core.app.ActivityCompat;
import app.purchase.RefreshListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import z.AdCallback;

import imagine.ai.art.photo.image.generator.Activity.ActivityFullPagePrompt;
import imagine.ai.art.photo.image.generator.Activity.SplashHost;
import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.Fragment.TemplateFragment;
import imagine.ai.art.photo.image.generator.MyApp;
import network.ConnectionUtils;
import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.Package.Style;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;

import java.io.File;
import java.util.ArrayList;

public final class PhotoGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final TemplateFragment fragment;

    /**
     * Index into records of the clicked template. ItemClickListener and handleItemClick write it,
     * and openFullPagePrompt maps it to the filtered list.
     */
    public int selectedIndex = 0;

    /**
     * Adapter-wide gate that an ad row sets to true when it starts a native load; while it is
     * true, no other row starts one.
     */
    public Boolean loadingFlag = false;

    public PanelViewHolder headerHolder;

    public RelativeLayout headerLayout;
    public TextView titleView;
    public ArrayList records, styles;

    public int lastClickedPosition = 0;
    /**
     * Built on the first header bind and reused afterwards, backed by cachedAds.
     */
    public OrientationAdapter innerAdapter = null;
    public Boolean loadingState = false;
    public StyleAdapter styleAdapter = null;
    public ArrayList cachedAds = new ArrayList<>();
    public BottomSheetDialog adHolder;

    public PhotoGridAdapter(AppCompatActivity activity, TemplateFragment templateFragment, ArrayList records, ArrayList styles) {
        this.context = activity;
        this.fragment = templateFragment;
        this.records = records;
        this.styles = styles;
    }

    public final void openFullPagePrompt() {
        // Keeps the unfiltered index if no kept record shares the selected record's id.
        int selectedTemplate = selectedIndex;

        Intent intent = new Intent(context, ActivityFullPagePrompt.class);
        ArrayList<Records> filteredRecords = new ArrayList<>();

        intent.putExtra("catdata", true);
        // Every record, ad or not, has its native ad view cleared before the list is sent, and ad
        // items are dropped. Ids are compared for each kept record, so with duplicate ids the last
        // match wins. Example: with an ad item at index 2 and selectedIndex 3, the selected record
        // lands at filtered index 2, which is sent as "data".
        for (Records record : (ArrayList<Records>) records) {
            record.setIkmNativeAdView(null);
            if (!record.getAdItem()) {
                filteredRecords.add(record);
                if (record.getId().equals(((Records) records.get(selectedIndex)).getId())) {
                    selectedTemplate = filteredRecords.size() - 1;
                }
            }
        }
        intent.putExtra("array", filteredRecords);

        // "data" carries the mapped index, and the screen is started for a result with request
        // code 10.
        intent.putExtra("data", selectedTemplate);

        ((AppCompatActivity) context).startActivityForResult(intent, 10);
    }

    /**
     * Inflates a fresh ad template on each call and attaches its title, body, call-to-action, icon
     * and media views. The ad is shown only when the holder has an ad view and the record already
     * holds a native ad; AdLoadCallback2 receives this row's position.
     */
    public final void bindAdView(AdViewHolder2 adViewHolder, Records record, int position) {
        IkmWidgetAdLayout ikmWidgetAdLayout = (IkmWidgetAdLayout) LayoutInflater.from(context).inflate(R.layout.ad_native_bigsize_template_common, null, false);
        if (ikmWidgetAdLayout != null) {
            ikmWidgetAdLayout.setTitleView((TextView) ikmWidgetAdLayout.findViewById(R.id.ad_title));
            ikmWidgetAdLayout.setBodyView((TextView) ikmWidgetAdLayout.findViewById(R.id.ad_body));
            ikmWidgetAdLayout.setCallToActionView((TextView) ikmWidgetAdLayout.findViewById(R.id.ad_cta));
            ikmWidgetAdLayout.setIconView((ImageView) ikmWidgetAdLayout.findViewById(R.id.ad_app_icon));
            ikmWidgetAdLayout.setMediaView((IkmWidgetMediaView) ikmWidgetAdLayout.findViewById(R.id.ad_media));
            if (adViewHolder.adView != null && record.getIkmNativeAdView() != null) {
                adViewHolder.adView.showNativeAd(context, ikmWidgetAdLayout,
                        "mainscr_aiarttab_scroll", "mainscr_aiarttab_scroll", record.getIkmNativeAdView(),
                        new AdLoadCallback2(this, position));
            }
        }
    }

    /**
     * Checks only the upper bound, so negative indexes pass.
     */
    public Boolean hasIndex(int index, ArrayList list) {
        return index < list.size();
    }

    /**
     * Position 0 is always the header (type 1), whatever record sits there. Ad records give type 0
     * and all other records give type 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        if (((Records) records.get(position)).getAdItem()) {
            return 0;
        }
        return 2;
    }

    /**
     * Types 1 and 2 get the header and thumbnail holders, 3 gets a header_gallery holder, and
     * every other type, including the ad type 0, falls through to the ad holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1)
            return new PanelViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.header_photo_grid, parent, false));
        if (viewType == 2)
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_photo_browse, parent, false));
        if (viewType == 3)
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_gallery, parent, false));
        else
            return new AdViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_layout_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PanelViewHolder) {
            headerHolder = (PanelViewHolder) holder;
            headerLayout = headerHolder.historyRow;
            // Pro users do not see the arrow, the title or the ratio row.
            if (IAPHelper.getIsPro(context)) {
                headerHolder.arrowIcon.setVisibility(View.GONE);
                headerHolder.titleText.setVisibility(View.GONE);
                headerHolder.ratioRow.setVisibility(View.GONE);
            } else {
                headerHolder.arrowIcon.setVisibility(View.VISIBLE);
                headerHolder.ratioRow.setVisibility(View.VISIBLE);
                headerHolder.titleText.setVisibility(View.VISIBLE);
            }
            // Only the first header bind creates this adapter and attaches it to the spinner.
            if (innerAdapter == null) {
                innerAdapter = new OrientationAdapter(context, 0, cachedAds);
               headerHolder.ratioSpinner.setAdapter(innerAdapter);
            }

            // Each ActionClickListener gets this adapter and an action code; the header rows use
            // codes 0, 1, 2 and 4 to 8.
            headerHolder.footerLayout.setOnClickListener(new ActionClickListener(this, 2));
            if (!IAPHelper.getIsPro(context)) {
                titleView.setText(AppUtils.getRewardCountText(context));
                headerHolder.ratioRow.setVisibility(View.VISIBLE);
            } else {
                headerHolder.ratioRow.setVisibility(View.GONE);
            }

            headerHolder.modeRow.setOnClickListener(new ActionClickListener(this, 4));
            headerHolder.seedRow.setOnClickListener(new ActionClickListener(this, 5));
            headerHolder.promptInput.addTextChangedListener(new HeaderPanelListener(this));
            headerHolder.styleRow.setOnClickListener(new ActionClickListener(this, 6));
            headerHolder.previewImage.setOnClickListener(new ActionClickListener(this, 7));
            headerHolder.settingsRow.setOnClickListener(new ActionClickListener(this, 8));
            headerHolder.ratioSpinner.setOnTouchListener(new HeaderPanelListener(this));
            // When styles exist, every header bind resets the fragment's current style to the
            // first entry and shows the style strip. When there are none, the strip is hidden.
            if (styles.size() > 0) {
                headerHolder.headerLayout.setVisibility(View.VISIBLE);
                TemplateFragment.instance.style = (Style) styles.get(0);
                if (styleAdapter == null) {
                    styleAdapter = new StyleAdapter(context, styles, 0,  new RefreshListener(this, 1));
                }

                headerHolder.pagerList.setAdapter(styleAdapter);
               headerHolder.pagerList.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
            } else {
                headerHolder.headerLayout.setVisibility(View.GONE);
            }

           headerHolder.ratioSpinner.setOnItemSelectedListener(new HeaderPanelListener(this));

            headerHolder.caption.setText(RemoteConfig.txt2imgLatestTemplateTitle);

            headerHolder.sizeRow.setOnClickListener(new ActionClickListener(this, 0));
            headerHolder.stepsRow.setOnClickListener(new ActionClickListener(this, 1));
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Skips a position beyond records, which would otherwise throw on get.
            if (!hasIndex(position, records)) {
                return;
            }
            Records record = (Records) records.get(position);
            // An empty image URL skips the thumbnail load. Otherwise the URL is the remote base,
            // then the record's image path, a separator and thumb.webp.
            if (!record.getImageUrl().equals("")) {
                itemViewHolder.image.setVisibility(View.VISIBLE);
                Glide.with(context).load(RemoteConfig.resUrl + record.getImageUrl() + File.separator + "thumb.webp").into(itemViewHolder.image);
            }
            itemViewHolder.title.setText(record.getName());
            // Action type 2 sends the click through ItemClickListener's default branch to
            // handleItemClick.
            itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, record, 2));

            if (record.getIsnsfw() == 1) {
                itemViewHolder.container.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.container.setVisibility(View.GONE);
            }
        } else if (holder instanceof AdViewHolder2) {
            AdViewHolder2 adViewHolder = (AdViewHolder2) holder;
            // A load starts only when the record has no ad, is not already loading, and no load is
            // pending adapter-wide. The record and the adapter are both marked as loading before
            // the request, so a rebind does not repeat it.
            if (((Records) records.get(position)).getIkmNativeAdView() == null && !((Records) records.get(position)).getLoading() && !loadingFlag) {
                adViewHolder.adView.setVisibility(View.VISIBLE);
                lastClickedPosition = position;
                ((Records) records.get(position)).setLoading(true);
                loadingFlag = true;
                CoreController.adsConfig.getAdsManager().loadNativeAd(context, "mainscr_aiarttab_scroll", "mainscr_aiarttab_scroll",  new AdCallback(this, position, adViewHolder));
            } else if (((Records) records.get(position)).getIsAdShown() == 0 && !((Records) records.get(position)).getLoading()) {
                // A record that is not marked as shown and is not loading is bound here;
                // bindAdView shows nothing if no ad is stored yet.
                adViewHolder.adView.setVisibility(View.VISIBLE);
                bindAdView(adViewHolder, (Records) records.get(position), position);
            }
        }

    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public final void handleItemClick(int selectedPosition) {
        selectedIndex = selectedPosition;
        // Offline, no ad is shown: permissions are requested with request code 1 and a no-internet
        // toast appears. Online with an empty records list, nothing happens.
        if (ConnectionUtils.isNetworkAvailable(context)) {
            if (records.size() != 0) {
                // SplashHost gets this adapter and code 6 and is passed to the interstitial call
                // as its callback.
                CoreController.adsConfig.getAdsManager().showInterstitialAd((Activity) context, "mainscr_aiarttab_click_temp", "mainscr_aiarttab_click_temp",  new SplashHost(this, 6));
            }
        } else {
            ActivityCompat.requestPermissions((Activity) context, MyApp.getPermissionList(), 1);
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }

    }
}
