// Stand-in for smithy's ProxyConfig under its R8 name p: a.a is the "no proxy" choice.
package aws.smithy.kotlin.runtime.http.engine;

public abstract class p {
    public static final class a extends p {
        public static final a a = new a();
    }
}
