package com.google.sdk_bmik;

import continuation.Continuation2;
import coroutines.CoroutineScope;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import lang.UnitValue;
import results.AdsTracker;
import sqlite.SupportSQLiteStatement;
import suspending.SuspendLambdaBase;

/**
 * Empties the in-memory ads cache, then runs the DAO's clear statement.
 */
public final class ClearCacheCoroutine2 extends SuspendLambdaBase implements SuspendFunction2 {
    public final AdsDataRepository database;

    public ClearCacheCoroutine2(AdsDataRepository repository, Continuation2 continuation) {
        super(2, continuation);
        this.database = repository;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new ClearCacheCoroutine2(this.database, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearCacheCoroutine2) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(obj);
        // The memory cache is cleared first, so it is empty even if the database step throws.
        this.database.adsCache.clear();
        AdsDao adsDao = (AdsDao) this.database.commonFileDao;
        // The finally block ends the transaction and returns the statement even when the update
        // throws. Changes commit only if setTransactionSuccessful was reached.
        adsDao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = adsDao.clearStatement.acquire();
        adsDao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            adsDao.database.setTransactionSuccessful();
        } finally {
            adsDao.database.endTransaction();
            adsDao.clearStatement.release(stmt);
        }
        return UnitValue.INSTANCE;
    }
}
