// Library parts of the R8 static-helper class app.image.request.AdsLogger, moved here unchanged: an enum
// ordinal table (enums.LogLevels), Compose packed-value formatting, SDK debug-log outlines (fk) and the
// kotlinx-coroutines ServiceLoader fast path (CoroutineExceptionHandler / MainDispatcherFactory). No built code
// calls them; the app only uses setWindowBackground. Not compiled.
package app.image.request;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.google.sdk_bmik.fk;

import coroutine.ExceptionHandler;

import dispatch.DispatcherFactory;

import enums.LogLevels;

import geometry.PackedValues;

import handler.DefaultDispatcherFactory;
import handler.DefaultExceptionHandler;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

    public static final int[] _values() {
        return LogLevels.values(18);
    }

    public static final void appendFormattedLong(long j, StringBuilder sb, String str) {
        sb.append(PackedValues.format(j));
        sb.append(str);
    }

    public static final void logWithInt(String str, int integer) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(integer);
        fk.a(sb.toString());
    }

    public static final void logConcat(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        fk.a(sb.toString());
    }

    public static final void logWithBoolean(String str, boolean z) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(z);
        fk.a(sb.toString());
    }


    /**
     * Returns a fixed single-element iterator in place of a service lookup. Any construction
     * failure is rethrown as ServiceConfigurationError, as a service loader would report it.
     */
    public static final Iterator loadFirstServices() {
        try {
            return Arrays.asList(new ExceptionHandler[]{new DefaultExceptionHandler()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static final Iterator loadSecondServices() {
        try {
            return Arrays.asList(new DispatcherFactory[]{new DefaultDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }
}

