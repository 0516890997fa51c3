/*
 * Carries access credentials together with an identity card number and name, all required strings.
 */
package com.elrevex.minemodule.entity

data class IdentityInfoRequest(
        val access_userid: String,
        val access_token: String,
        val idCard: String,
        val nameCard: String
)
