/*
 * Holds one creator pass record; every property is a nullable var defaulting to null, so instances
 * can start empty and be filled in later.
 */
package com.elrevex.artistmodule.entity

/**
 * Three fields typed Any? (hiddenTime, soldCount, syncCurrentPrice) need a runtime type check
 * before use.
 */
data class ItemCreatorPassEntity(
    var amberCount: Int? = null,
    var createTimestamp: Long? = null,
    var hidden: Boolean? = null,
    var hiddenTime: Any? = null,
    var img: String? = null,
    var issueFlag: Boolean? = null,
    var name: String? = null,
    var profileStr: String? = null,
    var salesMethod: String? = null,
    var soldCount: Any? = null,
    var sortNo: Int? = null,
    var specialId: String? = null,
    var status: String? = null,
    var syncCurrentPrice: Any? = null,
    var userId: String? = null,
    var recommendFlag:String? = null,
    var beginStatus:String? = null,
    var packageStatus:String? = null
)
