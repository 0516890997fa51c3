/*
 * Holds one album's details as a mutable record: ids, names, release time, remote cover URL and
 * local cover path, descriptions, artist, a sort index and an update time.
 */
package com.elrevex.offline.entity

/**
 * Every field has a default, so a row can be built empty and filled later; the defaults give null
 * text, unlike the no-argument constructor.
 */
data class AlbumInfoTable (
    var id : Int = 0,

    var albumId: String? = null,

    var albumType: String? = null,

    var releaseTime: String?= null,

    var albumName: String? = null,

    var albumCoverUrl: String? = null,

    var localAlbumCoverFilePath: String? = null,

    var albumDescription: String? = null,

    var specialId: String? = null,

    var specialName: String? = null,

    var userId: String? = null,

    var albumSortIndex: Int = 0,

    var albumUpdateTime: Long = 0L,

    var specialDescription: String? = null,

    var artistId: String? = null,

    var artistName: String? = null,
) {
    // Empty strings for every text field except artistName, which keeps its default
    constructor() : this(0, "", "", "", "", "", "", "", "", "", "", 0, 0L, "", "")
}
