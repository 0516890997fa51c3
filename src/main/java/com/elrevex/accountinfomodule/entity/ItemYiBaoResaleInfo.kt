/*
 * Holds one resale record; every field is a nullable String that defaults to null.
 */
package com.elrevex.accountinfomodule.entity

/**
 * Equality, hashing and copy cover all eight constructor fields.
 */
data class ItemYiBaoResaleInfo(var createTime: String? = null, var specialName: String? = null,
                     var id: String? = null,var title:String?=null,
                     var userId:String?=null,var buyOrder:String?=null,
                          var specialId:String?=null, var operate_copyright_usable:String?=null)
