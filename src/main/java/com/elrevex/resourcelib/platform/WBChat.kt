/*
 * Runs Weibo authorization through the Weibo SDK and reports the outcome to the
 * PlatformActionListener. initData must run first, because it registers this object on EventBus
 * and creates and registers the SDK api object that auth and onEvent use. auth opens the SDK
 * authorize flow. The hosting Activity's result must then be posted as an EventEntity with id 25
 * carrying a ResultEntity, so onEvent can pass it to authorizeCallback, which fires the listener
 * in startAuth. onDestroy, delivered once observe has attached a lifecycle owner, removes the
 * EventBus registration.
 */
package com.elrevex.resourcelib.platform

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

class WBChat : BasePlatform() {

    companion object {

        const val WB_CHAT_APP_ID = "YOUR_WB_APP_KEY"    // 微博开发平台，应用的APP Key
        const val WB_CHAT_APP_SECRET = "YOUR_WB_APP_SECRET"
        const val REDIRECT_URL = "https://api.weibo.com/oauth2/default.html" // 微博CallBack
        /**
         * One comma-separated scope string, built by concatenation and passed to AuthInfo.
         */
        const val SCOPE =
            "email,direct_messages_read,direct_messages_write," + "friendships_groups_read,friendships_groups_write,statuses_to_me_read," + "follow_app_official_microblog," + "invitation_write";

    }

    /**
     * Set only by initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var wbAPI: IWBAPI

    override fun initData(context: Context): IPlatform {
        // The check stops repeated initData calls from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val authInfo = AuthInfo(context, WB_CHAT_APP_ID, REDIRECT_URL, SCOPE)
        wbAPI = WBAPIFactory.createWBAPI(context)
        wbAPI.registerApp(context, authInfo)
        return this
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Runs on the main thread whatever thread posted the event. Any id other than 25 is ignored,
     * and for 25 the data must be a ResultEntity or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        when (event.id) {
            // activity result forwarded for the Weibo authorization
            25 -> {
                with(event.data as ResultEntity) {
                    wbAPI.authorizeCallback(
                        context,
                        requestCode,
                        resultCode,
                        data
                    )
                }
            }
            else -> {}
        }
    }

    private fun startAuth(context: Activity) {
        wbAPI.authorize(context, object : WbAuthListener {
            // A null token still reports success, with uid, accessToken and expiresIn all null.
            override fun onComplete(oauth2AccessToken: Oauth2AccessToken?) {
                actionListener?.onComplete(
                    this@WBChat,
                    WbChatInfo(
                        uid = oauth2AccessToken?.uid,
                        accessToken = oauth2AccessToken?.accessToken,
                        expiresIn = oauth2AccessToken?.expiresTime
                    )
                )
                Toast.makeText(context, "微博授权成功", Toast.LENGTH_SHORT).show()
            }

            // Cancel notifies actionListener and shows a Toast.
            override fun onCancel() {
                actionListener?.onCancel(this@WBChat)
                Toast.makeText(context, "微博授权取消", Toast.LENGTH_SHORT).show()
            }

            // If e is null, the Throwable's message is null. Otherwise it reads, for example, "1:
            // m d" for code 1, message m and detail d.
            override fun onError(e: UiError?) {
                // The listener gets a Throwable carrying the UiError details.
                actionListener?.onError(
                    this@WBChat,
                    Throwable(e?.let { "${it.errorCode}: ${it.errorMessage} ${it.errorDetail}" })
                )
                Toast.makeText(context, "微博授权出错", Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * authInfo is ignored here.
     */
    override fun auth(context: Activity, authInfo: String): IPlatform {
        startAuth(context)
        return this;
    }

    override fun login(): IPlatform {
        TODO("Not yet implemented")
    }

    override fun pay(context: Activity): IPlatform {
        TODO("Not yet implemented")
    }

    override fun share(params: ShareParams): IPlatform {
        TODO("Not yet implemented")
    }

    override fun shareImg(params: ShareParams): IPlatform {
        TODO("Not yet implemented")
    }
}
