/*
 * Declares a single test method that decides whether a view matches.
 */
package app.accessibility;

import android.view.View;

public interface ViewPredicate {
    boolean matches(View view);
}
