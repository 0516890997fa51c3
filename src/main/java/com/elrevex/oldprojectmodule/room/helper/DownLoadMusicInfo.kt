package com.elrevex.oldprojectmodule.room.helper

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @description: 下载信息（一个PASS专辑的歌曲下载记录：用户、专辑所属PASS、下载状态）
 **/
@Entity(tableName = "download_music")
class DownLoadMusicInfo {
    /**
     * A value of 0 marks an unsaved row, which the insert turns into a fresh key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @ColumnInfo(name = "userId")
    var uid: String? = null

    var download_status: Int = 0

    var specialID: String? = null
}
