// Stand-in for the work-runtime-ktx function workDataOf(pairs).
@file:JvmName("DataKt")

package androidx.work

fun workDataOf(vararg pairs: Pair<String, Any?>): Data {
    val values = HashMap<String, Any>()
    for ((key, value) in pairs) if (value != null) values[key] = value
    return Data.Builder().putAll(values).build()
}
