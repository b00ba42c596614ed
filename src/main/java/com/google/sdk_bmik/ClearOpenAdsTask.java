/*
 * A coroutine body that empties a table through a Room DAO held by the given repository, running
 * one shared delete statement inside a transaction. invoke copies the task for the new
 * continuation through create and runs invokeSuspend, which completes without suspending.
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

/**
 * Clears all stored other ads (other_ads_dto) through the repository's DAO.
 */
public final class ClearOpenAdsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData repo;

    public ClearOpenAdsTask(AdData adsDataRepository, Continuation continuation) {
        super(2, continuation);
        this.repo = adsDataRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearOpenAdsTask(this.repo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearOpenAdsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdsDao dao = (AdsDao) this.repo.commonFileDao;
        // Throws if the current thread is inside a suspending Room transaction, where a blocking
        // write like this one is not allowed.
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteOtherAds.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.__preparedStmtOfDeleteOtherAds.release(statement);
        }
        return Unit.INSTANCE;
    }
}
