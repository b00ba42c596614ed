/*
 * Declares a single query, isLookahead, for implementers to answer.
 */
package app.ui2;

public interface LookaheadState {
    boolean isLookahead();
}
