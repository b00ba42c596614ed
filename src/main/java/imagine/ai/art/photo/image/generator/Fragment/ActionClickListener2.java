/*
 * Routes clicks from a TemplateDetailFragment to one of four actions picked by the integer given
 * at construction: save export, share export, closing the permission dialog, or closing it and
 * requesting render access. Each view gets its own instance with its own action code. Every click
 * reads the owner's records and permissionDialog at that moment, so their current values decide
 * what happens.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Package.Records;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 saves, 1 shares, 2 only dismisses the dialog, and any other
     * value also calls requestRenderAccess.
     */
    public final int action;
    public final TemplateDetailFragment owner;

    public ActionClickListener2(TemplateDetailFragment generateDialog, int i) {
        this.action = i;
        this.owner = generateDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        TemplateDetailFragment generateDialog = this.owner;
        switch (i) {
            case 0:
                Records records = generateDialog.records;
                // The event is logged only when the record and all three of its fields are
                // non-null, but the save export below runs either way.
                if (records != null && records.getId() != null && generateDialog.records.getIsPro() != null && generateDialog.records.getCatId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TempId", generateDialog.records.getId());
                    bundle.putString("TempIsPro", generateDialog.records.getIsPro());
                    bundle.putString("CatId", generateDialog.records.getCatId());
                    AppUtils.logEventWithParams(generateDialog.getContext(), "TempOpenE21", bundle);
                }
                // The options are hidden before the save export begins.
                generateDialog.labelView.setVisibility(View.GONE);
                // Passing true here and false in case 1 is the only difference between the two
                // export calls.
                generateDialog.exportImage(true);
                return;
            case 1:
                try {
                    // With no record, sharing does nothing at all: neither the event nor the
                    // export runs. A failure while logging or exporting is caught and printed, so
                    // the click just ends.
                    if (generateDialog.records != null) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("wallpaperid", generateDialog.records.getId());
                        bundle2.putString("wallpapercatname", generateDialog.records.getCategoryName());
                        bundle2.putString("wallpaperfrom", "HdWallpaper");
                        MyApp.instance.analytics.logEvent("wallpapershare", bundle2);
                        generateDialog.exportImage(false);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                Dialog dialog = generateDialog.permissionDialog;
                if (dialog != null && dialog.isShowing()) {
                    generateDialog.permissionDialog.dismiss();
                    return;
                }
                return;
            default:
                // Any other action code, for example 3, closes a showing dialog and then always
                // requests render access, even if no dialog was open.
                Dialog dialog2 = generateDialog.permissionDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    generateDialog.permissionDialog.dismiss();
                }
                generateDialog.requestRenderAccess();
                return;
        }
    }
}
