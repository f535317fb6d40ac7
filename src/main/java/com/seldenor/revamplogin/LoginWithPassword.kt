package com.seldenor.revamplogin

import java.io.Serializable

/**
 * What a login answers: the response code (SUCCESS or the server's error), the session (its id is
 * the access token) and the member's id. Data.loginWithPassword holds it.
 */
class LoginWithPassword : Serializable {
    var responseCode: String? = null
    var tokenInfo: TokenInfo? = null
    var userInfo: UserInfo? = null
}
