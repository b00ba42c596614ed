/*
 * Abstract Room database whose subclass supplies getAdsDao. A static field holds one shared
 * CommonAdsDatabaseProvider.
 */
package com.meltato.android.sdk.model.db;

import com.google.sdk_bmik.AdsDao;
import com.google.sdk_bmik.CommonAdsDatabaseProvider;

import androidx.room.RoomDatabase;

public abstract class CommonAdsDatabase extends RoomDatabase {
    public static final CommonAdsDatabaseProvider factory = new CommonAdsDatabaseProvider();

    public abstract AdsDao getAdsDao();
}
