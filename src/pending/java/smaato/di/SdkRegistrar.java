/*
 * Registers the SDK's core dependencies into a DiRegistry when accept runs. It wires the two named
 * Boolean flags, the Application, the SOMA URL string and several core services to
 * BooleanClassFactory, ApplicationConfigCheckerFactory and CoreServiceFactory instances, each
 * carrying the id that picks its branch. The flags and the Application are stored at construction,
 * and their factories return those stored values.
 */
package smaato.di;

import android.app.Application;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.core.util.HeaderUtils;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;
import com.smaato.sdk.core.util.fi.Consumer;

public final class SdkRegistrar implements Consumer {
    public final Application application;
    public final boolean httpsOnly;
    public final boolean loggingEnabled;
    public final ExpectedManifestEntries manifestEntries;

    public SdkRegistrar(Application application, ExpectedManifestEntries expectedManifestEntries, boolean httpsOnly, boolean loggingEnabled) {
        this.httpsOnly = httpsOnly;
        this.loggingEnabled = loggingEnabled;
        this.application = application;
        this.manifestEntries = expectedManifestEntries;
    }

    @Override
    public final void accept(Object o) {
        // The consumer expects a DiRegistry, and any other argument fails this cast.
        DiRegistry diRegistry = (DiRegistry) o;
        boolean httpsOnly = this.httpsOnly;
        // The two Boolean flags share a type, so the string keys are what tell them apart.
        diRegistry.registerFactory("https_only", Boolean.class, new BooleanClassFactory(httpsOnly, 0));
        boolean loggingEnabled = this.loggingEnabled;
        int secondKind = 1;
        diRegistry.registerFactory("name_is_logging_enabled", Boolean.class, new BooleanClassFactory(loggingEnabled, secondKind));
        Application application = this.application;
        int firstKind = 0;
        // An id of 0 makes ApplicationConfigCheckerFactory return the stored Application itself.
        diRegistry.registerFactory(Application.class, new ApplicationConfigCheckerFactory(application, firstKind));
        CoreServiceFactory coreServiceFactory = new CoreServiceFactory(firstKind);
        // Registered with registerFactory rather than registerSingletonFactory, unlike the
        // services below. The factory reads GenericConfigProvider when it runs, and that provider
        // is not registered here.
        diRegistry.registerFactory("SOMA_API_URL", String.class, coreServiceFactory);
        // CoreServiceFactory ids 1 to 5 map to the class registered with each: 1 builds
        // AppMetaData from the Application registered above.
        diRegistry.registerSingletonFactory(AppMetaData.class, new CoreServiceFactory(secondKind));
        diRegistry.registerSingletonFactory(SdkConfigHintBuilder.class, new CoreServiceFactory(2));
        // An id of 1 sends ApplicationConfigCheckerFactory to its AppConfigChecker branch, which
        // reads the AppMetaData registered just above.
        diRegistry.registerSingletonFactory(AppConfigChecker.class, new ApplicationConfigCheckerFactory(this.manifestEntries, secondKind));
        diRegistry.registerSingletonFactory(AppBackgroundDetector.class, new CoreServiceFactory(3));
        diRegistry.registerSingletonFactory(HeaderUtils.class, new CoreServiceFactory(4));
        diRegistry.registerSingletonFactory(SdkConfiguration.class, new CoreServiceFactory(5));
    }
}
