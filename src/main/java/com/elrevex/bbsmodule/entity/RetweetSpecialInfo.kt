/*
 * Holds nullable text fields for a repost's special part; equality compares all six fields.
 */
package com.elrevex.bbsmodule.entity

data class RetweetSpecialInfo(
    var specialId: String? = null,
    var specialName: String? = null,
    var cover: String? = null,
    var nickname: String? = null,
    var profileStr: String? = null,
    var profileImg: String? = null
)
