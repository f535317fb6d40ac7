// Stand-in for Play services' SuccessContinuation under its R8 name h: e(result) gives the next task.
package com.google.android.gms.tasks;

public interface h<TResult, TContinuationResult> {
    Task<TContinuationResult> e(TResult result) throws Exception;
}
