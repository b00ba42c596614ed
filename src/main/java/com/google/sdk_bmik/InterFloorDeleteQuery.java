/*
 * A Room statement that deletes every row of inter_floor_dto; Room compiles it once and reuses it
 * for later runs.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InterFloorDeleteQuery extends SharedSQLiteStatement {
    public InterFloorDeleteQuery(RoomDatabase roomDb) {
        super(roomDb);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM inter_floor_dto";
    }
}
