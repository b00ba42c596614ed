/*
 * Room shared statement whose SQL has no WHERE clause, so each execution deletes every row of
 * banner_ads_dto.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearBannerAdsQuery extends SharedSQLiteStatement {
    public ClearBannerAdsQuery(RoomDatabase appDatabase_Impl) {
        super(appDatabase_Impl);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM banner_ads_dto";
    }
}
