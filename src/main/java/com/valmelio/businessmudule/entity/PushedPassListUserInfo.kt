/*
 * Holds one user's identity, profile and contact fields as a plain data class.
 */
package com.valmelio.businessmudule.entity

/**
 * All fields are nullable Strings that default to null.
 */
data class PushedPassListUserInfo (
    var idnumber:String? = null,
    var username:String? = null,
    var nickname:String? = null,
    var avatarurl:String? = null,
    var phonenumber:String? = null,
    var profile_str:String? = null,
    var realnameStatus:String? = null,
    var nameCard:String? = null
)
