/*
 * One class fills several unrelated callback roles, and the constructor used plus the type field
 * pick the role. target holds the object that role acts on and is cast to the type that role
 * expects. The static instance holds a lazily built, shared thread pool: executeTask creates it on
 * first use, and shutdownExecutor shuts it down and clears the reference so the next executeTask
 * builds a fresh pool. zza branches on type, where type 2 reads a two-column cursor into a map and
 * every other type builds an app-update object from a stored context.
 */
package Util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.view.K;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.internal.measurement.e2;
import com.google.android.gms.measurement.internal.c0;
import com.google.android.gms.measurement.internal.t2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class CallbackAdapter implements c0, OnApplyWindowInsetsListener, com.google.android.play.core.appupdate.internal.c, Provider, OnCompleteListener {
    /**
     * Holder for the shared pool; both static methods are synchronized on the class, so creation
     * and shutdown never interleave.
     */
    public static CallbackAdapter instance;
    /**
     * Set to the processor count each time a pool is built.
     */
    public static int poolSize;
    public final int type;
    public Object target;

    public CallbackAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public static synchronized void shutdownExecutor() {
        CallbackAdapter callbackAdapter = instance;
        if (callbackAdapter != null) {
            ((ThreadPoolExecutor) callbackAdapter.target).shutdown();
            // A shut-down ThreadPoolExecutor rejects new tasks, so the reference is cleared to let
            // executeTask build a new pool.
            instance = null;
        }
    }

    public static synchronized void executeTask(Runnable runnable) {
        if (instance == null) {
            // Type 0 takes the default branch of the int constructor, which is the branch that
            // creates the pool.
            instance = new CallbackAdapter(0);
        }
        ((ThreadPoolExecutor) instance.target).execute(runnable);
    }

    @Override
    public void a(String str, int i, IOException iOException, byte[] bArr, Map map) {
        ((t2) this.target).y(true, i, iOException, bArr);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        appBarLayout.getClass();
        WeakHashMap weakHashMap = K.a_4;
        // Insets are kept only while the bar fits system windows; otherwise null is stored.
        WindowInsetsCompat newInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
        // Layout is redone only when the stored insets change, which avoids a relayout on every
        // identical dispatch.
        if (!Objects.equals(appBarLayout.S, newInsets)) {
            appBarLayout.S = newInsets;
            // Drawing stays enabled only when k0 is set and the top inset is positive, for example
            // 0 when there is no top inset, which disables drawing.
            appBarLayout.setWillNotDraw(!(appBarLayout.k0 != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned unchanged, so none are consumed.
        return insets;
    }

    /**
     * Stores the delegate, runs b() on each queued item, then clears the queue so no item runs
     * twice, and finally nulls b.
     */
    public void notifyMapReady(com.google.android.gms.maps.i delegate) {
        com.google.android.gms.dynamic.a helper = (com.google.android.gms.dynamic.a) this.target;
        helper.a = delegate;
        Iterator it = helper.c.iterator();
        while (it.hasNext()) {
            ((com.google.android.gms.dynamic.k) it.next()).b();
        }
        helper.c.clear();
        helper.b = null;
    }

    @Override
    public Object get() {
        com.google.firebase.f app = ((com.google.firebase.perf.injection.modules.a) this.target).a;
        ImageZoom.easing.EasingConstants.checkNotNull(app);
        return app;
    }

    @Override
    public void onComplete(Task task) {
        // A non-null exception resumes the continuation with a failure built by kotlin.p.a;
        // otherwise m() decides between i(null) and resuming with k().
        Exception exception = task.j();
        kotlinx.coroutines.j continuation = (kotlinx.coroutines.j) this.target;
        if (exception == null) {
            if (task.m()) {
                continuation.i(null);
            } else {
                kotlin.o.a resultCompanion = kotlin.o.N;
                continuation.resumeWith(task.k());
            }
        } else {
            kotlin.o.a resultCompanion = kotlin.o.N;
            continuation.resumeWith(kotlin.p.a(exception));
        }
    }

    @Override
    public Object zza() {
        switch (this.type) {
            case 2:
                e2 loader = (e2) this.target;
                ContentResolver contentResolver = loader.a;
                String[] projection = e2.i;
                // The query has no selection, so every row is read; a null cursor yields an empty
                // map.
                Cursor query = contentResolver.query(loader.b, projection, null, null, null);
                Map emptyResult = Collections.emptyMap();
                if (query == null) {
                    return emptyResult;
                }
                try {
                    int count = query.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    // Small result sets use the more compact ArrayMap
                    Map result = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
                    while (query.moveToNext()) {
                        // Column 0 is the key and column 1 the value; a repeated key keeps the
                        // value from its last row.
                        result.put(query.getString(0), query.getString(1));
                    }
                    return result;
                } finally {
                    // The finally block closes the cursor on every path, including the early
                    // return when the count is zero.
                    query.close();
                }
            default:
                Context context = (Context) ((com.google.android.play.core.appupdate.h) this.target).M.N;
                if (context != null) {
                    return new com.google.android.play.core.appupdate.o(context);
                }
                // A null context is rejected with this exception instead of being returned.
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * str is not stored; this constructor fixes the type at 3.
     */
    public CallbackAdapter(t2 owner, String str) {
        this.type = 3;
        this.target = owner;
    }

    public CallbackAdapter(int i) {
        this.type = i;
        switch (i) {
            case 2:
                // Type 2 leaves target unset.
                return;
            default:
                LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
                int availableProcessors = Runtime.getRuntime().availableProcessors();
                poolSize = availableProcessors;
                // Core and maximum size are both the processor count, so the pool stays at a fixed
                // size; for example, 8 processors gives 8 threads. The queue is unbounded, so
                // extra tasks wait instead of being rejected.
                this.target = new ThreadPoolExecutor(availableProcessors, availableProcessors, 10L, TimeUnit.SECONDS, linkedBlockingQueue);
                return;
        }
    }
}
