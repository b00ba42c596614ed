/*
 * Room insertion adapter that writes SdkMediationDto rows into mediation_dto, replacing any row
 * that has the same key.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.SdkMediationDto;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SdkMediationInsertAdapter extends EntityInsertionAdapter {
    public final AdsDao adsDao;

    public SdkMediationInsertAdapter(AdsDao adsDao, RoomDatabase database) {
        super(database);
        this.adsDao = adsDao;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an idAuto of 0 as NULL, so SQLite assigns a new id; a nonzero id
        // such as 5 is written as given, and INSERT OR REPLACE overwrites a row that already has
        // that key.
        return "INSERT OR REPLACE INTO `mediation_dto` (`idAuto`,`banner`,`inter`,`open`,`reward`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        SdkMediationDto sdkMediationDto = (SdkMediationDto) entity;
        statement.bindLong(1, sdkMediationDto.getIdAuto());
        // Each detail object is converted to a string; a null result is bound as SQL NULL rather
        // than passed to bindString.
        String banner = adsDao.sdkMediationDetailConverter.fromDto(sdkMediationDto.getBanner());
        if (banner == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, banner);
        }
        String inter = adsDao.sdkMediationDetailConverter.fromDto(sdkMediationDto.getInter());
        if (inter == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, inter);
        }
        String open = adsDao.sdkMediationDetailConverter.fromDto(sdkMediationDto.getOpen());
        if (open == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, open);
        }
        String reward = adsDao.sdkMediationDetailConverter.fromDto(sdkMediationDto.getReward());
        if (reward == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, reward);
        }
    }
}
