/*
 * Declares Room access to the music_offline table, read and written as Composition rows: insert
 * with replacement, list all rows or one album's rows with the highest id first, delete by
 * compositionId, and count the rows of an album.
 */
package com.elrevex.oldprojectmodule.room.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elrevex.oldprojectmodule.entity.Composition

@Dao
interface MusicOfflineDao {
    /**
     * REPLACE means a row whose primary key already exists is deleted and the new one is inserted
     * instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMusicInfo(vararg musicInfo: Composition)

    @Query("Select * from music_offline order by id desc")
    fun getAllMusic(): MutableList<Composition>

    @Query("Select * from music_offline where albumId=:albumId order by id desc")
    fun getMusicByAlbum(albumId: String): MutableList<Composition>

    @Query("delete from music_offline where compositionId=:id")
    fun deleteMusic(id:String)

    /**
     * count('*') counts every matching row because a string literal is never null; an album with
     * no rows gives 0.
     */
    @Query("select count('*') from music_offline WHERE albumId=:albumId")
    fun getMusicCountForSpecialByID(albumId:String): Int
}
