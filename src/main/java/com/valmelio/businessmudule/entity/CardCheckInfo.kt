/*
 * Immutable data class whose four nullable fields must all be passed, since none has a default.
 */
package com.valmelio.businessmudule.entity

data class CardCheckInfo(
        val cardNo: String?,
        val code: String?,
        val specialInfo: SpecialInfo?,
        val specialId: String?
)
