/*
 * Pairs each marker kind with the opening and closing characters that the nested-map parser maps
 * onto it.
 */
package codec;

public enum MarkerType {
    PRIVATE(':', ','),
    REGISTRY('!', '?');
    public final char openChar, closeChar;

    MarkerType(char openChar, char closeChar) {
        this.openChar = openChar;
        this.closeChar = closeChar;
    }
}
