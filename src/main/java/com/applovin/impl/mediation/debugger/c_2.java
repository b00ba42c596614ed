/*
 * Dialog button handler that reaches the SettingsActivity through the SettingsClickListener given
 * as target and asks it to refresh its cache size in two steps, mode 0 and then mode 1.
 */
package com.applovin.impl.mediation.debugger;

import android.content.DialogInterface;

import imagine.ai.art.photo.image.generator.Activity.SettingsActivity;
import imagine.ai.art.photo.image.generator.Activity.SettingsClickListener;

/**
 * "Yes" button of the settings clear-cache dialog (kind 4, target the SettingsClickListener of
 * that row): deletes the app data the row measured, then measures again so the row shows the
 * new size.
 */
public final class c_2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every kind takes the default branch, so kind never changes what happens.
        switch (kind) {
            default:
                // target must be a SettingsClickListener, or this cast throws.
                SettingsActivity activity = ((SettingsClickListener) target).activity;
                activity.refreshCacheSize(0);
                activity.refreshCacheSize(1);
        }
    }
}
