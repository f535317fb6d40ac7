// Stand-in for the Compose runtime (Composition, remember, mutableStateOf, MutableState). No compiler
// plugin and no renderer can be had here: a composition runs its content as a plain function once;
// remember keeps its values by call order across runs, and setting a state to a new value runs the
// composition again on the main thread.
package androidx.compose.runtime

import android.content.Context
import android.os.Handler
import android.os.Looper

class Composition(val context: Context, private val content: () -> Unit) {
    private val slots = ArrayList<Any?>()
    private var slot = 0
    private var scheduled = false

    fun compose() {
        val outer = current
        current = this
        slot = 0
        try {
            content()
        } finally {
            current = outer
        }
    }

    internal fun <T> remembered(calculation: () -> T): T {
        if (slot == slots.size) slots.add(calculation())
        @Suppress("UNCHECKED_CAST")
        return slots[slot++] as T
    }

    internal fun invalidate() {
        if (scheduled) return
        scheduled = true
        Handler(Looper.getMainLooper()).post {
            scheduled = false
            compose()
        }
    }

    companion object {
        /** The composition whose content is running now (null outside one). */
        var current: Composition? = null
    }
}

interface State<T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

private class SnapshotState<T>(initial: T, private val owner: Composition?) : MutableState<T> {
    override var value: T = initial
        set(v) {
            if (v != field) {
                field = v
                owner?.invalidate()
            }
        }
}

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotState(value, Composition.current)

fun <T> remember(calculation: () -> T): T {
    val composition = Composition.current
    return if (composition == null) calculation() else composition.remembered(calculation)
}
