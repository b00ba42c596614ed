/*
 * Declares one abstract method, size(), for subclasses to supply a count.
 */
package billing.webview;

public abstract class Sized {
    public abstract int size();
}
