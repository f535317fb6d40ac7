package com.seldenor.revamplogin

import java.io.Serializable

/**
 * Serializable so instances can pass through Java serialization; both fields start null.
 */
class Data : Serializable {
    var domain:String? = null
    var loginWithPassword: LoginWithPassword? = null
}
