/*
 * Holds an artist's profile text, image and video links, phone number, tags and location as
 * mutable fields.
 */
package com.valmelio.creator.entity

/**
 * Every parameter has a default (empty strings, limitStatus 1), so the class can also be built
 * with no arguments and filled in later.
 */
data class ArtistEntryInfo(
        var id: String = "",
        var name: String = "",
        var profileImg: String = "",
        var profileStr: String = "",
        var homeBgimg: String = "",
        var homeVideo: String = "",
        var signImg: String = "",
        var limitStatus: Int = 1,
        var loginPhonenumber: String = "",
        var reviseMessage: String = "",
        var personalTags: String = "",
        var province: String = "",
        var city: String = "",
        var region: String = ""
)
