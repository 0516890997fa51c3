package com.elrevex.offline.entity

import com.valmelio.businessmudule.entity.LoginInfo

import java.util.ArrayList

/**
 *  线下专辑-本地数据缓存实体类
 * */

data class AlbumInfoEntity(
    var id: String? = null,
    var type: String? = null,
    var releaseTime: String? = null,  // 发行时间
    var name: String? = null,
    var cover: String? = null,
    var description: String? = null,
    var specialId: String? = null,
    var specialName: String? = null,
    var userInfo: LoginInfo? = null,// 创建人信息
    var buyStatus: String? = null,
    var compositionList: ArrayList<ItemMusicInfoDetail>? = null,
    var compositionCount: String? = null,

    )
