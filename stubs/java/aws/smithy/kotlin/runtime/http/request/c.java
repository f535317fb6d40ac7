// Stand-in for smithy-kotlin's request-url helper under its R8 name c: e(builder, path) sets the path.
package aws.smithy.kotlin.runtime.http.request;

public class c {
    public static void e(b builder, String path) {
        builder.path = path;
    }
}
