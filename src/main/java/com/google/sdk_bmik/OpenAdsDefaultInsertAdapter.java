/*
 * Room insertion adapter that writes one OpenAdsDefaultDetails row into open_ads_default_dto and
 * replaces any conflicting row. bind fills the seven placeholders in the column order used by
 * createQuery. It binds SQL NULL for each null string and turns the item-ads list into a string
 * through the DAO's openAdsDetailConverter.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OpenAdsDefaultInsertAdapter extends EntityInsertionAdapter {
    public final AdsDao database;

    public OpenAdsDefaultInsertAdapter(AdsDao database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Any other object type fails here with ClassCastException.
        OpenAdsDefaultDetails openAdsDefaultDetails = (OpenAdsDefaultDetails) obj;
        if (openAdsDefaultDetails.getValidDate() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, openAdsDefaultDetails.getValidDate());
        }
        if (openAdsDefaultDetails.getAdsName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, openAdsDefaultDetails.getAdsName());
        }
        // idAuto is bound as a plain long; nullif(?, 0) in the query stores NULL instead whenever
        // it is 0.
        statement.bindLong(3, openAdsDefaultDetails.getIdAuto());
        // The list is serialized by the converter held on the DAO; a null result from it is bound
        // as NULL.
        String itemAdsJson = this.database.openAdsDetailConverter.fromList(openAdsDefaultDetails.getItemAds());
        if (itemAdsJson == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, itemAdsJson);
        }
        if (openAdsDefaultDetails.getFirstAdsMode() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, openAdsDefaultDetails.getFirstAdsMode());
        }
        if (openAdsDefaultDetails.getInAppAdsMode() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, openAdsDefaultDetails.getInAppAdsMode());
        }
        if (openAdsDefaultDetails.getExpiredDate() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, openAdsDefaultDetails.getExpiredDate());
        }
    }

    @Override
    public final String createQuery() {
        // Placeholder order must match bind: indices 1 to 7 map, in order, to validDate through
        // expired_date.
        return "INSERT OR REPLACE INTO `open_ads_default_dto` (`validDate`,`adsName`,`idAuto`,`item_ads`,`first_ads_mode`,`in_app_ads_mode`,`expired_date`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
    }
}
