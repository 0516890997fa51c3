/*
 * Immutable record where only cert_code may be null, while the other three are required.
 */
package com.elrevex.artistmodule.entity

data class Indentity(
    val cert_code: String?,
    val cert_type: String,
    val real_name: String,
    val user_uuid: String
)
