// Stand-in for the face-liveness service's UI (FaceLivenessDetector: a camera check against a liveness
// session). No camera or service here: composing it opens a LivenessCheck for the session and waits;
// whoever holds the device (a run or test) ends it by the user's cancel or by an error, which reach
// the callbacks given.
package com.seldenor.compose.ui

class FaceLivenessDetectionException(message: String) : Exception(message)

class LivenessCheck(
    val sessionId: String,
    val region: String,
    private val onUserCancel: () -> Unit,
    private val onError: (FaceLivenessDetectionException) -> Unit
) {
    fun cancel() = onUserCancel()

    fun fail(message: String) = onError(FaceLivenessDetectionException(message))

    companion object {
        /** The check the detector opened last (null before any). */
        @Volatile
        @JvmStatic
        var current: LivenessCheck? = null
    }
}

fun FaceLivenessDetector(
    sessionId: String,
    region: String,
    disableStartView: Boolean = false,
    onUserCancel: () -> Unit = {},
    onError: (FaceLivenessDetectionException) -> Unit
) {
    LivenessCheck.current = LivenessCheck(sessionId, region, onUserCancel, onError)
}
