/*
 * Holds a static helper that attaches an accessibility record to a virtual descendant of a root
 * view.
 */
package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public abstract class AccessibilityHelper {
    public static void setRecordSource(AccessibilityRecord accessibilityRecord, View root,
                                       int rootVirtualDescendantId) {
        accessibilityRecord.setSource(root, rootVirtualDescendantId);
    }
}
