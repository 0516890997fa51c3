package com.elrevex.oldprojectmodule.entity

/**
 *  description :收款列表
 */
data class GatherInfo(
    var bank_branch:String = "",//银行支行名称
    var bank_number:String = "",
    var create_time:String = "",
    var id : String = "",
    var nickname : String = "",
    var opening_bank:String = "",
    var phonenumber:String = "",
    var real_name:String = "",
    var user_uuid:String = ""
)
