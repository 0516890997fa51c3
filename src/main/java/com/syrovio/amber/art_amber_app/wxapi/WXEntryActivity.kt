/*
 * Hands WeChat SDK callbacks to the rest of the app. onCreate builds an IWXAPI, registers the app
 * and passes the launching intent to it. onNewIntent stores the newer intent and dispatches it
 * again, so a reused instance handles the latest callback. The SDK then calls onReq for requests
 * coming from WeChat and onResp for results of calls this app made. onReq forwards a message's
 * extension text to the splash route, while onResp sends auth and share results through
 * sendMessage and mini-program launch results through EventBus, always finishing afterwards.
 */
package com.syrovio.amber.art_amber_app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.utils.sendMessage
import com.valmelio.resourcelib.ext.openNewActivity
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Null until onCreate, which is why onNewIntent uses a safe call.
     */
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        api?.registerApp("YOUR_WECHAT_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the callback being handled now.
        this.intent = intent
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        try {
            when (req.type) {
                ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
                    // Requests of any other type match no branch and do nothing, and onReq leaves
                    // the activity open for them.
                    if (req is ShowMessageFromWX.Req) {
                        // 获取微信网页传递过来的参数
                        val wxMessage = req.message
                        val extMessage = wxMessage.messageExt
                        // messageExt may be null; it is stored under "url_params" exactly as
                        // received.
                        val bundle = Bundle().apply {
                            putString("url_params", extMessage)
                        }
                        openNewActivity("/LoginModule/SplashActivity", bundle)
                        // The entry activity closes right after opening the splash route, so it
                        // does not stay on the back stack.
                        finish()
                        Log.e("xiang", "微信网页传递的参数：${extMessage}")
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResp(resp: BaseResp) {
        try {
            when (resp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    // Only the auth branch passes the response object on; share results send just
                    // the code 1.
                    sendMessage(0, resp)
                }
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                    sendMessage(1)
                }
                ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                    // A response of another class throws here; the catch prints it and finally
                    // still finishes the activity.
                    val launchResp = resp as WXLaunchMiniProgram.Resp
                    val extMsg = launchResp.extMsg //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
                    // "rm_tag" is posted at once and "pay_ok" 200 ms later on the main looper, so
                    // subscribers get them in that order, after this activity has already
                    // finished.
                    EventBus.getDefault().post(JSInterfaceEvent("rm_tag"))
                    Handler(Looper.getMainLooper()).postDelayed({
                        EventBus.getDefault().post(JSInterfaceEvent("pay_ok", extMsg))
                    }, 200)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs for every response type, including ones no branch matches, so the activity
            // never stays open after onResp.
            finish()
        }
    }
}
