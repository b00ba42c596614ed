/*
 * A coroutine body that reads the stored open-ads default record from open_ads_default_dto through
 * the DAO's Room database. It runs the query synchronously on the current thread. It maps the
 * first row into an OpenAdsDefaultDetails and returns null when the table is empty. The item_ads
 * column is turned back into a list by the DAO's openAdsDetailConverter.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import room.RoomSQLiteQuery;

import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails;
import checks.CheckUtils;
import scope.CoroutineScope;
import helpers.AdsLogger;
import continuation.Continuation2;
import intrinsics.CoroutineSingletons;
import suspension.SuspendLambdaBase;
import basic.UnitValue;
import functions.SuspendFunction2;
import dbutil.ConnectionUtils;

public final class LoadOpenAdsDefaultCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final AdData controller;

    public LoadOpenAdsDefaultCoroutine(AdData adData, Continuation2 continuation) {
        super(2, continuation);

        this.controller = adData;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new LoadOpenAdsDefaultCoroutine(controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadOpenAdsDefaultCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsLogger.throwOnFailure(obj);
        AdsDao dao = (AdsDao) controller.openAdsDao;
        // getClass() here only forces a NullPointerException when the DAO is null, before any
        // query work starts.
        dao.getClass();

        // No arguments are bound because the query has no placeholders.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.obtain(0, "SELECT * FROM open_ads_default_dto");

        // Room's check that this blocking query is not issued from inside a suspending
        // transaction; it throws if it is.
        dao.database.assertNotSuspendingTransaction();

        Cursor query = ConnectionUtils
                .query(
                        dao.database,
                        acquire
                );

        try {
            // Indices are looked up by name, so the order of the columns SELECT * returns does not
            // matter.
            int columnIndex = CheckUtils.getColumnIndex(query, "validDate");
            int columnIndex2 = CheckUtils.getColumnIndex(query, "adsName");

            int columnIndex3 = CheckUtils.getColumnIndex(query, "idAuto");

            int columnIndex4 = CheckUtils.getColumnIndex(query, "item_ads");

            int columnIndex5 = CheckUtils.getColumnIndex(query, "first_ads_mode");

            int columnIndex6 = CheckUtils.getColumnIndex(query, "in_app_ads_mode");
            int columnIndex7 = CheckUtils.getColumnIndex(query, "expired_date");
            OpenAdsDefaultDetails openAdsDefaultDetails = null;
            // Only the first row is read; any further rows are ignored.
            if (query.moveToFirst()) {
                // validDate and adsName go to the constructor and the other fields go through
                // setters. Each text column is checked with isNull first, so SQL NULL becomes a
                // Java null.
                OpenAdsDefaultDetails details = new OpenAdsDefaultDetails(
                        query.isNull(columnIndex) ? null : query.getString(columnIndex),
                        query.isNull(columnIndex2) ? null : query.getString(columnIndex2)
                );

                details.setIdAuto(query.getInt(columnIndex3));

                details.setItemAds(dao.openAdsDetailConverter.toList(query.isNull(columnIndex4) ? null : query.getString(columnIndex4)));

                details.setFirstAdsMode(query.isNull(columnIndex5) ? null : query.getString(columnIndex5));

                details.setInAppAdsMode(query.isNull(columnIndex6) ? null : query.getString(columnIndex6));

                details.setExpiredDate(query.isNull(columnIndex7) ? null : query.getString(columnIndex7));

                openAdsDefaultDetails = details;
            }
            return openAdsDefaultDetails;
        } finally {
            query.close();

            acquire.release();
        }
    }
}
