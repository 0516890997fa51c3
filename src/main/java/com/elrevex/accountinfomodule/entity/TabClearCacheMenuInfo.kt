package com.elrevex.accountinfomodule.entity

/**
 * @Description: 清理缓存的菜单
 *
 */
data class TabClearCacheMenuInfo(
    var menuName:Int?=null,
    var menuContent:String?=null,
    var hasRightArr:Boolean=false,
    var menuType: Int = 0)
