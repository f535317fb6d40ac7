/*
 * An OkHttp interceptor that lets each request proceed and then reports the response as an event
 * through the OkHttpEventSender superclass. It does this only when okhttp capture is enabled in
 * ConfigManager and the URL passes the inherited capture filter.
 */
package com.soltefen.mobile.event.network;

import com.soltefen.mobile.event.EventDispatcher;
import com.soltefen.mobile.lifecycle.CaptureFeature;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.configuration.ConfigManager;
import com.soltefen.mobile.service.configuration.ConfigNode;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCaptureInterceptor extends OkHttpEventSender implements Interceptor {

    public static Logger LOG = LogFactory.getLogger(NetworkInterceptor.class);
    public final ConfigManager configuration;

    public HttpCaptureInterceptor(EventDispatcher dispatcher, ConfigNode config, ConfigManager configuration) {
        super(dispatcher, config);
        this.configuration = configuration;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The time is taken before proceed, so the value passed to sendEvent comes before the
        // whole downstream call.
        long startTime = System.currentTimeMillis();
        // proceed runs outside the try, so network IOExceptions reach the caller unchanged.
        // Capture failures below are only logged and never change the returned response.
        Response response = chain.proceed(request);
        try {
            if (isOkhttpCaptureEnabled()) {
                HttpUrl httpUrl = request.url();
                String host = httpUrl.host();
                CaptureMatch record = record(httpUrl.url());
                if (null == record) {
                    LOG.log('d', "Filter out url %s", httpUrl.url().toString());
                    return response;
                }
                sendEvent(response, host, startTime);
            }
        } catch (Throwable ex) {
            LOG.log('e', "field to send http event", ex);
        }
        return response;
    }

    public final boolean isOkhttpCaptureEnabled() {
        return configuration.isEnabled(CaptureFeature.okhttpCapture);
    }
}
