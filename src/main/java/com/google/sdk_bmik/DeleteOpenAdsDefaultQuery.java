/*
 * Room delete statement; the SharedSQLiteStatement base builds it from createQuery and hands the
 * same compiled statement out again on later runs.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes every row of open_ads_default_dto; the statement binds no arguments.
 */
public final class DeleteOpenAdsDefaultQuery extends SharedSQLiteStatement {
    public DeleteOpenAdsDefaultQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM open_ads_default_dto";
    }
}
