// Stand-in for smithy-kotlin's SerialKind under its R8 name n: i.a is the String kind.
package aws.smithy.kotlin.runtime.serde;

public abstract class n {
    public static final class i extends n {
        public static final i a = new i();
    }
}
