/*
 * Mutable holder for one user's bank account record, with bank, branch, account number and real
 * name; every field defaults to an empty string.
 */
package com.elrevex.minemodule.entity

data class GatherInfo(
    var bank_branch: String = "",
    var bank_number: String = "",
    var create_time: String = "",
    var id: String = "",
    var nickname: String = "",
    var opening_bank: String = "",
    var phonenumber: String = "",
    var real_name: String = "",
    var user_uuid: String = ""
)
