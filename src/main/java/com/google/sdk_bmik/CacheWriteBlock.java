/*
 * Coroutine body that runs the DAO's clear-full-ads prepared statement inside one database
 * transaction. The DAO is read from the holder's commonFileDao field and cast to AdsDao; create
 * and invoke build and run a fresh instance per call.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.sdk_bmik.TrackingEventLogger;

public final class CacheWriteBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData $dbHolder;

    public CacheWriteBlock(AdData dbHolder, Continuation continuation) {
        super(2, continuation);
        this.$dbHolder = dbHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AdsDao adsDao = (AdsDao) this.$dbHolder.commonFileDao;
        // Room check that no suspending transaction is open on this thread before a blocking
        // transaction begins.
        adsDao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement sQLiteStatement = adsDao.__preparedStmtOfClearFullAds.acquire();
        adsDao.database.beginTransaction();
        try {
            sQLiteStatement.executeUpdateDelete();
            adsDao.database.setTransactionSuccessful();
        } finally {
            adsDao.database.endTransaction();
            adsDao.__preparedStmtOfClearFullAds.release(sQLiteStatement);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CacheWriteBlock(this.$dbHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CacheWriteBlock) this.create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
