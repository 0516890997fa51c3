/*
 * Holds a coterie's special-profile strings, each nullable and defaulting to null, so any subset
 * can be set.
 */
package com.elrevex.chatmodule.entity

data class CoterieSpecialInfo (
    var specialName: String? = null,
    var profileImg: String? = null,
    var profileStr: String? = null,
    var story: String? = null,
    var smallCardFrontCoverUrl:String?=null)
