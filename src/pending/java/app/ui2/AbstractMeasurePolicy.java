/*
 * An abstract MeasurePolicy base that adds no state; UndefinedMeasurePolicy extends it.
 */
package app.ui2;

import layout.MeasurePolicy;

public abstract class AbstractMeasurePolicy implements MeasurePolicy {
}
