// Stand-in for smithy's SerializationException under its R8 name a.
package aws.smithy.kotlin.runtime.serde;

public class a extends RuntimeException {
    public a(String message, Throwable cause) {
        super(message, cause);
    }
}
