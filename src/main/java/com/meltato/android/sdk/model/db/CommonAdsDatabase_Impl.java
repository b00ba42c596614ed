/*
 * Room database implementation over ten ad tables. createOpenHelper wires a RoomOpenHelper with
 * CommonAdsDatabaseCallback, and createInvalidationTracker watches all ten tables. getAdsDao
 * lazily builds one shared AdsDao, and clearAllTables wipes every table's rows. Public hooks
 * expose Room's callbacks, the opened connection and tracker start to the open-helper side.
 */
package com.meltato.android.sdk.model.db;

import com.google.sdk_bmik.AdsDao;
import com.google.sdk_bmik.CommonAdsDatabaseCallback;
import com.google.sdk_bmik.FullAdsDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class CommonAdsDatabase_Impl extends CommonAdsDatabase {
    public static final int RESERVED_FLAGS;
    /**
     * This field is volatile so the unlocked read in getAdsDao sees a fully built AdsDao published
     * by another thread.
     */
    public volatile AdsDao adsDaoInstance;

    static {
        RESERVED_FLAGS = 0;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Writes to any of these ten tables notify observers, while the empty shadow-table and
        // view maps mean nothing else is tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "banner_ads_dto", "full_ads_dto", "open_ads_dto", "other_ads_dto", "rewarded_ads_dto", "user_billing_ads_dto", "open_ads_default_dto", "banner_floor_dto", "inter_floor_dto", "mediation_dto");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings are Room's identity and legacy schema hashes, which it checks against
        // room_master_table when opening an existing file.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new CommonAdsDatabaseCallback(this), "6beb050c8dce0f60bf6f2f051d24661e", "6a039121755df65a669411ec8c3d8244");
        Configuration _sqliteConfig = new Configuration(config.context, config.name, _openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // FullAdsDao is mapped to an empty list, declaring that it needs no type converters from
        // the builder.
        _typeConvertersMap.put(FullAdsDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Empties the ten tables in one transaction; the schema and room_master_table stay.
     */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed in the
        // builder.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction makes the ten deletes all-or-nothing; if one fails, endTransaction
            // rolls back and the exception still propagates.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `banner_ads_dto`");
            _db.execSQL("DELETE FROM `full_ads_dto`");
            _db.execSQL("DELETE FROM `open_ads_dto`");
            _db.execSQL("DELETE FROM `other_ads_dto`");
            _db.execSQL("DELETE FROM `rewarded_ads_dto`");
            _db.execSQL("DELETE FROM `user_billing_ads_dto`");
            _db.execSQL("DELETE FROM `open_ads_default_dto`");
            _db.execSQL("DELETE FROM `banner_floor_dto`");
            _db.execSQL("DELETE FROM `inter_floor_dto`");
            _db.execSQL("DELETE FROM `mediation_dto`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, so the deletions reach the main
            // database file before it is compacted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in
            // an outer transaction still open on the connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /** The registered RoomDatabase callbacks (Room's mCallbacks), for the open-helper delegate. */
    public final List<? extends RoomDatabase.Callback> getCallbacks() {
        return mCallbacks;
    }

    /** Stores the opened connection (Room's mDatabase), as the generated onOpen does. */
    public final void setOpenedDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
    }

    /** Starts the invalidation tracker on the opened connection, as the generated onOpen does. */
    public final void attachDatabase(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    @Override
    public final AdsDao getAdsDao() {
        // This is double-checked locking: the fast path skips the lock once the DAO exists, and
        // the re-check under the lock stops two threads from each creating one.
        if (adsDaoInstance != null) {
            return adsDaoInstance;
        } else {
            synchronized (this) {
                if (adsDaoInstance == null) {
                    adsDaoInstance = new AdsDao(this);
                }
                return adsDaoInstance;
            }
        }
    }
}
