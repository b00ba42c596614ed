package com.google.sdk_bmik;

import storage.DatabaseBase;
import storage.SharedStatement;

public final class RewardedAdsDeleteQuery extends SharedStatement {
    public RewardedAdsDeleteQuery(DatabaseBase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM rewarded_ads_dto";
    }
}
