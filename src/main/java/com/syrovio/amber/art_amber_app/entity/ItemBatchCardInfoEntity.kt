/*
 * Holds one card's batch data as a mutable record with no logic of its own. Every field is
 * nullable text, including flags, counts, prices and times, so callers must parse or compare those
 * values themselves.
 */
package com.syrovio.amber.art_amber_app.entity

/**
 * Every parameter defaults to null, so the class can be built with no arguments and filled in
 * later through its var properties. As a data class, its equals, hashCode and copy cover all of
 * these fields, and hashCode follows their current values.
 */
data class ItemBatchCardInfoEntity(

    var cardNo: String? = null,

    var cardCode: String? = null,

    var frontCoverUrl: String? = null,

    var backCoverUrl: String? = null,

    //resale 二手
    var resale: String? = null,


    //保证金
    var deposit: String? = null,


    //手机号
    var phoneNumber: String? = null,


    //收货地址
    var receiveAddress: String? = null,

    //收件人
    var receiveName: String? = null,

    //发货状态
    var deliveryStatus: String? = null,

    //快递名字
    var deliveryName: String? = null,


    //运单
    var deliveryNo: String? = null,

    //循环
    var loopNumber: String? = null,

    //稀有度
    var rarityType: String? = null,


    //是否收货
    var received: String? = null,

    //出售时间
    var sellTime: String? = null,

    //交易时间
    var resaleTime: String? = null,

    //交易价格
    var resalePrice: String? = null,

    //想要有多少人
    var wantCount: String? = null,

    //是否交易关闭
    var dealCloseFlag: String? = null,

    //是否下架
    var cardCloseFlag: String? = null,


    //溯源是否封装
    var isWhmSealStatus: String? = null,

    //哈希
    var isWhmHashStatus: String? = null,

    var loopNumberId: String? = null,
    var specialLoopNumberId: String? = null,

)
