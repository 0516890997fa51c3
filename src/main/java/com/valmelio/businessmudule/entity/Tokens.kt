/*
 * Holds token strings and timing numbers, defaulting to empty strings and zeros.
 */
package com.valmelio.businessmudule.entity

data class Tokens(
    var access_token: String = "",
    var create_second: Long = 0,
    var expires_in: Int = 0,
    var refresh_token: String = ""
)
