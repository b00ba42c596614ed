package com.google.sdk_bmik;

/**
 * Query object whose statement empties full_ads_dto.
 */
public final class FullAdsClearQuery extends u3.b0_2 {
    public FullAdsClearQuery(u3.v database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // No WHERE clause, so every row in the table is deleted.
        return "DELETE FROM full_ads_dto";
    }
}
