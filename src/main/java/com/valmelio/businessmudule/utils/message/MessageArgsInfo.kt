/*
 * Holds the navigation arguments that a notice's JSON fills in for jumpPager.
 */
package com.valmelio.businessmudule.utils.message

data class MessageArgsInfo(
    var webUrl:String = "",
    var homeTabIndex:Int = 0,
    var miniProgramPath:String = "",
    var originalId:String = "",
)
