/*
 * Wraps the Weibo SDK's OAuth authorization behind IPlatform and reports outcomes to
 * actionListener. initData must run first, because it registers with EventBus and creates the SDK
 * API that auth uses. The authorization screen's activity result reaches the SDK only when it is
 * posted as an id-25 EventEntity carrying a ResultEntity, which onEvent forwards on the main
 * thread. onDestroy unregisters from EventBus.
 */
package com.valmelio.businessmudule.wechat

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 二次简单封装微博登陆
 */
internal class WBChat : BasePlatform() {

    /**
     * Set only by initData; calling auth or receiving an id-25 event before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wbAPI: IWBAPI

    override fun initData(context: Context): IPlatform {
        // The guard keeps a repeated initData call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val authInfo = AuthInfo(context, WB_CHAT_APP_ID, REDIRECT_URL, SCOPE)
        val api = WBAPIFactory.createWBAPI(context)
        wbAPI = api
        api.registerApp(context, authInfo)
        return this
    }

    override fun login(): IPlatform {
        TODO("Not yet implemented")
    }

    override fun share(params: ShareParams): IPlatform {
        TODO("Not yet implemented")
    }

    override fun shareImg(params: ShareParams): IPlatform {
        TODO("Not yet implemented")
    }

    override fun pay(context: Activity): IPlatform {
        TODO("Not yet implemented")
    }

    /**
     * Authorization uses the AuthInfo registered in initData and returns this for chaining.
     */
    override fun auth(context: Activity, authInfo: String): IPlatform {
        startAuth(context)
        return this
    }

    private fun startAuth(context: Activity) {
        wbAPI.authorize(context, object : WbAuthListener {
            override fun onComplete(token: Oauth2AccessToken?) {
                // Token fields map onto WbChatInfo; a null token gives a WbChatInfo of nulls.
                actionListener?.onComplete(
                    this@WBChat,
                    WbChatInfo(token?.uid, token?.accessToken, token?.expiresTime)
                )
                Toast.makeText(context, "微博授权成功", Toast.LENGTH_SHORT).show()
            }

            override fun onError(error: UiError?) {
                actionListener?.onError(
                    this@WBChat,
                    Throwable(error?.let { "${it.errorCode}: ${it.errorMessage} ${it.errorDetail}" })
                )
                Toast.makeText(context, "微博授权出错", Toast.LENGTH_SHORT).show()
            }

            // Cancel notifies actionListener and shows a toast.
            override fun onCancel() {
                actionListener?.onCancel(this@WBChat)
                Toast.makeText(context, "微博授权取消", Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onDestroy() {
        // Unregistering before super stops further events from reaching this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        when (event.id) {
            // 授权页面的 onActivityResult 结果转发给微博 SDK
            25 -> {
                // Unchecked cast: an id-25 event whose data is not a ResultEntity throws
                // ClassCastException.
                val entity = event.data as ResultEntity
                wbAPI.authorizeCallback(
                    entity.context,
                    entity.requestCode,
                    entity.resultCode,
                    entity.data
                )
            }
        }
    }

    companion object {
        const val WB_CHAT_APP_ID = "YOUR_WEIBO_APP_ID"

        const val WB_CHAT_APP_SECRET = "YOUR_WEIBO_APP_SECRET"

        const val REDIRECT_URL = "https://api.weibo.com/oauth2/default.html"

        /**
         * Comma-separated Weibo permission scopes passed to AuthInfo in initData.
         */
        const val SCOPE =
            "email,direct_messages_read,direct_messages_write," +
                    "friendships_groups_read,friendships_groups_write," +
                    "statuses_to_me_read,follow_app_official_microblog," +
                    "invitation_write"
    }
}
