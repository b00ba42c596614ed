/*
 * Runs as a suspend lambda that reads every row of rewarded_ads_dto through the DAO held by the
 * given AdData and returns them, in cursor order, as a list of RewardedAdsDetails. The query runs
 * synchronously on the current thread without suspending, and the cursor and query are released
 * whether reading succeeds or throws.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import com.meltato.android.sdk.model.dto.RewardedAdsDetails;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class RewardedAdsQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData database;

    public RewardedAdsQueryCoroutine(AdData adData, Continuation continuation) {
        super(2, continuation);
        this.database = adData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RewardedAdsQueryCoroutine(this.database, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RewardedAdsQueryCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The stored DAO is cast to AdsDao; an object of any other type there throws
        // ClassCastException.
        AdsDao adsDao = (AdsDao) this.database.commonFileDao;
        // The query is acquired with zero arguments because the SQL has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM rewarded_ads_dto", 0);
        // Room throws here if the current thread is inside a suspending transaction.
        adsDao.__db.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor, and null means no cancellation signal.
        Cursor cursor = DBUtil.query(adsDao.__db, query, false, null);
        ArrayList list;
        try {
            // Column indexes are looked up once by name; a missing column throws
            // IllegalArgumentException before any row is read.
            int enableAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enableAds");
            int adsNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adsName");
            int idAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAds");
            int screenNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "screenName");
            int adsTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adsType");
            // Capacity is set from the row count; an empty table produces an empty list rather
            // than null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // enableAds is stored as an integer, and any nonzero value reads as true.
                boolean enableAds = cursor.getInt(enableAdsIndex) != 0;
                // Each text column turns SQL NULL into a Java null instead of reading a string.
                String adsName = cursor.isNull(adsNameIndex) ? null : cursor.getString(adsNameIndex);
                String idAds = cursor.isNull(idAdsIndex) ? null : cursor.getString(idAdsIndex);
                String screenName = cursor.isNull(screenNameIndex) ? null : cursor.getString(screenNameIndex);
                String adsType = cursor.isNull(adsTypeIndex) ? null : cursor.getString(adsTypeIndex);
                list.add(new RewardedAdsDetails(enableAds, adsName, idAds, screenName, adsType));
            }
        } finally {
            // Closing the cursor and releasing the query happen even when reading throws, which
            // returns the query object to Room's pool.
            cursor.close();
            query.release();
        }
        return list;
    }
}
