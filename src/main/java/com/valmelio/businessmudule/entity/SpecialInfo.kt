package com.valmelio.businessmudule.entity

/**
 * The pass a checked card belongs to, as the card check answers it.
 */
data class SpecialInfo(
    val specialName: String?,
    val smallCardFrontCoverUrl: String?,
    val userInfo: BaseUserInfo?
)
