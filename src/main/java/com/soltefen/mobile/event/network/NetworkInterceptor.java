/*
 * An OkHttp interceptor that forwards every call to a delegate that can be swapped. The delegate
 * is either a capturing HttpCaptureInterceptor built from AppContext components or a
 * PassThroughInterceptor. A context update installs a fresh capturing delegate, and a return to
 * the foreground switches to pass-through.
 */
package com.soltefen.mobile.event.network;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.event.EventDispatcher;
import com.soltefen.mobile.lifecycle.LifecycleListeners;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.configuration.ConfigManager;
import com.soltefen.mobile.service.configuration.ConfigNode;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor, LifecycleListeners.ContextListener {

    public static Logger LOG = LogFactory.getLogger(NetworkInterceptor.class);

    public Interceptor delegate;

    public NetworkInterceptor(AppContext ctx, boolean isCapturing) {
        delegate = isCapturing ? createDelegate(ctx) : new PassThroughInterceptor();
    }

    public Interceptor getDelegate() {
        return delegate;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }

    @Override
    public void onContextUpdated(AppContext ctx) {
        // Each update builds a new HttpCaptureInterceptor, so any ConfigNode applied earlier
        // through configure() is replaced by the context's config.
        delegate = createDelegate(ctx);
    }

    @Override
    public void onBackground() {

    }

    @Override
    public void onForeground() {
        delegate = new PassThroughInterceptor();
    }

    public final Interceptor createDelegate(AppContext ctx) {
        // Components are fetched from the context by integer id and cast; a component of another
        // type throws ClassCastException.
        EventDispatcher dispatcher = (EventDispatcher) ctx.getComponent(4);
        ConfigNode config = (ConfigNode) ctx.getComponent(11);
        ConfigManager configuration = (ConfigManager) ctx.getComponent(12);
        return new HttpCaptureInterceptor(dispatcher, config, configuration);
    }

    public void configure(ConfigNode node) {
        // Reconfiguration only reaches a capturing delegate; while pass-through is installed the
        // node is ignored.
        if (delegate instanceof HttpCaptureInterceptor) {
            ((HttpCaptureInterceptor) delegate).configure(node);
        }
    }

}
