// Stand-in for smithy-kotlin's body-reading helper under its R8 name s: a(body) reads the whole body.
package aws.smithy.kotlin.runtime.http;

public class s {
    public static byte[] a(byte[] body) {
        return body == null ? new byte[0] : body.clone();
    }
}
