/*
 * Every property is a nullable var defaulting to null, so an empty instance can be built and
 * filled field by field.
 */
package com.elrevex.artistmodule.entity

data class UserBindAccountInfo(
    var createTime: String? = null,
    var id: String? = null,
    var linkName: String?= null,
    var linkPic: String?= null,
    var socialLink: String? = null,
    var userId: String? = null,
    var linkJump: Boolean? = null,
)
