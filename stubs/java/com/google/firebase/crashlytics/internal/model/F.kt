// Stand-in for Crashlytics' CrashlyticsReport under its R8 name F: a report is a map of named
// fields; a holds the report text charset; e.d.a.b.e.b is one stack frame (a map of its fields).
// Kotlin, because Java can't nest a class e inside another class e.
package com.google.firebase.crashlytics.internal.model

import java.nio.charset.Charset

open class F {
    @JvmField
    val fields: MutableMap<String, Any?> = LinkedHashMap()

    companion object {
        @JvmField
        val a: Charset = Charset.forName("UTF-8")
    }

    class e {
        class d {
            class a {
                class b {
                    class e {
                        /** One stack frame, as its JSON fields. */
                        class b {
                            @JvmField
                            val fields: MutableMap<String, Any?> = LinkedHashMap()
                        }
                    }
                }
            }
        }
    }
}
