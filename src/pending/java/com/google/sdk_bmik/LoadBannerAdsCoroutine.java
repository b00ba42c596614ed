package com.google.sdk_bmik;

import android.database.Cursor;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.BannerAdsDto;

import java.util.ArrayList;
import java.util.List;

import checks.ParamChecks;
import common.CommonUtils;
import continuations.Continuation2;
import coroutines.CoroutineScope;
import dbutils.DbUtils;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambdaBase;
import runtime.UnitValue;
import storage.SqlQuery;

public final class LoadBannerAdsCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final AdData repository;

    public LoadBannerAdsCoroutine(AdData adData, Continuation2 continuation) {
        super(2, continuation);
        this.repository = adData;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new LoadBannerAdsCoroutine(repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBannerAdsCoroutine) create((CoroutineScope) obj, (Continuation2) obj2))
                .invokeSuspend(UnitValue.value);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(obj);
        AdsDao dao = (AdsDao) repository.commonFileDao;
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM banner_ads_dto");
        dao.database.checkQueryContext();
        Cursor cursor = DbUtils.query(dao.database, query);
        ArrayList list;
        try {
            int screenNameIndex = ParamChecks.getColumnIndexOrThrow(cursor, "screenName");
            int bannerAdsTypeIndex = ParamChecks.getColumnIndexOrThrow(cursor, "bannerAdsType");
            int adsDetailsIndex = ParamChecks.getColumnIndexOrThrow(cursor, "adsDetails");
            int loadCustomModeIndex = ParamChecks.getColumnIndexOrThrow(cursor, "loadCustomMode");
            int loadCustomInAppModeIndex = ParamChecks.getColumnIndexOrThrow(cursor, "loadCustomInAppMode");
            int isCollapseBannerIndex = ParamChecks.getColumnIndexOrThrow(cursor, "isCollapseBanner");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String screenName = cursor.isNull(screenNameIndex) ? null : cursor.getString(screenNameIndex);
                String bannerAdsType = cursor.isNull(bannerAdsTypeIndex) ? null : cursor.getString(bannerAdsTypeIndex);
                String adsDetailsJson = cursor.isNull(adsDetailsIndex) ? null : cursor.getString(adsDetailsIndex);
                List<AdsDetail> adsDetails = dao.adsDetailConverter.toList(adsDetailsJson);
                String loadCustomMode = cursor.isNull(loadCustomModeIndex) ? null : cursor.getString(loadCustomModeIndex);
                String loadCustomInAppMode = cursor.isNull(loadCustomInAppModeIndex) ? null : cursor.getString(loadCustomInAppModeIndex);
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
