/*
 * Wraps the WeChat open SDK behind the platform interface for login, auth-only requests, web-page
 * sharing and image sharing. initData must run first, because it creates the IWXAPI handle that
 * every other call uses. It also registers the object on the default EventBus, where SDK responses
 * arrive as EventEntity events. Login and auth send the same SendAuth request and differ only in
 * jumpGetAccessToken. When the response arrives, handleLoginAuth either returns the code directly
 * or exchanges it for a token over HTTP, reporting the result to actionListener.
 */
package com.elrevex.resourcelib.platform

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WeChat : BasePlatform() {

    companion object {
        const val WE_CHAT_FRIEND = 1
        const val WE_CHAT_TALK = 0

        //授权
        const val WE_CHAT_AUTH = 0

        //分享
        const val WE_CHAT_SHARE = 1

        private const val BASE_URL_WE_CHAT = "https://api.weixin.qq.com/"
        const val WE_CHAT_PAY_SIGN = "YOUR_WECHAT_PAY_SIGN"
        const val WE_CHAT_ORIGINAL_ID = "YOUR_WECHAT_ORIGINAL_ID"
        const val WE_CHAT_ORIGINAL_ID_MUSICIAN = "YOUR_WECHAT_ORIGINAL_ID_MUSICIAN"
        const val WE_CHAT_ORIGINAL_ID_PASS = "YOUR_WECHAT_ORIGINAL_ID_PASS"
        const val WE_CHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"
        const val WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID"
        const val ERROR_INFO = "未安装微信"
    }

    private lateinit var iWXApi: IWXAPI
    /**
     * Only auth sets this to true, while login, share, shareImg and pay set it to false. It is
     * read when the auth response is handled, so the most recent of these calls decides whether
     * the code is exchanged for a token.
     */
    private var jumpGetAccessToken: Boolean = false

    /**
     * Appends the current epoch millis to type, so "img" at time 1234 gives "img1234"; a null type
     * gives just "1234".
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * Stops a second auth response from being handled while one is in flight. It is cleared on
     * cancel, on denial, on any other error code, or when the coroutine ends.
     */
    private var isHandling: Boolean = false

    private fun handleLoginAuth(resp: BaseResp) {
        // Ignore responses while one is still being handled
        if (isHandling) return
        isHandling = true
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                actionListener?.onCancel(this)
                isHandling = false
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                actionListener?.onError(this, Throwable("Denied"))
                isHandling = false
            }
            BaseResp.ErrCode.ERR_OK -> {
                // The code is the one-time authorization code from the SDK, which is either handed
                // back to the caller or exchanged below.
                val authResp = resp as SendAuth.Resp
                val code = authResp.code
                // Launched on Main so that the listener callbacks run on the main thread; the
                // network call switches to IO by itself.
                GlobalScope.launch(Dispatchers.Main) {

                    try {
                        val bean = when (jumpGetAccessToken) {
                            true -> {
                                // Auth-only mode hands the raw code back in the scope field
                                WeChatInfo(
                                    access_token = "",
                                    expires_in = 0,
                                    refresh_token = "",
                                    openid = "",
                                    scope = code,
                                    unionid = ""
                                )
                            }
                            else -> {
                                // Suspends while getAccessToken runs on the IO dispatcher; any
                                // exception it throws lands in the catch below and reaches
                                // onError.
                                getAccessToken(code)
                            }
                        }
                        actionListener?.onComplete(this@WeChat, bean)
                    } catch (e: Exception) {
                        actionListener?.onError(this@WeChat, e)
                    }
                    // Reached after both the success and the failure paths, so the guard is
                    // released only when this response is fully handled.
                    isHandling = false
                }
            }
            else -> {
                // Any other error code is dropped without a listener callback and only releases
                // the guard.
                isHandling = false
            }
        }
    }


    private fun shareImgOnly(shareParams: ShareParams) {
        // For an image-only share the bitmap itself is the payload, with no title, description or
        // thumbnail.
        val wxImageObject = WXImageObject(shareParams.bitmap)
        val wxMediaMessage = WXMediaMessage()
        wxMediaMessage.mediaObject = wxImageObject
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = wxMediaMessage
        // The subType is passed unchanged as the SDK scene, which selects where the message is
        // sent.
        req.scene = shareParams.subType
        iWXApi.sendReq(req)
    }

    private fun shareWebPage(shareParams: ShareParams) {
        val webpageObject = WXWebpageObject()
        webpageObject.webpageUrl = shareParams.url
        val wxMediaMessage = WXMediaMessage(webpageObject)
        wxMediaMessage.title = shareParams.title
        wxMediaMessage.description = shareParams.content
        // The same bitmap that the caller supplies is reused as the thumbnail.
        wxMediaMessage.setThumbImage(shareParams.bitmap)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = wxMediaMessage
        req.scene = shareParams.subType
        iWXApi.sendReq(req)
    }

    /**
     * Sends the same request as login, but sets the flag before the install check, so the flag
     * changes even when WeChat is missing.
     */
    override fun auth(context: Activity, authInfo: String): IPlatform {
        jumpGetAccessToken = true
        if (!isPlatformInstalled())
            return this
        iWXApi.registerApp(WE_CHAT_APP_ID)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state is the platform name followed by the current epoch millis.
        req.state = getPlatformName() + Date().time
        iWXApi.sendReq(req)
        return this
    }

    override fun initData(context: Context): IPlatform {
        // Uses the application context so that the API handle does not keep the passed Activity.
        iWXApi = WXAPIFactory.createWXAPI(context.applicationContext, WE_CHAT_APP_ID)
        // The check prevents a second register call, which EventBus rejects with an exception when
        // initData runs more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return this
    }

    override fun isPlatformInstalled(): Boolean {
        // Reports the missing app to the listener here, so callers only return early on false;
        // when WeChat is installed, the base class decides.
        if (!iWXApi.isWXAppInstalled) {
            actionListener?.onError(this, Throwable(ERROR_INFO))
            return false
        }
        return super.isPlatformInstalled()
    }

    override fun login(): IPlatform {
        jumpGetAccessToken = false
        if (!isPlatformInstalled()) return this
        iWXApi.registerApp(WE_CHAT_APP_ID)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = getPlatformName() + Date().time
        iWXApi.sendReq(req)
        return this
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so isHandling is only touched on Main, as is the auth
     * coroutine.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        // An id of 0 carries an SDK BaseResp and is handled as an auth result, an id of 1 is
        // reported as a cancel, and any other id is ignored.
        when (event.id) {
            0 -> {
                handleLoginAuth(event.data as BaseResp)
            }
            1 -> {
                actionListener?.onCancel(this)
            }
        }
    }

    override fun pay(context: Activity): IPlatform {
        jumpGetAccessToken = false
        val req = PayReq()

        return this
    }

    override fun share(params: ShareParams): IPlatform {
        jumpGetAccessToken = false
        if (!isPlatformInstalled())
            return this
        iWXApi.registerApp(WE_CHAT_APP_ID)
        // Sends the params as a web page with a title, description and thumbnail; shareImg is the
        // image-only path.
        shareWebPage(params)
        return this
    }

    override fun shareImg(params: ShareParams): IPlatform {
        jumpGetAccessToken = false
        if (!isPlatformInstalled())
            return this
        iWXApi.registerApp(WE_CHAT_APP_ID)
        shareImgOnly(params)
        return this
    }

    /**
     * Builds a fresh Retrofit client on each call and swaps the code for a token using the
     * authorization_code grant. The result is whatever getWeChatAccessToken returns.
     */
    private suspend fun getAccessToken(code: String) = withContext(Dispatchers.IO) {
        val builder = Retrofit.Builder()
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.retryOnConnectionFailure(true)
        builder.client(clientBuilder.build())
        builder.baseUrl(BASE_URL_WE_CHAT)
        builder.addConverterFactory(GsonConverterFactory.create())
        val iPlatFormService: IPlatFormService = builder.build().create(IPlatFormService::class.java)
        iPlatFormService.getWeChatAccessToken(
            WE_CHAT_APP_ID,
            WE_CHAT_APP_SECRET,
            code,
            "authorization_code"
        )
    }
}
