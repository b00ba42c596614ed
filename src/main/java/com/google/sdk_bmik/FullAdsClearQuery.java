/*
 * Room statement that deletes every row of the full_ads_dto table; Room compiles it once and hands
 * it out through acquire and release.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FullAdsClearQuery extends SharedSQLiteStatement {
    public FullAdsClearQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM full_ads_dto";
    }
}
