// Stand-in for smithy-kotlin's setAseErrorMetadata under its R8 name f: a(exception, response,
// details) records the response and error details for the exception.
package aws.smithy.kotlin.runtime.awsprotocol;

import aws.smithy.kotlin.runtime.http.response.HttpResponse;

import java.util.Map;
import java.util.WeakHashMap;

public class f {
    public static final Map<Throwable, Object[]> metadata = new WeakHashMap<>();

    public static void a(Throwable exception, HttpResponse response, e details) {
        metadata.put(exception, new Object[]{response, details});
    }
}
