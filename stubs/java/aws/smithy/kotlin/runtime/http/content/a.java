// Stand-in for smithy-kotlin's ByteArrayContent (an HTTP body of bytes) under its R8 name a.
package aws.smithy.kotlin.runtime.http.content;

public class a {
    public final byte[] bytes;

    public a(byte[] bytes) {
        this.bytes = bytes;
    }
}
