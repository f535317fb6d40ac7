/*
 * Forwards each request unchanged and returns the response the rest of the chain produces.
 */
package com.soltefen.mobile.event.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class PassThroughInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
