/*
 * Room access to user_info: plain insert, listing all users, and looking one up by user_id.
 */
package com.elrevex.oldprojectmodule.room.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface UserDao {
    /**
     * With no conflict strategy, Room's default ABORT makes inserting an existing key throw.
     */
    @Insert
    fun insertUserInfo(vararg userInfo:UserInfo)
    @Query("Select * from user_info")
    fun getUserInfoList(): MutableList<UserInfo>
    /**
     * Returns null when no row matches the given user id.
     */
    @Query("select * from user_info where user_id=:userId")
    fun getUserInfo(userId: String): UserInfo?
}
