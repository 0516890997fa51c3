package com.elrevex.accountinfomodule.entity

/**
 * ===============================
 * 描  述：易宝查询信息状态
 * ===============================
 */
data class YiBaoAccountStatusEntity(
    var applicationStatus: String? = null,    //申请状态 状态 0审核中 1待支付认证费用 2待录入认证信息 3待上传身份证信息 4待提交资质信息 5待相关信息资料填写 6待签约资料打印签字 7待上传带签字资料 8待开户 9开户成功 11换绑通道 12资质审核失败认证信息待录入 13待更换银行卡(根据申请状态如果不一致以此为准)
    var auditOpinion: String? = null,       //【审核意见】（当状态为12资质审核失败认证信息待录入）
    var payStatus: String? = null    //支付状态 0未支付 1已支付
) {

}
