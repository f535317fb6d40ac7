// Stand-in for androidx.work's OneTimeWorkRequestBuilder<W>(): a request builder for worker W.
package androidx.work

inline fun <reified W : ListenableWorker> OneTimeWorkRequestBuilder(): OneTimeWorkRequest.Builder =
    OneTimeWorkRequest.Builder(W::class.java)
