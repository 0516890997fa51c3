package com.elrevex.oldprojectmodule.room.download

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "special_offline")
data class SpecialOffline(
    var albumId: String?=null,//所属作品ID
    var albumName: String? = null,//作品名称
    var cover: String? = null,//作品封面
    @PrimaryKey(autoGenerate = true)
    var id:Int=0,
    var userId: String?=null,//所属用户ID
    var author: String?=null,//作者
    var authorImg: String?=null,//作者头像
){
    /**
     * No-argument constructor that passes the values in order. Its id of 0 lets Room assign the
     * key on insert.
     */
    constructor():this(
        "","","",0,"","",""
    )
}
