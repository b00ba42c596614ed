package com.google.sdk_bmik;

import database.RoomDb;
import database.SharedSqlStatement;

public final class InterFloorDeleteQuery extends SharedSqlStatement {
    public InterFloorDeleteQuery(RoomDb roomDb) {
        super(roomDb);
    }

    @Override
    public final String createQuery() {
        // Removes every row of inter_floor_dto, because there is no WHERE clause.
        return "DELETE FROM inter_floor_dto";
    }
}
