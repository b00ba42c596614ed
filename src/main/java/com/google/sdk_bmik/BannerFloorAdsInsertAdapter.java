/*
 * Binds one banner floor record into a Room insert statement that replaces a conflicting row. The
 * three list fields are first turned into strings by the DAO's bannerFloorDetailConverter. Each of
 * the six placeholders receives SQL NULL when its value is null.
 */
package com.google.sdk_bmik;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltato.android.sdk.model.dto.BannerFloorAdsDto;

public final class BannerFloorAdsInsertAdapter extends EntityInsertionAdapter {

    public final AdsDao database;

    public BannerFloorAdsInsertAdapter(AdsDao adsDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = adsDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        BannerFloorAdsDto bannerFloorAdsDto2 = (BannerFloorAdsDto) entity;
        // In the query this placeholder is wrapped in nullif(?, 0). An idAuto of 0 is therefore
        // inserted as NULL, meaning no key was set. A nonzero value such as 7 is bound as is and,
        // with OR REPLACE, replaces any conflicting row.
        supportSQLiteStatement.bindLong(1, (long) bannerFloorAdsDto2.getIdAuto());

        String banners = database.bannerFloorDetailConverter.fromList(bannerFloorAdsDto2.getBanners());
        if (banners == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, banners);
        }

        String natives = database.bannerFloorDetailConverter.fromList(bannerFloorAdsDto2.getNatives());
        if (natives == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, natives);
        }

        String bannerClps = database.bannerFloorDetailConverter.fromList(bannerFloorAdsDto2.getBannerClps());
        if (bannerClps == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, bannerClps);
        }

        if (bannerFloorAdsDto2.getLoadMode() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, bannerFloorAdsDto2.getLoadMode());
        }
        if (bannerFloorAdsDto2.getAdsName() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, bannerFloorAdsDto2.getAdsName());
        }
    }

    @Override
    public final String createQuery() {
        // The column order here must match bind indices 1 to 6 above. Reordering one without the
        // other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `banner_floor_dto` (`idAuto`,`banners`,`natives`,`bannerClps`,`loadMode`,`adsName`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}
