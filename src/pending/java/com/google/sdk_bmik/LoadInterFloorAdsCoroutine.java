package com.google.sdk_bmik;

import android.database.Cursor;

import basetypes.Pair;
import basetypes.UnitValue;
import checks.CheckUtils;
import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.InterFloorAdsDto;
import continuations.Continuation;
import coroutinebase.SuspendLambdaBase;
import coroutinescope.CoroutineScope;
import dbutil.ConnectionUtils;
import functions.SuspendFunction2;
import helpers.AdsLogger;
import intrinsics.CoroutineSingletons;
import roomdb.RoomQuery;

import java.util.List;

/**
 * Reads the inter floor row from the database, caching the result with its read time on the
 * repository.
 */
public final class LoadInterFloorAdsCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final AdData repository;

    public LoadInterFloorAdsCoroutine(AdData adData, Continuation continuation) {
        super(2, continuation);
        this.repository = adData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadInterFloorAdsCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadInterFloorAdsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    /**
     * Null text columns stay null; the inters text is converted to a list by the DAO converter.
     */
    private static InterFloorAdsDto readInterFloor(AdsDao adsDao, Cursor cursor, int idIndex, int intersIndex, int loadModeIndex, int adsNameIndex) {
        List<AdsFloorDetail> listConvertInterfloorJsonToList;
        int idAuto = cursor.getInt(idIndex);
        String string = cursor.isNull(intersIndex) ? null : cursor.getString(intersIndex);
        listConvertInterfloorJsonToList = adsDao.floorConverter.toList(string);
        return new InterFloorAdsDto(idAuto, listConvertInterfloorJsonToList, cursor.isNull(loadModeIndex) ? null : cursor.getString(loadModeIndex), cursor.isNull(adsNameIndex) ? null : cursor.getString(adsNameIndex));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        InterFloorAdsDto values;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsLogger.checkResult(obj);
        long now = System.currentTimeMillis();
        // The cached value is reused for 50 seconds
        if (now - ((Number) this.repository.openAdsTime.first).longValue() >= 50000 || this.repository.openAdsTime.second == null) {
            AdData adData = this.repository;
            Long id = new Long(now);
            AdsDao adsDao = (AdsDao) adData.commonFileDao;
            adsDao.getClass();
            RoomQuery query = RoomQuery.acquire(0, "SELECT * FROM inter_floor_dto");
            adsDao.database.beforeQuery();
            Cursor cursor = ConnectionUtils.query(adsDao.database, query);
            try {
                int idIndex = CheckUtils.columnIndex(cursor, "idAuto");
                int intersIndex = CheckUtils.columnIndex(cursor, "inters");
                int loadModeIndex = CheckUtils.columnIndex(cursor, "loadMode");
                int adsNameIndex = CheckUtils.columnIndex(cursor, "adsName");
                // Only the first row is used; no row gives null.
                values = cursor.moveToFirst() ? readInterFloor(adsDao, cursor, idIndex, intersIndex, loadModeIndex, adsNameIndex) : null;
            } finally {
                // The cursor and query are released even if reading fails.
                cursor.close();
                query.release();
            }
            // The timestamp taken before the query is stored, so the cache age includes query
            // time.
            adData.openAdsTime = new Pair(id, values);
            values = (InterFloorAdsDto) this.repository.openAdsTime.second;
        } else {
            DebugLog.log("cache_cache getAllOpenDefault:use cache");
            values = (InterFloorAdsDto) this.repository.openAdsTime.second;
        }
        return values;
    }
}
