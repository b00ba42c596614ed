/*
 * Room insertion adapter that writes one UserBillingDetail row into user_billing_ads_dto:
 * createQuery supplies the statement and bind fills its two parameters from the entity.
 */
package com.google.sdk_bmik;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltato.android.sdk.model.dto.UserBillingDetail;

public final class UserBillingDetailInsertAdapter extends EntityInsertionAdapter {
    public UserBillingDetailInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        UserBillingDetail userBillingDetail = (UserBillingDetail) obj;
        // SQLite parameters are 1-based: index 1 is orderId and index 2 is endDate, matching the
        // query's column order; a null field binds SQL NULL.
        if (userBillingDetail.getOrderId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userBillingDetail.getOrderId());
        }
        if (userBillingDetail.getEndDate() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userBillingDetail.getEndDate());
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE overwrites a conflicting row instead of failing.
        return "INSERT OR REPLACE INTO `user_billing_ads_dto` (`orderId`,`endDate`) VALUES (?,?)";
    }
}
