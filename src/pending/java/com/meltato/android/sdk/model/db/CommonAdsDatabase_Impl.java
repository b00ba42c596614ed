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
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class CommonAdsDatabase_Impl extends CommonAdsDatabase {
    public static final int RESERVED_FLAGS;
    /**
     * Volatile so that the unlocked read in getAdsDao never sees a partly built AdsDao.
     */
    public volatile AdsDao adsDaoInstance;

    static {
        RESERVED_FLAGS = 0;
    }

    @Override
    public final InvalidationTracker d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Ten table names are handed over, with no shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "banner_ads_dto", "full_ads_dto", "open_ads_dto", "other_ads_dto", "rewarded_ads_dto", "user_billing_ads_dto", "open_ads_default_dto", "banner_floor_dto", "inter_floor_dto", "mediation_dto");
    }

    @Override
    public final SupportSQLiteOpenHelper e(DatabaseConfiguration config) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new CommonAdsDatabaseCallback(this), "6beb050c8dce0f60bf6f2f051d24661e", "6a039121755df65a669411ec8c3d8244");
        Configuration _sqliteConfig = new Configuration(config.a, config.b, _openCallback, false);
        return config.c.m(_sqliteConfig);
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        // Always returns an empty list; the given specs are ignored.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set h() {
        return new HashSet<>();
    }

    @Override
    public final Map i() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // FullAdsDao is the only entry and has no converters.
        _typeConvertersMap.put(FullAdsDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final AdsDao getAdsDao() {
        if (adsDaoInstance != null) {
            return adsDaoInstance;
        } else {
            synchronized (this) {
                // A second check under the lock stops two racing threads from each creating an
                // AdsDao.
                if (adsDaoInstance == null) {
                    adsDaoInstance = new AdsDao(this);
                }
                return adsDaoInstance;
            }
        }
    }
}
