package com.google.sdk_bmik;

/**
 * Coroutine body that resets the banner floor time and then empties the table behind the ads DAO's
 * clear statement.
 */
public final class LoadOpenAdsCoroutine extends pi.h_2 implements vi.d_2 {
    public final AdsDataRepository repository;

    public LoadOpenAdsCoroutine(AdsDataRepository adsDataRepository, ni.d_2 continuation) {
        super(2, continuation);
        this.repository = adsDataRepository;
    }

    @Override
    public final ni.d_2 create(Object value, ni.d_2 continuation) {
        return new LoadOpenAdsCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadOpenAdsCoroutine) create((gj.y_2) scope, (ni.d_2) continuation)).invokeSuspend(ji.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        oi.a_2 coroutineSingletons = oi.a_2.COROUTINE_SUSPENDED;
        jh.j_2.y0(result);
        // Resets the floor time to a pair of 0 and null before the stored rows are removed.
        this.repository.bannerFloorTime = new ji.i_2(new Long(0L), null);

        // Run the clear statement inside a database transaction
        AdsDao adsDao = (AdsDao) repository.commonFileDao;
        adsDao.database.b();
        z3.h_2 acquire = adsDao.clearStatement.acquire();
        adsDao.database.c();
        // Release happens in finally, so the acquired statement goes back to the DAO even when
        // execution throws.
        try {
            acquire.D();
            adsDao.database.m();
            return ji.w_2.a;
        } finally {
            adsDao.database.j();
            adsDao.clearStatement.release(acquire);
        }
    }
}
