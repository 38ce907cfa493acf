/*
 * Checked exception wrapping a single message string, with no cause attached.
 */
package valdanex.exception;

public class YAMLException extends Exception {
    public YAMLException(String message) {
        super(message);
    }
}
