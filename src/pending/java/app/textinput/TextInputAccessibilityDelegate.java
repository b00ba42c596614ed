/*
 * Fills the accessibility node of a TextInputLayout from its edit text, hint, placeholder, error
 * and counter, and forwards node and event population to an object reached through the layout's d
 * field. onInitializeNodeInfo starts from the default delegate's result and then overwrites text,
 * hint, traversal order, max length, error and label; onPopulateEvent calls the base class first,
 * then forwards.
 */
package app.textinput;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import app.accessibility.NodeInfoWrapper;
import viewsupport.AccessibilityDelegateBase;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.inputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        this.defaultDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        TextInputLayout textInputLayout = this.inputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence textFieldText = editText != null ? editText.getText() : null;
        CharSequence hintText = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int maxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean showError = true;
        boolean hasText = !TextUtils.isEmpty(textFieldText);
        boolean hasHint = !TextUtils.isEmpty(hintText);
        boolean showPlaceholder = !textInputLayout.s0;
        boolean hasError = !TextUtils.isEmpty(error);
        // showError stays true when either the error or the counter overflow description is
        // non-empty.
        if (!hasError && TextUtils.isEmpty(counterOverflowDescription)) {
            showError = false;
        }
        String hintString = hasHint ? hintText.toString() : "";
        EndIconLayout endIconLayout = textInputLayout.c;
        AppCompatTextView prefixTextView = endIconLayout.prefixText;
        // Visibility 0 is VISIBLE: the node is traversed after the prefix text when it shows,
        // otherwise after the end icon.
        if (prefixTextView.getVisibility() == 0) {
            nodeInfo.info.setLabelFor(prefixTextView);
            nodeInfo.info.setTraversalAfter(prefixTextView);
        } else {
            nodeInfo.info.setTraversalAfter(endIconLayout.endIconView);
        }
        // Node text prefers the typed text, then the hint, then the placeholder; on API 26 and up,
        // no text with hint "Name" and placeholder "First" gives "Name, First" when
        // showPlaceholder is true.
        if (hasText) {
            nodeInfo.setText(textFieldText);
        } else if (!TextUtils.isEmpty(hintString)) {
            nodeInfo.setText(hintString);
            if (showPlaceholder && placeholderText != null) {
                nodeInfo.setText(hintString + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            nodeInfo.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintString)) {
            // From API 26 the hint goes into the node's hint field; below that it is folded into
            // the text, replacing what was set above, so text "Ann" with hint "Name" becomes "Ann,
            // Name".
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.setHintText(hintString);
            } else {
                if (hasText) {
                    hintString = textFieldText + ", " + hintString;
                }
                nodeInfo.setText(hintString);
            }
            boolean showingHintText = !hasText;
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.info.setShowingHintText(showingHintText);
            } else {
                nodeInfo.setBooleanProperty(4, showingHintText);
            }
        }
        // The max length is reported only when the text length equals the counter maximum: max 10
        // with 10 characters reports 10, with 9 characters it reports -1.
        if (textFieldText == null || textFieldText.length() != maxLength) {
            maxLength = -1;
        }
        nodeInfo.info.setMaxTextLength(maxLength);
        if (showError) {
            // With no error text, the counter overflow description is used as the error.
            if (!hasError) {
                error = counterOverflowDescription;
            }
            nodeInfo.info.setError(error);
        }
        AppCompatTextView indicatorTextView = textInputLayout.k.y;
        if (indicatorTextView != null) {
            nodeInfo.info.setLabelFor(indicatorTextView);
        }
        textInputLayout.d.b().n(nodeInfo);
    }

    @Override
    public final void onPopulateEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateEvent(view, accessibilityEvent);
        this.inputLayout.d.b().o(accessibilityEvent);
    }
}
