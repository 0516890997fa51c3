package com.elrevex.minemodule.entity

/**
 * Every field, even counts, amounts and status codes such as recommendOpenStatus, is a nullable
 * String; parse before comparing or doing arithmetic, and treat null as unset.
 */
data class RecommendPassCalcEntity(
    //推荐累计收益
    var recommendAccumulateIncome: String? = null,
    //商品可用收益
    var recommendUsableIncome: String? = null,
    //推荐场景用户微授权次数
    var recommendTimesCount: String? = null,
    //推荐场景用户成为会员次数
    var recommendPassCount: String? = null,
    //推荐场景推荐专辑开通状态 0关闭1开通
    var recommendOpenStatus: String? = null,
    //会员累计收益
    var memberAccumulateIncome: String? = null,
    //创作者累计收益
    var creatorAccumulateIncome: String? = null,
    //创作者数量
    var creatorPassCount: String? = null,
    //创作者状态 0未创作,1待审核，2已认证，3未通过，4审核中，5已下线，6被下线，7被屏蔽，8已停摆
    var musicianStatus: String? = null,
    //是否已经封顶
    var hasMaxPrice: String? = null,
    //售卖开关
    var salePageFlag: String? = null,
    //下阶梯剩余人数
    var nextPrice: String? = null,
    //公共平台 true公共平台
    var extId: String? = null
)
