/*
 * A ClassFactory that returns one of two kinds of object for the DI container, chosen by
 * factoryId. With id 0 it hands back the stored Application. Any other id builds an
 * AppConfigChecker from the stored ExpectedManifestEntries, a logger and the container's
 * AppMetaData.
 */
package smaato.di;

import android.app.Application;

import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.util.AppMetaData;

public final class ApplicationConfigCheckerFactory implements ClassFactory {
    /**
     * Selects the branch in get, where 0 means the Application and any other value means an
     * AppConfigChecker.
     */
    public final int factoryId;
    public final Object value;

    public ApplicationConfigCheckerFactory(Object value, int factoryId) {
        this.factoryId = factoryId;
        this.value = value;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        int factoryId = this.factoryId;
        Object value = this.value;
        switch (factoryId) {
            case 0:
                return (Application) value;
            // The cast here throws ClassCastException if value is not an ExpectedManifestEntries.
            default:
                ExpectedManifestEntries expectedManifestEntries = (ExpectedManifestEntries) value;
                return new AppConfigChecker(DiLogLayer.getLoggerFrom(diConstructor), expectedManifestEntries, diConstructor.get(AppMetaData.class));
        }
    }
}
