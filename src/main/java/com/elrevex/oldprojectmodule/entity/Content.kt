/*
 * Immutable record of ten required, non-null strings: an access token alongside a user's profile
 * and identity fields.
 */
package com.elrevex.oldprojectmodule.entity

data class Content(
    val access_token: String,
    val avatarurl: String,
    val bgCover: String,
    val idnumber: String,
    val mini_open_id: String,
    val nickname: String,
    val phone: String,
    val profile_str: String,
    val unionid: String,
    val user_uuid: String
)
