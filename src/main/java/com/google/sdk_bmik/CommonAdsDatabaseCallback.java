/*
 * Defines and checks the on-disk schema of the ads database for Room. createAllTables builds ten
 * data tables plus Room's master table, and dropAllTables removes those ten. onValidateSchema
 * compares each table as read from disk against a hard-coded description and stops at the first
 * mismatch. The DDL strings and the expected column maps describe the same tables, so they must
 * change together. The open hook hands the connection to the shared CommonAdsDatabase_Impl
 * instance first and then to its registered callbacks.
 */
package com.google.sdk_bmik;

import kotlin.jvm.internal.Intrinsics;

import com.meltato.android.sdk.model.db.CommonAdsDatabase_Impl;

import androidx.room.RoomDatabase.Callback;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room's open helper calls these hooks while it creates, migrates and opens the database file;
 * application code does not call them directly.
 */
public final class CommonAdsDatabaseCallback extends Delegate {
    /**
     * Shared Room instance; the hooks below read its callbacks list and give it the opened
     * connection.
     */
    public final CommonAdsDatabase_Impl database;

    public CommonAdsDatabaseCallback(CommonAdsDatabase_Impl commonAdsDatabase_Impl) {
        // Schema version 260; Room compares it with the version stored in the file to decide
        // whether migrations must run.
        super(260);
        this.database = commonAdsDatabase_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Keyed by screenName, so each screen holds at most one row. isCollapseBanner is stored as
        // INTEGER because SQLite has no boolean column type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banner_ads_dto` (`screenName` TEXT NOT NULL, `bannerAdsType` TEXT, `adsDetails` TEXT NOT NULL, `loadCustomMode` TEXT, `loadCustomInAppMode` TEXT, `isCollapseBanner` INTEGER NOT NULL, PRIMARY KEY(`screenName`))");
        // IF NOT EXISTS lets each statement run against a file where some tables already exist
        // without failing. SQLite assigns idAuto when an insert leaves it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `full_ads_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startId` TEXT NOT NULL, `startAdsName` TEXT NOT NULL, `inAppId` TEXT NOT NULL, `inAppAdsName` TEXT NOT NULL, `fullAdsDetails` TEXT NOT NULL, `customAppId` TEXT, `customAppAdsName` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `open_ads_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_ads` TEXT NOT NULL, `first_ads_mode` TEXT NOT NULL, `in_app_ads_mode` TEXT NOT NULL, `expired_date` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `other_ads_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `otherFull` TEXT, `otherBanner` TEXT, `otherNative` TEXT, `otherNativeBanner` TEXT, `otherOpen` TEXT, `otherReward` TEXT, `otherAd` TEXT, `otherDfAd` TEXT)");
        // Also keyed by screenName, so there is one rewarded entry per screen; enableAds is
        // declared INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rewarded_ads_dto` (`enableAds` INTEGER NOT NULL, `adsName` TEXT NOT NULL, `idAds` TEXT NOT NULL, `screenName` TEXT NOT NULL, `adsType` TEXT NOT NULL, PRIMARY KEY(`screenName`))");
        // One row per orderId. endDate is TEXT, so any ordering or comparison done in SQL would be
        // textual, not by date.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_billing_ads_dto` (`orderId` TEXT NOT NULL, `endDate` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
        // Repeats the open_ads_dto columns and adds validDate and adsName in front of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `open_ads_default_dto` (`validDate` TEXT NOT NULL, `adsName` TEXT NOT NULL, `idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_ads` TEXT NOT NULL, `first_ads_mode` TEXT NOT NULL, `in_app_ads_mode` TEXT NOT NULL, `expired_date` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `banner_floor_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `banners` TEXT, `natives` TEXT, `bannerClps` TEXT, `loadMode` TEXT, `adsName` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `inter_floor_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inters` TEXT, `loadMode` TEXT, `adsName` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `mediation_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `banner` TEXT, `inter` TEXT, `open` TEXT, `reward` TEXT)");
        // Room's bookkeeping table; dropAllTables below leaves it in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 means OR REPLACE overwrites a single row instead of adding more. Room
        // reads the stored hash on later opens to check that the file was built from this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6beb050c8dce0f60bf6f2f051d24661e')");
    }

