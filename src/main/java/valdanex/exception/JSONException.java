/*
 * Checked exception carrying only a message, which callers must catch or declare.
 */
package valdanex.exception;

public class JSONException extends Exception {
    public JSONException(String message) {
        super(message);
    }
}
