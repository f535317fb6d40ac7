package com.seldenor.revamplogin

import java.io.Serializable

/**
 * Serializable so instances can pass through Java serialization; both fields start null. The data
 * of a login (renlenor.LoginWithPasswordMutation).
 */
class Data : Serializable, com.apollographql.apollo3.api.Mutation.Data {
    var domain:String? = null
    var loginWithPassword: LoginWithPassword? = null
}
