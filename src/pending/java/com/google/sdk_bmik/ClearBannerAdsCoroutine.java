package com.google.sdk_bmik;

/**
 * Coroutine body that empties the banner ads table through the DAO's prepared delete statement.
 */
public final class ClearBannerAdsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdsDao $dao;

    public ClearBannerAdsCoroutine(AdsDao adsDao, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$dao = adsDao;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ClearBannerAdsCoroutine(this.$dao, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ClearBannerAdsCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Assumes the DAO's roomDao is an AdsRoomDao; any other type throws ClassCastException
        // here.
        AdsRoomDao adsDao = (AdsRoomDao) this.$dao.roomDao;
        adsDao.database.b();
        androidx.sqlite.db.SupportSQLiteStatement acquire = adsDao.clearBannerStatement.acquire();
        adsDao.database.c();
        // The finally block runs even if D() throws, so the acquired statement is always released.
        try {
            acquire.D();
            adsDao.database.m();
        } finally {
            adsDao.database.j();
            adsDao.clearBannerStatement.release(acquire);
        }
        return kotlin.Unit.INSTANCE;
    }
}
