package com.elrevex.oldprojectmodule.room.download

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @description:   个人信息实例表
 **/
@Entity(tableName = "song")
data class UserInfo(
    @PrimaryKey val userId: String,
    val userName: String? = null,
    val avatar: String? = null) {
}
