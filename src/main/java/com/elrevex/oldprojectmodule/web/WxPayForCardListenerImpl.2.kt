package com.elrevex.oldprojectmodule.web

import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay
import com.valmelio.resourcelib.base.BaseApplication

class WxPayForCardListenerImpl : JsInterface.WxPayForCardListener {

    override fun open(path: String) {
        // The path is passed on as received, with the same PASS argument.
        openWeChatAppletPageForPay(BaseApplication.instance, path, "PASS")
    }

}
