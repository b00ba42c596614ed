package com.google.sdk_bmik;

import basics.UnitValue;
import continuations.Continuation2;
import functions.SuspendFunction2;
import scopes.CoroutineScope;
import sqlite.SupportSQLiteStatement;
import suspendlambdas.SuspendLambdaBase;
import tracking.AdsTracker;

/**
 * Clears the ads table through the DAO's prepared clear statement, inside one transaction.
 */
public final class CacheWriteBlock extends SuspendLambdaBase implements SuspendFunction2 {
    public final AdData $dbHolder;

    public CacheWriteBlock(AdData dbHolder, Continuation2 continuation) {
        super(2, continuation);
        this.$dbHolder = dbHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AdsTracker.throwOnFailure(result);
        AdsDao adsDao = (AdsDao) this.$dbHolder.dao;
        // Must not be called from a thread holding a suspending transaction.
        adsDao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement sQLiteStatement = adsDao.clearStatement.acquire();
        adsDao.database.beginTransaction();
        // The finally block ends the transaction and returns the statement to its pool even if the
        // delete throws. Without setTransactionSuccessful the delete is rolled back.
        try {
            sQLiteStatement.executeUpdateDelete();
            adsDao.database.setTransactionSuccessful();
        } finally {
            adsDao.database.endTransaction();
            adsDao.clearStatement.release(sQLiteStatement);
        }

        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new CacheWriteBlock(this.$dbHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CacheWriteBlock) this.create((CoroutineScope) scope, (Continuation2) continuation))
                .invokeSuspend(UnitValue.INSTANCE);
    }
}
