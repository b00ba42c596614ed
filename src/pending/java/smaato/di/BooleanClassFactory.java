/*
 * A ClassFactory that boxes a fixed boolean for the DI container; SdkRegistrar registers one per
 * named Boolean key.
 */
package smaato.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class BooleanClassFactory implements ClassFactory {
    public final int factoryId;
    public final boolean value;

    public BooleanClassFactory(boolean value, int factoryId) {
        this.factoryId = factoryId;
        this.value = value;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        int factoryId = this.factoryId;
        boolean value = this.value;
        // Both branches return the same boxed value, so factoryId has no effect on the result.
        switch (factoryId) {
            case 0:
                return Boolean.valueOf(value);
            default:
                return Boolean.valueOf(value);
        }
    }
}
