/*
 * Holds a nullable avatar URL, nickname and id, all null by default.
 */
package com.elrevex.chatmodule.entity

data class AmberCustomerServiceEntity (
    var avatarurl:String?=null,
    var nickanme:String?=null,
    var id:String?=null
)
