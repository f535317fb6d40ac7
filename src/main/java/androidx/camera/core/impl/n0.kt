/*
 * Orders values using one of two modes chosen by a: mode 0 compares b(), and any other mode
 * compares l0.o.j0.
 */
package androidx.camera.core.impl

import java.util.Comparator

class n0(@JvmField val a: Int) : Comparator<Any?> {
	override fun compare(`object`: Any?, other: Any?): Int {
		return when (a) {
			0 -> {
				val left = `object` as O.a<*>
				val right = other as O.a<*>
				left.b().compareTo(right.b())
			}
			else -> {
				val left = `object` as androidx.compose.ui.node.C
				val right = other as androidx.compose.ui.node.C

				// For example, values 3 and 5 compare to a negative result, so left sorts first.
				val leftValue = left.l0.o.j0
				val rightValue = right.l0.o.j0

				// equal values fall back to comparing q()
				if (leftValue == rightValue)
					left.q().compareTo(right.q())
				else leftValue.compareTo(rightValue)
			}
		}
	}

}
