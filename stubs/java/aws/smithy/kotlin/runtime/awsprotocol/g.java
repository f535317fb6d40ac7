// Stand-in for smithy-kotlin's withPayload under its R8 name g: a(response, payload) is the
// response with its body replaced by the payload already read.
package aws.smithy.kotlin.runtime.awsprotocol;

import aws.smithy.kotlin.runtime.http.response.HttpResponse;

public class g {
    public static HttpResponse a(HttpResponse response, byte[] payload) {
        return new HttpResponse(response.status, response.headers, payload);
    }
}
