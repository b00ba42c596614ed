/*
 * Room statement that deletes every row of rewarded_ads_dto; extending SharedSQLiteStatement lets
 * the compiled statement be reused across calls.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RewardedAdsDeleteQuery extends SharedSQLiteStatement {
    public RewardedAdsDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM rewarded_ads_dto";
    }
}
