package com.google.sdk_bmik;

import room.RoomDatabase;
import room.RoomSharedStatement;

/**
 * Deletes every row of mediation_dto; there is no WHERE clause.
 */
public final class DeleteMediationDtoQuery extends RoomSharedStatement {
  public DeleteMediationDtoQuery(RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM mediation_dto";
  }
}
