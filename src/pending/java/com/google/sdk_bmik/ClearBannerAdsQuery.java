package com.google.sdk_bmik;

public final class ClearBannerAdsQuery extends u3.b0_2 {
    public ClearBannerAdsQuery(u3.v appDatabase_Impl) {
        super(appDatabase_Impl);
    }

    @Override
    public final String createQuery() {
        // No WHERE clause, so every row of banner_ads_dto is removed.
        return "DELETE FROM banner_ads_dto";
    }
}
