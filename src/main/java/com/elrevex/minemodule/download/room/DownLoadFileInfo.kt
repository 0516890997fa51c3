package com.elrevex.minemodule.download.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A treasure video the user downloads: whose task it is, the video's address, what has arrived
 * (current_download_position bytes of total_size, kept in file_path) and its state
 * (file_status: 0 waiting, 1 downloading, 4 paused). The last five columns came with the
 * version 2 and 3 migrations.
 */
@Entity(tableName = "download_file_info")
data class DownLoadFileInfo(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var userID: String = "",
    var video_url: String = "",
    var name: String = "",
    var cover_url: String = "",
    var file_path: String = "",
    var file_status: Int = 0,
    var total_size: Long = 0,
    var current_download_position: Long = 0,
    var amberID: String? = "",
    var collect_userid: String? = "",
    var collect_user_nickname: String? = "",
    var collect_time: String? = "",
    var specialID: String? = ""
)
