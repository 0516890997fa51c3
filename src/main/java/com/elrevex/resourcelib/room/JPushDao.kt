/*
 * Room DAO for j_push_message: insert with replace, read one account's messages, change read
 * status and delete by push id. getAll takes current_login_phone from the highest-id row whose
 * login_phone is not empty. It returns only that phone's rows, newest id first, and an empty list
 * when no such row exists.
 */
package com.elrevex.resourcelib.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface JPushDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) // 冲突策略为替换，对应SQLite的REPLACE
    fun insertMessage(vararg message: JPushMessage)

    //按照id降序
    @Query("SELECT * FROM j_push_message where login_phone=(SELECT current_login_phone from j_push_message where login_phone != '' order by id DESC limit 1 ) ORDER BY id DESC")
    fun getAll(): List<JPushMessage>

    /**
     * Updates every row with that push_id; when no row matches, nothing changes.
     */
    @Query("UPDATE j_push_message SET is_read =:readStatus WHERE push_id = :messageId")
    fun changeMessageReadStatus(messageId: String,readStatus:Int)


    // 删除消息：DELETE FROM 表名 WHERE 条件
    @Query("DELETE FROM j_push_message WHERE push_id = :messageId")
    fun deleteMessage(messageId: String)
}
