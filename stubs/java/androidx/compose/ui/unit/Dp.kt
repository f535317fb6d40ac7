// Stand-in for Compose's Dp (a length in density-independent pixels) and Int.dp.
package androidx.compose.ui.unit

class Dp(val value: Float) {
    override fun toString(): String = "$value.dp"
}

val Int.dp: Dp
    get() = Dp(toFloat())
