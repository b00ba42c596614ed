/*
 * Builds the Room database stored in bmik_common_ads_database.db for the common ads tables.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.db.CommonAdsDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class CommonAdsDatabaseProvider {
    public final CommonAdsDatabase getCommonAdsDatabase(Context context) {
        CommonAdsDatabaseProvider companion = CommonAdsDatabase.factory;
        CommonAdsDatabase bmikRoomDatabase;
        // The build happens under this provider's lock, but each call still creates and returns a
        // new database instance.
        synchronized (this) {
            RoomDatabase.Builder<CommonAdsDatabase> databaseBuilder = Room.databaseBuilder(context, CommonAdsDatabase.class, "bmik_common_ads_database.db");
            // When no migration path exists for a schema change, Room drops and recreates the
            // tables, so stored ad data is lost rather than the open failing.
            databaseBuilder.fallbackToDestructiveMigration();
            bmikRoomDatabase = (CommonAdsDatabase) databaseBuilder.build();
        }
        return bmikRoomDatabase;
    }
}
