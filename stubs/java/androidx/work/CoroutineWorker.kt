// Stand-in for androidx.work.CoroutineWorker: a worker whose suspending doWork runs to its result on
// WorkManager's thread.
package androidx.work

import android.content.Context
import kotlinx.coroutines.runBlocking

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    abstract suspend fun doWork(): Result

    override fun runWork(): Result = runBlocking { doWork() }

    /** Set when the worker's result future was cancelled. */
    var stopped = false

    companion object {
        /** The worker's result future was cancelled (its R8-named listener a): the worker is stopped. */
        @JvmStatic
        fun a(worker: CoroutineWorker) {
            worker.stopped = true
        }
    }
}
