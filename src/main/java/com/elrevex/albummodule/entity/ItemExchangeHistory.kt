/*
 * Plain exchange-history record; strings default to empty and timestamp to zero.
 */
package com.elrevex.albummodule.entity

data class ItemExchangeHistory(
    var avatarurl: String = "",
    var nickname: String = "",
    var prize_name: String = "",
    var timestamp: Long = 0,
)
