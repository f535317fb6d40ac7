// Stand-in for smithy-kotlin's HttpBody under its R8 name l: a = a body of bytes, c = the empty body.
package aws.smithy.kotlin.runtime.http;

public abstract class l {
    public static final class a extends l {
        public final byte[] bytes;

        public a(byte[] bytes) {
            this.bytes = bytes;
        }
    }

    public static final class c extends l {
        public static final c INSTANCE = new c();
    }
}
