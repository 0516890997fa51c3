package com.elrevex.creator.entity

/*我的专场*/
data class MySpecial(
    val amberCount: Int?,//拍品数量
    val cardSellCount: Int?,//卡牌销售数量
    val collect: Boolean?,//是否已藏
    val currentPrice: String?,//当前价格
    val initPrice: String?,//初始价格
    val jieSuo: Boolean?,//是否已解锁
    val jieSuoCards: String?,//解锁仓库卡
    val mineSpecial: Boolean?,//是否我的专场
    val priceStatus: Boolean?,//当前价格是否显示，true显示，false隐藏
    val profileStr: String?,//背景模糊图
    val specialId: String?,//专场Id
    val specialImg: String?,//专场图片
    val amberImg: String?, //潮盒图片
    val specialName: String?,//专场名称
    val tags: String?,//专场标签，只包含DISCOUNT
    val auditVideoList : List<AuditVideoList>?,
    var isSelect: Boolean = false
)
