package com.seldenor.model.api

import android.content.Intent

/** An activity a view model asks its screen to start for a result, with the request code. */
class IntentResult(@JvmField val intentRes: Intent, @JvmField val reqCode: Int)
