/*
 * A special's id, name, profile image and profile text, all nullable.
 */
package com.elrevex.bbsmodule.entity

data class DynamicSpecialInfo (
    var specialId: String? = null,
    var specialName: String? = null,
    var profileImg: String? = null,
    var profileStr: String? = null
)
