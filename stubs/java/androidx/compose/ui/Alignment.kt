// Stand-in for Compose's Alignment: where content sits, as an android.view.Gravity value.
package androidx.compose.ui

import android.view.Gravity

class Alignment(val gravity: Int) {
    class Horizontal(val gravity: Int)

    companion object {
        val Center = Alignment(Gravity.CENTER)
        val CenterHorizontally = Horizontal(Gravity.CENTER_HORIZONTAL)
    }
}
