package com.elrevex.accountinfomodule.entity

/**
 * @Description: 账户的菜单
 *
 */
data class TabAccountMenuInfo(var icResourceId:Int?=null,var menuName:Int?=null,var menuType: Int = 0)
