/*
 * Holds one music record's catalogue text, remote download links and matching local file paths in
 * mutable fields, so a caller can fill or update it step by step.
 */
package com.elrevex.offline.entity

/**
 * With the full constructor the nullable text fields default to null, but the no-arg constructor
 * passes an empty string to each, so musicSortIndex then holds "" rather than "0".
 */
data class MusicInfoTable(

    var id: Int = 0,
    var musicId: String? = null,
    var musicName: String? = null,
    var albumId: String? = null,
    var contentStatus: String? = null,
    var trailFlag: String? = null,
    var downloadUrl: String? = null,
    var localMusicFilePath: String? = null,
    var styleList: String? = null,
    var performer: String? = null,
    var staticLyric: String? = null,
    var lyricDownloadUrl: String? = null,
    var localLyricFilePath: String? = null,
    var musicLanguage: String? = null,
    var lyricist: String? = null,
    var compose: String? = null,
    var instrument: String? = null,
    var introduction: String? = null,
    var copyrightCertDownLoadUrl: String? = null,
    var localCopyrightCertImgFilePath: String? = null,
    var musicSortIndex: String = "0",
    var userId: String? = null,
    var musicFileSize: Long = 0
) {
    // The no-arg form starts every text field as an empty string instead of null.
    constructor() : this(
        0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
    )
}
