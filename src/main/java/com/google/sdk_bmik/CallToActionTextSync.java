/*
 * Mirrors text typed into a watched field onto the ad layout's call-to-action view as it changes.
 */
package com.google.sdk_bmik;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;

public final class CallToActionTextSync implements TextWatcher {
    public final IkmWidgetAdLayout adLayout;

    public CallToActionTextSync(IkmWidgetAdLayout ikmWidgetAdLayout) {
        this.adLayout = ikmWidgetAdLayout;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The view is looked up on every change, so one set later is used. A non-TextView here
        // throws ClassCastException, while a null view is skipped.
        TextView callToActionView = (TextView) this.adLayout.getCallToActionView();
        if (callToActionView != null) {
            callToActionView.setText(charSequence);
        }
    }
}
