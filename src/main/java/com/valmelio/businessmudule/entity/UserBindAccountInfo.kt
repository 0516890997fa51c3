/*
 * Holds nullable string fields and a nullable Boolean, all defaulting to null when not given.
 */
package com.valmelio.businessmudule.entity

data class UserBindAccountInfo(
    var createTime: String? = null,
    var id: String? = null,
    var linkName: String? = null,
    var linkPic: String? = null,
    var socialLink: String? = null,
    var userId: String? = null,
    var linkJump: Boolean? = null
)
