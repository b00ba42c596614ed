/*
 * Reusable Room statement that deletes every row of banner_floor_dto and takes no arguments.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBannerFloorQuery extends SharedSQLiteStatement {
    public DeleteBannerFloorQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM banner_floor_dto";
    }
}
