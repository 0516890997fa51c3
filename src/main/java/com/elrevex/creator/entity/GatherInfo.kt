package com.elrevex.creator.entity

//获取收款信息
data class GatherInfo(
    var bank_branch: String = "",
    //开户所在地
    var bank_number: String = "",
    //银行卡号
    var create_time: String = "",
    //认证时间
    var id: String = "",
    var nickname: String = "",
    //昵称
    var opening_bank: String = "",
    //开户行
    var phonenumber: String = "",
    //手机号
    var real_name: String = "",
    //真实姓名
    var user_uuid: String = "" //用户ID
)
