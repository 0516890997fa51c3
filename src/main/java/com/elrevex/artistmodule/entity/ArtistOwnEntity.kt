/*
 * Plain data holder for an artist's profile, with no logic of its own; all twenty properties are
 * mutable vars.
 */
package com.elrevex.artistmodule.entity

/**
 * Only home_video and the two introduction fields accept null; each create and update time is
 * stored as both text and a Long, and nothing here keeps the two in step.
 */
data class ArtistOwnEntity(
    var name: String,
    var profile_img: String,
    var background_img: String,
    var style_type: String,
    var profile_str: String,
    var artiststatus: Int,
    var type_id: String,
    var type_name: String,
    var create_time: String,
    var create_timestamp: Long,
    var update_time: String,
    var update_timestamp: Long,
    var sortindex: Int,
    var home_bgimg: String,
    var home_video: String?,
    var id: String,
    var follow: Int,
    var share: Share,
    var introduction_desc: String?,
    var introduction_title: String?
)
