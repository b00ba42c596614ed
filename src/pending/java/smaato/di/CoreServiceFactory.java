/*
 * A ClassFactory for core SDK services, where factoryId selects which object get builds. Some
 * services pull their dependencies from the DiConstructor passed in. SdkRegistrar registers one
 * instance per id: 0 for the SOMA URL string, 1 for AppMetaData, 2 for SdkConfigHintBuilder, 3 for
 * AppBackgroundDetector, 4 for HeaderUtils, and 5 for SdkConfiguration.
 */
package smaato.di;

import android.app.Application;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.remoteconfig.global.GenericConfigProvider;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.core.util.HeaderUtils;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;

public final class CoreServiceFactory implements ClassFactory {
    public final int factoryId;

    public CoreServiceFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        switch (this.factoryId) {
            case 0:
                // The URL is read from GenericConfigProvider's current configuration each time
                // this factory runs, so it depends on that provider being registered.
                return diConstructor.get(GenericConfigProvider.class).getConfiguration().getConfigUrls().getSomaUrl();
            case 1:
                // Needs an Application already registered in the container.
                return new AppMetaData(diConstructor.get(Application.class), DiLogLayer.getLoggerFrom(diConstructor));
            case 2:
                return new SdkConfigHintBuilder();
            case 3:
                return new AppBackgroundDetector(DiLogLayer.getLoggerFrom(diConstructor));
            case 4:
                return new HeaderUtils();
            // Any id other than 0 to 4 falls through to SdkConfiguration, including the 5 that
            // SdkRegistrar uses.
            default:
                return new SdkConfiguration();
        }
    }
}
