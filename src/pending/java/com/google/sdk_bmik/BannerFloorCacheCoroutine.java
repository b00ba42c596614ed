package com.google.sdk_bmik;

import android.database.Cursor;

import com.meltato.android.sdk.model.dto.BannerFloorAdsDto;

import checks.ParamChecks;
import dbutil.ConnectionUtils;
import persistence.SqlQuery;
import runtime.Pair;
import tracking.AdsTracker;

/**
 * Coroutine body that returns the banner floor row, re-reading the database at most every 50
 * seconds.
 */
public final class BannerFloorCacheCoroutine extends lambdas.SuspendLambdaBase implements functions.SuspendFunction2 {
    public final AdsDataRepository cacheHolder;

    public BannerFloorCacheCoroutine(AdsDataRepository adsDataRepository, continuations.Continuation2 continuation2) {
        super(2, continuation2);
        this.cacheHolder = adsDataRepository;
    }

    @Override
    public final continuations.Continuation2 create(Object obj, continuations.Continuation2 continuation2) {
        return new BannerFloorCacheCoroutine(this.cacheHolder, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((BannerFloorCacheCoroutine) create((scopes.CoroutineScope) coroutineScope, (continuations.Continuation2) continuation2)).invokeSuspend(runtime.UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(obj);
        Object obj2 = Long.valueOf(System.currentTimeMillis());
        // The cached banner floor stays valid for 50 seconds
        if (((Number) obj2).longValue() - ((Number) this.cacheHolder.fullAdsTime.first).longValue() >= 50000 || this.cacheHolder.fullAdsTime.second == null) {
            AdsDataRepository adsDataRepository = this.cacheHolder;
            AdsDao adsDao = (AdsDao) adsDataRepository.commonFileDao;
            Object bannerFloor = null;
            // Only the first row is used; the table holds a single config row.
            SqlQuery sqlQuery = SqlQuery.acquire(0, "SELECT * FROM banner_floor_dto");
            // Throws when called inside a suspending transaction; the query here is blocking.
            adsDao.db.assertNotSuspendingTransaction();
            Cursor cursor = ConnectionUtils.query(adsDao.db, sqlQuery);
            try {
                int i = ParamChecks.getColumnIndexOrThrow(cursor, "idAuto");
                int i2 = ParamChecks.getColumnIndexOrThrow(cursor, "banners");
                int i3 = ParamChecks.getColumnIndexOrThrow(cursor, "natives");
                int i4 = ParamChecks.getColumnIndexOrThrow(cursor, "bannerClps");
                int i5 = ParamChecks.getColumnIndexOrThrow(cursor, "loadMode");
                int i6 = ParamChecks.getColumnIndexOrThrow(cursor, "adsName");
                if (cursor.moveToFirst()) {
                    // Null list columns reach the converter as null and are converted as such.
                    BannerFloorAdsDto banner_floor_dto = new BannerFloorAdsDto(cursor.getInt(i), adsDao.floorConverter.toList(cursor.isNull(i2) ? null : cursor.getString(i2)), adsDao.floorConverter.toList(cursor.isNull(i3) ? null : cursor.getString(i3)), adsDao.floorConverter.toList(cursor.isNull(i4) ? null : cursor.getString(i4)), cursor.isNull(i5) ? null : cursor.getString(i5), cursor.isNull(i6) ? null : cursor.getString(i6));
                    bannerFloor = banner_floor_dto;
                }
                cursor.close();
                sqlQuery.release();
                // The cache stamp is renewed only after a successful read; on error the old cache
                // stays in place.
                adsDataRepository.fullAdsTime = new Pair(obj2, bannerFloor);
            } catch (Throwable th) {
                // The cursor and query are released on failure as well, and the error is rethrown.
                cursor.close();
                sqlQuery.release();
                throw th;
            }
        } else {
            Logger.log("cache_cache getAllOpenDefault:use cache");
        }
        // Returns whatever is cached, which may be null when the table is empty.
        return (BannerFloorAdsDto) this.cacheHolder.fullAdsTime.second;
    }
}
