/*
 * Frame layout that inflates a fixed layout into itself and offers setters to restyle its action
 * button and title text. Each setter checks for a context, finds the view by id under the stored
 * root and applies a drawable or color resource. Any exception, such as a missing resource or a
 * view that is not a TextView, is caught and discarded, so a failed styling call leaves the view
 * unchanged.
 */
package com.meltato.android.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.sdk_bmik.DebugLog;

public final class NativeAdmobFullScreenView extends FrameLayout {
    /**
     * Set once in the constructor; because inflate attaches to this view, it holds this view
     * itself, so lookups search the whole inflated tree.
     */
    public View rootView;

    public final VideoController getAdVideoController() {
        return null;
    }

    public NativeAdmobFullScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a parent and attachToRoot true, inflate adds the layout as children and returns the
        // parent, so view is this frame layout.
        View view = LayoutInflater.from(context).inflate(2131558445, this, true);
        this.rootView = view;
        if (view != null) {
            NativeAdView adView = (NativeAdView) view.findViewById(2131362974);
        }

    }

    public final void setActionButtonBackground(int drawableId) {
        Context context = this.getContext();
        if (context != null) {
            try {
                TextView actionButton = null;
                View root = this.rootView;
                if (root != null) {
                    // setActionButtonTextColor looks up the same id, so both setters style one
                    // button; the cast throws, and is caught, if that view is not a TextView.
                    actionButton = (TextView) root.findViewById(2131362977);
                }

                if (actionButton != null) {
                    actionButton.setBackground(ContextCompat.getDrawable(context, drawableId));
                }
            } catch (Throwable throwable) {
                kotlin.ResultKt.createFailure(throwable);
            }

        }
    }

    public final void setActionButtonTextColor(int colorId) {
        if (this.getContext() != null) {
            try {
                TextView actionButton = null;
                View root = this.rootView;
                if (root != null) {
                    actionButton = (TextView) root.findViewById(2131362977);
                }

                if (actionButton != null) {
                    actionButton.setTextColor(ContextCompat.getColor(this.getContext(), colorId));
                }
            } catch (Throwable throwable) {
                kotlin.ResultKt.createFailure(throwable);
            }

        }
    }

    public final void setTitleTextColor(int colorId) {
        if (this.getContext() != null) {
            try {
                TextView titleTextView = null;
                View root = this.rootView;
                if (root != null) {
                    titleTextView = (TextView) root.findViewById(2131362979);
                }

                if (titleTextView != null) {
                    titleTextView.setTextColor(ContextCompat.getColor(this.getContext(), colorId));
                }
            } catch (Throwable throwable) {
                kotlin.ResultKt.createFailure(throwable);
            }

        }
    }
}
