// Stand-in for Compose's foundation layouts (Column, Box, Arrangement) and their modifiers
// (fillMaxSize, size, systemBarsPadding): no measuring or drawing here, a layout runs its content.
package androidx.compose.foundation.layout

import android.view.Gravity
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object Arrangement {
    class Vertical(val gravity: Int)

    val Center = Vertical(Gravity.CENTER_VERTICAL)
}

fun Column(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    modifier: Modifier = Modifier,
    content: () -> Unit
) = content()

fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment, content: () -> Unit) = content()

fun Modifier.fillMaxSize(): Modifier = then("fillMaxSize")

fun Modifier.size(size: Dp): Modifier = then("size" to size)

fun Modifier.systemBarsPadding(): Modifier = then("systemBarsPadding")
