// Stand-in for Compose's Modifier.background(color).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Unlike Compose's, this takes no shape argument.
 */
fun Modifier.background(color: Color): Modifier = then("background" to color)
