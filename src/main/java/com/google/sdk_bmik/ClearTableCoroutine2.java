/*
 * Coroutine body that runs the DAO's prepared DeleteInterFloor statement inside a single database
 * transaction. It acquires the statement, executes it, marks the transaction successful, and
 * always ends the transaction and releases the statement.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.sdk_bmik.TrackingEventLogger;

public final class ClearTableCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdData database;

    public ClearTableCoroutine2(AdData database, Continuation continuation) {
        super(2, continuation);
        this.database = database;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearTableCoroutine2(this.database, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearTableCoroutine2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AdsDao dao = (AdsDao) this.database.commonFileDao;
        // Throws if called from inside a suspending transaction, before the statement is acquired.
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = dao.__preparedStmtOfDeleteInterFloor.acquire();
        dao.database.beginTransaction();
        try {
            acquire.execute();
            // Reached only when execute returns normally. If execute throws, this is skipped and
            // endTransaction does not commit the delete.
            dao.database.setTransactionSuccessful();
        } finally {
            // Both calls run in finally, so the transaction is closed and the prepared statement
            // goes back to the DAO even when execution fails.
            dao.database.endTransaction();
            dao.__preparedStmtOfDeleteInterFloor.release(acquire);
        }
        return Unit.INSTANCE;
    }
}
