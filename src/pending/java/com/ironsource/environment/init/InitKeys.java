/*
 * Holds the four key names that InitDataReader copies and requests at init.
 */
package com.ironsource.environment.init;

import helpers.CoroutineHelper;

import java.util.List;

public final class InitKeys {
    final List<String> keys;

    public InitKeys(){
        keys = CoroutineHelper.listOf(new String[]{"asid",
                "lat",
                "tca",
                "tcs"});
    }
}
