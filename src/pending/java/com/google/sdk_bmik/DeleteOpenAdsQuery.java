package com.google.sdk_bmik;

/**
 * Removes every row of open_ads_dto; the statement binds no arguments.
 */
public final class DeleteOpenAdsQuery extends u3.b0_2 {
    public DeleteOpenAdsQuery(u3.v database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM open_ads_dto";
    }
}
