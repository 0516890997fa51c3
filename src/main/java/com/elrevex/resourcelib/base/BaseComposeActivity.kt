/*
 * Base for Compose screens: onCreate creates the loading dialog, installs the composable returned
 * by CreateContent, sets the status bar according to useCustomStatusBarColor, then runs initData
 * and onAfterInit. Permission requests go straight to RxPermissions with no explanation dialog and
 * report 0 for granted, 1 for denied and 2 for denied permanently. getResources caches the screen
 * size on its first call, picks a 375 or 562.5 dp design width from the ratio of long to short
 * side, and pins font scale to 1.0. For 562.5 it also lets AutoSize convert density on the main
 * thread, and onConfigurationChanged re-runs this when the font scale differs.
 */
package com.elrevex.resourcelib.base

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.core.graphics.ColorUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import com.valmelio.resourcelib.dialog.LoadingView
import com.valmelio.resourcelib.utils.DisplayUtils
import io.reactivex.rxjava3.functions.Consumer
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseComposeActivity : AppCompatActivity(), CustomAdapt {
    /**
     * Replaced by every non-empty permission request.
     */
    private var permissionRequester: RxPermissions? = null
    /**
     * Private and created in onCreate; loading calls made before that do nothing.
     */
    private var loader: LoadingView? = null

    /**
     * 子类必须实现此方法来提供 Compose UI 内容
     */
    abstract fun CreateContent(): @Composable () -> Unit

    /**
     * 初始化数据的方法，提供给子类重写
     */
    abstract fun initData()

    /**
     * Activity初始化完成后的回调方法
     * 用于执行一些在所有初始化完成后需要进行的操作
     *
     * @param savedInstanceState Activity保存的状态信息
     */
    protected open fun onAfterInit(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化loader
        if (loader == null) {
            loader = LoadingView.create(this)
        }
        
        // CreateContent is called once here and its lambda becomes the window content; the status
        // bar setup that follows looks up android.R.id.content, which setContent has filled.
        setContent(content = CreateContent())
        if (!shouldSkipStatusBar()) {
            // This method is abstract here, so each subclass must choose between a solid color and
            // the transparent style.
            if (useCustomStatusBarColor()) {
                setStatusBarColor(getStatusBarColor())
            } else {
                val (hasPadding, isLightTheme) = getStatusBarStyle()
                // A first value of false always yields setLightStatusBar(false), whatever the
                // second value is.
                setLightStatusBar(if (hasPadding) isLightTheme else false)
            }
        }
        // initData runs after the content and status bar are set, and onAfterInit runs last.
        initData()
        onAfterInit(savedInstanceState)
    }

    /**
     * 是否使用自定义状态栏颜色
     */
    protected abstract fun useCustomStatusBarColor(): Boolean

    /**
     * 获取页面状态栏颜色
     * 默认为白色, 适用于深色状态栏文字
     *
     * @return 状态栏颜色，默认为白色
     */
    @ColorInt
    protected open fun getStatusBarColor(): Int = Color.WHITE

    /**
     * 获取透明状态栏的样式
     * 默认为浅色文字模式
     *
     * @return Pair第一个值表示是否启用第二个值，第二个值表示是否使用浅色状态栏模式（深色文字）
     */
    protected open fun getStatusBarStyle(): Pair<Boolean, Boolean> = Pair(false, false)

    /**
     * 判断是否需要适配状态栏padding
     * 默认需要适配，避免内容被状态栏遮挡
     * 
     * @return 是否需要适配状态栏padding
     */
    protected open fun shouldApplyTopPadding(): Boolean = true

    /**
     * 页面路由导航，支持参数传递
     *
     * @param path 目标页面的路由路径
     * @param params 要传递的参数包
     */
    fun navigateTo(path: String, params: Bundle?) {
        val postcard = ARouter.getInstance().build(path)
        params?.let { postcard.with(it) }
        // A null params bundle navigates without extras; no context or options are passed.
        postcard.navigation()
    }


    /**
     * 请求权限
     * @param permissions 需要请求的权限数组，可以是多个权限，例如：arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
     * @param permissionsCallback 权限请求结果的回调，参数为结果码：0已同意，1已拒绝，2已拒绝且不再询问
     */
    fun requestPermissions(
        permissions: Array<String>,
        permissionsCallback: (Int) ->Unit
    ) {
        // Missing and already granted permissions alike go straight to the system request, and the
        // result reaches the callback through PermissionResultConsumer.
        requestPermissionsRx(permissionsCallback, *permissions)
    }

    /**
     * 申请权限
     * @param permissionsCallback 权限请求结果的回调，参数为结果码
     * @param permissions 需要请求的权限数组，可以是多个权限
     */
    private fun requestPermissionsRx(permissionsCallback: (Int) ->Unit, vararg permissions: String) {
        // 没有需要申请的权限时直接视为已同意
        if (permissions.isEmpty()) {
            // Empty input reports 0 immediately and never creates a requester.
            permissionsCallback(0)
            return
        }
        // A new RxPermissions bound to this activity is created for each request and stored over
        // the previous one.
        val permissionRequester = RxPermissions(this)
        this.permissionRequester = permissionRequester

        // 多权限回调
        permissionRequester.requestEachCombined(*permissions)
            ?.subscribe(PermissionResultConsumer(permissionsCallback))

    }


    /**
     * 权限结果
     * @param callback 权限请求结果的回调
     */
    private class PermissionResultConsumer(
        private val callback: (Int) -> Unit
    ) : Consumer<Permission> {

        /**
         * Granted is tested first, so only denied results are split into 1 and 2 by the rationale
         * flag.
         */
        override fun accept(permissionResult: Permission) {
            when {
                permissionResult.granted -> {
                    // 用户已经同意权限
                    callback(0)
                }

                permissionResult.shouldShowRequestPermissionRationale -> {
                    // 用户拒绝了权限,但没有勾选不再询问,可以再次获取权限
                    callback(1)
                }

                else -> {
                    // 用户拒绝了权限,并叉选了不再询问,无法直接获取权限
                    callback(2)
                }
            }

        }

    }



    /**
     * 显示Loading
     * @param canceledOnTouchOutside 是否可以通过点击取消
     */
    fun showLoadingView(canceledOnTouchOutside: Boolean = false) {
        // Both calls are null-safe.
        loader?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        loader?.show()
    }

    /**
     * 隐藏loading
     */
    fun dismissLoading() {
        loader?.dismiss()
    }

    /**
     * Zero until the first getResources call fills them; while the width is zero, getSizeInDp
     * returns 375.
     */
    private var screenWidth = 0f
    private var screenHeight = 0f

    /**
     * 获取是否根据宽度进行屏幕适配
     * @return 是否根据屏幕宽度进行适配，默认为true
     */
    override fun isBaseOnWidth(): Boolean = true

    /**
     * 获取要设置的字体屏幕适配的设计图尺寸
     */
    override fun getSizeInDp(): Float {
        
        // 简化逻辑：根据屏幕形状决定使用哪套设计图
        return if (screenWidth == 0f) {
            375f // 默认使用手机设计图
        } else {
            // For example, a 1536x2048 tablet gives 1.33, which is not below 1.25, so it still
            // gets 375; 1800x2000 gives 1.11 and gets 562.5.
            val ratio = if (screenWidth > screenHeight) {
                screenWidth / screenHeight // 横屏
            } else {
                screenHeight / screenWidth // 竖屏
            }
            
            when {
                ratio < 1.25f -> 562.5f  // 平板设计图（宽高比接近1:1）
                else -> 375f             // 手机设计图（宽高比不小于1.25）
            }
        }
    }

    /**
     * 重写resources以确保字体大小不受系统设置影响
     */
    override fun getResources(): Resources? {
        applicationContext?.let {
            // Measured once; later rotation or resizing does not refresh these values.
            if (screenWidth == 0f) {
                screenWidth = (DisplayUtils.getScreenWidth(it) * 1).toFloat()
                screenHeight = (DisplayUtils.getScreenHeight(it) * 1).toFloat()
            }
        }
        val sizeInDp = getSizeInDp()
        
        // 当使用精确的375dp参数时，跳过AutoSize设计图字体适配
        if (sizeInDp == 375f) {
            // 但仍需要确保字体缩放不受系统设置影响
            val res = super.getResources()
            // AutoSize is skipped on this path; only a font scale other than 1.0 is reset and
            // applied back to the same resources.
            res?.let { resources ->
                if (resources.configuration.fontScale != 1.0f) {
                    val config = resources.configuration
                    config.fontScale = 1.0f
                    resources.updateConfiguration(config, resources.displayMetrics)
                }
            }
            return res
        }
        
        // Reached only for the 562.5 dp design width.
        return super.getResources()?.also {
            // 确保字体缩放不受系统设置影响
            if (it.configuration.fontScale != defaultFontScale) {
                // Only fontScale is reset to 1.0 on a copy of the current configuration. AutoSize
                // then converts density, but only on the main thread.
                val config = Configuration(it.configuration)
                config.fontScale = 1.0f // 仅重置字体缩放
                it.updateConfiguration(config, it.displayMetrics)
                createConfigurationContext(config)
            }
            
            // 确保在主线程中进行AutoSize操作
            if (Looper.myLooper() == Looper.getMainLooper() && sizeInDp != 375f) {
                // Converts density against the screen width, because isBaseOnWidth returns true.
                AutoSizeCompat.autoConvertDensity(it, sizeInDp, isBaseOnWidth)
            }
        }
    }
    
    // 添加一个固定的默认字体缩放值
    private val defaultFontScale = 1.0f

    /**
     * 处理配置变化
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        
        // 确保字体缩放不受系统设置影响
        if (newConfig.fontScale != defaultFontScale) {
            // The read goes through the getResources override, which applies the font scale and
            // density changes again.
            resources
        }
    }

    /**
     * 获取是否跳过状态栏设置
     * 默认为false，可由子类重写
     */
    protected open fun shouldSkipStatusBar(): Boolean = false

    /**
     * 设置状态栏颜色
     * @param color 状态栏颜色
     */
    protected fun setStatusBarColor(@ColorInt color: Int) {
        // 允许绘制系统栏背景，并取消半透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Clearing translucent status lets statusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        
        // 设置状态栏颜色，导航栏透明
        window.statusBarColor = color
        window.navigationBarColor = Color.TRANSPARENT
        
        // 根据颜色深浅设置状态栏文字颜色
        if (isLightColor(color)) {
            // 浅色背景使用深色文字
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                                 // The assignment overwrites earlier
                                                 // systemUiVisibility flags instead of adding to
                                                 // them.
                                                 View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // 深色背景使用浅色文字
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
        
        // 确保内容不被状态栏遮挡
        if (shouldApplyTopPadding()) {
            val contentView = window.decorView.findViewById<FrameLayout>(android.R.id.content)
            val statusBarHeight = DisplayUtils.getStatusHeight(applicationContext)
            // The top padding equals the status bar height from DisplayUtils.getStatusHeight;
            // setLightStatusBar sets it back to 0.
            contentView.setPadding(0, statusBarHeight, 0, 0)
        }

    }
    
    /**
     * 设置透明状态栏，内容延伸到状态栏和导航栏下方
     * 
     * @param useLightContent true时使用浅色状态栏模式（深色文字），false时为浅色文字
     */
    protected fun setLightStatusBar(useLightContent: Boolean) {
        // 清除原有标志
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        
        // 设置布局延伸到状态栏和导航栏下方
        window.decorView.systemUiVisibility =
            (if (useLightContent) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0) or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    // These layout flags extend content under both bars, which matches the zero
                    // padding set below.
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        
        // 允许状态栏区域绘制系统背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        
        // 设置状态栏和导航栏为透明
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        
        // 内容区域不留padding
        val contentView = window.decorView.findViewById<FrameLayout>(android.R.id.content)
        contentView.setPadding(0, 0, 0, 0)
    }
    
    /**
     * 判断颜色是否为浅色
     */
    private fun isLightColor(@ColorInt color: Int): Boolean {
        // Colors whose ColorUtils.calculateLuminance is 0.5 or more count as light and get dark status bar text.
        return ColorUtils.calculateLuminance(color) >= 0.5
    }

    
    /**
     * The loader is dismissed before super.onDestroy so it does not stay shown after the activity
     * ends.
     */
    override fun onDestroy() {
        // 确保对话框被关闭
        loader?.dismiss()
        
        super.onDestroy()
    }
}
