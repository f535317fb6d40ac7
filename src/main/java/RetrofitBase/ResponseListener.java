package RetrofitBase;

import retrofit2.Response;

/**
 * Receives the answer of a call sent through ApiClient, on the main thread, under the request
 * code the caller gave.
 */
public interface ResponseListener {
    /** A 200 answer with a body; url is the request that was sent. */
    void onReceiveResult(int serviceMethodId, Response response, String url);

    /** No usable answer: the transport failed or the server answered with an error status. */
    void onReceiveError(int serviceMethodId, String error);
}
