/*
 * Immutable pair of required non-null strings with value equality.
 */
package com.elrevex.amber.entity

data class MusicInputEntity(
        val albumId: String,
        val share_url_user_uuid: String
)
