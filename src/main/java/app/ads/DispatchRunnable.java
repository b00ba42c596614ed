package app.ads;

import android.view.View;

import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Fragment.TemplateDetailFragment;
import imagine.ai.art.photo.image.generator.Fragment.RecordsFragment;
import imagine.ai.art.photo.image.generator.Fragment.TabLoadTask;
import imagine.ai.art.photo.image.generator.Fragment.TemplateFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Runs one of several tasks chosen by type, each casting payload to the class that case expects.
 * (The merged class's library cases, Fyber, Material's bottom sheet, Smaato and an executor, and
 * the cases whose payload classes are not in the tree are in DispatchRunnable.library-cases.java,
 * as is case 12, gRPC-okhttp's AsyncSink close, whose app.transport copy stays out of the build.)
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object payload;

    public DispatchRunnable(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (type) {
            case 4:
                ((BottomSheetDialog) ((com.smaato.sdk.core.remoteconfig.global.a_2) this.payload).c).dismiss();
                // Resets the template paging offset once loading ends.
                TemplateFragment.instance.offset = 0;
                return;
            case 5:
                RecordsFragment recordsFragment = (RecordsFragment) this.payload;
                // Refreshes the items from the ad position through a span equal to the record
                // count.
                recordsFragment.adapter.notifyItemRangeChanged(recordsFragment.adPosition, recordsFragment.records.size());
                return;
            case 8:
                View view = MainActivity.loadingView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                ((TabLoadTask) this.payload).owner.loaded = Boolean.FALSE;
                return;
            case 9:
                TemplateDetailFragment generateDialog = ((TemplateDetailFragment)((com.smaato.sdk.core.remoteconfig.global.a_2) this.payload).d);
                generateDialog.labelView.setVisibility(View.VISIBLE);
                return;
            case 10:
                ((TemplateDetailFragment) this.payload).labelView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
