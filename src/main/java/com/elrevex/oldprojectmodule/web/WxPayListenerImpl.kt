package com.elrevex.oldprojectmodule.web

import com.google.gson.Gson
import com.elrevex.oldprojectmodule.entity.CreateOrder
import com.valmelio.businessmudule.user.userLoginInfo
import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay
import com.valmelio.resourcelib.base.BaseApplication

class WxPayListenerImpl : JsInterface.WxPayListener {
    override fun open(pay: String) {
        val type = WxPayCreateOrderTypeToken().type
        // Malformed JSON throws here. An empty string gives null, which then fails the non-null
        // assignment.
        val payInfo: CreateOrder = Gson().fromJson(pay, type)
        // Values are inserted into the path as is, without URL encoding, like the app's other
        // appPay links. A null field or missing login is sent as an empty value.
        BaseApplication.instance.openWeChatAppletPageForPay(
            "page/appPay/appPay?userUuid=${userLoginInfo?.id ?: ""}&sellerId=${payInfo.sellerId ?: ""}&orderType=${payInfo.orderType ?: ""}&amberId=${payInfo.amberId ?: ""}&goodsType=${payInfo.goodsType ?: ""}&eventsType=${payInfo.eventsType ?: ""}&payOS=android&totalAmount=${payInfo.totalAmount ?: ""}&buyOrder=${payInfo.buyOrder ?: ""}&auctionId=${payInfo.auctionId ?: ""}&amberTitle=${payInfo.amberTitle ?: ""}",
            "PASS"
        )
    }
}
