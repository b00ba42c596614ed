/*
 * Resets the repository's bannerFloorTime and then runs the DAO's __preparedStmtOfDeleteOpenAds
 * statement inside a Room transaction. Everything happens synchronously in invokeSuspend, which
 * returns Unit without suspending.
 */
package com.google.sdk_bmik;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Pair;

public final class LoadOpenAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData repository;

    public LoadOpenAdsCoroutine(AdData adsDataRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = adsDataRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadOpenAdsCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadOpenAdsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The pair holds a long of 0 and null. It is set before the delete, so it is reset even if
        // the delete throws.
        this.repository.bannerFloorTime = new Pair(new Long(0L), null);

        // Run the clear statement inside a database transaction
        AdsDao adsDao = (AdsDao) repository.commonFileDao;
        // Room rejects this blocking call when it is made inside a suspending transaction.
        adsDao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = adsDao.__preparedStmtOfDeleteOpenAds.acquire();
        adsDao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            adsDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. On an exception the
            // delete is rolled back, and the statement is still released for reuse.
            adsDao.database.endTransaction();
            adsDao.__preparedStmtOfDeleteOpenAds.release(acquire);
        }
    }
}
