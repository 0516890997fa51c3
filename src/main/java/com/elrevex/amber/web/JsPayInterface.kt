/*
 * Turns a JSON payment order from the web page into a mini-program page path with a query string,
 * then launches it. Gson parses the string into a CreateOrder using PayOrderTypeToken. The order's
 * fields and the logged-in user's id become query parameters of the appPay page. The launch uses
 * the application context, so no activity reference is kept.
 */
package com.elrevex.amber.web

import com.google.gson.Gson
import com.elrevex.artistmodule.entity.CreateOrder
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.commonlibrary.base.BaseApplication

class JsPayInterface : JsInterface.WxPayListener {
    override fun open(pay: String) {
        // run makes the parsed order the receiver, so sellerId and the other fields below are read
        // from it. Malformed JSON makes Gson throw, and then nothing is launched.
        Gson().fromJson<CreateOrder>(pay, PayOrderTypeToken().type).run {
            // Values are appended as they are. For example, a logged-in user with id 7 and
            // sellerId 12 gives a path starting
            // page/appPay/appPay?userUuid=7&sellerId=12&orderType=.
            val url = StringBuilder().apply {
                // The parameter order is fixed and payOS is always android. A logged-out user or a
                // null field appends an empty value, for example userUuid=.
                append("page/appPay/appPay")
                        .append("?userUuid=")
                        .append(UserUtils.getLoginInfo()?.id ?: "")
                        .append("&sellerId=")
                        .append(sellerId ?: "")
                        .append("&orderType=")
                        .append(orderType ?: "")
                        .append("&amberId=")
                        .append(amberId ?: "")
                        .append("&goodsType=")
                        .append(goodsType ?: "")
                        .append("&eventsType=")
                        .append(eventsType ?: "")
                        .append("&payOS=")
                        .append("android")
                        .append("&totalAmount=")
                        .append(totalAmount ?: "")
                        .append("&buyOrder=")
                        .append(buyOrder ?: "")
                        .append("&auctionId=")
                        .append(auctionId ?: "")
                        .append("&amberTitle=")
                        .append(amberTitle ?: "")
            }.toString()
            // The launcher receives the relative page path together with its query string.
            MiniProgramLauncher.launch(
                BaseApplication.appContext,
                url,
            )
        }

    }
}
