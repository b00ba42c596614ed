package com.google.sdk_bmik;

import common.UnitValue;
import continuations.Continuation2;
import coroutineimpl.SuspendLambdaBase;
import coroutinestate.CoroutineSingletons;
import functions.SuspendFunction2;
import scope.CoroutineScope;
import sqlite.SqlStatement;
import tracking.AdsTracker;

/**
 * Coroutine body that runs the DAO's clear statement inside a transaction.
 */
public final class ClearTableCoroutine2 extends SuspendLambdaBase implements SuspendFunction2 {

    public final AdsDataRepository database;

    public ClearTableCoroutine2(AdsDataRepository database, Continuation2 continuation) {
        super(2, continuation);
        this.database = database;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new ClearTableCoroutine2(this.database, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearTableCoroutine2) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(result);
        AdsDao dao = (AdsDao) this.database.dao;
        // Checked before the statement is acquired or a transaction begins.
        dao.database.ensureAccessible();
        SqlStatement acquire = dao.clearStatement.acquire();
        dao.database.beginTransaction();
        try {
            acquire.execute();
            // Reached only if execute returns normally.
            dao.database.setTransactionSuccessful();
        } finally {
            // Runs even when execute throws. The transaction ends before the statement is
            // released, and the exception still propagates.
            dao.database.endTransaction();
            dao.clearStatement.release(acquire);
        }
        return UnitValue.INSTANCE;
    }
}
