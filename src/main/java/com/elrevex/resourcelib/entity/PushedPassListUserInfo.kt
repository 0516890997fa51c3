/*
 * Holds the user details nested in PushedPassListEntity. Every field is a nullable string
 * defaulting to null, so any of them may be absent.
 */
package com.elrevex.resourcelib.entity

data class PushedPassListUserInfo(

    var idnumber: String? = null,
    var username: String? = null,
    var nickname: String? = null,
    var avatarurl: String? = null,
    var phonenumber: String? = null,
    var profile_str: String? = null,
    var realnameStatus: String? = null,
    var nameCard: String? = null


)
