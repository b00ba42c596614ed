/*
 * Static helpers that turn small 1-based integer codes into names, gravity masks, flags or
 * indexes, combine values into int hash codes by add-and-multiply chaining, build strings through
 * StringBuilder, and set a window's background color. The methods share no state and can be called
 * in any order. Each lookup is a chain of equality checks. The three name lookups return the text
 * "null" for an unknown code, while the other lookups throw a NullPointerException through throw
 * null.
 */
package app.image.request;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import java.util.List;

public abstract class AdsLogger {
    /**
     * Codes 1 to 8 map to the eight names in order. Any other code, including 0, yields the
     * four-character string "null" rather than a null reference, so a null check cannot detect an
     * unknown code.
     */
    public static final String dimensionTypeName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (i == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (i == 4) {
            return "LEFT";
        }
        if (i == 5) {
            return "RIGHT";
        }
        if (i == 6) {
            return "TOP";
        }
        return i == 7 ? "BOTTOM" : i == 8 ? "BASELINE" : "null";
    }

    public static final int gravityForAlignment(int i) {
        if (i == 1) {
            return 51;
        }
        if (i == 2) {
            return 49;
        }
        if (i == 3) {
            return 53;
        }
        if (i == 4) {
            return 17;
        }
        if (i == 5) {
            return 83;
        }
        if (i == 6) {
            return 81;
        }
        if (i == 7) {
            return 85;
        }
        throw null;
    }

    /**
     * Only codes 4 and 5 give true, and codes 1 to 3 give false. Codes outside 1 to 5 throw a
     * NullPointerException instead of returning false.
     */
    public static final boolean isInsideEdge(int i) {
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return false;
        }
        if (i == 3) {
            return false;
        }
        if (i == 4) {
            return true;
        }
        if (i == 5) {
            return true;
        }
        throw null;
    }

    /**
     * Shifts a 1-based code down to a 0-based long, so 3 becomes 2. Only codes 1 to 5 are
     * accepted; any other code throws.
     */
    public static final long indexAsLong(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 3;
        }
        if (i == 5) {
            return 4;
        }
        throw null;
    }

    /**
     * Returns its input for the two accepted codes, 1 and 2, and rejects every other value with a
     * NullPointerException.
     */
    public static final int ordinalFromType(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        throw null;
    }

    /**
     * One step of an add-and-multiply hash chain: the field's hash plus the running value i2,
     * scaled by i3. For example, hashCombine(5, 0, 31) gives (5 + 0) * 31 = 155. Overflow wraps
     * silently, as in all int arithmetic.
     */
    public static int hashCombine(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }

    /**
     * Two chained steps at once. For example, (1 + 2) * 31 + 4 = 97, then 97 * 31 = 3007.
     */
    public static int hashCombineSum(int i, int i2, int i3, int i4, int i5) {
        return ((i + i2) * i3 + i4) * i5;
    }

    public static int hashCombineLong(long j, int i, int i2) {
        return (Long.hashCode(j) + i) * i2;
    }

    public static int hashCombineList(List list, int i, int i2) {
        return (list.hashCode() + i) * i2;
    }

    /**
     * Boolean.hashCode contributes 1231 for true and 1237 for false, so hashCombineBoolean(true,
     * 0, 1) is 1231.
     */
    public static int hashCombineBoolean(boolean z, int i, int i2) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    /**
     * Java concatenation writes the int in decimal before the text, so 3 and "px" give "3px". A
     * null str appears as "null".
     */
    public static final String concatIntString(int integer, String str) {
        return integer + str;
    }

    /**
     * A null first argument throws NullPointerException in the StringBuilder constructor. A null
     * later argument is appended as the text "null".
     */
    public static final String concat(String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        return sb.toString();
    }

    public static final String concatWithChar(String str, String str2, char c) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(c);
        return sb.toString();
    }

    public static final String concat4(String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static final StringBuilder newBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    /**
     * Mutates the caller's builder and returns its whole contents, not just the appended part. For
     * example, a builder holding "w=" with 4 and ';' returns "w=4;", and the builder keeps that
     * text for later appends.
     */
    public static final String appendIntAndChar(StringBuilder sb, int integer, char c) {
        sb.append(integer);
        sb.append(c);
        return sb.toString();
    }

    public static final String appendBooleanAndChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The int is used as a packed color for a new ColorDrawable, which is created on every call.
     */
    public static final void setWindowBackground(int i, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(i));
    }

    /**
     * Codes 1 to 7 name the anchor positions row by row, with Center at 4. Other codes give the
     * text "null".
     */
    public static final String anchorName(int i) {
        if (i == 1) {
            return "TopLeft";
        }
        if (i == 2) {
            return "TopCenter";
        }
        if (i == 3) {
            return "TopRight";
        }
        if (i == 4) {
            return "Center";
        }
        if (i == 5) {
            return "BottomLeft";
        }
        if (i == 6) {
            return "BottomCenter";
        }
        return i == 7 ? "BottomRight" : "null";
    }

    public static final String operationName(int i) {
        if (i == 1) {
            return "MERGE";
        }
        if (i == 2) {
            return "ADD";
        }
        if (i == 3) {
            return "SUBTRACT";
        }
        if (i == 4) {
            return "INTERSECT";
        }
        return i == 5 ? "EXCLUDE_INTERSECTIONS" : "null";
    }

    /**
     * Returns nothing, so the caller reads the result from its own builder. The long is written in
     * decimal between the two strings.
     */
    public static final void appendLongWithParts(StringBuilder sb, String str, long j, String str2) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
    }
}
