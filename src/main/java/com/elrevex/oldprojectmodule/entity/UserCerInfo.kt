/*
 * Holds a user's certification details as mutable, nullable strings, all defaulting to null.
 */
package com.elrevex.oldprojectmodule.entity

data class UserCerInfo(
        var id: String? = null,
        var id_card: String? = null,
        var name_card: String? = null,
        var phonenumber: String? = null,
        var realname_status: String? = null
)
