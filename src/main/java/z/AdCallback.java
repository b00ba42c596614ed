/*
 * Each instance captures the adapter, the row position and the view holder at construction and
 * reports back through them. Both callbacks set the adapter's loadingFlag to false, then look the
 * position up in the adapter's records with hasIndex before touching that Records entry. The
 * success path stores the ad view on the record and calls bindAdView with the captured holder.
 */
package z;

import com.meltato.android.sdk.widgets.IkmNativeAdView;

import app.ui.AdViewHolder2;
import app.ui.PhotoGridAdapter;

import imagine.ai.art.photo.image.generator.Package.Records;

import listeners.AdViewListener;

/**
 * Native-ad load callback of one ad row of PhotoGridAdapter: a loaded ad is kept on the row's
 * record and shown in the row; either way the adapter may start the next request.
 */
public final class AdCallback implements AdViewListener {
    public final PhotoGridAdapter owner;
    public final int position;
    public final AdViewHolder2 holder;

    public AdCallback(PhotoGridAdapter owner, int position, AdViewHolder2 holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(IkmNativeAdView nativeAdView) {
        this.owner.loadingFlag = false;
        // The list may have changed while the ad was loading.
        if (!this.owner.hasIndex(this.position, this.owner.records)) {
            return;
        }
        Records record = (Records) this.owner.records.get(this.position);
        record.setLoading(false);
        record.setIkmNativeAdView(nativeAdView);
        this.owner.bindAdView(this.holder, record, this.position);
    }

    @Override
    public final void onAdFailedToLoad() {
        this.owner.loadingFlag = false;
        if (this.owner.hasIndex(this.position, this.owner.records)) {
            Records record = (Records) this.owner.records.get(this.position);
            record.setLoading(false);
            // Failure marks the record with setIsAdShown(1) and binds nothing, so the holder keeps
            // what it last showed.
            record.setIsAdShown(1);
        }
    }
}
