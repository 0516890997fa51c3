/*
 * Holds one exchange record as plain mutable data: prize details, the recipient's name, phone and
 * address, tracking fields, a status code, creation and update times, and user and card
 * identifiers.
 */
package com.elrevex.minemodule.entity

/**
 * Every property has a default of an empty string, an empty list or zero, so a no-argument
 * constructor exists. As a data class, equals, hashCode and copy cover all properties, and any of
 * them can be reassigned after construction.
 */
data class ExchangeList(
    var card_ids: List<String> = emptyList(),
    var card_name: String = "",
    var create_date: Int = 0,
    var create_time: String = "",
    var create_timestamp: Long = 0,
    var id: String = "",
    var prize_id: String = "",
    var prize_img: String = "",
    var prize_name: String = "",
    var prize_type: String = "",
    var receive_address: String = "",
    var receive_name: String = "",
    var receive_phone: String = "",
    var status: Int = 0,
    var super_id: String = "",
    var super_name: String = "",
    var tracking_number: String = "",
    var tracking_orgname: String = "",
    var update_time: String = "",
    var update_timestamp: Long = 0,
    var user_avatarurl: String = "",
    var user_id: String = "",
    var user_nickname: String = "",
    var usercard_tabids: List<String> = emptyList()
)
