/*
 * Value object tying a purpose id and a RestrictionType to a set of vendor ids. equals and
 * hashCode both use all three fields. toString walks the ids with VendorIdIterator to list each
 * one.
 */
package consent;

import java.util.Objects;
import java.util.StringJoiner;

import vendors.VendorIdIterator;
import vendors.VendorIdList;
import vendors.VendorIdSet;

public final class PublisherRestriction {

    public final int purposeId;

    public final RestrictionType restrictionType;

    public final VendorIdList vendorIds;

    /**
     * The field is declared as VendorIdList but is always given a VendorIdSet here, and toString
     * relies on that for its cast.
     */
    public PublisherRestriction(int purposeId, RestrictionType restrictionType, VendorIdSet vendorIds) {
        this.purposeId = purposeId;
        this.restrictionType = restrictionType;
        this.vendorIds = vendorIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PublisherRestriction.class != o.getClass()) return false;
        PublisherRestriction that = (PublisherRestriction) o;
        return purposeId == that.purposeId &&
                restrictionType == that.restrictionType &&
                vendorIds.equals(that.vendorIds);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal restrictions get equal hashes.
        return Objects.hash(purposeId, restrictionType, vendorIds);
    }

    @Override
    public String toString() {
        final StringJoiner vendors = new StringJoiner(", ", "[", "]");
        // For example, ids 1 and 5 with purpose 2 and NOT_ALLOWED print as
        // PublisherRestriction{purposeId=2, restrictionType=NOT_ALLOWED, vendorIds=[1, 5]}.
        for (final VendorIdIterator it = new VendorIdIterator(((VendorIdSet) vendorIds)); it.hasNext(); ) {
            vendors.add(it.next().toString());
        }
        return "PublisherRestriction{" +
                "purposeId=" + purposeId +
                ", restrictionType=" + restrictionType +
                ", vendorIds=" + vendors.toString() +
                '}';
    }
}
