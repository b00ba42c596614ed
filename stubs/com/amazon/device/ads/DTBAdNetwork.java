// Stand-in for Amazon's ad SDK (Amazon Publisher Services, com.amazon.device.ads), which no registry serves.
package com.amazon.device.ads;

/** The mediations APS knows; the SDK names MAX only. */
public enum DTBAdNetwork {
    MAX
}
