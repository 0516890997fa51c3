/*
 * Holds pass items grouped into published, unpublished and hidden lists, each starting empty.
 */
package com.elrevex.albumpassmodule.entity

class AllPassListInfoEntity(
    //已发布
    var publishPassList: ArrayList<ItemPassInfoEntity> = arrayListOf(),
    //未发布
    var unpublishedPassList: ArrayList<ItemPassInfoEntity> = arrayListOf(),
    //已隐藏
    var hidePassList: ArrayList<ItemPassInfoEntity> = arrayListOf(),
)
