/*
 * Maps small integer codes starting at 1 to display names or boolean flags, and bundles static
 * helpers for building strings, logging and recording parse errors. For unknown codes, some
 * lookups return the four-letter text "null", while others reach throw null and raise a
 * NullPointerException. The builder helpers move text between StringBuilder and StringBuffer
 * objects that the caller owns. No method keeps state, so the methods can be called in any order.
 */
package com.smaato.sdk.core.openmeasurement;

import android.util.Log;

import com.smaato.sdk.video.vast.parser.ParseError;

import checks.CheckUtils;

import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.a0_2;
import io.bidmachine.media3.common.util.ListenerSet;

import java.util.List;

import enums.LogLevels;

public abstract class DebugStrings {
    /**
     * Codes 1 through 6 map to stage names in ascending order. Any other code, including 0 or a
     * negative one, yields the text "null", so the result is never a null reference.
     */
    public static String stageName(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "RESOURCE_CACHE";
        }
        if (i == 3) {
            return "DATA_CACHE";
        }
        if (i == 4) {
            return "SOURCE";
        }
        if (i == 5) {
            return "ENCODE";
        }
        if (i != 6) {
            return "null";
        }
        return "FINISHED";
    }

    /**
     * Only codes 1 and 2 have names, and every other code becomes the text "null".
     */
    public static String resultName(int i) {
        if (i == 1) {
            return "Success";
        }
        if (i != 2) {
            return "null";
        }
        return "Failure";
    }

    /**
     * Delegates to LogLevels.ordinals with a count of 8 and returns that array as is.
     */
    public static int[] _values() {
        return LogLevels.ordinals(8);
    }

    /**
     * Codes 1 and 2 report true, and 3 and 4 report false. Any other code reaches throw null,
     * which raises a NullPointerException, so callers must pass only 1 to 4.
     */
    public static boolean isCacheable(int i) {
        if (i == 1) {
            return true;
        }
        if (i == 2) {
            return true;
        }
        if (i == 3) {
            return false;
        }
        if (i != 4) {
            throw null;
        }
        return false;
    }

    /**
     * Uses the same code range as isCacheable with a different pattern: 1 and 3 are true, and 2
     * and 4 are false. Anything outside 1 to 4 throws a NullPointerException.
     */
    public static boolean isResumable(int i) {
        if (i == 1) {
            return true;
        }
        if (i == 2) {
            return false;
        }
        if (i == 3) {
            return true;
        }
        if (i != 4) {
            throw null;
        }
        return false;
    }

    /**
     * Shifts f by f2, scales by f3, then offsets by f4. For example, f=5, f2=1, f3=2, f4=10 gives
     * (5-1)*2+10 = 18, with float rounding at each step.
     */
    public static float mapRange(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    /**
     * Integer.toHexString writes lowercase digits with no prefix and shows negative values in
     * unsigned two's-complement form, so -1 appends ffffffff. The caller's builder is modified,
     * and its whole content is returned.
     */
    public static String appendHex(int i, StringBuilder stringBuilder) {
        stringBuilder.append(Integer.toHexString(i));
        return stringBuilder.toString();
    }

    /**
     * Interleaves text and numbers in the order str, i, str2, i2. For example, ("w=", 3, " h=", 4)
     * returns "w=3 h=4".
     */
    public static String buildString4(String str, int i, String str2, int i2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String buildString5(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3).toString();
    }

    public static String buildLongString(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String buildObjectString(String str, Object obj) {
        return new StringBuilder(str).append(obj).toString();
    }

    public static String appendAll(StringBuilder stringBuilder, String str, String str2, String str3, String str4) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        stringBuilder.append(str4);
        return stringBuilder.toString();
    }

    /**
     * Appends i and str to the caller's builder, copies that builder's entire text into
     * stringBuffer, and returns a new builder seeded with str2. The old builder keeps its text, so
     * flushing it again would copy its content twice.
     */
    public static StringBuilder appendIntAndSwap(StringBuilder stringBuilder, int i, String str, StringBuffer stringBuffer, String str2) {
        stringBuilder.append(i);
        stringBuilder.append(str);
        stringBuffer.append(stringBuilder.toString());
        return new StringBuilder(str2);
    }

    /**
     * Follows the same flush pattern as appendIntAndSwap, but the target is a StringBuilder
     * instead of a StringBuffer.
     */
    public static StringBuilder appendIntToBuilder(StringBuilder stringBuilder, int i, StringBuilder stringBuilder2, String str) {
        stringBuilder.append(i);
        stringBuilder2.append(stringBuilder.toString());
        return new StringBuilder(str);
    }

    public static StringBuilder appendTwoToBuilder(StringBuilder stringBuilder, String str, String str2, StringBuffer stringBuffer, String str3) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuffer.append(stringBuilder.toString());
        return new StringBuilder(str3);
    }

    /**
     * The int acts as a flag, and only 0 throws. The message comes from
     * CheckUtils.parameterNullMessage with str. The stack trace is passed to
     * CheckUtils.sanitizeStackTrace with the CheckUtils class name before the throw.
     */
    public static void checkNotNull(int i, String str) {
        if (i == 0) {
            NullPointerException nullPointerException = new NullPointerException(CheckUtils.parameterNullMessage(str));
            CheckUtils.sanitizeStackTrace(CheckUtils.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * i2 is the event id given to ListenerSet.queueEvent, and the queued object is an a0_2 built
     * from state and i.
     */
    public static void queuePlayerStateEvent(SimpleBasePlayer.State state, int i, ListenerSet listenerSet, int i2) {
        listenerSet.queueEvent(i2, new a0_2(state, i));
    }

    public static void logDebug(String str, int i, String str2) {
        Log.d(str2, new StringBuilder(str).append(i).toString());
    }

    /**
     * Wraps the failure in a new Exception with str as its message and exception as its cause.
     * ParseError.buildFrom then turns it into a ParseError using str2, and the result is appended
     * to list.
     */
    public static void addParseError(String str, Exception exception, String str2, List list) {
        list.add(ParseError.buildFrom(str2, new Exception(str, exception)));
    }

    /**
     * Logs through the media3 Log wrapper instead of android.util.Log, with str3 as the tag and
     * str followed by str2 as the message.
     */
    public static void warnWithStringSuffix(String str, String str2, String str3) {
        io.bidmachine.media3.common.util.Log.w(str3, new StringBuilder(str).append(str2).toString());
    }

    public static void warnMedia(String str, int i, String str2) {
        io.bidmachine.media3.common.util.Log.w(str2, new StringBuilder(str).append(i).toString());
    }

    /**
     * Builds the same message as warnMedia but logs through android.util.Log directly.
     */
    public static void warnAndroid(String str, int i, String str2) {
        Log.w(str2, new StringBuilder(str).append(i).toString());
    }

    /**
     * Codes 1 to 5 map to level names, with 3 giving INFO and 4 giving WARN. Any other code throws
     * a NullPointerException.
     */
    public static String logLevelName(int i) {
        if (i == 1) {
            return "FATAL";
        }
        if (i == 2) {
            return "ERROR";
        }
        if (i == 3) {
            return "INFO";
        }
        if (i == 4) {
            return "WARN";
        }
        if (i != 5) {
            throw null;
        }
        return "DEBUG";
    }

    /**
     * Only 1 and 2 are valid. Other codes throw a NullPointerException instead of returning the
     * text "null".
     */
    public static String logTypeName(int i) {
        if (i == 1) {
            return "EXCEPTION";
        }
        if (i != 2) {
            throw null;
        }
        return "LOG";
    }

    /**
     * Codes 1 to 4 map to result names, and any other code gives the text "null".
     */
    public static String resultCodeName(int i) {
        if (i == 1) {
            return "OK";
        }
        if (i == 2) {
            return "TRANSIENT_ERROR";
        }
        if (i == 3) {
            return "FATAL_ERROR";
        }
        if (i != 4) {
            return "null";
        }
        return "INVALID_PAYLOAD";
    }

    public static String protocolName(int i) {
        if (i == 1) {
            return "TLS";
        }
        if (i != 2) {
            return "null";
        }
        return "PLAINTEXT";
    }

    public static String directionName(int i) {
        if (i == 1) {
            return "INBOUND";
        }
        if (i != 2) {
            return "null";
        }
        return "OUTBOUND";
    }

    public static String transformName(int i) {
        if (i == 1) {
            return "SOURCE";
        }
        if (i == 2) {
            return "TRANSFORMED";
        }
        if (i != 3) {
            return "null";
        }
        return "NONE";
    }

    /**
     * Covers three steps, 1 to 3. Out-of-range codes return the text "null".
     */
    public static String workerStepName(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (i != 3) {
            return "null";
        }
        return "DECODE_DATA";
    }
}
