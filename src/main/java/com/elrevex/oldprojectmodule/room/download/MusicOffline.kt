/*
 * Defines a Room row for the music_offline table, keyed by compositionId, with StyleListConverter
 * registered so list fields are stored as JSON text.
 */
package com.elrevex.oldprojectmodule.room.download

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "music_offline")
@TypeConverters(StyleListConverter::class)
data class MusicOffline(
    var albumId: String?=null,//所属作品ID
    var albumName: String? = null,
    var buyStatus: Boolean? = true,
    var contentStatus: Int? = null,
    @PrimaryKey
    var compositionId: String,//音频ID
    var name: String? = null,
    var performer: String? = null,
    var previewUrl: String? = null,
    var playUrl: String? = null,
    var lyric: String? = null,
    var cover: String? = null,
    var sortNo: Int? = null,
    var musicDuration: Int? = null,
    var durationStr: String? = null,//时长
    val trailFlag: Boolean? = true,
    val isPlaying: Boolean? = false,
){
    /**
     * No-argument constructor: the five values fill the first parameters in order, so albumId and
     * albumName become "", buyStatus true, contentStatus 0 and compositionId "", while all later
     * fields keep their defaults.
     */
    constructor():this(
        "","",true,0,"",
    )
}
