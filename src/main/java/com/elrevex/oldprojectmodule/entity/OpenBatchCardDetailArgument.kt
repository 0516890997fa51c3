/*
 * Mutable holder of five nullable strings and a nullable Boolean; only isHideReceived is non-null,
 * and it defaults to false.
 */
package com.elrevex.oldprojectmodule.entity

data class OpenBatchCardDetailArgument(
     var specialId: String? = null,
     var specialName:  String? = null,
     var albumId:  String? = null,
     var coverImgUrl:  String?= null,
     var cardNo:  String? = null,
    var fcFlag: Boolean? = null,
    var isHideReceived: Boolean = false
)
