/*
 * Sets up app-wide services when the process's Application is created and keeps a stack of live
 * activities for navigation, dialogs and logout. onCreate sets the static instance, marks its own
 * lifecycle CREATED, starts MMKV, ARouter, screen adaptation and the launcher observer, then posts
 * refresh-style and IM setup to the main looper so they run after onCreate returns. Lifecycle
 * callbacks push each created activity and remove each destroyed one, and the top/bottom lookups
 * and finish-all read that stack. Logout wipes MMKV except five preserved keys, drops the push
 * alias and login info, clears web storage and routes to the login page.
 */
package com.valmelio.commonlibrary.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebStorage
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import cn.jpush.android.api.JPushInterface
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bilibili.lib.foundation.process.ProcessUtils
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.user.saveLoginInfo
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.utils.MMKVUtils
import com.valmelio.resourcelib.widget.HomeRefreshHeaderLayout
import com.elrevex.resourcelib.entity.H5OpenPageArgsInfo
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.mmkv.MMKV
import com.valmelio.commonlibrary.AppLauncher
import com.valmelio.commonlibrary.network.utils.CheckoutNetUtils
import java.util.Stack
import me.jessyan.autosize.AutoSizeConfig

open class BaseApplication : Application(), LifecycleOwner {
    companion object {
        /**
         * Holds no state; every call reads the static instance again, so it works once onCreate
         * has run and throws before that.
         */
        val holder = AppHolder()
        /**
         * Set only in onCreate, so getInstance returns null for any caller that runs before the
         * Application is created.
         */
        private var instance: BaseApplication? = null
        fun getInstance(): BaseApplication? {
            return instance
        }
    }

    /**
     * Null until onCreate, so the safe calls in initLauncher do nothing if it ever runs earlier.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null
    // Throws if read before onCreate has built the registry.
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry!!

    /**
     * Kept so initLauncher can remove the previous observer before adding a new one, leaving one
     * launcher on the registry.
     */
    private var launcher: AppLauncher? = null
    var h5OpenPageArgs: H5OpenPageArgsInfo? = null

    var imConfig: V2TIMSDKConfig? = null
        private set

    // 进程名
    private var processName: String? = null

    var flag: Boolean = false

    /**
     * Oldest first: index 0 is the first activity still alive (bottom) and the last element is the
     * newest (top).
     */
    private val activityStack: Stack<Activity> = Stack()

    /**
     * 获取堆栈窗口
     */
    fun getActivityStack() = activityStack

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The state is set to CREATED here and not moved again in this file, so observers added
        // later are taken up to ON_CREATE.
        lifecycleRegistry = LifecycleRegistry(this).apply {
            currentState = Lifecycle.State.CREATED
        }
        // Must run before any MMKVUtils read, such as the ones in loginOutOperate.
        MMKV.initialize(this)
        ARouter.init(this@BaseApplication)
        //初始化屏幕适配
        initAutoSize()
        DouYinOpenApiFactory.init(DouYinOpenConfig("YOUR_APP_ID"))
        // Registered inside onCreate, before any activity is created, so the stack sees every
        // activity.
        registerActivityCallbacks()
        initLauncher()

