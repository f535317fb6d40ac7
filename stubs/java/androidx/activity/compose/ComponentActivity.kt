// Stand-in for androidx.activity.compose's ComponentActivity.setContent: the activity shows an empty
// view (no renderer here) and the content runs as a Composition bound to the activity.
package androidx.activity.compose

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composition

fun ComponentActivity.setContent(content: () -> Unit) {
    setContentView(FrameLayout(this))
    Composition(this, content).compose()
}
