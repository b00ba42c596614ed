// Stand-in for Amazon's ad SDK (Amazon Publisher Services, com.amazon.device.ads), which no registry serves.
package com.amazon.device.ads;

/**
 * An Amazon bid for one ad slot. The SDK only keeps it and hands it to MAX as the
 * "amazon_ad_response" local extra parameter; it calls no member of it.
 */
public class DTBAdResponse {
}
