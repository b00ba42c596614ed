/*
 * Room shared statement whose SQL deletes every row of other_ads_dto; callers acquire it, execute
 * it and release it to empty that table.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOtherAdsQuery extends SharedSQLiteStatement {
    public DeleteOtherAdsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM other_ads_dto";
    }
}
