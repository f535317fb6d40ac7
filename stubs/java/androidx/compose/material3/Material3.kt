// Stand-in for Compose Material 3's MaterialTheme and CircularProgressIndicator: the theme runs its
// content; the indicator draws nothing here.
package androidx.compose.material3

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun MaterialTheme(content: () -> Unit) = content()

fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color, strokeWidth: Dp) {
}
