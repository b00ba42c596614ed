package com.google.sdk_bmik;

/**
 * Clears all stored open ads through the repository's DAO.
 */
public final class ClearOpenAdsTask extends pi.h_2 implements vi.d_2 {
    public final AdsDataRepository repo;

    public ClearOpenAdsTask(AdsDataRepository adsDataRepository, ni.d_2 continuation) {
        super(2, continuation);
        this.repo = adsDataRepository;
    }

    @Override
    public final ni.d_2 create(Object obj, ni.d_2 continuation) {
        return new ClearOpenAdsTask(this.repo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearOpenAdsTask) create((gj.y_2) obj, (ni.d_2) obj2)).invokeSuspend(ji.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oi.a_2 coroutineSingletons = oi.a_2.COROUTINE_SUSPENDED;
        jh.j_2.y0(obj);
        // commonFileDao must be an AdsDao, or this cast throws ClassCastException.
        AdsDao dao = (AdsDao) this.repo.commonFileDao;
        dao.database.b();
        z3.h_2 statement = dao.clearOpenAdsStatement.acquire();
        dao.database.c();
        // If D throws, m is skipped. j and the statement release in finally still run, in that
        // order.
        try {
            statement.D();
            dao.database.m();
        } finally {
            dao.database.j();
            dao.clearOpenAdsStatement.release(statement);
        }
        return ji.w_2.a;
    }
}
