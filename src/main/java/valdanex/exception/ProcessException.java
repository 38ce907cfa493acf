/*
 * Message-only checked exception, so methods that throw it must declare it.
 */
package valdanex.exception;

public class ProcessException extends Exception {
    public ProcessException(String message) {
        super(message);
    }
}
