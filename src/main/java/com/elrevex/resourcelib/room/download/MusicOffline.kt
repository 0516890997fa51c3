/*
 * Maps one downloaded composition to a row of the music_offline Room table, keyed by compositionId
 * in the "id" column. Most property names differ from their column names, so raw SQL must use the
 * column names. The lyric_src column is the one added by the version 1 to 2 migration.
 */
package com.elrevex.resourcelib.room.download

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "music_offline")
data class MusicOffline(
    @ColumnInfo(name = "album_id") var albumId: String? = null,
    @ColumnInfo(name = "album_name") var albumName: String? = null,
    @ColumnInfo(name = "buy_status") var buyStatus: Boolean? = true,
    @ColumnInfo(name = "content_status") var contentStatus: Int? = null,
    @PrimaryKey @ColumnInfo(name = "id") var compositionId: String,
    @ColumnInfo(name = "name") var name: String? = null,
    @ColumnInfo(name = "performer") var performer: String? = null,
    @ColumnInfo(name = "preview_url") var previewUrl: String? = null,
    @ColumnInfo(name = "play_url") var playUrl: String? = null,
    @ColumnInfo(name = "lyric_src") var lyric: String? = null,
    @ColumnInfo(name = "image_url") var cover: String? = null,
    @ColumnInfo(name = "sort_no") var sortNo: Int? = null,
    @ColumnInfo(name = "duration") var musicDuration: Int? = null,
    @ColumnInfo(name = "durationStr") var durationStr: String? = null,
    @ColumnInfo(name = "is_trail") val trailFlag: Boolean? = true,
    @ColumnInfo(name = "is_playing") val isPlaying: Boolean? = false
) {
    /**
     * Positional arguments fill albumId, albumName, buyStatus, contentStatus and compositionId in
     * that order, and the other fields keep their defaults. Every object built this way has the
     * same primary key until compositionId is reassigned.
     */
    constructor() : this("", "", true, 0, "")
}
