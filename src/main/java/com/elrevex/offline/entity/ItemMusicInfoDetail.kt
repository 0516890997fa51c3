/*
 * Carries one track's details: every property is mutable, nullable and defaults to null, so any
 * subset may be filled.
 */
package com.elrevex.offline.entity

import java.util.ArrayList

/**
 * Generated equals and hashCode cover all nineteen properties, and copy is shallow, so a copied
 * instance shares the same styleList.
 */
data class ItemMusicInfoDetail(
    var id: String? = null,

    var name: String? = null,

    var sortNo: String? = null,

    var albumId: String? = null,

    var buyStatus: String? = null,

    var contentStatus: String? = null,

    var trailFlag: String? = null,

    var playUrl: String? = null,

    var previewUrl: String? = null,

    var styleList: ArrayList<String>? = null,

    var performer: String? = null,

    var lyric: String? = null,

    var lyricSrc: String? = null,

    var language: String? = null,

    var lyricist: String? = null,

    var compose: String? = null,

    var instrument: String? = null,

    var introduction: String? = null,

    var copyrightCert: String? = null,
)
