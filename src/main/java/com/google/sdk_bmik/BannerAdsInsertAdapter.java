/*
 * Writes BannerAdsDto rows into the banner_ads_dto table through Room, replacing any row whose key
 * conflicts. bind fills the six placeholders of createQuery in column order: null strings become
 * SQL NULL, the ad-detail list is flattened into one string by the DAO's converter, and the
 * collapse flag is stored as an integer.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BannerAdsDto;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BannerAdsInsertAdapter extends EntityInsertionAdapter {

	public final AdsDao dao;

	public BannerAdsInsertAdapter(AdsDao adsDao, RoomDatabase database) {
		super(database);
		this.dao = adsDao;
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object obj) {
		BannerAdsDto bannerAdsDto = (BannerAdsDto) obj;
		if (bannerAdsDto.getScreenName() == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, bannerAdsDto.getScreenName());
		}
		if (bannerAdsDto.getBannerAdsType() == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, bannerAdsDto.getBannerAdsType());
		}
		// The converter's output may be null, in which case NULL is bound.
		String fromList = this.dao.adsDetailConverter.fromList(bannerAdsDto.getAdsDetails());
		if (fromList == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, fromList);
		}
		if (bannerAdsDto.getLoadCustomMode() == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, bannerAdsDto.getLoadCustomMode());
		}
		if (bannerAdsDto.getLoadCustomInAppMode() == null) {
			statement.bindNull(5);
		} else {
			statement.bindString(5, bannerAdsDto.getLoadCustomInAppMode());
		}
		// true is stored as 1 and false as 0.
		statement.bindLong(6, bannerAdsDto.isCollapseBanner() ? 1L : 0L);
	}

	@Override
	public final String createQuery() {
		return "INSERT OR REPLACE INTO `banner_ads_dto` (`screenName`,`bannerAdsType`,`adsDetails`,`loadCustomMode`,`loadCustomInAppMode`,`isCollapseBanner`) VALUES (?,?,?,?,?,?)";
	}
}
