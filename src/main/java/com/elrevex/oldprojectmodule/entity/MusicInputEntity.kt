/*
 * Carries an album id and a share_url_user_uuid, and both are required.
 */
package com.elrevex.oldprojectmodule.entity

data class MusicInputEntity(
    val albumId: String,
    val share_url_user_uuid: String
)
