/*
 * Room insertion adapter that writes an InterFloorAdsDto as a row of inter_floor_dto and replaces
 * any row with the same key. bind fills the four placeholders of createQuery in column order. It
 * converts the inters list to a string with the DAO's converter and binds NULL for any absent
 * value.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.InterFloorAdsDto;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InterFloorAdsInsertAdapter extends EntityInsertionAdapter {
   public final AdsDao database;

   public InterFloorAdsInsertAdapter(AdsDao database, RoomDatabase roomDatabase) {
      super(roomDatabase);
      this.database = database;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      InterFloorAdsDto dto = (InterFloorAdsDto) item;
      // Position 1 feeds nullif(?, 0): an idAuto of 0 is stored as NULL, which lets SQLite choose
      // the key when the column is an integer primary key.
      statement.bindLong(1, dto.getIdAuto());
      // A null result from the converter is written as SQL NULL rather than as a string.
      String inters = this.database.bannerFloorDetailConverter.fromList(dto.getInters());
      if (inters == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, inters);
      }

      if (dto.getLoadMode() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, dto.getLoadMode());
      }

      if (dto.getAdsName() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, dto.getAdsName());
      }

   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `inter_floor_dto` (`idAuto`,`inters`,`loadMode`,`adsName`) VALUES (nullif(?, 0),?,?,?)";
   }
}
