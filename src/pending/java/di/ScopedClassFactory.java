/*
 * Wraps a ClassFactory so that its first result is stored and returned on every later get. The
 * check is double-checked locking over volatile fields: a read without the lock, then a second
 * read inside it.
 */
package di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.Objects;

public final class ScopedClassFactory implements ClassFactory {

    /**
     * Sentinel object distinct from any factory result, so even a null result is stored and not
     * recomputed.
     */
    public static final Object UNSET = new Object();

    public volatile ClassFactory factory;

    public volatile Object instance = UNSET;

    public ScopedClassFactory(ClassFactory factory) {
        this.factory = Objects.requireNonNull(factory);
    }

    @Override
    public Object get(DiConstructor diConstructor) {
        // Double-checked memoization of the first created instance
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    // If factory.get throws, instance stays UNSET and the factory is kept, so the
                    // next call tries again.
                    result = factory.get(diConstructor);
                    Object currentInstance = instance;
                    // A call back into this get from inside factory.get on the same thread may
                    // already have stored a value; the identical object is accepted, and any other
                    // object throws.
                    if (currentInstance != UNSET && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning"
                                + " different results: " + currentInstance + " & " + result + "." +
                                " This is likely due to a circular dependency.");
                    }
                    // Once stored, every later call returns from the first check without locking,
                    // and the factory reference is then released because it is never called again.
                    instance = result;

                    // Null out field.
                    factory = null;
                }
            }
        }

        return result;
    }
}
