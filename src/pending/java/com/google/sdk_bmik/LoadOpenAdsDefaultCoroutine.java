package com.google.sdk_bmik;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.room.util.DBUtil;

/**
 * Reads open_ads_default_dto and maps only the first row to OpenAdsDefaultDetails. An empty table
 * gives null.
 */
public final class LoadOpenAdsDefaultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData controller;

    public LoadOpenAdsDefaultCoroutine(AdData adData, Continuation continuation) {
        super(2, continuation);
        this.controller = adData;

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadOpenAdsDefaultCoroutine(controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadOpenAdsDefaultCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // getClass() throws NullPointerException here when openAdsDao is null.
        AdsDao dao = (AdsDao) controller.openAdsDao;
        dao.getClass();

        RoomSQLiteQuery acquire = RoomSQLiteQuery.obtain(0, "SELECT * FROM open_ads_default_dto");

        // Room throws if this blocking query runs inside a suspending transaction on this thread.
        dao.database.assertNotSuspendingTransaction();

        Cursor query = DBUtil
                .query(
                        dao.database,
                        acquire
                );

        try {
            // Columns are found by name, so the column order of SELECT * does not affect the
            // mapping.
            int columnIndex = Intrinsics.getColumnIndex(query, "validDate");
            int columnIndex2 = Intrinsics.getColumnIndex(query, "adsName");

            int columnIndex3 = Intrinsics.getColumnIndex(query, "idAuto");

            int columnIndex4 = Intrinsics.getColumnIndex(query, "item_ads");

            int columnIndex5 = Intrinsics.getColumnIndex(query, "first_ads_mode");

            int columnIndex6 = Intrinsics.getColumnIndex(query, "in_app_ads_mode");
            int columnIndex7 = Intrinsics.getColumnIndex(query, "expired_date");
            OpenAdsDefaultDetails openAdsDefaultDetails = null;
            if (query.moveToFirst()) {
                OpenAdsDefaultDetails details = new OpenAdsDefaultDetails(
                        query.isNull(columnIndex) ? null : query.getString(columnIndex),
                        query.isNull(columnIndex2) ? null : query.getString(columnIndex2)
                );

                details.setIdAuto(query.getInt(columnIndex3));

                // item_ads holds a serialized list. A NULL column reaches the converter as null.
                details.setItemAds(dao.openAdsDetailConverter.toList(query.isNull(columnIndex4) ? null : query.getString(columnIndex4)));

                details.setFirstAdsMode(query.isNull(columnIndex5) ? null : query.getString(columnIndex5));

                details.setInAppAdsMode(query.isNull(columnIndex6) ? null : query.getString(columnIndex6));

                details.setExpiredDate(query.isNull(columnIndex7) ? null : query.getString(columnIndex7));

                openAdsDefaultDetails = details;
            }
            return openAdsDefaultDetails;
        } finally {
            // Runs even when mapping throws. Once released, the pooled RoomSQLiteQuery must not be
            // used again.
            query.close();

            acquire.release();
        }
    }
}
