// Stand-in for smithy-kotlin's AWS ErrorDetails under its R8 name e: a = error code, b = message.
package aws.smithy.kotlin.runtime.awsprotocol;

public class e {
    public final String a;
    public final String b;

    public e(String code, String message) {
        this.a = code;
        this.b = message;
    }
}
