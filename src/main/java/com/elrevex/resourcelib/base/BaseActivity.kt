/*
 * Base for view-binding screens: onCreate builds the binding, sets the content view and the status
 * bar, then hands control to subclass initData and onAfterInit. It also offers router navigation
 * and a permission flow that shows an explanation dialog before requesting missing permissions and
 * reports codes 0, 1 or 2. It owns one loading dialog, an in-app push notification popup, and
 * touch listeners fed from dispatchTouchEvent. getResources caches the screen size on its first
 * call, picks a 375 or 562.5 dp design width from the aspect ratio, pins font scale to 1.0 and,
 * off the 375 path, lets AutoSize convert density. onConfigurationChanged re-runs that work
 * whenever the font scale changes.
 */
package com.elrevex.resourcelib.base

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.alibaba.fastjson.JSON
import com.elrevex.resourcelib.dialog.NotificationDialog
import com.valmelio.resourcelib.dialog.RequestPermissionsDialog
import com.valmelio.resourcelib.entity.JPushMessage
import com.elrevex.resourcelib.utils.message.dispatchPushMessage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import com.valmelio.resourcelib.dialog.LoadingView
import com.valmelio.resourcelib.utils.DisplayUtils
import io.reactivex.rxjava3.functions.Consumer
import com.lxj.xpopup.enums.PopupAnimation
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseActivity<V : ViewBinding> : AppCompatActivity(), CustomAdapt {
    /**
     * Assigned in onCreate from createBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: V
    /**
     * Holds the requester of the most recent non-empty permission request.
     */
    private var permissionRequester: RxPermissions? = null
    /**
     * Internal so other classes in the module reach the same loading dialog; it is created in
     * onCreate, so show or dismiss calls made earlier do nothing.
     */
    internal var loader: LoadingView? = null
    /**
     * The notification popup now on screen, kept so showNotification can dismiss it before
     * building the next one.
     */
    private var popupView: BasePopupView? = null
    
    // 触摸事件监听器列表
    private val touchListeners = mutableListOf<(MotionEvent) -> Unit>()

    /**
     * Called once in onCreate before the content view is set; the returned binding's root becomes
     * the content unless hasCustomContent returns true.
     */
    abstract fun createBinding(): V
    abstract fun initData()
    
    /**
     * 是否使用自定义状态栏颜色
     *
     * @return 返回true时使用[getStatusBarColor]设置状态栏颜色，false则使用[getStatusBarStyle]设置透明状态栏
     */
    protected open fun setupViews(): Boolean = true
    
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
        
        mBinding = createBinding()
        
        // 允许子类自定义视图设置
        if (!hasCustomContent()) {
            // When hasCustomContent returns true the subclass must call setContentView itself, yet
            // the status bar code below still runs and looks up android.R.id.content to set its
            // padding.
            setContentView(mBinding.root)
        }
        
        // The status bar is configured after the content is set and before initData, so any
        // padding is already applied when initData runs.
        if (!shouldSkipStatusBar()) {
            // 由子类决定是否使用自定义状态栏颜色
            if (setupViews()) {
                setStatusBarColor(getStatusBarColor())
            } else {
                val (hasPadding, isLightTheme) = getStatusBarStyle()
                // With the default Pair(false, false), or any pair whose first value is false,
                // this calls setLightStatusBar(false) and the second value is ignored; Pair(true,
                // true) gives dark status bar text.
                setLightStatusBar(if (hasPadding) isLightTheme else false)
            }
        }
        // initData runs before onAfterInit, and both run after binding, content and status bar
        // setup.
        initData()
        onAfterInit(savedInstanceState)
    }
    
    // 标记是否有自定义内容设置
    protected open fun hasCustomContent(): Boolean = false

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

    
    // 添加触摸事件监听器
    fun addTouchListener(listener: (MotionEvent) -> Unit) {
        // Listeners run in insertion order; the same lambda added twice runs twice per event.
        touchListeners.add(listener)
    }
    
    // 移除触摸事件监听器
    fun removeTouchListener(listener: (MotionEvent) -> Unit) {
        // Removal compares by equality, so the caller must pass the same lambda instance it added;
        // one occurrence is removed per call.
        touchListeners.remove(listener)
    }
    
    /**
     * Each registered listener sees the event before normal dispatch, and the return value is
     * always that of the default dispatch, so listeners cannot consume touches; a null event skips
     * the listeners.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 通知所有监听器
        touchListeners.forEach { it.invoke(ev ?: return@forEach) }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 处理推送通知
     * @param notificationInfo 通知信息
     */
    private fun handleNotification(notificationInfo: NotificationMessage) {
        // Notifications without extras are ignored.
        if (TextUtils.isEmpty(notificationInfo.notificationExtras)) return
        try {
            // The extras must be JSON that maps to JPushMessage; any parse or dispatch exception
            // is caught and printed, so a bad payload has no visible effect.
            val json = JSON.parseObject(notificationInfo.notificationExtras, JPushMessage::class.java)
            // A null extras field is passed on as an empty string.
            dispatchPushMessage(json.type, json.extras ?: "", this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 页面路由跳转
     *
     * @param path 目标页面的路由路径
     * @param bundle 要传递的参数包
     */
    fun openNewActivity(path: String, bundle: Bundle? = null) {
        val postcard = ARouter.getInstance().build(path)
        // A null bundle navigates without extras.
        bundle?.let { postcard.with(it) }
        postcard.navigation()
    }

    /**
     * 页面路由跳转，并带请求码启动
     *
     * @param path 目标页面的路由路径
     * @param bundle 要传递的参数包
     * @param requestCode 请求码
     */
    fun openNewActivityForResult(path: String, bundle: Bundle?, requestCode: Int) {
        val postcard = ARouter.getInstance().build(path)
        bundle?.let { postcard.with(it) }
        // The activity and requestCode are passed so the result returns to this activity under
        // that code.
        postcard.navigation(this, requestCode)
    }

    /**
     * 页面路由跳转，可附带启动选项
     *
     * @param path 目标页面的路由路径
     * @param bundle 要传递的参数包
     * @param options 启动选项，为空时直接跳转
     */
    fun openNewActivityWithOptions(path: String, bundle: Bundle?, options: ActivityOptionsCompat?) {
        val postcard = ARouter.getInstance().build(path)
        bundle?.let { postcard.with(it) }
        // With options, this activity is passed as the context for the transition; without them,
        // navigation is called with no explicit context.
        if (options != null) {
            postcard.withOptionsCompat(options).navigation(this)
        } else {
            postcard.navigation()
        }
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
        // 判断是否同意过权限
        val isGranted = permissions.any {
            // isGranted is true when at least one permission is not granted yet, e.g. CAMERA
            // granted but storage denied gives true.
            PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                this,
                it
            )
        }
        // In that case the system request, and so the callback, happens only after the dialog's
        // button listener fires.
        if (isGranted) {
            // 没有同意过权限，先显示说明对话框
            showConfirmRequestPermissionDialog {
                // 用户确认后请求权限
                requestPermissionsRx(permissionsCallback, *permissions)
            }
        } else {
            // When every permission is already granted, the request still goes through
            // RxPermissions, so the callback is reached through the same consumer.
            requestPermissionsRx(permissionsCallback, *permissions)
        }
    }

    /**
     * 申请权限
     * @param permissionsCallback 权限请求结果的回调，参数为结果码
     * @param permissions 需要请求的权限数组，可以是多个权限
     */
    private fun requestPermissionsRx(permissionsCallback: (Int) ->Unit, vararg permissions: String) {
        // 没有需要申请的权限时直接视为已同意
        if (permissions.isEmpty()) {
            // An empty array reports 0 at once without creating a requester.
            permissionsCallback(0)
            return
        }
        // Each call with permissions creates a fresh requester and replaces the stored one. If n
        // returns null, nothing is subscribed and the callback never fires.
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
         * The checks run in order, so a granted result is 0 whatever its rationale flag; only
         * denied results are split into 1 and 2.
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
     * 显示请求权限说明弹框，用户确认后执行回调
     */
    private fun showConfirmRequestPermissionDialog(callBack: () -> Unit) {
        val requestPermissionsDialog = RequestPermissionsDialog(this)
        requestPermissionsDialog.registerOnBtnClickListener {
            callBack()
        }
        val width =
            DisplayUtils.convertDp2Pixel(292f, applicationContext).toInt()
        XPopup.Builder(this).isViewMode(true).maxWidth(width)
            .asCustom(requestPermissionsDialog)
            .show()
    }


    /**
     * 显示Loading
     * @param canceledOnTouchOutside 是否可以通过点击取消
     */
    fun showLoadingView(canceledOnTouchOutside: Boolean = false) {
        // Both calls are null-safe, so nothing happens until onCreate has created the loader.
        loader?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        loader?.show()
    }

    // 获取当前loader实例
    protected fun getLoaderOrNull(): LoadingView? {
        // Returns null until onCreate has created the loader.
        return loader
    }

    /**
     * 隐藏loading
     */
    fun dismissLoading() {
        loader?.dismiss()
    }

    /**
     * 显示通知
     * @param notificationInfo 通知信息
     */
    fun showNotification(notificationInfo: NotificationMessage) {
        // 如果已经在显示，先取消
        popupView?.dismiss()

        // A new dialog is built for each notification; the previous popup has already been
        // dismissed above.
        val notificationDialog = NotificationDialog(this)
        notificationDialog.setOnNotificationClickListener {
            // Tapping the popup routes the tapped message through handleNotification and then
            // clears all of the app's notifications through JPush.
            handleNotification(it)
            // 清除通知
            JPushInterface.clearAllNotifications(applicationContext)
        }
        // The popup slides in from the top and ignores outside touches and Back. It passes touches
        // and clicks through to the screen beneath, so the page stays usable while it shows, and
        // it is destroyed when dismissed.
        popupView = XPopup.Builder(this).isDestroyOnDismiss(true).popupAnimation(PopupAnimation.TranslateFromTop)
            .isViewMode(true).isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false).dismissOnBackPressed(false).hasShadowBg(false).isTouchThrough(true).isClickThrough(true)
            .asCustom(notificationDialog)
        popupView?.show()
        // The message is set after show, on the dialog that is already attached.
        notificationDialog.setMessage(notificationInfo)
    }

    /**
     * Both start at 0 and are filled by the first getResources call; while the width is 0,
     * getSizeInDp returns 375.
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
            // The ratio is the long side over the short side in either orientation, e.g. 1080x2340
            // gives 2.17 and picks 375, while 1800x2000 gives 1.11 and picks 562.5.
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
            // The size is read only once, so later rotation or resizing does not update these
            // fields.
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
            // On the 375 path AutoSize is never called; only a font scale other than 1.0 is set
            // back to 1.0 and applied to these resources.
            res?.let { resources ->
                if (resources.configuration.fontScale != 1.0f) {
                    val config = resources.configuration
                    config.fontScale = 1.0f
                    resources.updateConfiguration(config, resources.displayMetrics)
                }
            }
            return res
        }
        
        // Reached only for the other design width, 562.5, since getSizeInDp returns just those two
        // values.
        return super.getResources()?.also {
            // 确保字体缩放不受系统设置影响
            if (it.configuration.fontScale != defaultFontScale) {
                // Only fontScale is reset to 1.0 on a copy of the current configuration, before
                // AutoSize adjusts density.
                val config = Configuration(it.configuration)
                config.fontScale = 1.0f // 仅重置字体缩放
                it.updateConfiguration(config, it.displayMetrics)
                createConfigurationContext(config)
            }
            
            // 确保在主线程中进行AutoSize操作
            if (Looper.myLooper() == Looper.getMainLooper() && sizeInDp != 375f) {
                // Density is converted against the design width along the screen width, because
                // isBaseOnWidth returns true.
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
            // Reading resources calls the getResources override, which resets the font scale and,
            // for the 562.5 design, applies AutoSize again.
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
    fun setStatusBarColor(@ColorInt color: Int) {
        // 允许绘制系统栏背景，并取消半透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The translucent status flag must be cleared for statusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        
        // 设置状态栏颜色，导航栏透明
        window.statusBarColor = color
        // Because isLightColor splits at luminance 0.5, white (1.0) gets dark text while a mid
        // grey 0x888888 (about 0.25) gets light text.
        window.navigationBarColor = Color.TRANSPARENT
        
        // 根据颜色深浅设置状态栏文字颜色
        if (isLightColor(color)) {
            // 浅色背景使用深色文字
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                                 // systemUiVisibility is assigned, not combined, so
                                                 // flags set earlier, such as those from
                                                 // setLightStatusBar, are replaced.
                                                 View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // 深色背景使用浅色文字
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
        
        // 确保内容不被状态栏遮挡
        if (shouldApplyTopPadding()) {
            // The top padding equals the height returned by DisplayUtils.getStatusHeight. setLightStatusBar resets it
            // to 0, so switching modes undoes it.
            val contentView = window.decorView.findViewById<FrameLayout>(android.R.id.content)
            val statusBarHeight = DisplayUtils.getStatusHeight(applicationContext)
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
        // The draw flag is cleared here and added back below, after the layout flags are set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        
        // 设置布局延伸到状态栏和导航栏下方
        window.decorView.systemUiVisibility =
            (if (useLightContent) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0) or
                    // LAYOUT_STABLE and LAYOUT_FULLSCREEN let content draw under the transparent
                    // status bar, which matches the zero padding set at the end.
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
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
     * The loading dialog is dismissed before super.onDestroy so it does not stay shown after the
     * activity ends.
     */
    override fun onDestroy() {
        // 确保对话框被关闭
        loader?.dismiss()
        
        super.onDestroy()
    }
}
