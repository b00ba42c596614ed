/*
 * Coroutine body that reads the other_ads_dto row through the repository's DAO and rebuilds it as
 * an OtherAdsDto. It runs the Room query as a blocking read with no suspension point. Six text
 * columns are converted with the backup-detail converter and the last two with the open-ad
 * converter. It returns null when the table is empty, and only the first row is read if there are
 * more.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.meltato.android.sdk.model.dto.OtAdFDto;
import com.meltato.android.sdk.model.dto.OtherAdsDto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import androidx.room.util.DBUtil;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.sdk_bmik.TrackingEventLogger;

import java.util.List;

public final class OtherAdsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the DAO whose database handle and type converters build the query.
     */
    public final AdData repository;
    public OtherAdsLoadCoroutine(AdData adsDataRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = adsDataRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver scope is not stored, because the body never refers to it.
        return new OtherAdsLoadCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OtherAdsLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure. Normally the argument is Unit.
        ResultKt.throwOnFailure(obj);
        OtherAdsDto otherAdsDto = null;
        // The query is built by hand from the DAO's own database and converters, not through a DAO
        // query method.
        AdsDao dao = (AdsDao) repository.commonFileDao;
        // The statement has no parameters, so zero bind arguments are declared.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM other_ads_dto", 0);
        // Room throws here if the caller is inside a suspending transaction, where this blocking
        // query is not allowed.
        dao.database.assertNotSuspendingTransaction();
        // maybeCopy false keeps the live cursor instead of copying it into memory, and null means
        // no cancellation signal.
        Cursor query = DBUtil.query(dao.database, acquire, false, null);
        try {
            // Each index is resolved by column name once. A missing column throws before any row
            // is read, and the finally still releases the cursor.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "idAuto");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "otherFull");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "otherBanner");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "otherNative");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "otherNativeBanner");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "otherOpen");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "otherReward");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "otherAd");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "otherDfAd");
            // An empty table skips this block, leaving otherAdsDto null.
            if (query.moveToFirst()) {
                int i = query.getInt(columnIndexOrThrow);
                // A SQL NULL is passed to the converter as null, so the converter decides what
                // that field becomes.
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                BackUpAdsDto list = dao.backupDetailConverter.toList(string);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                BackUpAdsDto list2 = dao.backupDetailConverter.toList(string2);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                BackUpAdsDto backUpAdsDtoList = dao.backupDetailConverter.toList(string3);
                String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                BackUpAdsDto list3 = dao.backupDetailConverter.toList(string4);
                String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                BackUpAdsDto list4 = dao.backupDetailConverter.toList(string5);
                String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                BackUpAdsDto list5 = dao.backupDetailConverter.toList(string6);
                String string7 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                // The last two columns use the open-ad converter and produce lists of OtAdFDto
                // rather than BackUpAdsDto.
                List<OtAdFDto> otAdFDtoList = dao.openAdDtoConverter.toList(string7);
                String string8 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                // The arguments follow the column order from idAuto through otherDfAd. Reordering
                // either side would put data in the wrong fields.
                otherAdsDto = new OtherAdsDto(i,
                        list,
                        list2,
                        backUpAdsDtoList,
                        list3,
                        list4,
                        list5,
                        otAdFDtoList,
                        dao.openAdDtoConverter.toList(string8));
            }
            return otherAdsDto;
        } finally {
            // Runs on the normal return and when a converter throws, closing the cursor and
            // handing the query object back to Room's pool.
            query.close();
            acquire.release();
        }
    }
}
