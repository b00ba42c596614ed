/*
 * Static helpers shared across the SDK: a default-string lookup, a splitter that fits long text
 * into fixed-size pieces for event parameters, and a lifecycle observer registration.
 */
package com.google.sdk_bmik;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.meltato.android.sdk.utils.BmikSdkExt$addViewLifecycleCallback$1;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class SdkExtensions {
    public static final String getDefaultStringOrEmpty(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        String str2 = "";
        // Blank input, including all-whitespace strings, returns "" without calling SDKDataHolder.
        // A null lookup result or any thrown error also yields "".
        if (StringsKt.isBlank(str)) {
            return str2;
        }
        try {
            String defaultString = SDKDataHolder.INSTANCE.getDefaultString(str);
            if (defaultString != null) {
                str2 = defaultString;
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        return str2;
    }

    // Strips whitespace from long strings and splits them into chunks of 99 characters
    public static final List splitIntoChunks(String str) {
        List list;
        try {
            Intrinsics.checkNotNullParameter(str, "<this>");
            // Strings of 99 characters or fewer come back as a one-element list with whitespace
            // kept. Length is tested before stripping, so a 105-character string with 10 spaces
            // becomes 95 characters and one chunk. A 150-character string with 10 spaces gives
            // chunks of 99 and 41.
            if (str.length() > 99) {
                StringBuilder sb = new StringBuilder();
                int length = str.length();
                int i = 0;
                while (i < length) {
                    char charAt = str.charAt(i);
                    if (!CharsKt.isWhitespace(charAt)) {
                        sb.append(charAt);
                    }
                    i++;
                }
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2,
                        "filterNotTo(StringBuilder(), predicate).toString()");
                list = CollectionsKt.toList(StringsKt.chunked(sb2, 99));
            } else {
                list = CollectionsKt.listOf(str);
            }
            return list;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    public static void addLifecycleCallbacks(Context context, Function0 onPause, Function0 onResume) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(onPause, "onPause");
        Intrinsics.checkNotNullParameter(onResume, "onResume");
        // Only a Context that is a LifecycleOwner gets an observer; for any other Context both
        // callbacks are dropped without error.
        LifecycleOwner owner = context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                // The observer constructor takes onResume before onPause, the reverse of this
                // method's parameter order.
                lifecycle.addObserver(new BmikSdkExt$addViewLifecycleCallback$1(context, onResume, onPause));
            }
        }
    }
}
