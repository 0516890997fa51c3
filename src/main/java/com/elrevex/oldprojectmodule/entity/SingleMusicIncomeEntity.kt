package com.elrevex.oldprojectmodule.entity

import java.util.ArrayList

/**
 * 单个音乐收入明细
 */
data class SingleMusicIncomeEntity(
    var data: ArrayList<ItemMusicIncomeInfo> = arrayListOf(),
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var totalCount: Int? = null,
    var totalPage: Int? = null
)
