/*
 * Mutable token holder; every field has a default, so it can also be built with no arguments.
 */
package com.elrevex.resourcelib.entity

data class Tokens(

    var access_token: String = "",
    var create_second: Int = 0,
    var expires_in: Int = 0,
    var refresh_token: String = ""
)
