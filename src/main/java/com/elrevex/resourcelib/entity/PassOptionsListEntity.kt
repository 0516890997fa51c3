package com.elrevex.resourcelib.entity

/**
通行次数列表
 */
data class PassOptionsListEntity(
    /**
     * 通行编号
     */
    var specialId: String? = null,
    /**
     * 名称
     */
    var specialName: String? = null
)
