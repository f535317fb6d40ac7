// Stand-in for androidx.collection's arrayMapOf() (androidx collection library): a new, empty ArrayMap.
package androidx.collection

fun <K, V> arrayMapOf(): ArrayMap<K, V> = ArrayMap()
