/*
 * A reusable Room statement that deletes every row of open_ads_dto. Callers acquire it, execute it
 * and release it back for reuse.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOpenAdsQuery extends SharedSQLiteStatement {
    public DeleteOpenAdsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM open_ads_dto";
    }
}
