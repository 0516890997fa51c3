package com.elrevex.oldprojectmodule.room.download

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @description:   个人信息实例表
 **/
@Entity(tableName = "user_info")
data class UserInfo(
    @PrimaryKey @ColumnInfo(name = "user_id") val userId: String,
    val userName: String? = null,
    val avatar: String? = null) {
}
