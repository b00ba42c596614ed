/*
 * Implements the DI container's ClassFactory for many registrations with one class. Each instance
 * holds an index, and get forwards the DiConstructor to the static factory method that index
 * selects and returns what that method builds. The index is set only in the constructor, so a
 * registered instance always produces from the same factory.
 */
package com.smaato.sdk.core.locationaware;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.iahb.IahbModuleInterface;

/**
 * Creates instances for the DI container; the index selects the factory method.
 */
public final class b_2 implements ClassFactory {
    /**
     * Factory selector, fixed at construction.
     */
    public final int a;

    public b_2(int i) {
        a = i;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        // Indices group by owner: 0 to 5 DiLocationAware, 6 to 12 MvvmCommonInterface, 13 to 16
        // OMViewabilityPlugin, 17 to 21 UbCommonInterface, 22 to 25
        // DiAdQualityViolationReporterLayer, 26 and 27 DiWebViewLayer, 28 IahbModuleInterface. Any
        // other value, including a negative one, falls to the default and also resolves through
        // IahbModuleInterface, so an out-of-range index returns an object instead of throwing.
        switch (a) {
            // Reordering these cases changes which object every existing construction with a given
            // index yields.
            case 0:
                return DiLocationAware.b(diConstructor);
            case 1:
                return DiLocationAware.f(diConstructor);
            case 2:
                return DiLocationAware.c(diConstructor);
            case 3:
                return DiLocationAware.g(diConstructor);
            case 4:
                return DiLocationAware.e(diConstructor);
            case 5:
                return DiLocationAware.a(diConstructor);
            case 6:
                return MvvmCommonInterface.d(diConstructor);
            case 7:
                return MvvmCommonInterface.b(diConstructor);
            case 8:
                return MvvmCommonInterface.e(diConstructor);
            case 9:
                return MvvmCommonInterface.g(diConstructor);
            case 10:
                return MvvmCommonInterface.h(diConstructor);
            case 11:
                return MvvmCommonInterface.f(diConstructor);
            case 12:
                return MvvmCommonInterface.c(diConstructor);
            case 13:
                return OMViewabilityPlugin.b(diConstructor);
            case 14:
                return OMViewabilityPlugin.a(diConstructor);
            case 15:
                return OMViewabilityPlugin.f(diConstructor);
            case 16:
                return OMViewabilityPlugin.e(diConstructor);
            case 17:
                return UbCommonInterface.f(diConstructor);
            case 18:
                return UbCommonInterface.e(diConstructor);
            case 19:
                return UbCommonInterface.b(diConstructor);
            case 20:
                return UbCommonInterface.a(diConstructor);
            case 21:
                return UbCommonInterface.g(diConstructor);
            case 22:
                return DiAdQualityViolationReporterLayer.e(diConstructor);
            case 23:
                return DiAdQualityViolationReporterLayer.a(diConstructor);
            case 24:
                return DiAdQualityViolationReporterLayer.c(diConstructor);
            case 25:
                return DiAdQualityViolationReporterLayer.d(diConstructor);
            case 26:
                return DiWebViewLayer.c(diConstructor);
            case 27:
                return DiWebViewLayer.a(diConstructor);
            case 28:
                return IahbModuleInterface.c(diConstructor);
            default:
                return IahbModuleInterface.a(diConstructor);
        }
    }
}
