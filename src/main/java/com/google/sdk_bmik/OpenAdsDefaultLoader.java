/*
 * Coroutine body that returns every open_ads_default_dto row as OpenAdsDefaultDetails, with a
 * 50-second in-memory cache in AdData. The cache is a Pair of fetch time and list. A fresh,
 * non-empty list is returned as is; otherwise the table is queried in a blocking way, each row is
 * mapped, and the pair is replaced with the new time and list.
 */
package com.google.sdk_bmik;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;
import com.google.sdk_bmik.TrackingEventLogger;

public final class OpenAdsDefaultLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData cache;

    public OpenAdsDefaultLoader(AdData adsDataRepository, Continuation continuation) {
        super(2, continuation);
        this.cache = adsDataRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenAdsDefaultLoader(this.cache, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenAdsDefaultLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        long currentTimeMillis = System.currentTimeMillis();
        // reuse the cached rows when they were read less than 50 seconds ago
        if (currentTimeMillis - ((Number) this.cache.lastFetchTime.getFirst()).longValue() < 50000 && !((Collection) this.cache.lastFetchTime.getSecond()).isEmpty()) {
            DebugLog.logDebug("cache_cache getAllOpenDefault:use cache");
            return (List) this.cache.lastFetchTime.getSecond();
        }
        AdData repositoryFactory = this.cache;

        // The time is taken before the query, so the cache's age counts from the start of the
        // read.
        Long valueOf = new Long(currentTimeMillis);
        AdsDao commonFileDao = (AdsDao) this.cache.commonFileDao;
        commonFileDao.getClass();
        RoomSQLiteQuery AcquireNextSerialNumber = RoomSQLiteQuery.acquire("SELECT * FROM open_ads_default_dto", 0);
        // Room's check that this blocking query is not run from inside a suspending transaction.
        commonFileDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(commonFileDao.database, AcquireNextSerialNumber, false, null);
        try {
            // Each lookup throws if the column is missing from the result, so a schema mismatch
            // fails here before any row is read.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validDate");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "adsName");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "item_ads");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "first_ads_mode");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "in_app_ads_mode");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "expired_date");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable text columns are read as null rather than as strings.
                String string = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                String string2 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                OpenAdsDefaultDetails openAdsDefaultDetails = new OpenAdsDefaultDetails(string, string2);
                openAdsDefaultDetails.setIdAuto(cursor.getInt(columnIndex3));
                String string3 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                // item_ads is stored as one string and turned into a list by the DAO's converter.
                openAdsDefaultDetails.setItemAds(commonFileDao.openAdsDetailConverter.toList(string3));
                String string4 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                openAdsDefaultDetails.setFirstAdsMode(string4);
                String string5 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                openAdsDefaultDetails.setInAppAdsMode(string5);
                String string6 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                openAdsDefaultDetails.setExpiredDate(string6);
                arrayList.add(openAdsDefaultDetails);
            }
            // The cache is replaced even when the table is empty, but an empty list still won't be
            // reused.
            repositoryFactory.lastFetchTime = new Pair(valueOf, arrayList);
            return (List) this.cache.lastFetchTime.getSecond();
        } finally {
            // Closing the cursor and releasing the pooled query in finally returns them even when
            // mapping throws.
            cursor.close();
            AcquireNextSerialNumber.release();
        }
    }
}
