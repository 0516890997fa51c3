package com.elrevex.artistmodule.entity

/**
 * Creator首页信息
 */
data class CreatorHomePageInfo(
    var userInfo: QueryUserInfoEntity? = null,
    var bestContentList: ArrayList<CreatorBestContentEntity>? = arrayListOf(),
    var topPassInfo: CreatorTopPassEntity? = null,
    var passList: ArrayList<ItemCreatorPassEntity>? = arrayListOf(),
    var programList: ArrayList<ItemCreatorPassEntity> = arrayListOf(),
)
