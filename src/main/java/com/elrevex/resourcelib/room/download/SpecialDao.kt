/*
 * Stores, lists, deletes and counts SpecialOffline rows in the special_offline table.
 */
package com.elrevex.resourcelib.room.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SpecialDao {
    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSpecialInfo(vararg specialInfo: SpecialOffline)

    @Query("SELECT * FROM special_offline")
    fun getAllSpecial(): List<SpecialOffline>

    @Query("DELETE FROM special_offline WHERE id=(:specialId)")
    fun deleteSpecial(specialId: String)

    @Query("SELECT * FROM special_offline WHERE album_id=:albumId")
    fun getSpecialByAlbum(albumId: String): List<SpecialOffline>

    /**
     * Returns 0 when the user has no saved rows.
     */
    @Query("SELECT COUNT(*) FROM special_offline where user_id=:userId")
    fun getSpecialCountByUserID(userId: String): Int
}
