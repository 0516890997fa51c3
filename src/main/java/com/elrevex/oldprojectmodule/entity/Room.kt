package com.elrevex.oldprojectmodule.entity

/**
 * Desc : 关于房间的实体类
 *
 */
data class Room(var room: String, var action: String? = "")
