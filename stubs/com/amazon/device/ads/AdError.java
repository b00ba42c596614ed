// Stand-in for Amazon's ad SDK (Amazon Publisher Services, com.amazon.device.ads), which no registry serves.
package com.amazon.device.ads;

/**
 * A failed Amazon bid request. The SDK only keeps it and hands it to MAX as the
 * "amazon_ad_error" local extra parameter; it calls no member of it.
 */
public class AdError {
}