        //应用启动后延后初始化
        Handler(Looper.getMainLooper()).post { initAfterStart() }
    }

    // 记录进程名
    fun initProcessName() {
        // Kept until clearProcessName; getSavedProcessName returns null if this was never called.
        processName = ProcessUtils.getProcessName(this)
    }

    /**
     * 清除processName
     */
    fun clearProcessName() {
        processName = null
    }

    fun getSavedProcessName(): String? {
        return processName
    }

    private fun initImSdk() {
        imConfig = V2TIMSDKConfig()
        imConfig!!.logLevel = 4
        imConfig?.setLogListener(ImLogListener())
        // Passes the SDK app ID from GenerateTestUserSig together with the config built just
        // above.
        V2TIMManager.getInstance().initSDK(applicationContext, GenerateTestUserSig.getSDKAppID(), imConfig)
    }

    private fun initLauncher() {
        // On the first call launcher is null, so nothing is removed.
        launcher?.let { lifecycleRegistry?.removeObserver(it) }
        val newLauncher = AppLauncher()
        launcher = newLauncher
        lifecycleRegistry?.addObserver(newLauncher)
    }

    // 应用启动后延后初始化刷新样式与IM SDK
    private fun initAfterStart() {
        initRefreshLayout()
        initImSdk()
    }

    /**
     * 全局设置下拉刷新样式
     */
    private fun initRefreshLayout() {
        // Global creator: each SmartRefreshLayout header becomes a HomeRefreshHeaderLayout with
        // transparent and white primary colors.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout ->
            layout.setPrimaryColorsId(
                R.color.transparent, R.color.white
            ) //全局设置主题颜色
            return@setDefaultRefreshHeaderCreator HomeRefreshHeaderLayout(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout ->
            //指定为经典Footer
            layout.setPrimaryColorsId(
                R.color.transparent, R.color.white
            ) //全局设置主题颜色
            // The accent color is resolved from applicationContext, not from the layout's context.
            ClassicsFooter(context).setAccentColor(ContextCompat.getColor(applicationContext, R.color.color_999999))
        }
    }

    // 监听Activity生命周期
    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // Checks the bottom activity, not the one resuming: with the stack
                // [HomePageActivity, DetailActivity], resuming DetailActivity still resets the
                // badge to 0 when a user is logged in.
                if ((getBottomActivity()?.localClassName?.contains("HomePageActivity")) == true) {
                    getUserLoginInfo()?.let {
                        JPushInterface.setBadgeNumber(getBottomActivity(), 0)
                    }
                }
            }

            //            监听所有Activity的生命周期,在onCreate的时候将Activity入栈,在onDestroy的时候将Activity出栈
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Appends to the end, so the newest activity becomes the top.
                activityStack.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Removes the activity from any position, not only from the top.
                activityStack.remove(activity)
            }

            override fun onActivityPaused(p0: Activity) {}

            override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {}

            override fun onActivityStarted(p0: Activity) {}

            override fun onActivityStopped(p0: Activity) {}
        })
    }

    fun showNetCheckDialog() {
        // Returns null when no activity is alive, and then no dialog is shown.
        val activity = holder.getInstance().getTopActivity()
        activity?.let {
            CheckoutNetUtils.holder.getInstance().showCheckNetDialog(it)
        }
    }

    fun getTopActivity(): Activity? {
        // 判断当前集合是否为空
        if (activityStack.isEmpty()) {
            return null
        }
        // 否则返回集合中的最后一个元素，即栈顶的Activity
        return activityStack.lastElement()
    }

    // 清除推送别名
    fun clearJPushAlias() {
        try {
            // Uses the numeric user id, which is 0 when no one is logged in or the id is not
            // numeric.
            JPushInterface.deleteAlias(this, getUserIdNumber())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 设置推送别名
    fun setupJPushAlias() {
        // The alias is set only inside the callback, after the router call answers; the response
        // itself is not read.
        LogicRouter.asynExecute(
            "极光-别名删除（server）"
        ) { bResponse ->
            try {
                // Passes getUserIdNumber as the int argument and the login id string as the alias;
                // the alias is empty when no one is logged in.
                JPushInterface.setAlias(this@BaseApplication, getUserIdNumber(),
                    getUserLoginInfo()?.id.orEmpty()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getBottomActivity(): Activity? {
        // 判断当前集合是否为空
        if (activityStack.isEmpty()) {
            return null
        }
        // 否则返回集合中的第一个元素，即栈底的Activity
        return activityStack.firstElement()
    }

    /**
     * 结束所有的Activity
     */
    fun finishAllActivities() {
        // finish only schedules destruction, so onActivityDestroyed removes the entries later and
        // does not change the stack during this loop.
        WebStorage.getInstance().deleteAllData()
        for (activity in activityStack) {
            activity.finish()
        }
    }

    /**
     * 初始化屏幕适配
     */
    private fun initAutoSize() {
        // Adapts to screen width, ignores the system font scale and turns on custom fragment
        // support.
        AutoSizeConfig.getInstance().setBaseOnWidth(true).setExcludeFontScale(true).setCustomFragment(true)
    }

    /**
     * 获取用户ID -number 推送别名使用
     * @return Int
     */
    fun getUserIdNumber(): Int {
        return try {
            // Gives 0 when there is no login, idnumber is null or toInt throws: "12" gives 12,
            // "abc" gives 0.
            getUserLoginInfo()?.idnumber?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 处理登出操作
     */
    fun loginOutOperate(isLogin: Boolean = false) {
        // Defaults to false, so the server logout report runs only when the caller passes true.
        if (isLogin) {
            reportLogout()
        }
        holder.getInstance().finishAllActivities()
        // These five values are read before clearAll and written back after it, so only they
        // survive logout; every other MMKV key is erased.
        val firstShow = MMKVUtils.mInstance.decodeBoolean("common_is_opened_app")
        val privacyIsShow = MMKVUtils.mInstance.decodeBoolean("privacy_protection_show_info")
        val showWechat =
            MMKVUtils.mInstance.decodeBoolean("first_login_alert_bind_wechat")
        val isAlreadyShow = MMKVUtils.mInstance.decodeString("star_user_show_auction_dialog")
        val shareInfo = MMKVUtils.mInstance.decodeString("save_share_info_content")
        MMKVUtils.mInstance.clearAll()
        MMKVUtils.mInstance.encode("common_is_opened_app", firstShow)
        MMKVUtils.mInstance.encode("privacy_protection_show_info", privacyIsShow)
        MMKVUtils.mInstance.encode("first_login_alert_bind_wechat", showWechat)
        MMKVUtils.mInstance.encode("star_user_show_auction_dialog", isAlreadyShow)
        MMKVUtils.mInstance.encode("save_share_info_content", shareInfo)
        // Runs before saveLoginInfo(null), so getUserIdNumber still sees the old user's id.
        clearJPushAlias()
        saveLoginInfo(null)
        WebStorage.getInstance().deleteAllData()
        ARouter.getInstance().build("/LoginModule/LoginActivity").navigation()
    }

    // 上报登出
    private fun reportLogout() {
        // Reads the login info at call time, so it must run before saveLoginInfo(null);
        // loginOutOperate calls it first.
        LogicRouter.asynExecute(
            "用户-退出登录操作",
            mapOf("access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token)
        )
    }

    class AppHolder {
        fun getInstance(): BaseApplication {
            // Throws IllegalArgumentException while instance is still null, that is, before
            // onCreate.
            return getInstanceOrNull() ?: throw IllegalArgumentException("Application is null")
        }

        fun getInstanceOrNull(): BaseApplication? {
            return BaseApplication.getInstance()
        }
    }
}
