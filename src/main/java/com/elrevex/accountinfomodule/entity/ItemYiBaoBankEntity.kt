package com.elrevex.accountinfomodule.entity

/**
 *
 *银行部分字段的字典
 * */
data class ItemYiBaoBankEntity(
    var id: String? = null,
    var name: String? = null,
    var code: String? = null
)
