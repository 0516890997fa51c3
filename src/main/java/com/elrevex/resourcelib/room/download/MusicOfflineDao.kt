/*
 * Reads, replaces and deletes rows of the music_offline table, handing them over as Composition
 * objects.
 */
package com.elrevex.resourcelib.room.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elrevex.resourcelib.entity.Composition

@Dao
interface MusicOfflineDao {

    /**
     * REPLACE deletes any existing row with the same primary key before inserting, so re-saving a
     * track overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMusicInfo(vararg musicInfo: Composition)

    @Query("SELECT * FROM music_offline")
    fun getAllMusic(): List<Composition>

    /**
     * Since id is the primary key, this removes at most one row; an unknown id removes nothing.
     */
    @Query("DELETE FROM music_offline WHERE id=(:musicId)")
    fun deleteMusic(musicId: String)

    @Query("SELECT * FROM music_offline WHERE album_id=:albumId")
    fun getMusicByAlbum(albumId: String): List<Composition>

    @Query("SELECT COUNT(*) FROM music_offline WHERE special_id=:specialId")
    fun getMusicCountForSpecialByID(specialId: String): Int

}
