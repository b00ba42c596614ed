/*
 * Static helpers with no shared state. They map int codes to names, build strings with
 * StringBuilder, reject values with ClassCastException, and combine integers where division order
 * matters.
 */
package app.ui2;

import android.net.Uri;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.fragment.app.Fragment;

import graphics.ColorValue;
import runtime.LockHolder2;
import snapshot.Record;
import state.ScopeRunner;

public abstract class PathBuilder {

    /**
     * Codes 1 to 5 map to names; 0, negative values and anything above 5 give the string "null",
     * not a null reference.
     */
    public static String layoutStateName(int n) {
        String string2 = n == 1 ? "Measuring" : (n == 2 ? "LookaheadMeasuring" : (n == 3 ? "LayingOut" : (n == 4 ? "LookaheadLayingOut" : (n == 5 ? "Idle" : "null"))));
        return string2;
    }

    public static String usageName(int n) {
        String string2 = n == 1 ? "InMeasureBlock" : (n == 2 ? "InLayoutBlock" : (n == 3 ? "NotUsed" : "null"));
        return string2;
    }

    public static int sum(int a1, int b1, int c1, int d1) {
        return a1 + b1 + c1 + d1;
    }

    /**
     * Wraps j in a ColorValue and passes it, with the lock holder, to ScopeRunner.stateOf.
     */
    public static ParcelableSnapshotMutableState colorState(long j, LockHolder2 getting) {
        return ScopeRunner.stateOf(new ColorValue(j), getting);
    }

    public static String appendInt(String left, int right) {
        return new StringBuilder(left).append(right).toString();
    }

    public static String appendUri(String left, Uri right) {
        return new StringBuilder(left).append(right).toString();
    }

    public static String wrapFragment(String left, Fragment fragment, String right) {
        return new StringBuilder(left).append(fragment).append(right).toString();
    }

    public static String concat(String left, String right) {
        return left + right;
    }

    public static String buildString(String left, String middle, String right) {
        return new StringBuilder(left).append(middle).append(right).toString();
    }

    public static String concatFour(String a1, String b1, String c1, String d1) {
        return a1 + b1 + c1 + d1;
    }

    /**
     * The finish helpers mutate the caller's builder, so the appended text stays in sb after the
     * string is returned.
     */
    public static String finishInt(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String finishLong(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String finishObject(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String finishString(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String finishStrings(StringBuilder sb, String string2, String string3, String string4) {
        sb.append(string2);
        sb.append(string3);
        sb.append(string4);
        return sb.toString();
    }

    public static String finishBoolean(StringBuilder sb, boolean v, String str) {
        sb.append(v);
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder startWithInt(String a1, int b1, String c1) {
        return new StringBuilder(a1).append(b1).append(c1);
    }

    public static StringBuilder startWithTwoInts(String a1, int b1, String c1, int d1, String e1) {
        return new StringBuilder(a1).append(b1).append(c1).append(d1).append(e1);
    }

    public static StringBuilder startWithLong(String a1, long b1, String c1) {
        return new StringBuilder(a1).append(b1).append(c1);
    }

    public static StringBuilder startWith(String a1, String b1) {
        return new StringBuilder().append(a1).append(b1);
    }

    public static StringBuilder startWithStrings(String a1, String b1, String c1) {
        return new StringBuilder(a1).append(b1).append(c1);
    }

    /**
     * Returns normally only for null; any non-null value throws ClassCastException.
     */
    public static void rejectPresent(com.fyber.a_2 value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Throws ClassCastException on every call, null argument included.
     */
    public static void rejectRecord(Record record) {
        throw new ClassCastException();
    }

    public static void rejectNonNull(Object object) {
        if (object != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Like finishStrings, but returns nothing and leaves sb open for more appends.
     */
    public static void appendStrings(StringBuilder sb, String string2, String string3, String string4) {
        sb.append(string2);
        sb.append(string3);
        sb.append(string4);
    }

    /**
     * Divides first, with truncation: 7, 2, 3, 1 gives 7/2 = 3, times 3 = 9, plus 1 = 10. A zero
     * n2 throws ArithmeticException.
     */
    public static int divideScaleAdd(int n, int n2, int n3, int n4) {
        return n / n2 * n3 + n4;
    }

    public static String concatThree(String sb, String string2, String string3) {
        return sb + string2 + string3;
    }

    /**
     * Multiplies first: 7, 2, 3, 1 gives 14/3 = 4, plus 1 = 5. The product can overflow int before
     * the division, and a zero n3 throws ArithmeticException.
     */
    public static int scaleDivideAdd(int n, int n2, int n3, int n4) {
        return n * n2 / n3 + n4;
    }
}
