/*
 * Room insertion adapter that writes one OpenAdsDetails row into open_ads_dto and replaces any row
 * whose key conflicts. bind fills the five placeholders in the same order as the column list in
 * createQuery. The owning DAO supplies the converter that flattens the item list to text.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsDetails;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OpenAdsDetailsInsertAdapter extends EntityInsertionAdapter {
    public final AdsDao database;

    public OpenAdsDetailsInsertAdapter(AdsDao adsDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = adsDao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        OpenAdsDetails open_ads_dto = (OpenAdsDetails) obj;
        // An idAuto of 0 is stored as NULL by the nullif in the query.
        statement.bindLong(1, open_ads_dto.getIdAuto());
        String open_ads_stringFromList = this.database.openAdsDetailConverter.fromList(open_ads_dto.getItemAds());
        // A null result from the converter, and each null text field below, is bound as SQL NULL
        // rather than as a string.
        if (open_ads_stringFromList == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, open_ads_stringFromList);
        }
        if (open_ads_dto.getFirstAdsMode() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, open_ads_dto.getFirstAdsMode());
        }
        if (open_ads_dto.getInAppAdsMode() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, open_ads_dto.getInAppAdsMode());
        }
        if (open_ads_dto.getExpiredDate() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, open_ads_dto.getExpiredDate());
        }
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `open_ads_dto` (`idAuto`,`item_ads`,`first_ads_mode`,`in_app_ads_mode`,`expired_date`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
