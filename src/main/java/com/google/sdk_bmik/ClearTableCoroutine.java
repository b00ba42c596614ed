/*
 * Coroutine body that runs the shared prepared delete statement of the DAO held by the given
 * AdData inside a database transaction. It finishes with Unit without suspending. create and
 * invoke rebind the same AdData to a new continuation and run the body.
 */
package com.google.sdk_bmik;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ClearTableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdData database;

    public ClearTableCoroutine(AdData adsRepo, Continuation continuation) {
        super(2, continuation);
        this.database = adsRepo;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ClearTableCoroutine(this.database, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ClearTableCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // commonFileDao must really be an AdsDao; any other type fails here with a
        // ClassCastException.
        AdsDao dao = (AdsDao) this.database.commonFileDao;
        // Room rejects this blocking access if it is made from inside a suspending transaction,
        // which could otherwise deadlock.
        dao.database.assertNotSuspendingTransaction();
        // acquire hands out the shared statement; it has to go back through release in the finally
        // block, or each later acquire compiles a new statement.
        SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteBannerFloor.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            dao.database.setTransactionSuccessful();
        } finally {
            // Ends the transaction and returns the statement even when the delete throws.
            dao.database.endTransaction();
            dao.__preparedStmtOfDeleteBannerFloor.release(statement);
        }
        return Unit.INSTANCE;
    }
}
