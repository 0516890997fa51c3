package com.elrevex.accountinfomodule.entity

/**
 *
 * 设置多语言选项
 * */
data class ItemLanguageInfo(
    var icResourceId: Int? = null,
    var menuName: Int? = null,
    var menuType: String = "zh_ZH"
)
