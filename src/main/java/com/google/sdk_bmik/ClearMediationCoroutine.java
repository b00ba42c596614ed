/*
 * Coroutine body that clears the mediation table through the owner's AdsDao, using Room's prepared
 * delete statement inside a transaction. invoke builds a fresh instance bound to the same owner
 * and runs invokeSuspend with Unit; the body never suspends.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.sdk_bmik.TrackingEventLogger;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClearMediationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData owner;

    public ClearMediationCoroutine(AdData owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearMediationCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearMediationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any database work.
        ResultKt.throwOnFailure(result);
        // Throws ClassCastException if commonFileDao is not an AdsDao.
        AdsDao adsDao = (AdsDao) this.owner.commonFileDao;
        adsDao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = adsDao.__preparedStmtOfDeleteMediationDto.acquire();
        adsDao.database.beginTransaction();
        // The finally block ends the transaction even when the delete throws, so a failed delete
        // is rolled back, and it always returns the statement to the DAO.
        try {
            acquire.executeUpdateDelete();
            adsDao.database.setTransactionSuccessful();
        } finally {
            adsDao.database.endTransaction();
            adsDao.__preparedStmtOfDeleteMediationDto.release(acquire);
        }
        return Unit.INSTANCE;
    }
}
