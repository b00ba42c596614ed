/*
 * Room insertion adapter that writes FullAdsDto objects into the full_ads_dto table. createQuery
 * supplies the SQL, and bind fills its eight placeholders for each object. Nullable strings are
 * bound as SQL NULL, and the detail list is stored as one string produced by the DAO's converter.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.FullAdsDto;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FullAdsDtoInsertAdapter extends EntityInsertionAdapter {
    public final AdsDao adsDao;

    public FullAdsDtoInsertAdapter(AdsDao adsDao, RoomDatabase database) {
        super(database);
        this.adsDao = adsDao;
    }

    @Override // database.InsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object value) {
        FullAdsDto fullAdsDto = (FullAdsDto) value;
        // Placeholder indexes are 1-based and must match the column order in createQuery. idAuto
        // goes through nullif(?, 0), so a value of 0 is inserted as NULL.
        statement.bindLong(1, fullAdsDto.getIdAuto());
        if (fullAdsDto.getStartId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, fullAdsDto.getStartId());
        }
        if (fullAdsDto.getStartAdsName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, fullAdsDto.getStartAdsName());
        }
        if (fullAdsDto.getInAppId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, fullAdsDto.getInAppId());
        }
        if (fullAdsDto.getInAppAdsName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fullAdsDto.getInAppAdsName());
        }
        // The converter's output is stored in a single text column; a null result from the
        // converter becomes NULL.
        String fromList = this.adsDao.fullAdsDetailConverter.fromList(fullAdsDto.getFullAdsDetails());
        if (fromList == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, fromList);
        }
        if (fullAdsDto.getCustomAppId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, fullAdsDto.getCustomAppId());
        }
        if (fullAdsDto.getCustomAppAdsName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, fullAdsDto.getCustomAppAdsName());
        }
    }

    @Override // database.InsertionAdapter
    public final String createQuery() {
        // OR REPLACE means a row that clashes on the primary key or a unique key replaces the
        // stored row instead of failing the insert.
        return "INSERT OR REPLACE INTO `full_ads_dto` (`idAuto`,`startId`,`startAdsName`,`inAppId`,`inAppAdsName`,`fullAdsDetails`,`customAppId`,`customAppAdsName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
