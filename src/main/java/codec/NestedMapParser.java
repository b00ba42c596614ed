/*
 * Turns a compact marker string into an immutable map from key paths to MarkerType. parse joins
 * its inputs and calls parseSegment repeatedly from the top level. parseSegment reads text up to
 * the next marker, records an entry for it, and recurses into child nodes. A deque shared down the
 * recursion holds the reversed text of each enclosing node, so each key is the full path text
 * reversed.
 */
package codec;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;

import java.util.ArrayDeque;

public abstract class NestedMapParser {

    public static final Joiner joiner = Joiner.on("");

    /**
     * Parses one node starting at {@code position}, adding every key it completes
     * to {@code builder}, and returns the number of characters consumed.
     */
    public static int parseSegment(final ArrayDeque<StringBuilder> key, final String in, int position, final ImmutableMap.Builder<String, MarkerType> builder) {
        final int limit = in.length();
        final int from = position;
        char marker = 0;
        while (position < limit) {
            final char c = in.charAt(position);
            // The scan stops at the first of five marker characters; if none is found, position
            // ends at limit and marker stays 0.
            if (c == '&' || c == '!' || c == '?' || c == ':' || c == ',') {
                marker = c;
                break;
            }
            position++;
        }
        // push adds at the head and the join walks head first, so with outer "ab" and inner "cd"
        // the deque is [dc, ba] and the key is "dcba".
        key.push(new StringBuilder(in.subSequence(from, position)).reverse());
        // '&' and end of input open a level without adding an entry, and an empty path is never
        // added.
        if (marker == '?' || marker == '!' || marker == ':' || marker == ',') {
            final String keyString = joiner.join(key);
            if (keyString.length() > 0) {
                boolean matched = false;
                for (MarkerType type : MarkerType.values()) {
                    if (type.openChar == marker || type.closeChar == marker) {
                        builder.put(keyString, type);
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    throw new IllegalArgumentException("No enum corresponding to given code: " + marker);
                }
            }
        }
        // Steps over the marker; at end of input this goes one past limit, which still ends the
        // loop in parse.
        position++;
        // '?' and ',' close the node at once; other markers read child nodes until one is followed
        // by '?' or ',', which this level consumes. Trace "a:b,,": "a" maps to PRIVATE, child "b"
        // stores key "ba" as PRIVATE and eats its ',', then the second ',' closes "a", returning
        // 5.
        if (marker != '?' && marker != ',') {
            while (position < limit) {
                position += parseSegment(key, in, position, builder);
                if (in.charAt(position) == '?' || in.charAt(position) == ',') {
                    position++;
                    break;
                }
            }
        }
        // Popping restores the deque so sibling nodes build their keys on the caller's path only.
        key.pop();
        return position - from;

    }

    public static ImmutableMap<String, MarkerType> parse(CharSequence... in) {
        final String joined = joiner.join(in);
        final int length = joined.length();
        int parsed = 0;
        final ImmutableMap.Builder<String, MarkerType> builder = ImmutableMap.builder();
        while (parsed < length) {
            parsed += parseSegment(Queues.newArrayDeque(), joined, parsed, builder);
        }
        // buildOrThrow throws IllegalArgumentException if the same key path is produced twice.
        return builder.buildOrThrow();
    }

}
