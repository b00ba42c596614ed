/*
 * A horizontal LinearLayout tied to a TextInputLayout, holding an inflated CheckableImageButton
 * icon followed by a prefix AppCompatTextView, both styled in the constructor from a
 * TintTypedArray. setEndIconDrawable drives the icon through setEndIconVisible, which on each real
 * change recomputes the prefix padding and then the combined visibility. updateVisibility shows
 * the container when either child is visible and calls back into the input layout, and onMeasure
 * redoes the padding on every pass.
 */
package app.textinput;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import billing.task.MaterialResources;
import inappmessaging.TintUtils;
import viewsupport.MarginUtils;
import viewsupport.PaddingUtils;
import viewsupport.ViewTagStore;
import viewsupport.ViewUtils;

import java.util.WeakHashMap;

public final class EndIconLayout extends LinearLayout {
    public final CheckableImageButton endIconView;
    public final AppCompatTextView prefixText;
    public final TextInputLayout inputLayout;

    /**
     * Holds the prefix text when it is non-empty and null otherwise; updateVisibility treats null
     * as nothing to show.
     */
    public CharSequence contentDescription;
    /**
     * When true, the prefix text stays GONE even if contentDescription is set.
     */
    public boolean hidden;
    public int endIconMinSize;
    public ImageView.ScaleType endIconScaleType;
    public View.OnLongClickListener endIconLongClickListener;
    public ColorStateList endIconTintList;
    public PorterDuff.Mode endIconTintMode;

