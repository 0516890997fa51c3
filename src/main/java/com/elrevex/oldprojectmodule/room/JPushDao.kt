/*
 * Room DAO for j_push_message: REPLACE makes an insert with an existing primary key overwrite that
 * row, read status changes and deletions match on msg_id, and getAll returns all rows.
 */
package com.elrevex.oldprojectmodule.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valmelio.resourcelib.entity.JPushMessage

@Dao
interface JPushDao{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(vararg msg: JPushMessage)

    @Query("update j_push_message set is_read=:status where msg_id=:msgID")
    fun changeMessageReadStatus(msgID: String, status: Int)

    @Query("delete from j_push_message where msg_id=:msgID")
    fun deleteMessage(msgID: String)

    @Query("select * from j_push_message")
    fun getAll(): List<JPushMessage>
}
