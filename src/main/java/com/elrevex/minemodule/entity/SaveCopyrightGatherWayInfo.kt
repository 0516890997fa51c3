package com.elrevex.minemodule.entity

/**
 * 保存收款信息的结果: whether a real name is required, and the account as saved.
 */
data class SaveCopyrightGatherWayInfo(
    var flag: Boolean = false,
    var info: GatherInfo = GatherInfo()
)
