/*
 * One object serves as the text watcher, item-selected listener and touch listener of the grid
 * header, and reaches everything through the owning PhotoGridAdapter. Prompt edits show or hide
 * the header's previewImage, a ratio pick writes an entry of the adapter's cachedAds into its
 * fragment, and touches pass through untouched. It keeps no state of its own, so one instance can
 * be set on both the prompt box and the spinner.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import imagine.ai.art.photo.image.generator.Package.ModelOrientation;

/**
 * Listeners of the grid header's prompt box and ratio spinner, the text-to-image counterparts of
 * the editor's PromptTextWatcher, ModelOrientationSelectedListener and HomeTouchListener: the clear
 * icon shows only while the prompt holds text, and the chosen ratio becomes the fragment's
 * orientation.
 */
public final class HeaderPanelListener implements TextWatcher, AdapterView.OnItemSelectedListener, View.OnTouchListener {
    public final PhotoGridAdapter owner;

    public HeaderPanelListener(PhotoGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // headerHolder is null until the header row has been bound, so text changes before that
        // change nothing.
        PanelViewHolder header = this.owner.headerHolder;
        if (header != null) {
            header.previewImage.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Positions follow the order PanelViewHolder builds: Square 0, Portrait 1, Landscape 2.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // The bounds check skips any position outside cachedAds, leaving the fragment's
        // orientation as it was.
        if (position >= 0 && position < this.owner.cachedAds.size()) {
            this.owner.fragment.modelOrientation = (ModelOrientation) this.owner.cachedAds.get(position);
        }
    }

    /**
     * Left empty: the previous selection stays in place.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    /**
     * Returns false, so the spinner still opens on the touch.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
