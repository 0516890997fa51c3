/*
 * Immutable payment order record; every one of its twelve fields accepts null, and equality
 * compares all of them.
 */
package com.elrevex.oldprojectmodule.entity

data class AppPayEagerOrder (
    val specialId:String?,
    val payOS:String?,
    val openId:String?="",
    val eagerPrice:String?,
    val buyOrder:String?,
    val platForm:String?,
    val receivingAddress:String?,
    val receivingPhone:String?,
    val receivingName:String?,
    val userUuid:String?,
    val targetSys:String?,
    val receiveFlag:Boolean?
)
