/*
 * Room insertion adapter that writes an OtherAdsDto into other_ads_dto with INSERT OR REPLACE.
 * bind fills the nine placeholders in createQuery's column order. The first is the id. The next
 * six are lists serialized by the DAO's backupDetailConverter, and the last two are lists
 * serialized by its openAdDtoConverter. A serialized value of null is bound as SQL NULL rather
 * than as a string.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OtherAdsDto;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OtherAdsDtoInsertAdapter extends EntityInsertionAdapter {
    public final AdsDao database;

    public OtherAdsDtoInsertAdapter(AdsDao adsDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = adsDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        OtherAdsDto entity = (OtherAdsDto) obj;
        // The query wraps this placeholder in nullif(?, 0), so an idAuto of 0 is written as NULL
        // and leaves the key to the database. Any nonzero value is written as given.
        statement.bindLong(1, entity.getIdAuto());
        String fromList = this.database.backupDetailConverter.fromList(entity.getOtherFull());
        if (fromList == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, fromList);
        }
        String fromList2 = this.database.backupDetailConverter.fromList(entity.getOtherBanner());
        if (fromList2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, fromList2);
        }
        String fromList3 = this.database.backupDetailConverter.fromList(entity.getOtherNative());
        if (fromList3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, fromList3);
        }
        String fromList4 = this.database.backupDetailConverter.fromList(entity.getOtherNativeBanner());
        if (fromList4 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fromList4);
        }
        String fromList5 = this.database.backupDetailConverter.fromList(entity.getOtherOpen());
        if (fromList5 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, fromList5);
        }
        String fromList6 = this.database.backupDetailConverter.fromList(entity.getOtherReward());
        if (fromList6 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, fromList6);
        }
        // Columns 8 and 9 hold a different list type, so they go through openAdDtoConverter
        // instead of backupDetailConverter.
        String fromList7 = this.database.openAdDtoConverter.fromList(entity.getOtherAd());
        if (fromList7 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, fromList7);
        }
        String fromList8 = this.database.openAdDtoConverter.fromList(entity.getOtherDfAd());
        if (fromList8 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, fromList8);
        }
    }

    @Override
    public final String createQuery() {
        // Bind indices 1–9 follow this column list. Reordering or adding a column requires
        // changing bind to match.
        return "INSERT OR REPLACE INTO `other_ads_dto` (`idAuto`,`otherFull`,`otherBanner`,`otherNative`,`otherNativeBanner`,`otherOpen`,`otherReward`,`otherAd`,`otherDfAd`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }
}
