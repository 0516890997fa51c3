package com.valmelio.resourcelib.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A broadcast push message kept in the local table j_push_message (one row per JPush msg id).
 * Also parsed from the push extras JSON, so every field has a default.
 * @param type message type, read by jumpPageByNoticeType
 * @param extras the push extras as JSON text
 * @param is_read read flag: 1 stored on arrival, 2 once read
 */
@Entity(tableName = "j_push_message")
class JPushMessage(
    @PrimaryKey
    @ColumnInfo(name = "msg_id")
    var id: String = "",
    var title: String? = null,
    var content: String? = null,
    var type: Int = 0,
    var extras: String? = null,
    var create_timestamp: Long = 0,
    var create_time: String? = null,
    var user_id: String? = null,
    var user_nickname: String? = null,
    var platform: String? = null,
    var is_read: Int = 1,
)
