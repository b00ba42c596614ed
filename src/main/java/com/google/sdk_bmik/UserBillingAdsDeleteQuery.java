/*
 * Reusable Room statement that deletes every row of user_billing_ads_dto. SharedSQLiteStatement
 * compiles the SQL from createQuery and reuses it across calls.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserBillingAdsDeleteQuery extends SharedSQLiteStatement {
    public UserBillingAdsDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM user_billing_ads_dto";
    }
}
