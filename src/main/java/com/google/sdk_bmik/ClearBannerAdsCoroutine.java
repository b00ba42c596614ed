/*
 * Empties the banner_ads_dto table as a suspend lambda, using the AdsDao reached through the
 * captured AdData. create builds a fresh instance for each run, and invoke runs it at once with
 * Unit. invokeSuspend does the delete in a single step with no suspension point and returns Unit.
 */
package com.google.sdk_bmik;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearBannerAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData $dao;

    public ClearBannerAdsCoroutine(AdData adsDao, Continuation continuation2) {
        super(2, continuation2);
        this.$dao = adsDao;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ClearBannerAdsCoroutine(this.$dao, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ClearBannerAdsCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that exception is rethrown before any
        // database work starts.
        ResultKt.throwOnFailure(obj);
        AdsDao adsDao = this.$dao.commonFileDao;
        // Room throws here if the current thread is inside a suspending transaction, where a
        // blocking transaction is not allowed.
        adsDao.database.assertNotSuspendingTransaction();
        // The shared statement is released in finally, even when the delete throws, so that later
        // acquires can reuse it.
        SupportSQLiteStatement acquire = adsDao.__preparedStmtOfClearBannerAds.acquire();
        adsDao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // If this line is not reached because the delete threw, endTransaction rolls the
            // delete back.
            adsDao.database.setTransactionSuccessful();
        } finally {
            adsDao.database.endTransaction();
            adsDao.__preparedStmtOfClearBannerAds.release(acquire);
        }
        return Unit.INSTANCE;
    }
}
