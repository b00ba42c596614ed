/*
 * Unchecked exception carrying a message together with the exception that caused it.
 */
package di;

public final class DiInjectionException extends RuntimeException {
    public DiInjectionException(String message, Exception exception) {
        super(message, exception);
    }
}
