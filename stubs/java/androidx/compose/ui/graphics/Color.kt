// Stand-in for Compose's Color: an ARGB colour; copy(alpha) gives it another opacity.
package androidx.compose.ui.graphics

class Color(val argb: Int) {
    fun copy(alpha: Float): Color = Color((Math.round(alpha * 255) shl 24) or (argb and 0xFFFFFF))

    override fun equals(other: Any?): Boolean = other is Color && other.argb == argb

    override fun hashCode(): Int = argb

    companion object {
        val White = Color(0xFFFFFFFF.toInt())
    }
}
