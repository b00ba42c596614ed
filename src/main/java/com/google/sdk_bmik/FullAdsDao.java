/*
 * Empty interface: it declares no methods for an implementer to supply.
 */
package com.google.sdk_bmik;

public interface FullAdsDao {

}
