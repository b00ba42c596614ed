/*
 * A coroutine body that resets the cached fetch state on an AdData and then runs the AdsDao's
 * prepared delete statement in a Room transaction. invoke builds a fresh instance through create
 * and runs invokeSuspend with Unit. The work never suspends, so it finishes in one call.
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
import kotlin.collections.EmptyList;

public final class ClearTableCoroutine3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData database;

    public ClearTableCoroutine3(AdData databaseManager, Continuation continuation) {
        super(2, continuation);
        database = databaseManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearTableCoroutine3(database, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearTableCoroutine3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is changed.
        ResultKt.throwOnFailure(obj);
        // The in-memory pair is reset to time 0 and an empty list before the delete, so it is
        // cleared even if the delete throws.
        database.lastFetchTime = new Pair(Long.valueOf(0L), EmptyList.INSTANCE);
        // Runs the prepared clear statement inside a database transaction
        AdsDao dao = (AdsDao) database.commonFileDao;
        dao.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteOpenAdsDefault.acquire();
        dao.db.beginTransaction();
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the delete back. The finally block also returns the statement
            // to __preparedStmtOfDeleteOpenAdsDefault for reuse.
            statement.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
        } finally {
            dao.db.endTransaction();
            dao.__preparedStmtOfDeleteOpenAdsDefault.release(statement);
        }
        return Unit.INSTANCE;
    }
}
