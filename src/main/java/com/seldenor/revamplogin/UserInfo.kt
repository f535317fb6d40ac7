/*
 * Serializable holder for three nullable user identifiers, each defaulting to null.
 */
package com.seldenor.revamplogin

import java.io.Serializable

class UserInfo: Serializable {
    var matriId: String? = null

    var encId: String? = null

    var userId: String? = null
}
