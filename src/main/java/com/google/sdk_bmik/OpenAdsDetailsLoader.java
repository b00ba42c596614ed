/*
 * Coroutine body that reads the stored open-ad configuration from Room and returns its item list.
 * create builds a fresh copy bound to the same dbHolder for each start, and invoke starts that
 * copy with Unit. invokeSuspend then runs the query directly, with no suspension point, on
 * whatever thread the coroutine is dispatched to. Only the first row of open_ads_dto is read, and
 * an empty table yields null.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;

import com.meltato.android.sdk.model.dto.OpenAdsDetails;
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class OpenAdsDetailsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData dbHolder;

    public OpenAdsDetailsLoader(AdData adData, Continuation continuation) {
        super(2, continuation);
        this.dbHolder = adData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenAdsDetailsLoader(this.dbHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenAdsDetailsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the database is touched.
        ResultKt.throwOnFailure(obj);
        AdsDao d = (AdsDao) this.dbHolder.commonFileDao;
        d.getClass();
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM open_ads_dto", 0);
        // Throws if this thread is inside a suspending Room transaction, where this blocking query
        // is not allowed.
        d.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(d.database, acquire, false, null);
        try {
            // Each lookup throws if its column is missing, so a schema mismatch fails before any
            // row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "idAuto");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "item_ads");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "first_ads_mode");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "in_app_ads_mode");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "expired_date");
            OpenAdsDetails openAdsDetails = null;
            if (query.moveToFirst()) {
                int i = query.getInt(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                // item_ads holds serialized text that the DAO's converter turns into a list; a
                // NULL column reaches the converter as null.
                List<OpenAdsItemDetails> list = d.openAdsDetailConverter.toList(string);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);

                openAdsDetails = new OpenAdsDetails(i, list, string2, string3, string4);
            }
            // The other row fields are read into the details object, but only its item list is
            // returned.
            return openAdsDetails != null ? openAdsDetails.getItemAds() : null;
        } finally {
            // The cursor is closed and the pooled query released on every path, including when
            // reading throws.
            query.close();
            acquire.release();
        }
    }
}
