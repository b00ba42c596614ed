package com.meltato.android.sdk.model.db;

import com.google.sdk_bmik.AdsDao;
import com.google.sdk_bmik.CommonAdsDatabaseProvider;

import u3.v;

public abstract class CommonAdsDatabase extends v {
    /**
     * One shared instance per process, created when the class loads.
     */
    public static final CommonAdsDatabaseProvider factory = new CommonAdsDatabaseProvider();

    public abstract AdsDao getAdsDao();
}
