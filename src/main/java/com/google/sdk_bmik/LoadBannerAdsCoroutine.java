/*
 * Coroutine body that reads every row of banner_ads_dto through the DAO's database and returns
 * them as a list of BannerAdsDto. The query runs without suspending on whatever thread resumes the
 * coroutine. The cursor and query are released even if mapping a row throws.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.BannerAdsDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.sdk_bmik.DebugLog;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import androidx.room.util.DBUtil;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.room.RoomSQLiteQuery;

public final class LoadBannerAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData repository;

    public LoadBannerAdsCoroutine(AdData adData, Continuation continuation) {
        super(2, continuation);
        this.repository = adData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadBannerAdsCoroutine(repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBannerAdsCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // commonFileDao is cast to AdsDao to reach its database and its adsDetailConverter.
        AdsDao dao = (AdsDao) repository.commonFileDao;
        // Zero bind arguments because the statement has no placeholders. The acquired query must
        // be released afterwards, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM banner_ads_dto", 0);
        // Room check that fails when this call is made from inside a suspending transaction.
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList list;
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws instead of reading the wrong slot.
            int screenNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "screenName");
            int bannerAdsTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerAdsType");
            int adsDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adsDetails");
            int loadCustomModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadCustomMode");
            int loadCustomInAppModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadCustomInAppMode");
            int isCollapseBannerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCollapseBanner");
            // Sized to the row count so the list does not grow; an empty table yields an empty
            // list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String screenName = cursor.isNull(screenNameIndex) ? null : cursor.getString(screenNameIndex);
                String bannerAdsType = cursor.isNull(bannerAdsTypeIndex) ? null : cursor.getString(bannerAdsTypeIndex);
                String adsDetailsJson = cursor.isNull(adsDetailsIndex) ? null : cursor.getString(adsDetailsIndex);
                // The converter receives the raw JSON text, which is null when the column is NULL.
                List<AdsDetail> adsDetails = dao.adsDetailConverter.toList(adsDetailsJson);
                String loadCustomMode = cursor.isNull(loadCustomModeIndex) ? null : cursor.getString(loadCustomModeIndex);
                String loadCustomInAppMode = cursor.isNull(loadCustomInAppModeIndex) ? null : cursor.getString(loadCustomInAppModeIndex);
                // The flag is stored as an integer, and any non-zero value reads as true.
                boolean isCollapseBanner = cursor.getInt(isCollapseBannerIndex) != 0;
                list.add(new BannerAdsDto(screenName, bannerAdsType, adsDetails, loadCustomMode, loadCustomInAppMode, isCollapseBanner));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
