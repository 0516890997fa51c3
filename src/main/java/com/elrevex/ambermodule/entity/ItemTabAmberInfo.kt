package com.elrevex.ambermodule.entity

/**
 * As a data class it gets equals, hashCode, toString and copy generated from all of these
 * properties. Each Any property defaults to a new Any() instance, which compares by identity, so
 * two instances built only from defaults are never equal, and copy shares the same Any objects.
 * Every property is a var, so changing one after the object goes into a hash-based set or map
 * changes its hashCode. Type codes such as dealType and type are strings, not Int, and isShow is
 * nullable but starts as true.
 */
data class ItemTabAmberInfo(
    var aggregateCountFk: Any = Any(),
    var amberstatus: Int = 0,
    var auctionMaxPrice: String? = null,
    var collectPrice: Any = Any(),
    var collectTime: Any = Any(),
    var collectTimestamp: Any = Any(),
    var collectUseravatar: Any = Any(),
    var collectUserid: String? = null,
    var collectUsernickname: String = "",
    var coverUrl: String = "",
    var createTime: String = "",
    var createTimestamp: Any = Any(),
    var currentPrice: Any = Any(),
    var dealNumber: Any = Any(),
    var dealPrice: String? = null,
    var dealMaxPrice: String? = null, //拍卖 最高出价
    var eagerPrice: String? = null,
    var eagerMaxPrice: String? = null,
    var showPrice: String? = null, //鉴藏列表 价格字段 拍卖 急售 变卖
    var dealTime: Any = Any(),
    var dealTimestamp: Any = Any(),
    /**
     * 1.商品(鉴藏) 鉴藏类型
     * 2.拍卖
     * 3.变卖
     * 4.急售
     * 5.义卖
     * 6.队列拍卖
     * 7.队列拍卖(预览)
     * 8.队列拍卖(长时预览)
     * 9.自动拍卖
     * 10.自动拍卖(预览)
     * 11.自动拍卖(长时预览)
     */
    var dealType: String? = null,
    var dealUseravatar: Any = Any(),
    var dealUserid: Any = Any(),
    var dealUsernickname: Any = Any(),
    var entrustAuditdesc: Any = Any(),
    var entrustEndtime: Any = Any(),
    var entrustPrice: String? = null,
    var entrustStatus: Int = 0,
    var id: String = "",
    var inquiryMaxPrice: String? = null, //变卖询价最高价云商
    var msg: String = "",
    var name: String = "",
    var payClosingtime: Any = Any(),
    var payClosingtimestamp: Any = Any(),
    var payOrderurl: Any = Any(),
    var payTime: Any = Any(),
    var payTimestamp: Any = Any(),
    var profileStr: String = "",
    var saleConfig: SaleConfig? = null,
    var saleConfigFk: Any = Any(),
    var salePrice: Int = 0,
    var saleStatus: Int = 0,
    var saleType: Any = Any(),
    var saleTypeStr: String = "",
    var saleactId: Any = Any(),
    /*专场状态：1.开拍前 2.拍卖中 3.拍卖结束*/
    var saleactProcessstatus: Int = 0,
    var saleactStagestatus: Int = 0,
    var salemartId: Any = Any(),
    var specialId: String = "",
    var specialName: String = "",
    var specialtpStr: String? = null,
    var specialtps: List<Specialtp> = emptyList(),
    var termofentrust: Any = Any(),
    var transStage: String = "",
    var transStatus: String = "",
    var updateTime: String = "",
    var updateTimestamp: Any = Any(),
    var videoDuration: Long = 0,
    var videoUrl: String = "",
    var videopreviewUrl: String = "",
    var type: String? = null, //1.商品(鉴藏) 鉴藏类型 2.拍卖 3.变卖 4.急售 5.义卖
    var materialType: String? = null, //变卖材质 鉴藏材质
    var liveAuctionStatus: String? = null, //拍卖状态 1:待拍卖 2:拍卖中 3 流拍 4：成交中5：成交 6：撤回
    var liveDealPrice: String? = null, //拍卖 成交价
    var copyrightImgUrl: String? = null, //变卖 版权图标
    var copyrightName: String? = null, //变卖 版权名称
    var copyrightId: String? = null, //版权id
    var isShow: Boolean? = true,
)
