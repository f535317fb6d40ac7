package com.soltefen.mobile.event.process.handlers;

import android.view.View;

import com.soltefen.mobile.async.AsyncTasks;

public interface ViewFilter {
    boolean accept(View view);

    interface FilterListener {
        void onResult(AsyncTasks.AsyncResult result, Payloads.Payload payload, boolean success, Exception error);
    }
}
