package com.elrevex.oldprojectmodule.entity

//版权交易市场列表数据
data class CopyrightTradePage(
    var count: Int = 0,
    var currPage: Int = 0,
    var lastPage: Int = 0,
    var list: List<ItemCopyrightTradePage> = listOf(),
    var nextPage: Int = 0,
    var pageSize: Int = 0,
    var prevPage: Int = 0
)
