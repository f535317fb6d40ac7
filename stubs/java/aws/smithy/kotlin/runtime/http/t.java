// Stand-in for smithy-kotlin's HttpCall under its R8 name t: M = the request, N = the response;
// c(request, response) makes a copy of the call with them.
package aws.smithy.kotlin.runtime.http;

import aws.smithy.kotlin.runtime.http.response.HttpResponse;

public class t {
    public final Object M;
    public final HttpResponse N;

    public t(Object request, HttpResponse response) {
        this.M = request;
        this.N = response;
    }

    public t c(Object request, HttpResponse response) {
        return new t(request, response);
    }
}
