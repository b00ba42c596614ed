/*
 * Binds one list of Records to two kinds of row: records flagged as ad items get a native-ad row,
 * all others a template tile with thumbnail, name and an nsfw marker. Native ads are requested one
 * at a time, tracked by adLoaded, adLoading and adPosition, and a record keeps its ad view once
 * one is stored on it. A tile tap reaches onItemClick, which checks the network and opens the
 * pager either directly for pro users or behind an interstitial, while openFullPagePrompt builds
 * the pager intent from the stored position.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetMediaView;

import core.CoreController;

import imagine.ai.art.photo.image.generator.Activity.ActivityFullPagePrompt;
import imagine.ai.art.photo.image.generator.Activity.HomeWallpaperDetailActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashHost;
import imagine.ai.art.photo.image.generator.MyApp;
import network.ConnectionUtils;
import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of template records of one category (RecordsFragment). Ad placeholder rows, inserted by
 * RecordsLoadTask for free users, show a native ad; the other rows show the template tile. A tap
 * shows an interstitial and then opens the template pager (HomeWallpaperDetailActivity; for
 * text-to-image templates the full-page prompt, whose chosen template is returned).
 */
public final class RecordAdapter extends RecyclerView.Adapter {
    /**
     * View type ids from getItemViewType; anything that is not TYPE_AD, including an out-of-range
     * position, is TYPE_ITEM.
     */
    public static final int TYPE_AD = 0;
    public static final int TYPE_ITEM = 2;

    public final Context context;
    public final ArrayList<Records> records;
    public final Boolean textToImage;
    public final String recordId;
    public final Boolean premium;

    /**
     * Record the user tapped last; RecordsFragment replays onItemClick with it after a permission
     * grant.
     */
    public int position = 0;

    /**
     * Row of the native ad being requested; com.fyber.a_2 binds the loaded ad there.
     */
    public int adPosition = 0;
    /**
     * True while a native ad request is on its way; cleared when it fails or once it is bound.
     */
    public boolean adLoaded = false;
    /**
     * True while a loaded ad is being shown in its row; cleared by AdLoadCallback.
     */
    public boolean adLoading = false;
    /**
     * Layout and placement used for every native ad of this grid; the placement name is passed
     * both as screen name and as tracking name.
     */
    public final int adLayout = R.layout.ad_native_bigsize_template_common;
    public final String adPlacement = "templatescr_native_scroll";

    public RecordAdapter(AppCompatActivity activity, ArrayList<Records> records, Boolean textToImage, String recordId, Boolean premium) {
        this.context = activity;
        this.records = records;
        this.textToImage = textToImage;
        this.recordId = recordId;
        this.premium = premium;
    }

    /**
     * Only checks the upper bound, like PhotoGridAdapter.hasIndex.
     */
    public boolean isValidIndex(int index, ArrayList list) {
        return index < list.size();
    }

    public boolean isValidPosition(int index, ArrayList list) {
        return index >= 0 && index < list.size();
    }

