/*
 * Groups ten String fields, such as access_token, nickname and phone, into one value type.
 */
package com.elrevex.creator.entity

/**
 * Unlike the comment entities, no property here is nullable.
 */
data class Content(
        val access_token : String,
        val avatarurl : String,
        val bgCover : String,
        val idnumber : String,
        val mini_open_id : String,
        val nickname : String,
        val phone : String,
        val profile_str : String,
        val unionid : String,
        val user_uuid : String
    )
