/*
 * Serializable holder for an access token, a refresh token and an expiry, all nullable.
 */
package com.seldenor.revamplogin

import java.io.Serializable

class TokenInfo: Serializable {
    var accessToken: String? = null

    var refreshToken: String? = null

    var expiresIn: Int? = null

}