    public boolean isAdViewType(int position) {
        return getItemViewType(position) == TYPE_AD;
    }

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position is never looked up, so it falls through to TYPE_ITEM.
        if (isValidPosition(position, records) && records.get(position).getAdItem()) {
            return TYPE_AD;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // The two row kinds inflate different layouts; onBindViewHolder tells them apart by
            // holder class, not by view type.
            return new AdViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_layout_ad, parent, false));
        }
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_photo_browse, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isValidIndex(position, records)) {
            return;
        }
        Records record = records.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // An empty image url skips the load; otherwise the thumbnail url is resUrl, the
            // record's image path, the file separator and thumb.webp, so a path "cat/1" gives
            // resUrl + "cat/1/thumb.webp".
            if (!record.getImageUrl().equals("")) {
                itemViewHolder.image.setVisibility(View.VISIBLE);
                Glide.with(context).load(RemoteConfig.resUrl + record.getImageUrl() + File.separator + "thumb.webp").into(itemViewHolder.image);
            }
            itemViewHolder.title.setText(record.getName());
            // Action 0 of ItemClickListener carries this adapter, the position and the record of
            // the tapped tile.
            itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, record, 0));
            // Only a record whose isnsfw value is exactly 1 shows the marker container; any other
            // value hides it.
            itemViewHolder.container.setVisibility(record.getIsnsfw() == 1 ? View.VISIBLE : View.GONE);
        } else if (holder instanceof AdViewHolder2) {
            AdViewHolder2 adViewHolder = (AdViewHolder2) holder;
            // One native ad request at a time; the row keeps its ad once it is bound.
            if (record.getIkmNativeAdView() == null) {
                // adLoaded marks a request in flight and adLoading a show in progress; while
                // either is set, other empty ad rows request nothing and wait until they are bound
                // again.
                if (!adLoaded && !adLoading) {
                    adLoaded = true;
                    // adPosition remembers which row this request belongs to, since only one
                    // request can be pending.
                    adPosition = position;
                    adViewHolder.adView.setVisibility(View.VISIBLE);
                    CoreController.adsConfig.getAdsManager().loadNativeAd(context, adPlacement, adPlacement, new com.fyber.a_2(record, 0, adViewHolder, this));
                }
            } else if (record.getIsAdShown() == 0) {
                adViewHolder.adView.setVisibility(View.VISIBLE);
                bindNativeAd(adViewHolder, record, position, adLayout, adPlacement);
            }
        }
    }

    /**
     * Shows the record's loaded native ad in the row's ad view, laid out with adLayout.
     */
    public final void bindNativeAd(AdViewHolder2 adViewHolder, Records record, int position, int layout, String placement) {
        // Cleared before the null checks, so a row that cannot show its ad still frees the adapter
        // for the next request.
        adLoaded = false;
        if (adViewHolder == null || adViewHolder.adView == null || record.getIkmNativeAdView() == null) {
            return;
        }
        // Inflated with no parent and handed to showNativeAd after its title, body,
        // call-to-action, icon and media views are registered on it.
        IkmWidgetAdLayout ikmWidgetAdLayout = (IkmWidgetAdLayout) LayoutInflater.from(context).inflate(layout, null, false);
        if (ikmWidgetAdLayout != null) {
            ikmWidgetAdLayout.setTitleView((TextView) ikmWidgetAdLayout.findViewById(R.id.ad_title));
            ikmWidgetAdLayout.setBodyView((TextView) ikmWidgetAdLayout.findViewById(R.id.ad_body));
            ikmWidgetAdLayout.setCallToActionView((TextView) ikmWidgetAdLayout.findViewById(R.id.ad_cta));
            ikmWidgetAdLayout.setIconView((ImageView) ikmWidgetAdLayout.findViewById(R.id.ad_app_icon));
            ikmWidgetAdLayout.setMediaView((IkmWidgetMediaView) ikmWidgetAdLayout.findViewById(R.id.ad_media));
            // Set before the show call, so a bind that happens while the ad is being shown starts
            // no second request.
            adLoading = true;
            adViewHolder.adView.showNativeAd(context, ikmWidgetAdLayout, placement, placement,
                    record.getIkmNativeAdView(), new AdLoadCallback(this, position, record, 0));
        }
    }

    /**
     * Without a network it asks for storage permission and shows a toast instead of opening the
     * template, like PhotoGridAdapter.handleItemClick. Pro users open it without an interstitial.
     */
    public final void onItemClick(int selectedPosition, Boolean isPro) {
        // Stored first because openFullPagePrompt reads position instead of taking it as an
        // argument, so the tap is still known when the pager opens later, after the interstitial.
        position = selectedPosition;
        if (ConnectionUtils.isNetworkAvailable(context)) {
            if (records.size() == 0) {
                return;
            }
            // A null isPro counts as not pro, so the interstitial is shown.
            if (Boolean.TRUE.equals(isPro)) {
                openFullPagePrompt(this);
            } else {
                CoreController.adsConfig.getAdsManager().showInterstitialAd((Activity) context, "mainscr_aiarttab_click_temp", "mainscr_aiarttab_click_temp", new SplashHost(this, 5));
            }
        } else {
            // The toast shows whatever the permission answer is; request code 1 is what the
            // activity's permission result receives.
            ActivityCompat.requestPermissions((Activity) context, MyApp.getPermissionList(), 1);
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the template pager on the tapped record. Only non-ad records are sent, so the position
     * is mapped to its place in that shorter list.
     */
    public static void openFullPagePrompt(RecordAdapter adapter) {
        if (!adapter.isValidPosition(adapter.position, adapter.records)) {
            return;
        }
        Records selected = adapter.records.get(adapter.position);
        // Example: records A, ad, B, C with C tapped at position 3 give filteredRecords A, B, C
        // and selectedTemplate 2.
        ArrayList<Records> filteredRecords = new ArrayList<>();
        int selectedTemplate = 0;
        // Every record is cleared, ad rows included, so after returning, each ad row without an ad
        // view starts a new request on its next bind.
        for (Records record : adapter.records) {
            // Native ad views are not serializable, so they stay out of the intent.
            record.setIkmNativeAdView(null);
            if (!record.getAdItem()) {
                filteredRecords.add(record);
                // Compared by reference; if the selected record is itself an ad item,
                // selectedTemplate stays 0.
                if (record == selected) {
                    selectedTemplate = filteredRecords.size() - 1;
                }
            }
        }
        // textToImage picks the target screen, and a null value counts as false.
        Intent intent = new Intent(adapter.context, Boolean.TRUE.equals(adapter.textToImage) ? ActivityFullPagePrompt.class : HomeWallpaperDetailActivity.class);
        intent.putExtra("catdata", true);
        intent.putExtra("array", filteredRecords);
        intent.putExtra("data", selectedTemplate);
        // Request code 10 is what the calling activity's result handler sees; premium alone also
        // asks for a result, while the other templates open without one.
        if (Boolean.TRUE.equals(adapter.textToImage) || Boolean.TRUE.equals(adapter.premium)) {
            // Text-to-image templates (ActivityMoreTextToImage) come back as the "model" result;
            // on Image2ImageMoreActivity the template tried on the pager comes back to the crop screen.
            ((Activity) adapter.context).startActivityForResult(intent, 10);
        } else {
            adapter.context.startActivity(intent);
        }
    }
}
