package com.valmelio.resourcelib.base

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebStorage
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.mmkv.MMKV
import com.valmelio.commonlibrary.base.RouterFrameApplication
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.RouteTable
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.widget.HomeRefreshHeaderLayout
import java.util.Stack

/**
 * Application base of the app: storage, routes and the stack of live activities. Third-party SDKs
 * start only after the privacy notice is accepted ([initThirdPart]).
 */
open class BaseApplication : RouterFrameApplication() {
    companion object {
        private var app: BaseApplication? = null

        /**
         * Throws until onCreate has run.
         */
        @get:JvmName("instanceValue")
        val instance: BaseApplication
            get() = app ?: throw IllegalStateException("Application is not created yet")

        fun getInstance(): BaseApplication = instance
    }

    /**
     * Live activities in creation order: the last one is the newest.
     */
    val activityStack: Stack<Activity> = Stack()

    /**
     * Launch link of a third-party app ("from=cat"), kept until the home page handles it.
     */
    var thirdAppJumpArgs: Uri? = null

    /**
     * Sender id and nickname of the IM notification the app was opened from.
     */
    var imNotificationSenderInfo: Pair<String, String>? = null

    /**
     * NFC card content read at start, opened by the home page.
     */
    var nfcCardInfo: String? = null
        private set

    private val imConfig by lazy { V2TIMSDKConfig() }

    override fun onCreate() {
        super.onCreate()
        app = this
        MMKV.initialize(this)
        RouteTable.registerRouterServices()
        ARouter.init(this)
        RouteTable.register()
        initRefreshLayout()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityStack.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityStack.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * 全局设置下拉刷新样式
     */
    private fun initRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout ->
            layout.setPrimaryColorsId(R.color.transparent, R.color.white)
            HomeRefreshHeaderLayout(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout ->
            layout.setPrimaryColorsId(R.color.transparent, R.color.white)
            ClassicsFooter(context).setAccentColor(ContextCompat.getColor(applicationContext, R.color.color_999999))
        }
    }

    /**
     * Starts the SDKs that may run only after the user accepted the privacy notice.
     */
    fun initThirdPart() {
        JPushInterface.init(this)
    }

    fun v2TIMSDKConfig(): V2TIMSDKConfig = imConfig

    fun topActivity(): Activity? = if (activityStack.isEmpty()) null else activityStack.lastElement()

    fun btmActivity(): Activity? = if (activityStack.isEmpty()) null else activityStack.firstElement()

    fun saveNfcCardInfo(info: String) {
        nfcCardInfo = info
    }

    /**
     * Finishes every live activity. Each leaves the stack when it is destroyed.
     */
    fun clearStackAllActivity() {
        activityStack.toList().forEach { it.finish() }
    }

    /**
     * Rebuilds every live activity, e.g. after the language changed.
     */
    fun recreateAllActivity() {
        activityStack.toList().forEach { it.recreate() }
    }

    /**
     * Logs out: unbinds the push alias while the login is still known, then clears the login and
     * local data and the IM login, closes every page and opens the login page. Safe to call from
     * any thread.
     */
    fun loginOutOperate() {
        LogicRouter.asynExecute("退出腾讯IM登录")
        LogicRouter.asynExecute("极光推送-解绑极光推送别名") {
            LogicRouter.asynExecute("退出登录并清除登录信息")
        }
        Handler(Looper.getMainLooper()).post {
            clearStackAllActivity()
            WebStorage.getInstance().deleteAllData()
            openNewActivity("/LoginModule/LoginActivity")
        }
    }
}
