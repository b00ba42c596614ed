/*
 * Declares an abstract, empty subclass of InstallReferrerInfo with no own members.
 */
package app.accessibility;

import common.InstallReferrerInfo;

public abstract class CacheStateBase
    extends InstallReferrerInfo {
}
