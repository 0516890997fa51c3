/*
 * A nullable card number and code together with a SpecialInfo and a specialId.
 */
package com.elrevex.creator.entity

import com.valmelio.businessmudule.entity.SpecialInfo

data class CardCheckInfo(
    val cardNo: String?,
    val code: String?,
    val specialInfo: SpecialInfo?,
    val specialId: String?
)
