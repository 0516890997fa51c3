/*
 * Mutable user summary whose fields all default to null.
 */
package com.elrevex.artistmodule.entity

data class TopPassUserInfo(
    var avatar: String? = null,
    var nickname: String? = null,
    var profile_str : Any? =null,
    var userId: String?= null,
    )
