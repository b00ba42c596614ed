package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.db.CommonAdsDatabase;

public final class CommonAdsDatabaseProvider {
    public final CommonAdsDatabase getCommonAdsDatabase(Context context) {
        CommonAdsDatabaseProvider companion = CommonAdsDatabase.Companion;
        CommonAdsDatabase bmikRoomDatabase;
        // Synchronizing on this provider serializes builds from concurrent callers. No instance is
        // kept, so every call builds again.
        synchronized (this) {
            u3.u_2 databaseBuilder = jh.j_2.x(context, CommonAdsDatabase.class, "bmik_common_ads_database.db");
            databaseBuilder.l = false;
            databaseBuilder.m = true;
            bmikRoomDatabase = (CommonAdsDatabase) databaseBuilder.b();
        }
        return bmikRoomDatabase;
    }
}
