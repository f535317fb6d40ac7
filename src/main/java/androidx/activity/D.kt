/*
 * Holds a lateinit callback a, a flag c, an object b and a list.
 */
package androidx.activity

class D(
    executor: j.e,
    reportFullyDrawn: n
) {
    lateinit var a: Function0<Unit>

    @JvmField
    var c = false

    @JvmField
    val b = Any()

    @JvmField
    val d = ArrayList<Any?>()
}
