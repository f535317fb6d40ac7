/*
 * Holds an error object with a single description string; it does not extend ApiResponse3.
 */
package parser;

public final class ErrorResponse {

    public ErrorInfo error;

    public static final class ErrorInfo {
        public String description;
    }
}
