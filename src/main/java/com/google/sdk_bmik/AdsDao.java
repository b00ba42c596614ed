/*
 * Room data-access object for the cached ad configuration. Each read runs one blocking SELECT on
 * the caller's thread, maps only the first cursor row to a DTO, turns stored text columns back
 * into lists or objects through the converter fields, and returns null when the table has no rows.
 * Each write wraps one insert-adapter or delete-statement call in its own transaction, so a
 * failure rolls that write back. Every helper is built once in the constructor around the same
 * RoomDatabase, and no method may be called inside a suspending transaction, which
 * assertNotSuspendingTransaction enforces.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import com.meltato.android.sdk.model.converter.AdsDetailConverter;
import com.meltato.android.sdk.model.converter.BackupDetailConverter;
import com.meltato.android.sdk.model.converter.BannerFloorDetailConverter;
import com.meltato.android.sdk.model.converter.FullAdsDetailConverter;
import com.meltato.android.sdk.model.converter.OpenAdDtoConverter;
import com.meltato.android.sdk.model.converter.OpenAdsDetailConverter;
import com.meltato.android.sdk.model.converter.SdkMediationDetailConverter;
import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.BannerAdsDto;
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto;
import com.meltato.android.sdk.model.dto.InterFloorAdsDto;
import com.meltato.android.sdk.model.dto.OtherAdsDto;
import com.meltato.android.sdk.model.dto.RewardedAdsDetails;
import com.meltato.android.sdk.model.dto.FullAdsDetails;
import com.meltato.android.sdk.model.dto.FullAdsDto;
import com.meltato.android.sdk.model.dto.OpenAdsDetails;
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;
import com.meltato.android.sdk.model.dto.SdkMediationDto;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AdsDao implements FullAdsDao {
   /**
    * Converters are created per DAO instance; the read methods below use them to rebuild lists and
    * detail objects from the stored text of a column.
    */
   public final AdsDetailConverter adsDetailConverter;
   public final FullAdsDetailConverter fullAdsDetailConverter;
   public final OpenAdsDetailConverter openAdsDetailConverter;
   public final BackupDetailConverter backupDetailConverter;
   public final OpenAdDtoConverter openAdDtoConverter;
   public final BannerFloorDetailConverter bannerFloorDetailConverter;
   public final SdkMediationDetailConverter sdkMediationDetailConverter;
   /**
    * The database that every query, transaction, insert adapter and prepared statement in this
    * class runs against.
    */
   public final RoomDatabase __db;
   /**
    * Insert adapters, each bound to __db; some are also handed this DAO at construction, while the
    * rewarded and billing adapters get only the database.
    */
   public final BannerAdsInsertAdapter __insertAdapterOfBannerAdsDto;
   public final FullAdsDtoInsertAdapter __insertAdapterOfFullAdsDto;
   public final OpenAdsDetailsInsertAdapter __insertAdapterOfOpenAdsDetails;
   public final OpenAdsDefaultInsertAdapter __insertAdapterOfOpenAdsDefaultDto;
   public final OtherAdsDtoInsertAdapter __insertAdapterOfOtherAdsDto;
   public final RewardedAdsInsertAdapter __insertAdapterOfRewardedAdsDto;
   public final UserBillingDetailInsertAdapter __insertAdapterOfUserBillingDetailDto;
   public final BannerFloorAdsInsertAdapter __insertAdapterOfBannerFloorDto;
   public final InterFloorAdsInsertAdapter __insertAdapterOfInterFloorDto;
   public final SdkMediationInsertAdapter __insertAdapterOfSdkMediationDto;
   /**
    * Reusable delete and clear statements: acquire hands out a compiled statement and release must
    * return it afterwards, as deleteRewardedAds does in its outer finally.
    */
   public final ClearBannerAdsQuery __preparedStmtOfClearBannerAds;
   public final FullAdsClearQuery __preparedStmtOfClearFullAds;
   public final DeleteOpenAdsQuery __preparedStmtOfDeleteOpenAds;
   public final DeleteOpenAdsDefaultQuery __preparedStmtOfDeleteOpenAdsDefault;
   public final DeleteOtherAdsQuery __preparedStmtOfDeleteOtherAds;
   public final RewardedAdsDeleteQuery __preparedStmtOfDeleteRewardedAds;
   public final UserBillingAdsDeleteQuery __preparedStmtOfDeleteUserBillingAds;
   public final DeleteBannerFloorQuery __preparedStmtOfDeleteBannerFloor;
   public final InterFloorDeleteQuery __preparedStmtOfDeleteInterFloor;
   public final DeleteMediationDtoQuery __preparedStmtOfDeleteMediationDto;
   /**
    * The database again, under the names the repository's coroutine bodies use.
    */
   public final RoomDatabase database;
   public final RoomDatabase db;

   /**
    * Creates the converters first, then the adapters and statements, all bound to the one
    * RoomDatabase passed in; __db, database and db hold the same reference.
    */
   public AdsDao(RoomDatabase __db) {
      this.adsDetailConverter = new AdsDetailConverter();
      this.fullAdsDetailConverter = new FullAdsDetailConverter();
      this.openAdsDetailConverter = new OpenAdsDetailConverter();
      this.backupDetailConverter = new BackupDetailConverter();
      this.openAdDtoConverter = new OpenAdDtoConverter();
      this.bannerFloorDetailConverter = new BannerFloorDetailConverter();
      this.sdkMediationDetailConverter = new SdkMediationDetailConverter();
      this.__db = __db;
      this.database = __db;
      this.db = __db;
      this.__insertAdapterOfBannerAdsDto = new BannerAdsInsertAdapter(this, __db);
      this.__insertAdapterOfFullAdsDto = new FullAdsDtoInsertAdapter(this, __db);
      this.__insertAdapterOfOpenAdsDetails = new OpenAdsDetailsInsertAdapter(this, __db);
      this.__insertAdapterOfOpenAdsDefaultDto = new OpenAdsDefaultInsertAdapter(this, __db);
      this.__insertAdapterOfOtherAdsDto = new OtherAdsDtoInsertAdapter(this, __db);
      this.__insertAdapterOfRewardedAdsDto = new RewardedAdsInsertAdapter(__db);
      this.__insertAdapterOfUserBillingDetailDto = new UserBillingDetailInsertAdapter(__db);
      this.__insertAdapterOfBannerFloorDto = new BannerFloorAdsInsertAdapter(this, __db);
      this.__insertAdapterOfInterFloorDto = new InterFloorAdsInsertAdapter(this, __db);
      this.__insertAdapterOfSdkMediationDto = new SdkMediationInsertAdapter(this, __db);
      this.__preparedStmtOfClearBannerAds = new ClearBannerAdsQuery(__db);
      this.__preparedStmtOfClearFullAds = new FullAdsClearQuery(__db);
      this.__preparedStmtOfDeleteOpenAds = new DeleteOpenAdsQuery(__db);
      this.__preparedStmtOfDeleteOpenAdsDefault = new DeleteOpenAdsDefaultQuery(__db);
      this.__preparedStmtOfDeleteOtherAds = new DeleteOtherAdsQuery(__db);
      this.__preparedStmtOfDeleteRewardedAds = new RewardedAdsDeleteQuery(__db);
      this.__preparedStmtOfDeleteUserBillingAds = new UserBillingAdsDeleteQuery(__db);
      this.__preparedStmtOfDeleteBannerFloor = new DeleteBannerFloorQuery(__db);
      this.__preparedStmtOfDeleteInterFloor = new InterFloorDeleteQuery(__db);
      this.__preparedStmtOfDeleteMediationDto = new DeleteMediationDtoQuery(__db);
   }

   /**
    * Looks up the banner configuration for one screen and returns null when no row matches; if
    * several rows match, only the first is read. A null screenName is bound as SQL NULL, and
    * because "screenName = NULL" never evaluates true in SQL, such a call always returns null.
    */
   public final BannerAdsDto getBannerAdsByScreenName(String screenName) {
      String _sql = "SELECT * FROM banner_ads_dto WHERE screenName = ?";
      // Takes the query from Room's pool with one bind slot; the finally block releases it, so
      // every path after this line must reach that block.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
      if (screenName == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, screenName);
      }

      // Room rejects blocking calls made from inside a suspending transaction; this check throws
      // before any cursor is opened.
      this.__db.assertNotSuspendingTransaction();
      // The cursor is not copied into memory and has no cancellation signal, which is why it is
      // closed in the finally block below.
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      BannerAdsDto result;
      try {
         // Column indices are resolved by name before reading, so a table lacking any of these
         // columns throws here instead of mapping the wrong field.
         int screenNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "screenName");
         int bannerAdsTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerAdsType");
         int adsDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adsDetails");
         int loadCustomModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadCustomMode");
         int loadCustomInAppModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadCustomInAppMode");
         int isCollapseBannerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCollapseBanner");
         if (cursor.moveToFirst()) {
            String name = cursor.isNull(screenNameIndex) ? null : cursor.getString(screenNameIndex);
            String bannerAdsType = cursor.isNull(bannerAdsTypeIndex) ? null : cursor.getString(bannerAdsTypeIndex);
            String adsDetailsJson = cursor.isNull(adsDetailsIndex) ? null : cursor.getString(adsDetailsIndex);
            // The converter receives null when the adsDetails column is NULL, and its result is
            // passed straight into the DTO.
            List<AdsDetail> adsDetails = this.adsDetailConverter.toList(adsDetailsJson);
            String loadCustomMode = cursor.isNull(loadCustomModeIndex) ? null : cursor.getString(loadCustomModeIndex);
            String loadCustomInAppMode = cursor.isNull(loadCustomInAppModeIndex) ? null : cursor.getString(loadCustomInAppModeIndex);
            // Booleans are stored as integers: any non-zero value, for example 1 or -1, reads as
            // true, and only 0 reads as false.
            boolean isCollapseBanner = cursor.getInt(isCollapseBannerIndex) != 0;

            result = new BannerAdsDto(name, bannerAdsType, adsDetails, loadCustomMode, loadCustomInAppMode, isCollapseBanner);
         } else {
            result = null;
         }
      } finally {
         // Closing the cursor and returning the pooled query run even when a column lookup or a
         // converter throws.
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Reads the mediation configuration from an unfiltered query, maps only the first row and
    * ignores any others; an empty table gives null. The dto is filled through setters, with each
    * ad format column converted on its own by the same converter.
    */
   public final SdkMediationDto getSdkMediationDto() {
      String _sql = "SELECT * FROM mediation_dto";
      // Zero bind arguments, since this query has no placeholders.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      SdkMediationDto result;
      try {
         int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
         int bannerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner");
         int interIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inter");
         int openIndex = CursorUtil.getColumnIndexOrThrow(cursor, "open");
         int rewardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reward");
         if (cursor.moveToFirst()) {
            SdkMediationDto dto = new SdkMediationDto();
            dto.setIdAuto(cursor.getInt(idAutoIndex));
            String bannerJson = cursor.isNull(bannerIndex) ? null : cursor.getString(bannerIndex);
            dto.setBanner(this.sdkMediationDetailConverter.toDto(bannerJson));
            String interJson = cursor.isNull(interIndex) ? null : cursor.getString(interIndex);
            dto.setInter(this.sdkMediationDetailConverter.toDto(interJson));
            String openJson = cursor.isNull(openIndex) ? null : cursor.getString(openIndex);
            dto.setOpen(this.sdkMediationDetailConverter.toDto(openJson));
            String rewardJson = cursor.isNull(rewardIndex) ? null : cursor.getString(rewardIndex);
            dto.setReward(this.sdkMediationDetailConverter.toDto(rewardJson));
            result = dto;
         } else {
            result = null;
         }
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Returns the first row of open_ads_dto with its item_ads list rebuilt, or null for an empty
    * table; FindOpenAdsItemCoroutine searches this list by screen name.
    */
   public final OpenAdsDetails getOpenAdsDetails() {
      String _sql = "SELECT * FROM open_ads_dto";
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      OpenAdsDetails result;
      try {
         int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
         int itemAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_ads");
         int firstAdsModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_ads_mode");
         int inAppAdsModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "in_app_ads_mode");
         int expiredDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expired_date");
         if (cursor.moveToFirst()) {
            int idAuto = cursor.getInt(idAutoIndex);
            String itemAdsJson = cursor.isNull(itemAdsIndex) ? null : cursor.getString(itemAdsIndex);
            List<OpenAdsItemDetails> itemAds = this.openAdsDetailConverter.toList(itemAdsJson);
            String firstAdsMode = cursor.isNull(firstAdsModeIndex) ? null : cursor.getString(firstAdsModeIndex);
            String inAppAdsMode = cursor.isNull(inAppAdsModeIndex) ? null : cursor.getString(inAppAdsModeIndex);
            // expired_date is kept as the raw stored string; no date parsing happens in this read.
            String expiredDate = cursor.isNull(expiredDateIndex) ? null : cursor.getString(expiredDateIndex);
            result = new OpenAdsDetails(idAuto, itemAds, firstAdsMode, inAppAdsMode, expiredDate);
         } else {
            result = null;
         }
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Same first-row mapping for the full-screen ad configuration; fullAdsDetails is the one column
    * here rebuilt as an ArrayList rather than a List.
    */
   public final FullAdsDto getFullAdsDto() {
      String _sql = "SELECT * FROM full_ads_dto";
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      FullAdsDto result;
      try {
         int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
         int startIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startId");
         int startAdsNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startAdsName");
         int inAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inAppId");
         int inAppAdsNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inAppAdsName");
         int fullAdsDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullAdsDetails");
         int customAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customAppId");
         int customAppAdsNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customAppAdsName");
         if (cursor.moveToFirst()) {
            int idAuto = cursor.getInt(idAutoIndex);
            String startId = cursor.isNull(startIdIndex) ? null : cursor.getString(startIdIndex);
            String startAdsName = cursor.isNull(startAdsNameIndex) ? null : cursor.getString(startAdsNameIndex);
            String inAppId = cursor.isNull(inAppIdIndex) ? null : cursor.getString(inAppIdIndex);
            String inAppAdsName = cursor.isNull(inAppAdsNameIndex) ? null : cursor.getString(inAppAdsNameIndex);
            String fullAdsDetailsJson = cursor.isNull(fullAdsDetailsIndex) ? null : cursor.getString(fullAdsDetailsIndex);
            ArrayList<FullAdsDetails> fullAdsDetails = this.fullAdsDetailConverter.toList(fullAdsDetailsJson);
            String customAppId = cursor.isNull(customAppIdIndex) ? null : cursor.getString(customAppIdIndex);
            String customAppAdsName = cursor.isNull(customAppAdsNameIndex) ? null : cursor.getString(customAppAdsNameIndex);
            result = new FullAdsDto(idAuto, startId, startAdsName, inAppId, inAppAdsName, fullAdsDetails, customAppId, customAppAdsName);
         } else {
            result = null;
         }
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Inserts one banner-floor row in its own transaction: if the adapter throws,
    * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    */
   public final void bannerFloorInsert(BannerFloorAdsDto dto) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         this.__insertAdapterOfBannerFloorDto.insert(dto);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Same single-insert transaction pattern as bannerFloorInsert, applied to the inter-floor
    * adapter.
    */
   public final void insertInterFloorAds(InterFloorAdsDto dto) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         this.__insertAdapterOfInterFloorDto.insert(dto);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Same single-insert transaction pattern, applied to the other-ads adapter.
    */
   public final void insertOtherAds(OtherAdsDto dto) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         this.__insertAdapterOfOtherAdsDto.insert(dto);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Same single-insert transaction pattern; the open-ads row written here is what
    * getOpenAdsDetails reads back.
    */
   public final void saveOpenAdsDetails(OpenAdsDetails dto) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         this.__insertAdapterOfOpenAdsDetails.insert(dto);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Same single-insert transaction pattern; the row written here is what getSdkMediationDto reads
    * back.
    */
   public final void insertSdkMediationDto(SdkMediationDto dto) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         this.__insertAdapterOfSdkMediationDto.insert(dto);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Inserts the rewarded ad units (rewarded_ads_dto), replacing rows with the same screenName.
    */
   public final void inserAll(List<RewardedAdsDetails> list) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         // The whole list goes through one transaction, so either every item is written or, after
         // any failure, none is.
         this.__insertAdapterOfRewardedAdsDto.insert(list);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * The statement is acquired before the transaction opens and released in the outer finally, so
    * it returns to its pool even when beginTransaction or the delete throws.
    */
   public final void deleteRewardedAds() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteRewardedAds.acquire();
      try {
         this.__db.beginTransaction();
         try {
            // executeUpdateDelete returns the number of affected rows, which is discarded here.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteRewardedAds.release(_stmt);
      }
   }
}
