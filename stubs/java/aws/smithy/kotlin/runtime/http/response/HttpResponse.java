// Stand-in for smithy-kotlin's HttpResponse: status, headers and body bytes; a() gives the headers.
package aws.smithy.kotlin.runtime.http.response;

import java.util.Map;

public class HttpResponse {
    public final int status;
    public final Map<String, String> headers;
    public final byte[] body;

    public HttpResponse(int status, Map<String, String> headers, byte[] body) {
        this.status = status;
        this.headers = headers;
        this.body = body;
    }

    public Map<String, String> a() {
        return headers;
    }
}
