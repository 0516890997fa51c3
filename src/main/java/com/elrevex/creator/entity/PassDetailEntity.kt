package com.elrevex.creator.entity

/**
 <pre>
  desc   : 通行证详情实体
  <pre/>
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
        val tagList: List<String>,
        val topAmber: TopAmber?,
        val totalRevenue: String?,
        val onSaleFlag: Boolean?,
        val userInfo: UserInfoBean?,
        val cardPrice: Double?,
        val cardCount: Int?,
        val sellLimit: Int?,
        val userHasLimit: Int?,// 是否有限制
        val salesMethod: String?,//发售方式
        val beginPrice: String?,//起售价格
        val nextPrice: String?,//应拍出价价格
        val initPrice: String?,//初始价格
        val expectedIncome: String?,//预期收益
        val limit_time_hour: String?,//持续时间
        val limit_time_min: String?,//持续时间
        val share_user_income: String?,
        val loopNumber: String?,//第几轮
        val current_timestamp: String?,//当前轮次时间标记
        val limit_close_timestamp: String?,//当前轮次关闭时间
        val remaind_timestamp: String?,//当前轮次剩余时间
        val selled_quantity: String?,//已有多少人出价
        val remaining_count: String?,
        val sell_starttimestr: String?,
        val sell_end_timestr: String?,
        val sell_starttimestamp: String?,
        val buy_copywriting: String?,
        val rank_status: String?,
        val topAmberList: List<TopAmber>?,
        val albumInfo: AlbumInfo?,
        val albumCompCount: String?,
        val recommender_percent: String?,//代理提成比例
        val price_upper_limit: String?,
        val life_status: String?,
        val beginStatus: Boolean?,
        val sellStartTime:String?,
        val publish_status:String?
)
