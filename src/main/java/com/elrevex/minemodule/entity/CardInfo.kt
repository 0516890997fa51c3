package com.elrevex.minemodule.entity

/**
 * Every property has a default, so CardInfo() builds an empty card. The Any-typed fields default
 * to a bare object, neither null nor a list, so check their type before use.
 */
data class CardInfo(// 活动名
    var activityName: String="",
    // 购买金额
    var amount: Double=0.0,
    // 卡背面图片链接
    var backCoverImageUrl: String="",
    // 背景图
    var backgroundImageUrl: String="",
    // 卡名
    var cardName: String="",
    // 卡号集合
    var cardNoList: Any= Any(),
    // 卡封面图链接
    var coverImageUrl: String="",
    // 唯一id
    var id: String="",
    // 卡描述
    var info: String="",
    // 有抽奖关联的id
    var relationLotteryActivityId: String="",
    // 关联抽奖活动名
    var relationLotteryActivityName: Any= Any(),
    // 关联集卡活动数
    var relationVoteActivityCount:Int=0,
    // 关联集卡活动id
    var relationVoteActivityId: String="",
    // 关联集卡活动名
    var relationVoteActivityName: Any = Any(),
    // 结束时间
    var saleEndTime: Long=0,
    // 开始时间
    var saleStartTime: Long=0,
    // 售卖状态
    var saleStatus: Int=0,
    // 销售数量
    var salesVolume: Int=0,
    // 卡分享图片链接
    var shareImageUrl: String=""
)
