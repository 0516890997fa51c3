/*
 * Album details with mystery box status and image; every field defaults.
 */
package com.elrevex.albummodule.entity

data class AlbumInfoData(
    var id: String = "",
    var mysterybox_cardauthorimg: String = "",
    var mysterybox_status: Int = 0,
    var name: String = "",
    var profile_img: String = "",
    var profile_str: String = "",
    )
