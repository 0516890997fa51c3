/*
 * Declares Room access to special_offline rows: insert with replacement, list all rows or one
 * user's rows with the highest id first, delete by albumId, and count the rows of a user.
 */
package com.elrevex.oldprojectmodule.room.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SpecialDao {
    /**
     * id is autoGenerate, so an entity with id 0 always gets a new key and never replaces a row; a
     * nonzero id that already exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSpecialInfo(vararg specialInfo: SpecialOffline)

    @Query("Select * from special_offline order by id desc")
    fun getAllSpecial(): MutableList<SpecialOffline>

    @Query("Select * from special_offline where userId=:userId order by id desc")
    fun getSpecialByAlbum(userId: String): MutableList<SpecialOffline>

    /**
     * Removes every row for the album, whichever user owns it.
     */
    @Query("delete from special_offline where albumId=:albumId")
    fun deleteSpecial(albumId:String)

    @Query("select count('*') from special_offline WHERE userId=:userID")
    fun getSpecialCountByUserID(userID:String): Int
}
