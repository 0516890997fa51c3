/*
 * Holds the poster's text fields; ShareForWebInfo carries one as poster_info, used when
 * hasPosterCreate is true.
 */
package com.elrevex.oldprojectmodule.web

/**
 * Every field defaults to an empty string, so PosterInfo() builds a blank instance.
 */
data class PosterInfo(
    var amber_cover_img: String = "",
    var amber_name: String = "",
    var artist_sign: String = "",
    var artist_name: String = "",
    var card_bg: String = "",
    var des: String = "",
    var head_img: String = "",
    var person_name: String = "",
    var poster_bg: String = "",
    var qrcode: String = "",
    var time: String = ""
)
