/*
 * A marker interface adding no members to NodeBase.
 */
package app.ui2;

public interface LayoutMarker extends NodeBase {
}
