// Stand-in for Compose's Modifier: the ordered elements a composable was given (nothing is drawn
// here); then(element) appends one.
package androidx.compose.ui

interface Modifier {
    val elements: List<Any>

    fun then(element: Any): Modifier = ModifierChain(elements + element)

    companion object : Modifier {
        override val elements: List<Any> = emptyList()
    }
}

internal class ModifierChain(override val elements: List<Any>) : Modifier
