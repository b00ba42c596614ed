/*
 * Reads the single inter floor configuration row from the Room table inter_floor_dto and caches it
 * in the AdData repository's openAdsTime pair of (read time in ms, row). invokeSuspend never
 * suspends, so loadInterFloorAds can call it directly as a blocking read. readInterFloor maps the
 * cursor row and turns the inters JSON column into a list through the DAO's converter. The cache
 * lives on AdData, so any other writer of openAdsTime changes what is returned here.
 */
package com.google.sdk_bmik;

import androidx.room.util.CursorUtil;

import kotlin.ResultKt;

import android.database.Cursor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.InterFloorAdsDto;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.room.util.DBUtil;
import kotlin.jvm.functions.Function2;
import com.google.sdk_bmik.DebugLog;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

public final class LoadInterFloorAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData repository;

    public LoadInterFloorAdsCoroutine(AdData adData, Continuation continuation) {
        super(2, continuation);
        this.repository = adData;
    }

    /**
     * Creates an instance with no continuation, for direct synchronous calls through
     * loadInterFloorAds where no coroutine resumes it.
     */
    public LoadInterFloorAdsCoroutine(AdData adData) {
        this(adData, null);
    }

    /** The inter floor row (cached 50 s), read on the calling thread. */
    public final InterFloorAdsDto loadInterFloorAds() {
        return (InterFloorAdsDto) invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadInterFloorAdsCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadInterFloorAdsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The caller resolves the column indexes once per query. Null text columns map to null, and a
     * null inters string is still passed to the converter.
     */
    private static InterFloorAdsDto readInterFloor(AdsDao adsDao, Cursor cursor, int idIndex, int intersIndex, int loadModeIndex, int adsNameIndex) {
        List<AdsFloorDetail> listConvertInterfloorJsonToList;
        int idAuto = cursor.getInt(idIndex);
        String string = cursor.isNull(intersIndex) ? null : cursor.getString(intersIndex);
        listConvertInterfloorJsonToList = adsDao.bannerFloorDetailConverter.toList(string);
        return new InterFloorAdsDto(idAuto, listConvertInterfloorJsonToList, cursor.isNull(loadModeIndex) ? null : cursor.getString(loadModeIndex), cursor.isNull(adsNameIndex) ? null : cursor.getString(adsNameIndex));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        InterFloorAdsDto values;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cache is refreshed when it is 50,000 ms old or more, or when it holds no row. A
        // value read at t=10,000 is reused until t=59,999 and queried again at t=60,000. A cached
        // null row is queried again on every call.
        long now = System.currentTimeMillis();
        // The cached value is reused for 50 seconds
        if (now - ((Number) this.repository.openAdsTime.getFirst()).longValue() >= 50000 || this.repository.openAdsTime.getSecond() == null) {
            AdData adData = this.repository;
            Long id = new Long(now);
            AdsDao adsDao = (AdsDao) adData.commonFileDao;
            adsDao.getClass();
            // The query takes no bind arguments. It selects all rows but only the first is read,
            // so an empty table gives null.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM inter_floor_dto", 0);
            // Room fails fast here if the current thread is inside a suspending transaction.
            adsDao.database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(adsDao.database, query, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
                int intersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inters");
                int loadModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
                int adsNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adsName");
                values = cursor.moveToFirst() ? readInterFloor(adsDao, cursor, idIndex, intersIndex, loadModeIndex, adsNameIndex) : null;
            } finally {
                cursor.close();
                query.release();
            }
            // The pair is stamped with the time taken before the query. The return value is then
            // re-read from the pair, so both branches return the cached second element.
            adData.openAdsTime = new Pair(id, values);
            values = (InterFloorAdsDto) this.repository.openAdsTime.getSecond();
        } else {
            DebugLog.log("cache_cache getAllOpenDefault:use cache");
            values = (InterFloorAdsDto) this.repository.openAdsTime.getSecond();
        }
        return values;
    }
}
