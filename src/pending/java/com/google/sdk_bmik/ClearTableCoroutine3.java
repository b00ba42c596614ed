package com.google.sdk_bmik;

/**
 * Coroutine body that resets lastFetchTime and then clears the table through the DAO.
 */
public final class ClearTableCoroutine3 extends pi.h_2 implements vi.d_2 {
    public final AdData database;

    public ClearTableCoroutine3(AdData databaseManager, ni.d_2 continuation) {
        super(2, continuation);
        database = databaseManager;
    }

    @Override
    public final ni.d_2 create(Object obj, ni.d_2 continuation) {
        return new ClearTableCoroutine3(database, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearTableCoroutine3) create((gj.y_2) obj, (ni.d_2) obj2)).invokeSuspend(ji.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oi.a_2 coroutineSuspended = oi.a_2.COROUTINE_SUSPENDED;
        jh.j_2.y0(obj);
        // The fetch time is reset before the delete runs, so it is reset even if the delete fails.
        database.lastFetchTime = new ji.i_2(Long.valueOf(0L), ki.p_2.b);
        // Runs the prepared clear statement inside a database transaction
        AdsDao dao = (AdsDao) database.commonFileDao;
        dao.db.b();
        z3.h_2 statement = dao.clearStatement.acquire();
        dao.db.c();
        try {
            statement.D();
            dao.db.m();
        } finally {
            dao.db.j();
            dao.clearStatement.release(statement);
        }
        return ji.w_2.a;
    }
}
