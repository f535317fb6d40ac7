package com.soltefen.mobile.event.process.handlers;

import android.view.View;

import com.soltefen.mobile.async.AsyncTasks;

public interface ViewFilter {
    boolean accept(View view);

    interface FilterListener {
        void onResult(AsyncTasks.AsyncResult result, Payloads.Payload payload, boolean success, Exception error);

        /** The same result for a named view of a window (UpiAppsCallback's second form). */
        void onResult(String name, Object window, AsyncTasks.AsyncResult result, Payloads.Payload payload, boolean success, Exception error);
    }
}
