/*
 * Holds one detail record as an immutable value: sale figures, card-transfer pricing and countdown
 * values, upcoming-sale times, ranking data and status flags, with nested AuditVideoList,
 * TopAmber, UserInfoBean and AlbumInfo objects.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Every property except tagList is nullable, so any value may be absent. tagList cannot be null
 * but its entries can. Many prices, counts and timestamps are typed String and must be parsed
 * before arithmetic. All properties are val, so changing a value means using the data class copy,
 * and equality compares every constructor property.
 */
data class PassDetailEntity(
    val amberCount: Int?,
    val auditVideoList: List<AuditVideoList>?,
    val coverUrl: String?,
    val profileStr: String?,
    val soldCount: Int?,
    val specialId: String?,
    val specialName: String?,
    val syncCurrentPrice: String?,
    val syncSubNumber: Int?,
    val tagList: List<String?>,
    val topAmber: TopAmber?,
    val totalRevenue: String?,
    val onSaleFlag: Boolean?, //是否已上架
    val userInfo: UserInfoBean?,
    val cardPrice: Double?, //转卡总价格
    val cardCount: Int?, //总转卡数
    val sellLimit: Int?, //卡转让数量

    //-----------------------转卡参数------------------------------//
    val userHasLimit: Int?, //马甲用户拥有数
    val salesMethod: String?,
    val beginPrice: String?, //定价
    val nextPrice: String?, //下轮价格
    val initPrice: String?,
    val expectedIncome: String?, //用户可获得塞升币
    val limit_time_hour: String?, //限时定价-小时
    val limit_time_min: String?, //限时定价-分钟
    val share_user_income: String?, //店主可获得西升币
    val loopNumber: String?,
    val current_timestamp: String?, //系统当前时间
    val limit_close_timestamp: String?, //限时距结束倒计时时间
    val remaind_timestamp: String?, //距下轮倒计时时间
    val selled_quantity: String?,
    val remaining_count: String?, //本次剩余可买转卡数

    //---------------------即将开售参数-----------------------//
    val sell_starttimestr: String?, //当前专辑的起售时间
    val sell_end_timestr: String?,
    val sell_starttimestamp: String?,
    val buy_copywriting: String?,

    //-----------------------排名参数------------------------//
    val rank_status: String?,
    val topAmberList: List<TopAmber>?,
    val albumInfo: AlbumInfo?,
    val albumCompCount: String?,
    val recommender_percent: String?,
    val price_upper_limit: String?, //价格上限

    //----------------------转卡---即将开售---------------------//
    val life_status: String?, //专辑的状态
    val beginStatus: Boolean?,
    val sellStartTime: String?,
    val publish_status : String?

)