    public EndIconLayout(TextInputLayout textInputLayout, TintTypedArray typedArray) {
        super(textInputLayout.getContext());
        this.inputLayout = textInputLayout;
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, Gravity.START));

        // Inflated with this as parent but not attached; it is added only at the end, before the
        // prefix text.
        this.endIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(2131558524, this, false);

        this.prefixText = new AppCompatTextView(getContext(), null);

        if (MaterialResources.isRtl(getContext())) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.endIconView.getLayoutParams();
            MarginUtils.setMarginStart(lp, 0);
        }

        // endIconLongClickListener is still null at this point, so every listener setter below
        // receives null and the icon starts with no click handlers.
        View.OnLongClickListener prevLongClickListener = this.endIconLongClickListener;
        this.endIconView.setOnClickListener(null);
        MaterialResources.setIconListener(this.endIconView, prevLongClickListener);
        this.endIconLongClickListener = null;
        this.endIconView.setOnLongClickListener(null);
        MaterialResources.setIconListener(this.endIconView, null);

        if (typedArray.l(67)) {
            this.endIconTintList = MaterialResources.getColorStateList(getContext(), typedArray, 67);
        }
        if (typedArray.l(68)) {
            this.endIconTintMode = TintUtils.parseTintMode(typedArray.h(68, -1), null);
        }

        if (typedArray.l(64)) {
            setEndIconDrawable(typedArray.e(64));
            if (typedArray.l(63)) {
                CharSequence desc = typedArray.k(63);
                // Reference comparison skips the setter when the same CharSequence object is
                // already set.
                if (this.endIconView.getContentDescription() != desc) {
                    this.endIconView.setContentDescription(desc);
                }
            }
            this.endIconView.setCheckable(typedArray.a(62, true));
        }

        // A negative minSize throws IllegalArgumentException. The field starts at 0, so 0 changes
        // nothing, while 48 sets both the minimum width and height of the icon to 48.
        int minSize = typedArray.d(65, getResources().getDimensionPixelSize(2131166730));
        if (minSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        if (minSize != this.endIconMinSize) {
            this.endIconMinSize = minSize;
            this.endIconView.setMinimumWidth(minSize);
            this.endIconView.setMinimumHeight(minSize);
        }

        if (typedArray.l(66)) {
            this.endIconScaleType = MaterialResources.toScaleType(typedArray.h(66, -1));
            this.endIconView.setScaleType(this.endIconScaleType);
        }

        this.prefixText.setVisibility(GONE);
        this.prefixText.setId(2131363328);
        this.prefixText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));

        WeakHashMap viewTags = ViewTagStore.tags;
        ViewUtils.setAccessibilityFlag(this.prefixText, 1);

        int prefixAppearance = typedArray.i(58, 0);
        this.prefixText.setTextAppearance(prefixAppearance);
        if (typedArray.l(59)) {
            this.prefixText.setTextColor(typedArray.b(59));
        }

        // Empty or null text stores null in contentDescription, so updateVisibility keeps the
        // prefix GONE; any other text is kept and shown unless hidden is set.
        CharSequence prefix = typedArray.k(57);
        this.contentDescription = TextUtils.isEmpty(prefix) ? null : prefix;
        this.prefixText.setText(prefix);
        updateVisibility();

        addView(this.endIconView);
        addView(this.prefixText);
    }

    /**
     * A non-null drawable is tinted with the stored tint list and mode, shown, and its state
     * refreshed; null hides the icon, clears its click and long-click listeners and drops its
     * content description.
     */
    public final void setEndIconDrawable(Drawable drawable) {
        CheckableImageButton icon = this.endIconView;
        icon.setImageDrawable(drawable);
        if (drawable != null) {
            ColorStateList tintList = this.endIconTintList;
            PorterDuff.Mode tintMode = this.endIconTintMode;
            TextInputLayout inputLayout = this.inputLayout;
            MaterialResources.applyIconTint(inputLayout, icon, tintList, tintMode);
            setEndIconVisible(true);
            MaterialResources.refreshIconState(inputLayout, icon, this.endIconTintList);
        } else {
            setEndIconVisible(false);
            View.OnLongClickListener prevLongClickListener = this.endIconLongClickListener;
            icon.setOnClickListener(null);
            MaterialResources.setIconListener(icon, prevLongClickListener);
            this.endIconLongClickListener = null;
            icon.setOnLongClickListener(null);
            MaterialResources.setIconListener(icon, null);
            if (icon.getContentDescription() != null) {
                icon.setContentDescription(null);
            }
        }
    }

    /**
     * Acts only when the requested state differs from the current one, where only VISIBLE counts
     * as visible. An INVISIBLE icon asked to hide is left INVISIBLE, and the padding and
     * visibility updates do not run.
     */
    public final void setEndIconVisible(boolean visible) {
        CheckableImageButton icon = this.endIconView;
        int visibility = icon.getVisibility();
        boolean wasVisible = visibility == View.VISIBLE;
        if (wasVisible != visible) {
            icon.setVisibility(visible ? View.VISIBLE : View.GONE);
            updatePrefixTextViewPadding();
            updateVisibility();
        }
    }

    /**
     * Lines the prefix text up with the TextView in inputLayout.e: top and bottom copy that view's
     * compound padding, end comes from a dimension resource, and start is 0 when the icon is
     * visible or the TextView's start padding otherwise. Returns early when inputLayout.e is null.
     */
    public final void updatePrefixTextViewPadding() {
        TextInputLayout inputLayout = this.inputLayout;
        TextView editText = inputLayout.e;
        if (editText == null) {
            return;
        }
        boolean hasEndIcon = this.endIconView.getVisibility() == View.VISIBLE;
        int startPadding = hasEndIcon ? 0 : PaddingUtils.getPaddingStart(editText);
        int topPadding = editText.getCompoundPaddingTop();
        int bottomPadding = editText.getCompoundPaddingBottom();
        int endPadding = getContext().getResources().getDimensionPixelSize(2131166585);
        WeakHashMap viewTags = ViewTagStore.tags;
        PaddingUtils.setPaddingRelative(this.prefixText, startPadding, topPadding, endPadding, bottomPadding);
    }

    /**
     * The prefix is VISIBLE only when contentDescription is non-null and hidden is false, and the
     * container is VISIBLE when the prefix or the icon is. Null text with a visible icon gives
     * prefix GONE and container VISIBLE; null text with a hidden icon hides the whole container.
     */
    public final void updateVisibility() {
        CharSequence contentDescription = this.contentDescription;
        int prefixVisibility = (contentDescription == null || this.hidden) ? View.GONE : View.VISIBLE;
        boolean iconHidden = this.endIconView.getVisibility() != View.VISIBLE;
        int visibility = (prefixVisibility == View.VISIBLE || !iconHidden) ? View.VISIBLE : View.GONE;
        setVisibility(visibility);
        this.prefixText.setVisibility(prefixVisibility);
        this.inputLayout.p();
    }

    /**
     * Padding is recomputed after the normal measure, so each measure pass refreshes the prefix
     * alignment.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixTextViewPadding();
    }
}
