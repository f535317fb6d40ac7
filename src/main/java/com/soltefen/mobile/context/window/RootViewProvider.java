/*
 * Collects the windows behind the app's current root views by reading hidden window manager
 * members through reflection. A static block resolves the getInstance method, the views field and
 * the host field once per class load. The instance supplier passed to the parent uses that
 * getInstance method to fetch the global window manager object. getRootViews reads that object's
 * views holder and wraps it in RootViewList, whether it is a list or an array. It then asks the
 * decor-view strategies, in order, to turn each root view into a window. checkInitialized guards
 * both the supplier and getRootViews.
 */
package com.soltefen.mobile.context.window;

import android.os.Build;
import android.view.View;

import com.soltefen.mobile.context.ContextProvider;
import com.soltefen.mobile.exceptions.WindowAccessException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class RootViewProvider extends ContextProvider<Object> implements WindowListProvider {

    public static final Logger LOG = LogFactory.getLogger(RootViewProvider.class);
    /**
     * Each reflected member stays null if its own lookup failed.
     */
    public static Method instanceMethod;
    public static Field hostField;
    public static Class<?> hostClass;
    public static Field viewsField;
    /**
     * Set once the outer class is found, even if some member lookups inside failed; it stays false
     * only when that class cannot be loaded.
     */
    public static boolean initialized = false;

    /**
     * Consulted in order for each root view; the first strategy that both recognises the view and
     * returns a non-null window wins.
     */
    public Iterable<DecorViewStrategy> strategies;

    // Resolves the hidden window manager members by reflection once per process.
    static {
        try {
            Class<?> windowClass = Class.forName(ReflectionUtils.WINDOW_MANAGER_GLOBAL_CLASS);

            // Each member is looked up in its own try so that one failure does not skip the
            // others.
            try{
                instanceMethod = windowClass.getMethod(ReflectionUtils.GET_INSTANCE_METHOD);
            } catch (Exception e){
                LOG.log('e', "failed to init required fields, it might be related to unsupported sdk or a new untested sdk",e);
            }

            try{
                viewsField = windowClass.getDeclaredField("mViews");
                viewsField.setAccessible(true);
            } catch (Exception e){
                LOG.log('e', "failed to init required fields, it might be related to unsupported sdk or a new untested sdk.",e);
            }

            try{
                hostClass = Class.forName(ReflectionUtils.DECOR_HOST_CLASS);
                hostField = hostClass.getDeclaredField(ReflectionUtils.DECOR_HOST_FIELD);
                hostField.setAccessible(true);
            } catch (Exception e){
                LOG.log('e', "failed to init required fields, it might be related to unsupported sdk or a new untested sdk.",e);
            }

            initialized = true;

        } catch (Exception e) {
            LOG.log('e', "failed to init required fields, it might be related to unsupported sdk or a new untested sdk.",e);
        }
    }


    public static void ensureInitialized() throws WindowAccessException {
        checkInitialized();
    }


    public RootViewProvider() {
        // Invokes the static getInstance with a null receiver. Invocation failures are logged and
        // yield null, so only an uninitialised class makes this supplier throw.
        super(new ContextProvider.InstanceSupplier<Object>() {
            @Override
            public Object get() throws WindowAccessException {
                RootViewProvider.ensureInitialized();
                Object instance = null;
                try {
                    instance = RootViewProvider.getInstanceMethod().invoke(null);
                } catch (InvocationTargetException e) {
                    LOG.log('e', "Invocation target exception when trying to invoke method getInstance for class WindowManagerGlobal");
                } catch (IllegalAccessException e) {
                    LOG.log('e', "Illegal access exception when trying to invoke method getInstance for class WindowManagerGlobal");
                } catch (Exception e) {
                    LOG.log('e', "General exception when trying to obtain WindowManagerGlobal object", e);
                }
                return instance;
            }
        });
        // The host-field strategy is tried first, then the version-dependent one from
        // createStrategy.
        List<DecorViewStrategy> strategies = new ArrayList<>();

        strategies.add(new HostDecorViewStrategy(hostClass, hostField));
        strategies.add(createStrategy());

        this.strategies = strategies;
    }

    public static Method getInstanceMethod() {
        return instanceMethod;
    }

    @Override
    public List<Object> getRootViews(Object windowManagerGlobal) throws WindowAccessException {
        checkInitialized();
        if(windowManagerGlobal==null){
            throw new WindowAccessException("Expecting windowManagerGlobal not null");
        }

        List<Object> windows = new ArrayList<>();

        try {
            Object rawViews = viewsField.get(windowManagerGlobal);
            if(rawViews == null){
                LOG.log('w', "WindowManagerGlobal does not hold any reference to any root views at this point");
                return null;
            }

            RootViewList rootViews = new RootViewList(rawViews);

            for (View view : rootViews) {
                LOG.log('d', "current root view class %s hash %d", view.getClass(), view.hashCode());

                for(DecorViewStrategy strategy : strategies){
                    if(strategy.isDecorView(view)){
                        LOG.log('d', "current root view is indeed a window's DecorView");
                        Object window = strategy.getWindow(view);
                        if(window!=null){
                            windows.add(window);
                            break;
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            LOG.log('e', "Illegal access exception when trying to obtain mViews field from WindowManagerGlobal");
        } catch (ClassCastException e) {
            LOG.log('e', "ClassCastException when trying to cast mViews field of WindowManagerGlobal to List<View>");
        } catch (Exception e) {
            LOG.log('e', "General exception when trying to obtain Active stack window.", e);
        }

        return windows;

    }

    // Wraps the views holder, which is either a List<View> or a View[] depending on the platform.
    public static class RootViewList implements Iterable<View> {
        public List<View> views;

        /**
         * A list holder is wrapped without copying and an array through Arrays.asList, so
         * iteration reads the holder's current contents; any other type throws.
         */
        public RootViewList(Object raw) throws WindowAccessException {

            if(raw == null){
                throw new WindowAccessException("mViews can't be null!");
            }

            if(raw instanceof List){
                views = (List<View>)raw;
            } else if (raw instanceof View[]){
                views = Arrays.asList((View[])raw);
            } else {
                throw new WindowAccessException("Expecting either Views [] or List<View>; actual " + raw.getClass().getSimpleName());
            }

        }

        @Override
        public Iterator<View> iterator() {
            return views.iterator();
        }

    }

    /**
     * Shared guard for the supplier and getRootViews, so callers get a WindowAccessException
     * instead of a NullPointerException from an unresolved member.
     */
    public static void checkInitialized() throws WindowAccessException{
        if(!initialized) {
            throw new WindowAccessException("Failed to initialize WindowManagerGlobal reflection fields");
        }
    }

    public static Logger getLogger(){
        return LOG;
    }

    // Up to API 28 the outer instance is read through "this$0"; otherwise, or on failure, the default strategy is used.
    public DecorViewStrategy createStrategy(){
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                Class<?> rootViewClass = Class.forName(ReflectionUtils.DECOR_INNER_CLASS);
                Field field = rootViewClass.getDeclaredField("this$0");
                field.setAccessible(true);
                return new OuterInstanceDecorViewStrategy(rootViewClass, field);
            } catch (Exception e){
                // Covers a missing class or field and a failed setAccessible; execution then falls
                // through to the default strategy below.
                getLogger().log('e', "failed to init required fields, it might be related to unsupported sdk or a new untested sdk.",e);
            }
        }
        return new DefaultDecorViewStrategy();
    }

}
