/*
 * Guava predicate whose apply() uses the code fixed at construction to choose one of three static
 * checks; codes 0 and 1 are handled specially.
 */
package com.google.android.exoplayer2.upstream;

import com.google.common.base.Predicate;

import java.util.Map;

public final class c_2 implements Predicate {
    // Selects which header filter apply() delegates to.
    public final int b;

    public c_2(int i) {
        this.b = i;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        int i = this.b;
        // Code 1 casts the argument to Map.Entry. Codes 0 and any unlisted code cast it to String,
        // so a wrong argument type throws ClassCastException.
        switch (i) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.c((String) obj);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.b((Map.Entry) obj);
            default:
                return HttpDataSource.a((String) obj);
        }
    }
}
