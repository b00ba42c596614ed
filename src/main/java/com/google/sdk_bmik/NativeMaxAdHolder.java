/*
 * Holds an AppLovin MAX native ad loader together with the ad it produced, immutably, with value
 * equality over both. The three ad getters all return the same stored ad.
 */
package com.google.sdk_bmik;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import kotlin.jvm.internal.Intrinsics;

public final class NativeMaxAdHolder {
    public final MaxNativeAdLoader nativeLoader;
    public final MaxAd adData;

    public NativeMaxAdHolder(MaxNativeAdLoader maxNativeAdLoader, MaxAd maxAd) {
        // Both arguments must be non-null or Intrinsics throws, which lets hashCode dereference
        // the fields without checks.
        Intrinsics.checkNotNullParameter(maxNativeAdLoader, "loader");
        Intrinsics.checkNotNullParameter(maxAd, "adData");
        this.nativeLoader = maxNativeAdLoader;
        this.adData = maxAd;
    }

    public final MaxAd getAdData() {
        return this.adData;
    }

    /** The names the MAX native loader reads the pair by. */
    public final MaxAd getMaxAd() {
        return this.adData;
    }

    public final MaxAd currentAd() {
        return this.adData;
    }

    public final MaxNativeAdLoader getNativeAdLoader() {
        return this.nativeLoader;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeMaxAdHolder)) {
            return false;
        }
        NativeMaxAdHolder obj2 = (NativeMaxAdHolder) obj;
        // The loaders are compared first; the ads are compared only when the loaders are equal.
        if (!Intrinsics.areEqual(this.nativeLoader, obj2.nativeLoader)) {
            return false;
        }
        return Intrinsics.areEqual(this.adData, obj2.adData);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the loader's hash plus the ad's hash: a loader hash of 2 and an ad
        // hash of 3 give 65.
        return this.adData.hashCode() + (this.nativeLoader.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IkObjectNativeMax(loader=" + this.nativeLoader + ", adData=" + this.adData + ")";
    }
}
