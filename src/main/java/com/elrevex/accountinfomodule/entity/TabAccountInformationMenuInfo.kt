package com.elrevex.accountinfomodule.entity

/**
 * @Description: 账户信息的菜单
 *
 */
data class TabAccountInformationMenuInfo(
    var menuName:Int?=null,
    var menuContent:String?=null,
    var hasRightArr:Boolean=false,
    var menuType: Int = 0)
