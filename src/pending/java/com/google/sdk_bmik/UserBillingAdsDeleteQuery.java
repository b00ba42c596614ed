package com.google.sdk_bmik;

import roomdb.RoomDb;
import roomdb.SharedSqlStatement;

/**
 * Statement that removes every row of user_billing_ads_dto.
 */
public final class UserBillingAdsDeleteQuery extends SharedSqlStatement {
    public UserBillingAdsDeleteQuery(RoomDb database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM user_billing_ads_dto";
    }
}
