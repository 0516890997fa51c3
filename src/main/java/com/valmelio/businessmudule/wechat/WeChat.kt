/*
 * WeChat login, authorization and sharing on top of the WeChat open SDK. initData() creates the
 * SDK object and subscribes to EventBus. auth() and login() set the mode and send the same
 * SendAuth request. The reply comes back as an event, and handleLoginAuth() turns it into a
 * listener call: the bare code in auth mode, or a token fetched over Retrofit in login mode. Share
 * calls send a request and return; the reply to a successful share gives no listener callback
 * here. onDestroy() unsubscribes and drops the listener.
 */
package com.valmelio.businessmudule.wechat

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 微信登录、授权与分享。WXEntryActivity 把结果以 EventEntity 发出：id 0 携带 BaseResp，id 1 为取消。
 */
class WeChat : BasePlatform() {

    companion object {
        const val WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID"
        const val WE_CHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"
        const val ERROR_INFO = "未安装微信"
        /**
         * Retrofit requires a base URL ending in a slash, and the endpoint path
         * sns/oauth2/access_token is resolved against it.
         */
        private const val BASE_URL_WE_CHAT = "https://api.weixin.qq.com/"
    }

    /**
     * Set only by initData(); calling isPlatformInstalled or any send before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var iWXApi: IWXAPI

    /** auth() 只要授权 code（放在 scope 中返回），login() 还要用 code 换取 token。 */
    private var onlyAuthCode = false
    /**
     * True while one code is being turned into a result. Every event that arrives meanwhile is
     * dropped, cancels included. It is cleared once the listener has been called, whether with a
     * result or an error.
     */
    private var isHandling = false

    override fun initData(context: Context): IPlatform {
        // The application context is used so the SDK object does not hold the Activity or other
        // Context passed in.
        iWXApi = WXAPIFactory.createWXAPI(context.applicationContext, WE_CHAT_APP_ID)
        // EventBus rejects registering the same subscriber twice, so calling initData() again is
        // harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return this
    }

    /**
     * On a missing app, the listener gets onError and the caller stops. Each sendAuth, share or
     * shareImg call therefore reports it once and sends nothing.
     */
    override fun isPlatformInstalled(): Boolean {
        if (!iWXApi.isWXAppInstalled) {
            actionListener?.onError(this, Throwable(ERROR_INFO))
            return false
        }
        return true
    }

    override fun auth(context: Activity, authInfo: String): IPlatform {
        // This flag is read only when the reply event arrives. If auth() and login() overlap, the
        // mode set by the last call decides how both replies are handled.
        onlyAuthCode = true
        sendAuth()
        return this
    }

    override fun login(): IPlatform {
        onlyAuthCode = false
        sendAuth()
        return this
    }

    private fun sendAuth() {
        if (!isPlatformInstalled()) return
        iWXApi.registerApp(WE_CHAT_APP_ID)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state is "WeChat" followed by the current time in milliseconds, so each request
        // carries a different value.
        req.state = "WeChat" + System.currentTimeMillis()
        iWXApi.sendReq(req)
    }

    override fun share(params: ShareParams): IPlatform {
        if (!isPlatformInstalled()) return this
        iWXApi.registerApp(WE_CHAT_APP_ID)
        val webpage = WXWebpageObject()
        webpage.webpageUrl = params.url
        val msg = WXMediaMessage(webpage)
        msg.title = params.title
        msg.description = params.content
        // A thumbnail is attached only when the caller supplied a bitmap; otherwise the card is
        // sent without one.
        params.bitmap?.let { msg.setThumbImage(it) }
        send(msg, "webpage", params.subType)
        return this
    }

    override fun shareImg(params: ShareParams): IPlatform {
        if (!isPlatformInstalled()) return this
        iWXApi.registerApp(WE_CHAT_APP_ID)
        val msg = WXMediaMessage()
        // The image share sends the bitmap as given. params.subType picks the scene the same way
        // as in share().
        msg.mediaObject = WXImageObject(params.bitmap)
        send(msg, "img", params.subType)
        return this
    }

    /** subType 即微信场景：0 好友会话，1 朋友圈。 */
    private fun send(msg: WXMediaMessage, type: String, scene: Int) {
        val req = SendMessageToWX.Req()
        // The transaction is the type plus the time in milliseconds, for example "img" followed by
        // the current millis.
        req.transaction = type + System.currentTimeMillis()
        req.message = msg
        req.scene = scene
        iWXApi.sendReq(req)
    }

    /**
     * Pay is not handled for WeChat; it sends nothing and returns the platform for chaining.
     */
    override fun pay(context: Activity): IPlatform = this

    /**
     * Unregistering comes first so no further event can reach a listener that super is about to
     * clear.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        when (event.id) {
            // An id-0 event whose data is not a BaseResp is ignored, as is any id other than 0 and
            // 1.
            0 -> (event.data as? BaseResp)?.let { handleLoginAuth(it) }
            1 -> actionListener?.onCancel(this)
        }
    }

    private fun handleLoginAuth(resp: BaseResp) {
        // This guard covers cancel and deny replies as well, not only successful ones.
        if (isHandling) return
        when (resp.errCode) {
            // Error codes other than these three produce no listener call.
            BaseResp.ErrCode.ERR_USER_CANCEL -> actionListener?.onCancel(this)
            BaseResp.ErrCode.ERR_AUTH_DENIED -> actionListener?.onError(this, Throwable("Denied"))
            BaseResp.ErrCode.ERR_OK -> {
                // A successful reply that is not a SendAuth.Resp, such as a share result, returns
                // here without any callback.
                val code = (resp as? SendAuth.Resp)?.code ?: return
                isHandling = true
                // The coroutine runs on the main thread, so the listener is called there. Only the
                // token request inside getAccessToken moves to IO.
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val info = if (onlyAuthCode) {
                            // In auth mode no network call is made: the code is the fifth
                            // constructor argument, and the other fields are empty strings or 0.
                            WeChatInfo("", 0, "", "", code, "")
                        } else {
                            getAccessToken(code)
                        }
                        actionListener?.onComplete(this@WeChat, info)
                    } catch (e: Exception) {
                        actionListener?.onError(this@WeChat, e)
                    }
                    // This runs after both the success and the error branch, so the next reply
                    // event can be handled.
                    isHandling = false
                }
            }
        }
    }

    /**
     * A client is built on the IO dispatcher and the fixed grant type "authorization_code" is
     * sent. A non-2xx reply makes the Retrofit suspend call throw, and that lands in the catch in
     * handleLoginAuth.
     */
    private suspend fun getAccessToken(code: String) = withContext(Dispatchers.IO) {
        Retrofit.Builder()
            .baseUrl(BASE_URL_WE_CHAT)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IPlatFormService::class.java)
            .getWeChatAccessToken(WE_CHAT_APP_ID, WE_CHAT_APP_SECRET, code, "authorization_code")
    }
}
