/*
 * The four kinds of restriction a PublisherRestriction can carry.
 */
package consent;

public enum RestrictionType {
    NOT_ALLOWED,
    REQUIRE_CONSENT,
    REQUIRE_LEGITIMATE_INTEREST,
    UNDEFINED
}
