/*
 * Holds a set of account counts and statuses as nullable strings, with no logic of its own. Any
 * field left unset stays null, so callers must handle null before using a value as a number or a
 * status.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. All
 * properties are mutable vars, so equals and hashCode change if a field is reassigned after the
 * object is placed in a hash-based collection.
 */
data class AccountInfoDetailEntity(
    var specialCount: String? = null,
    var publicSpecialCount: String? = null,
    var viewingUsable: String? = null,
    var viewing_usable_accumulate: String? = null,
    var operate_usable: String? = null,
    var operate_usable_accumulate: String? = null,
    var memberUsableAccumulate: String? = null,
    var memberBuyCountAccumulate: String? = null,
    var recommendRecome: String? = null,
    var brokerStatus: String? = null,
    var musician_status: String? = null,
    var memberOpenStatus: String? = null,
    var frozen_tuijianguan_usable: String? = null,
    var frozen_viewing_usable: String? = null,
    var crowdFundingCount: String? = null,
    var amberCount: String? = null,
    var subCount: String? = null,
    var passCount: String? = null,
    var passTotalPrice: String? = null,
    var singlePlayUsable: String? = null,
    var singlePlayAccumulate: String? = null,
    var boxMusicCount: String? = null,
    var tuijianguan_usable: String? = null,
    var tuijianguan_usable_accumulate: String? = null
)
