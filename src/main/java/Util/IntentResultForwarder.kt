/*
 * Adapts a CompletionListener to IntentConsumer by passing each accepted Intent straight to
 * onComplete.
 */
package Util

import android.content.Intent

class IntentResultForwarder(@JvmField val listener: CompletionListener) : IntentConsumer {

    override fun accept(intent: Intent) {
        listener.onComplete(intent)
    }
}
