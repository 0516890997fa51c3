/*
 * Holds nullable fields for a reposted item's activity, each defaulting to null.
 */
package com.elrevex.bbsmodule.entity

import java.util.ArrayList

/**
 * The generated copy() shares the same picList instance, so changing that list shows in both
 * objects.
 */
data class RetweetActionInfo(
    var amberId: String? = null,
    var cover: String? = null,
    var picList: ArrayList<String>? = null,
    var title: String? = null,
    var mediaType: String? = null,
    var albumCover: String? = null,
    var albumCompIntro: String? = null,
    var albumId: String? = null,
    var albumCompName: String? = null,
    var albumCompUserName: String? = null,
    var albumCompId: String? = null
)
