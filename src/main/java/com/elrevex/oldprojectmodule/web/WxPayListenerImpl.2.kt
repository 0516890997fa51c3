package com.elrevex.oldprojectmodule.web

import com.google.gson.Gson
import com.elrevex.oldprojectmodule.entity.CreateOrder
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay
import com.valmelio.resourcelib.base.BaseApplication

class WxPayListenerImpl : JsInterface.WxPayListener {

    override fun open(pay: String) {
        // pay must be CreateOrder JSON; Gson throws on malformed input.
        val order: CreateOrder = Gson().fromJson(pay, CreateOrderTypeToken8().type)
        // A null login info or null field shows up as the text null in the query.
        openWeChatAppletPageForPay(BaseApplication.instance, "page/appPay/appPay?userUuid=${getUserLoginInfo()?.id}&sellerId=${order.sellerId}&orderType=${order.orderType}&amberId=${order.amberId}&goodsType=${order.goodsType}&eventsType=${order.eventsType}&payOS=android&totalAmount=${order.totalAmount}&buyOrder=${order.buyOrder}&auctionId=${order.auctionId}&amberTitle=${order.amberTitle}", "PASS")
    }

}
