// Stand-in for Compose's LocalContext: the Context of the composition that is running.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.Composition

object LocalContext {
    val current: Context
        get() = Composition.current!!.context
}
