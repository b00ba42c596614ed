package com.google.sdk_bmik;

/**
 * Coroutine body that empties the banner ads table through the DAO's prepared delete statement.
 */
public final class ClearBannerAdsCoroutine extends pi.h_2 implements vi.d_2 {
    public final AdsDao $dao;

    public ClearBannerAdsCoroutine(AdsDao adsDao, ni.d_2 continuation2) {
        super(2, continuation2);
        this.$dao = adsDao;
    }

    @Override
    public final ni.d_2 create(Object obj, ni.d_2 continuation2) {
        return new ClearBannerAdsCoroutine(this.$dao, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ClearBannerAdsCoroutine) create((gj.y_2) coroutineScope, (ni.d_2) continuation2)).invokeSuspend(ji.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oi.a_2 coroutineSingletons = oi.a_2.COROUTINE_SUSPENDED;
        jh.j_2.y0(obj);
        // Assumes the DAO's roomDao is an AdsRoomDao; any other type throws ClassCastException
        // here.
        AdsRoomDao adsDao = (AdsRoomDao) this.$dao.roomDao;
        adsDao.database.b();
        z3.h_2 acquire = adsDao.clearBannerStatement.acquire();
        adsDao.database.c();
        // The finally block runs even if D() throws, so the acquired statement is always released.
        try {
            acquire.D();
            adsDao.database.m();
        } finally {
            adsDao.database.j();
            adsDao.clearBannerStatement.release(acquire);
        }
        return ji.w_2.a;
    }
}
