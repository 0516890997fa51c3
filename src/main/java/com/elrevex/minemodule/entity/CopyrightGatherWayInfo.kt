package com.elrevex.minemodule.entity

import java.util.ArrayList

/**
 * 版权收款方式信息
 */
data class CopyrightGatherWayInfo(
    // 是否必须实名
    var flag: Boolean = false,
    // 收款方式列表
    var list: ArrayList<GatherInfo> = ArrayList()
)
