package com.google.sdk_bmik;

import android.database.Cursor;

import com.meltato.android.sdk.model.dto.RewardedAdsDetails;

import basics.UnitValue;
import checks.ParamChecks;
import continuation.Continuation2;
import coroutinebase.SuspendLambdaBase;
import dbquery.ConnectionUtils;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import roomdb.SqlQuery;
import scope.CoroutineScope;
import tracking.AdsTracker;

import java.util.ArrayList;

/**
 * Coroutine body that reads every row of rewarded_ads_dto into RewardedAdsDetails objects in one
 * step. It never suspends, so the blocking query runs on whichever thread runs this body.
 */
public final class RewardedAdsQueryCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final AdData database;

    public RewardedAdsQueryCoroutine(AdData adData, Continuation2 continuation) {
        super(2, continuation);
        this.database = adData;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new RewardedAdsQueryCoroutine(this.database, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RewardedAdsQueryCoroutine) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(obj);
        AdsDao adsDao = (AdsDao) this.database.dao;
        // The query has no bind arguments, hence the count of 0.
        SqlQuery query = SqlQuery.create(0, "SELECT * FROM rewarded_ads_dto");
        // Fails if called inside a suspending transaction, where a blocking query must not run.
        adsDao.database.assertNotSuspendingTransaction();
        Cursor cursor = ConnectionUtils.query(adsDao.database, query);
        ArrayList list;
        try {
            // Column indexes are looked up once by name, so the reads do not depend on column
            // order. A missing column throws before any row is read.
            int enableAdsIndex = ParamChecks.getColumnIndexOrThrow(cursor, "enableAds");
            int adsNameIndex = ParamChecks.getColumnIndexOrThrow(cursor, "adsName");
            int idAdsIndex = ParamChecks.getColumnIndexOrThrow(cursor, "idAds");
            int screenNameIndex = ParamChecks.getColumnIndexOrThrow(cursor, "screenName");
            int adsTypeIndex = ParamChecks.getColumnIndexOrThrow(cursor, "adsType");
            // Sized to the row count. An empty table yields an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Booleans are stored as integers, and any non-zero value reads as true.
                boolean enableAds = cursor.getInt(enableAdsIndex) != 0;
                // Nullable text columns map to null, not to an empty string.
                String adsName = cursor.isNull(adsNameIndex) ? null : cursor.getString(adsNameIndex);
                String idAds = cursor.isNull(idAdsIndex) ? null : cursor.getString(idAdsIndex);
                String screenName = cursor.isNull(screenNameIndex) ? null : cursor.getString(screenNameIndex);
                String adsType = cursor.isNull(adsTypeIndex) ? null : cursor.getString(adsTypeIndex);
                list.add(new RewardedAdsDetails(enableAds, adsName, idAds, screenName, adsType));
            }
        } finally {
            // Runs even when reading throws, so the cursor and query are always released.
            cursor.close();
            query.release();
        }
        return list;
    }
}