    /**
     * Drops the same ten tables that createAllTables makes; room_master_table is not touched.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `banner_ads_dto`");
        db.execSQL("DROP TABLE IF EXISTS `full_ads_dto`");
        db.execSQL("DROP TABLE IF EXISTS `open_ads_dto`");
        db.execSQL("DROP TABLE IF EXISTS `other_ads_dto`");
        db.execSQL("DROP TABLE IF EXISTS `rewarded_ads_dto`");
        db.execSQL("DROP TABLE IF EXISTS `user_billing_ads_dto`");
        db.execSQL("DROP TABLE IF EXISTS `open_ads_default_dto`");
        db.execSQL("DROP TABLE IF EXISTS `banner_floor_dto`");
        db.execSQL("DROP TABLE IF EXISTS `inter_floor_dto`");
        db.execSQL("DROP TABLE IF EXISTS `mediation_dto`");
        RoomDatabase roomDb = this.database;
        int version = CommonAdsDatabase_Impl.RESERVED_FLAGS;
        List list = this.database.getCallbacks();
        if (list != null) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ((Callback) this.database.getCallbacks().get(index)).getClass();
            }
        }
    }

    /**
     * With a null or empty callbacks list nothing happens; otherwise db is checked as non-null
     * once per registered callback.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        RoomDatabase roomDb = this.database;
        int version = CommonAdsDatabase_Impl.RESERVED_FLAGS;
        List list = this.database.getCallbacks();
        if (list != null) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ((Callback) this.database.getCallbacks().get(index)).getClass();
                Intrinsics.checkNotNull(db, "db");
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        RoomDatabase roomDb = this.database;
        int version = CommonAdsDatabase_Impl.RESERVED_FLAGS;
        // Both calls run before the loop, so the Room instance has already been given db before
        // any callback's onOpen sees it.
        this.database.setOpenedDatabase(db);
        this.database.attachDatabase(db);
        List list = this.database.getCallbacks();
        if (list != null) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ((Callback) this.database.getCallbacks().get(index)).getClass();
                ((Callback) this.database.getCallbacks().get(index)).onOpen(db);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers Room created, before migration steps change
        // the tables those triggers watch.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Returns valid only if all ten tables match. The first mismatch returns at once with the
     * table name, its entity class, and the expected and found descriptions, so tables after it go
     * unchecked.
     */
    @Override
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Map capacity equals the column count, six here. Keys are column names, so the order in
        // which columns appear on disk does not affect the comparison.
        HashMap hashMap = new HashMap(6);
        // The arguments are the column name, declared type, NOT NULL flag, position in the primary
        // key (1 for the single key column, 0 otherwise) and no default value.
        hashMap.put("screenName", new Column("screenName", "TEXT", true, 1, null, 1));
        hashMap.put("bannerAdsType", new Column("bannerAdsType", "TEXT", false, 0, null, 1));
        hashMap.put("adsDetails", new Column("adsDetails", "TEXT", true, 0, null, 1));
        hashMap.put("loadCustomMode", new Column("loadCustomMode", "TEXT", false, 0, null, 1));
        hashMap.put("loadCustomInAppMode", new Column("loadCustomInAppMode", "TEXT", false, 0, null, 1));
        hashMap.put("isCollapseBanner", new Column("isCollapseBanner", "INTEGER", true, 0, null, 1));
        // Empty foreign-key and index sets, so a table on disk that carries either of them
        // compares unequal.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo bannerAdsExpected = new TableInfo("banner_ads_dto", hashMap, hashSet, hashSet2);
        // Reads the live table's columns, keys and indices from db for the comparison.
        TableInfo bannerAdsFound = TableInfo.read(db, "banner_ads_dto");
        // Worked case: if the file's isCollapseBanner column allowed NULL, the Column read from
        // disk would have notNull false against true here. equals would fail and validation would
        // end with the banner_ads_dto message.
        if (!bannerAdsExpected.equals(bannerAdsFound)) {
            return new ValidationResult(false, "banner_ads_dto(com.meltato.android.sdk.model.dto.BannerAdsDto).\n Expected:\n" + bannerAdsExpected + "\n Found:\n" + bannerAdsFound);
        }
        HashMap hashMap2 = new HashMap(8);
        // idAuto is the autoincrement key and so has position 1; the two custom columns are the
        // only nullable ones in this table.
        hashMap2.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap2.put("startId", new Column("startId", "TEXT", true, 0, null, 1));
        hashMap2.put("startAdsName", new Column("startAdsName", "TEXT", true, 0, null, 1));
        hashMap2.put("inAppId", new Column("inAppId", "TEXT", true, 0, null, 1));
        hashMap2.put("inAppAdsName", new Column("inAppAdsName", "TEXT", true, 0, null, 1));
        hashMap2.put("fullAdsDetails", new Column("fullAdsDetails", "TEXT", true, 0, null, 1));
        hashMap2.put("customAppId", new Column("customAppId", "TEXT", false, 0, null, 1));
        hashMap2.put("customAppAdsName", new Column("customAppAdsName", "TEXT", false, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo fullAdsExpected = new TableInfo("full_ads_dto", hashMap2, hashSet3, hashSet4);
        TableInfo fullAdsFound = TableInfo.read(db, "full_ads_dto");
        if (!fullAdsExpected.equals(fullAdsFound)) {
            return new ValidationResult(false, "full_ads_dto(com.meltato.android.sdk.model.dto.FullAdsDto).\n Expected:\n" + fullAdsExpected + "\n Found:\n" + fullAdsFound);
        }
        HashMap hashMap3 = new HashMap(5);
        hashMap3.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap3.put("item_ads", new Column("item_ads", "TEXT", true, 0, null, 1));
        hashMap3.put("first_ads_mode", new Column("first_ads_mode", "TEXT", true, 0, null, 1));
        hashMap3.put("in_app_ads_mode", new Column("in_app_ads_mode", "TEXT", true, 0, null, 1));
        hashMap3.put("expired_date", new Column("expired_date", "TEXT", true, 0, null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        TableInfo openAdsExpected = new TableInfo("open_ads_dto", hashMap3, hashSet5, hashSet6);
        TableInfo openAdsFound = TableInfo.read(db, "open_ads_dto");
        if (!openAdsExpected.equals(openAdsFound)) {
            return new ValidationResult(false, "open_ads_dto(com.meltato.android.sdk.model.dto.OpenAdsDetails).\n Expected:\n" + openAdsExpected + "\n Found:\n" + openAdsFound);
        }
        // Every column except idAuto is nullable, matching the bare TEXT declarations in
        // createAllTables.
        HashMap hashMap4 = new HashMap(9);
        hashMap4.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap4.put("otherFull", new Column("otherFull", "TEXT", false, 0, null, 1));
        hashMap4.put("otherBanner", new Column("otherBanner", "TEXT", false, 0, null, 1));
        hashMap4.put("otherNative", new Column("otherNative", "TEXT", false, 0, null, 1));
        hashMap4.put("otherNativeBanner", new Column("otherNativeBanner", "TEXT", false, 0, null, 1));
        hashMap4.put("otherOpen", new Column("otherOpen", "TEXT", false, 0, null, 1));
        hashMap4.put("otherReward", new Column("otherReward", "TEXT", false, 0, null, 1));
        hashMap4.put("otherAd", new Column("otherAd", "TEXT", false, 0, null, 1));
        hashMap4.put("otherDfAd", new Column("otherDfAd", "TEXT", false, 0, null, 1));
        HashSet hashSet7 = new HashSet(0);
        HashSet hashSet8 = new HashSet(0);
        TableInfo otherAdsExpected = new TableInfo("other_ads_dto", hashMap4, hashSet7, hashSet8);
        TableInfo otherAdsFound = TableInfo.read(db, "other_ads_dto");
        if (!otherAdsExpected.equals(otherAdsFound)) {
            return new ValidationResult(false, "other_ads_dto(com.meltato.android.sdk.model.dto.OtherAdsDto).\n Expected:\n" + otherAdsExpected + "\n Found:\n" + otherAdsFound);
        }
        HashMap hashMap5 = new HashMap(5);
        // enableAds is the one INTEGER column. screenName, not an autoincrement id, has key
        // position 1.
        hashMap5.put("enableAds", new Column("enableAds", "INTEGER", true, 0, null, 1));
        hashMap5.put("adsName", new Column("adsName", "TEXT", true, 0, null, 1));
        hashMap5.put("idAds", new Column("idAds", "TEXT", true, 0, null, 1));
        hashMap5.put("screenName", new Column("screenName", "TEXT", true, 1, null, 1));
        hashMap5.put("adsType", new Column("adsType", "TEXT", true, 0, null, 1));
        HashSet hashSet9 = new HashSet(0);
        HashSet hashSet10 = new HashSet(0);
        TableInfo rewardedAdsExpected = new TableInfo("rewarded_ads_dto", hashMap5, hashSet9, hashSet10);
        TableInfo rewardedAdsFound = TableInfo.read(db, "rewarded_ads_dto");
        if (!rewardedAdsExpected.equals(rewardedAdsFound)) {
            return new ValidationResult(false, "rewarded_ads_dto(com.meltato.android.sdk.model.dto.RewardedAdsDetails).\n Expected:\n" + rewardedAdsExpected + "\n Found:\n" + rewardedAdsFound);
        }
        // Two columns, both NOT NULL, with orderId as the key.
        HashMap hashMap6 = new HashMap(2);
        hashMap6.put("orderId", new Column("orderId", "TEXT", true, 1, null, 1));
        hashMap6.put("endDate", new Column("endDate", "TEXT", true, 0, null, 1));
        HashSet hashSet11 = new HashSet(0);
        HashSet hashSet12 = new HashSet(0);
        TableInfo userBillingExpected = new TableInfo("user_billing_ads_dto", hashMap6, hashSet11, hashSet12);
        TableInfo userBillingFound = TableInfo.read(db, "user_billing_ads_dto");
        if (!userBillingExpected.equals(userBillingFound)) {
            return new ValidationResult(false, "user_billing_ads_dto(com.meltato.android.sdk.model.dto.UserBillingDetail).\n Expected:\n" + userBillingExpected + "\n Found:\n" + userBillingFound);
        }
        // The DDL lists validDate and adsName first, but because the map is keyed by name, that
        // order has no effect on equals.
        HashMap hashMap7 = new HashMap(7);
        hashMap7.put("validDate", new Column("validDate", "TEXT", true, 0, null, 1));
        hashMap7.put("adsName", new Column("adsName", "TEXT", true, 0, null, 1));
        hashMap7.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap7.put("item_ads", new Column("item_ads", "TEXT", true, 0, null, 1));
        hashMap7.put("first_ads_mode", new Column("first_ads_mode", "TEXT", true, 0, null, 1));
        hashMap7.put("in_app_ads_mode", new Column("in_app_ads_mode", "TEXT", true, 0, null, 1));
        hashMap7.put("expired_date", new Column("expired_date", "TEXT", true, 0, null, 1));
        HashSet hashSet13 = new HashSet(0);
        HashSet hashSet14 = new HashSet(0);
        TableInfo openAdsDefaultExpected = new TableInfo("open_ads_default_dto", hashMap7, hashSet13, hashSet14);
        TableInfo openAdsDefaultFound = TableInfo.read(db, "open_ads_default_dto");
        if (!openAdsDefaultExpected.equals(openAdsDefaultFound)) {
            return new ValidationResult(false, "open_ads_default_dto(com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails).\n Expected:\n" + openAdsDefaultExpected + "\n Found:\n" + openAdsDefaultFound);
        }
        // Every column but idAuto is nullable, as the DDL declares banners, natives, bannerClps,
        // loadMode and adsName without NOT NULL.
        HashMap hashMap8 = new HashMap(6);
        hashMap8.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap8.put("banners", new Column("banners", "TEXT", false, 0, null, 1));
        hashMap8.put("natives", new Column("natives", "TEXT", false, 0, null, 1));
        hashMap8.put("bannerClps", new Column("bannerClps", "TEXT", false, 0, null, 1));
        hashMap8.put("loadMode", new Column("loadMode", "TEXT", false, 0, null, 1));
        hashMap8.put("adsName", new Column("adsName", "TEXT", false, 0, null, 1));
        HashSet hashSet15 = new HashSet(0);
        HashSet hashSet16 = new HashSet(0);
        TableInfo bannerFloorExpected = new TableInfo("banner_floor_dto", hashMap8, hashSet15, hashSet16);
        TableInfo bannerFloorFound = TableInfo.read(db, "banner_floor_dto");
        if (!bannerFloorExpected.equals(bannerFloorFound)) {
            return new ValidationResult(false, "banner_floor_dto(com.meltato.android.sdk.model.dto.BannerFloorAdsDto).\n Expected:\n" + bannerFloorExpected + "\n Found:\n" + bannerFloorFound);
        }
        // Same pattern as banner_floor_dto: only idAuto is NOT NULL and a key.
        HashMap hashMap9 = new HashMap(4);
        hashMap9.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap9.put("inters", new Column("inters", "TEXT", false, 0, null, 1));
        hashMap9.put("loadMode", new Column("loadMode", "TEXT", false, 0, null, 1));
        hashMap9.put("adsName", new Column("adsName", "TEXT", false, 0, null, 1));
        HashSet hashSet17 = new HashSet(0);
        HashSet hashSet18 = new HashSet(0);
        TableInfo interFloorExpected = new TableInfo("inter_floor_dto", hashMap9, hashSet17, hashSet18);
        TableInfo interFloorFound = TableInfo.read(db, "inter_floor_dto");
        if (!interFloorExpected.equals(interFloorFound)) {
            return new ValidationResult(false, "inter_floor_dto(com.meltato.android.sdk.model.dto.InterFloorAdsDto).\n Expected:\n" + interFloorExpected + "\n Found:\n" + interFloorFound);
        }
        HashMap hashMap10 = new HashMap(5);
        hashMap10.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap10.put("banner", new Column("banner", "TEXT", false, 0, null, 1));
        hashMap10.put("inter", new Column("inter", "TEXT", false, 0, null, 1));
        hashMap10.put("open", new Column("open", "TEXT", false, 0, null, 1));
        hashMap10.put("reward", new Column("reward", "TEXT", false, 0, null, 1));
        HashSet hashSet19 = new HashSet(0);
        HashSet hashSet20 = new HashSet(0);
        TableInfo mediationExpected = new TableInfo("mediation_dto", hashMap10, hashSet19, hashSet20);
        TableInfo mediationFound = TableInfo.read(db, "mediation_dto");
        // The last table is tested the other way round: a match here is the only path that returns
        // success, with a null message.
        if (mediationExpected.equals(mediationFound)) {
            return new ValidationResult(true, null);
        }
        return new ValidationResult(false, "mediation_dto(com.meltato.android.sdk.model.dto.SdkMediationDto).\n Expected:\n" + mediationExpected + "\n Found:\n" + mediationFound);
    }
}
