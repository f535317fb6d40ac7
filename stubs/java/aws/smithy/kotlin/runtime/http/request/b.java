// Stand-in for smithy-kotlin's HttpRequestBuilder under its R8 name b: c(method) sets the method,
// d is the body, c the headers (c.g sets the content type), path the url path.
package aws.smithy.kotlin.runtime.http.request;

import aws.smithy.kotlin.runtime.http.l;
import aws.smithy.kotlin.runtime.http.x;

import java.util.LinkedHashMap;
import java.util.Map;

public class b {
    public x method = x.GET;
    public String path = "";
    public l d = l.c.INSTANCE;
    public final Headers c = new Headers();

    public void c(x method) {
        this.method = method;
    }

    public static final class Headers {
        public final Map<String, String> values = new LinkedHashMap<>();

        public void g(String contentType) {
            values.put("Content-Type", contentType);
        }
    }
}
