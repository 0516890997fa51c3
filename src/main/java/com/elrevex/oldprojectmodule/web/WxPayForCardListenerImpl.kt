/*
 * Opens the WeChat applet payment page at the path sent from JS, unchanged, with PASS as the
 * second argument.
 */
package com.elrevex.oldprojectmodule.web

import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay
import com.valmelio.resourcelib.base.BaseApplication

class WxPayForCardListenerImpl : JsInterface.WxPayForCardListener {
    override fun open(path: String) {
        BaseApplication.instance.openWeChatAppletPageForPay(path, "PASS")
    }
}
