/*
 * Returns SizeValues.unspecified on every call to a.
 */
package app.ui2;

import androidx.compose.ui.platform.e2_2;

import unit.SizeValues;

public final class UnspecifiedSizeProvider implements e2_2 {
    @Override
    public final long a() {
        int sentinel = SizeValues.sentinel;
        return SizeValues.unspecified;
    }
}
