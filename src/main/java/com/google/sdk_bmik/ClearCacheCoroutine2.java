/*
 * Clears stored ad data as a coroutine body that finishes without suspending. It first empties the
 * in-memory cache of the given AdData. It then runs the DAO's prepared clear statement inside a
 * database transaction, committing only if the statement completes.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import com.google.sdk_bmik.TrackingEventLogger;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearCacheCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData database;

    public ClearCacheCoroutine2(AdData repository, Continuation continuation) {
        super(2, continuation);
        this.database = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each launch gets a fresh instance bound to the same AdData and the new completion.
        return new ClearCacheCoroutine2(this.database, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearCacheCoroutine2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so nothing is cleared then.
        ResultKt.throwOnFailure(obj);
        // The memory cache is emptied first, so it stays cleared even if the database step below
        // throws.
        this.database.adsCache.clear();
        AdsDao adsDao = (AdsDao) this.database.commonFileDao;
        // Fails fast when the current thread is inside a suspending transaction, where this
        // blocking write is not allowed.
        adsDao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = adsDao.__preparedStmtOfClearBannerAds.acquire();
        adsDao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            adsDao.database.setTransactionSuccessful();
        } finally {
            // The finally block always ends the transaction and returns the statement to its pool;
            // if setTransactionSuccessful was not reached, ending the transaction rolls the delete
            // back.
            adsDao.database.endTransaction();
            adsDao.__preparedStmtOfClearBannerAds.release(stmt);
        }
        return Unit.INSTANCE;
    }
}
