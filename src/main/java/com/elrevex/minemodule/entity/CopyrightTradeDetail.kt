package com.elrevex.minemodule.entity

/**
 * 版权交易明细
 */
data class CopyrightTradeDetail(
    // 分页
    var page: CopyrightTradePage = CopyrightTradePage()
)
