package com.valmelio.businessmudule.entity

/**
 * Unread counts of the notice types, one entry per type ("type2", "type6", "type7" as the server names them); a
 * type the server leaves out stays null.
 */
data class AllTypeUnReadInfo(
    var type2: UnReadCount? = null,
    var type6: UnReadCount? = null,
    var type7: UnReadCount? = null
) {
    data class UnReadCount(var count: Int = 0)
}
