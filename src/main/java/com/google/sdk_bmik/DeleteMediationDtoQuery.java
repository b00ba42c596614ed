/*
 * Reusable Room statement that deletes every row of the mediation_dto table each time it is
 * executed.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMediationDtoQuery extends SharedSQLiteStatement {
  public DeleteMediationDtoQuery(RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM mediation_dto";
  }
}
