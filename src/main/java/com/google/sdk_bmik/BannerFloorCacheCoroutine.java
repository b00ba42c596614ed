/*
 * Returns the stored banner floor configuration and reads it from the Room table banner_floor_dto
 * only when the in-memory copy is stale or absent. The cache lives on the shared AdData object as
 * a pair of read time and value, so every instance built from the same AdData sees the same copy.
 * A fresh read replaces the pair, while a cache hit returns the old value without touching the
 * database.
 */
package com.google.sdk_bmik;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.meltato.android.sdk.model.dto.BannerFloorAdsDto;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import kotlin.Pair;
import com.google.sdk_bmik.TrackingEventLogger;

public final class BannerFloorCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds both the cache pair fullAdsTime and the DAO used when the cache is reloaded.
     */
    public final AdData cacheHolder;

    public BannerFloorCacheCoroutine(AdData adsDataRepository, Continuation continuation2) {
        super(2, continuation2);
        this.cacheHolder = adsDataRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new BannerFloorCacheCoroutine(this.cacheHolder, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((BannerFloorCacheCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object obj2 = Long.valueOf(System.currentTimeMillis());
        // The cached banner floor stays valid for 50 seconds
        if (((Number) obj2).longValue() - ((Number) this.cacheHolder.fullAdsTime.getFirst()).longValue() >= 50000 || this.cacheHolder.fullAdsTime.getSecond() == null) {
            AdData adsDataRepository = this.cacheHolder;
            AdsDao adsDao = (AdsDao) adsDataRepository.commonFileDao;
            // Stays null when the table is empty, and that null is cached, so the next call
            // queries again.
            Object bannerFloor = null;
            RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM banner_floor_dto", 0);
            // Room throws here if the call runs inside a suspending transaction.
            adsDao.db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(adsDao.db, sqlQuery, false, null);
            try {
                int i = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
                int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "banners");
                int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "natives");
                int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "bannerClps");
                int i5 = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
                int i6 = CursorUtil.getColumnIndexOrThrow(cursor, "adsName");
                // Only the first row is read; the three list columns go through the converter, and
                // null text columns map to null.
                if (cursor.moveToFirst()) {
                    BannerFloorAdsDto banner_floor_dto = new BannerFloorAdsDto(cursor.getInt(i), adsDao.bannerFloorDetailConverter.toList(cursor.isNull(i2) ? null : cursor.getString(i2)), adsDao.bannerFloorDetailConverter.toList(cursor.isNull(i3) ? null : cursor.getString(i3)), adsDao.bannerFloorDetailConverter.toList(cursor.isNull(i4) ? null : cursor.getString(i4)), cursor.isNull(i5) ? null : cursor.getString(i5), cursor.isNull(i6) ? null : cursor.getString(i6));
                    bannerFloor = banner_floor_dto;
                }
                cursor.close();
                sqlQuery.release();
                // The new time and value are stored only after a successful read; if the query
                // throws, the cursor and query are released and the old pair is kept.
                adsDataRepository.fullAdsTime = new Pair(obj2, bannerFloor);
            } catch (Throwable th) {
                cursor.close();
                sqlQuery.release();
                throw th;
            }
        } else {
            DebugLog.log("cache_cache getAllOpenDefault:use cache");
        }
        return (BannerFloorAdsDto) this.cacheHolder.fullAdsTime.getSecond();
    }
}
