/*
 * Mutable record whose fields all default to empty strings, so it can be constructed without
 * arguments.
 */
package com.elrevex.minemodule.entity

data class Indentity(
    var cert_code: String = "",
    var cert_type: String = "",
    var real_name: String = "",
    var user_uuid: String = ""
)
