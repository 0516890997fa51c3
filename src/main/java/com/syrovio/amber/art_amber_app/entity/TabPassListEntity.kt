package com.syrovio.amber.art_amber_app.entity

/**
 *  Description: 首页TAB-PASS列表
 */
data class TabPassListEntity(
    var totalPage: Int? = null,
    var data: ArrayList<ItemTabPassEntity> = arrayListOf()
)
