/*
 * A measure policy that never measures: after checking its scope, measure always throws
 * IllegalStateException, so any layout that reaches it fails.
 */
package app.ui2;

import checks.CheckUtils;
import layout.MeasureResult;
import layout.MeasureScope;

import java.util.List;

public final class UndefinedMeasurePolicy extends AbstractMeasurePolicy {
    @Override
    public final MeasureResult measure(MeasureScope measureScope, List measurables, long constraints) {
        CheckUtils.checkNotNullParameter(measureScope, "$this$measure");
        throw new IllegalStateException("Undefined measure and it is required".toString());
    }
}
