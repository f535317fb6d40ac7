// Stand-in for the navigation-runtime-ktx extension Activity.findNavController(viewId).
@file:JvmName("ActivityKt")

package androidx.navigation

import android.app.Activity

fun Activity.findNavController(viewId: Int): NavController = Navigation.findNavController(this, viewId)
