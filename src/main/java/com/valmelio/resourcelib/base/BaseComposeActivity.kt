/*
 * Base activity that shows Compose content and pins font scaling and AutoSize density for every
 * screen. onCreate sets content and then calls initData, and it gives the activity its own
 * ViewModelStore, which onDestroy clears. getResources records the screen size once, uses
 * getSizeInDp to pick a design width, resets fontScale to 1.0, and on the main thread applies
 * AutoSize density only when the design width is not 375. onConfigurationChanged reads resources
 * so that the reset runs again.
 */
package com.valmelio.resourcelib.base

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import com.alibaba.android.arouter.launcher.ARouter
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.dialog.LoadingView
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseComposeActivity : FragmentActivity(), CustomAdapt {
    /**
     * The font scale that getResources forces onto the configuration.
     */
    private val FONT_NOT_SCALE = 1.0f

    /**
     * loading
     */
    var loadingView: LoadingView? = null

    /**
     * Stays null until onCreate runs, so the viewModelStore getter falls back to the superclass
     * store before then.
     */
    private var mViewModelStore: ViewModelStore? = null

    /**
     * 布局加载
     */
    abstract fun contentLayout(savedInstanceState: Bundle?): @Composable () -> Unit

    /**
     * 初始化数据
     */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 不接受外部字体大小的影响，有些地方的app字体会跟着变大或者变小，但是我想要统一的效果
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.fontScale != FONT_NOT_SCALE) { // 非默认值
            // The value is unused, but calling the getResources override resets fontScale to 1.0
            // again.
            resources
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance of any activity except the splash screen first checks that the
        // router can be obtained.
        if ("SplashActivity" != this.javaClass.simpleName && savedInstanceState != null) {
            try {
                ARouter.getInstance()
            } catch (e: Exception) {
                // If that fails, all activities are cleared and the splash screen is started in a
                // new task, and return skips the content setup.
                BaseApplication.getInstance().clearStackAllActivity()
                val splashIntent =
                    Intent(BaseApplication.getInstance().applicationContext, Class.forName("com.syrovio.amber.loginmodule.view.SplashActivity"))
                splashIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                BaseApplication.getInstance().startActivity(splashIntent)

                return
            }
        }

        //保持常亮屏幕
        window.decorView.keepScreenOn = true
        // A new store is made on every onCreate, so ViewModels live only as long as this instance.
        mViewModelStore = ViewModelStore()
        if (loadingView == null) {
            // The dialog is created only once, so calls that reach this line again keep the
            // existing one.
            loadingView = LoadingView.create(this)
        }
        // The content lambda is built before initData runs, so initData cannot change what
        // contentLayout captured.
        setContent(content = contentLayout(savedInstanceState))
        initData(savedInstanceState)
    }

    override val viewModelStore: ViewModelStore
        get() = mViewModelStore ?: super.viewModelStore

    override fun onDestroy() {
        // This clears the store made in onCreate, or the superclass store if onCreate returned
        // early.
        viewModelStore.clear()
        super.onDestroy()
    }

    /**
     * 设置AutoSize适配
     * 是否根据宽度进行适配
     * @return
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * @return 返回设计图的尺寸, 单位dp
     */
    override fun getSizeInDp(): Float {
        // Until getResources records the screen size, this returns the phone width.
        if (mScreenWidth == 0f) {
            return 375f
        }
        // The ratio is long side over short side. For 1080×1920 it is 1.78 and gives 375, while
        // 1600×1440 gives 1.11 and returns 562.5.
        val ratio = if (mScreenWidth > mScreenHeight) mScreenWidth / mScreenHeight else mScreenHeight / mScreenWidth
        if (ratio < 1.25f) {
            return 562.5f
        }
        return 375f
    }

    /**
     * 关闭全局字体放大模式
     *
     * @return
     */
    override fun getResources(): Resources? {
        // The size is read only once, the first time the recorded width is still 0.
        if (applicationContext != null && mScreenWidth == 0f) {
            mScreenWidth = DisplayUtils.getScreenWidth(getApplicationContext()) * 1.0f
            mScreenHeight = DisplayUtils.getScreenHeight(getApplicationContext()) * 1.0f
        }

        // 获取横竖屏的尺寸
        val sizeInDp = sizeInDp
        // On the 375 path the shared configuration is changed in place and no AutoSize density is
        // applied.
        if (sizeInDp == 375f) {
            val resources = super.getResources()
            if (resources != null && resources.configuration.fontScale != 1.0f) { // 非默认值
                val config = resources.configuration
                config.fontScale = 1.0f
                resources.updateConfiguration(config, resources.displayMetrics)
            }
            return resources
        }

        val res = super.getResources() ?: return null

        if (res.configuration.fontScale != FONT_NOT_SCALE) { // 非默认值
            // Here only fontScale is reset; the rest of the configuration is kept.
            val newConfig = Configuration(res.configuration)
            newConfig.fontScale = FONT_NOT_SCALE //设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics())
            createConfigurationContext(newConfig)
        }

        // AutoSize conversion runs only on the main thread and only for the wide design size.
        if (Looper.myLooper() == Looper.getMainLooper() && sizeInDp != 375f) {
            AutoSizeCompat.autoConvertDensity(res, sizeInDp, isBaseOnWidth)
        }

        return res
    }


    /**
     * 屏幕宽高，首次获取资源时记录，用于计算设计图尺寸
     */
    private var mScreenWidth = 0f
    private var mScreenHeight = 0f

    /**
     * This does nothing before onCreate has created loadingView.
     */
    fun showLoadingView(outCancel: Boolean = false) {
        loadingView?.setCanceledOnTouchOutside(outCancel)
        loadingView?.show()
    }

    fun hideLoadingView() {
        loadingView?.dismiss()
    }

    @Composable
    fun setStatusBarColorWithAccompanist(color: Color, darkIcons: Boolean) {
        val systemUiController = rememberSystemUiController()
        val useDarkIcons = !isSystemInDarkTheme() // 系统主题变化时重新设置状态栏

        // Changes to the system theme, colour or darkIcons rerun the effect. Only the darkIcons
        // argument sets the icon style.
        DisposableEffect(systemUiController, useDarkIcons, color, darkIcons) {
            systemUiController.setSystemBarsColor(
                color = color,
                darkIcons = darkIcons
            )
            // Nothing is restored on dispose, so the bar colour stays as it was last set.
            onDispose {}
        }
    }


}
