package com.valmelio.resourcelib.base

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.viewbinding.ViewBinding
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.valmelio.resourcelib.dialog.LoadingView
import com.valmelio.resourcelib.dialog.NotificationDialog
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.withAppLanguage
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt
import org.json.JSONObject

/**
 * Base of the binding-backed pages: builds the binding, then initView (whose result picks a
 * coloured or a transparent status bar), then initData. Pages show in the app's own language,
 * keep fontScale at 1.0 and are sized by AutoSize (375dp design, 562.5dp on near-square screens).
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), CustomAdapt {
    lateinit var mBinding: VB

    var loadingView: LoadingView? = null

    abstract fun viewBinding(): VB

    /**
     * @return true for a transparent bar over the content styled by [statusBarColorForTransparent],
     * false to paint the status bar with [statusBarColor] and keep the content below it
     */
    abstract fun initView(savedInstanceState: Bundle?): Boolean

    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * true when the page handles being rebuilt from saved state itself; other pages restart the
     * app at the splash page if the router did not survive.
     */
    open fun overrideOnCreate(): Boolean = false

    @ColorInt
    open fun statusBarColor(): Int = Color.WHITE

    /**
     * first: whether second applies; second: dark status bar text.
     */
    open fun statusBarColorForTransparent(): Pair<Boolean, Boolean> = Pair(false, false)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.withAppLanguage())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!overrideOnCreate() && savedInstanceState != null) {
            try {
                ARouter.getInstance()
            } catch (e: Exception) {
                BaseApplication.instance.clearStackAllActivity()
                openNewActivity("/LoginModule/SplashActivity")
                return
            }
        }
        if (loadingView == null) {
            loadingView = LoadingView.create(this)
        }
        mBinding = viewBinding()
        setContentView(mBinding.root)
        if (initView(savedInstanceState)) {
            val pair = statusBarColorForTransparent()
            transparentStatusBar(if (pair.first) pair.second else false)
        } else {
            setStatusBar(statusBarColor())
        }
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        loadingView?.dismiss()
        super.onDestroy()
    }

    fun showLoadingView(outCancel: Boolean = false) {
        loadingView?.setCanceledOnTouchOutside(outCancel)
        loadingView?.show()
    }

    fun hideLoadingView() {
        loadingView?.dismiss()
    }

    private fun setStatusBar(@ColorInt color: Int) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
        window.navigationBarColor = Color.TRANSPARENT
        // Light colours get dark icons.
        window.decorView.systemUiVisibility = if (ColorUtils.calculateLuminance(color) >= 0.5) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
        window.decorView.findViewById<FrameLayout>(android.R.id.content)
            ?.setPadding(0, DisplayUtils.getStatusHeight(applicationContext), 0, 0)
    }

    private fun transparentStatusBar(isBlack: Boolean) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or (if (isBlack) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        window.decorView.findViewById<FrameLayout>(android.R.id.content)?.setPadding(0, 0, 0, 0)
    }

    /**
     * Switches the status bar at run time: transparent (dark icons when isBlack), or the page's colour.
     */
    fun changeStatusBarStyle(isTransparent: Boolean, isBlack: Boolean = true) {
        if (isTransparent) transparentStatusBar(isBlack) else setStatusBar(statusBarColor())
    }

    private var permissionsCallback: ((Int) -> Unit)? = null

    /**
     * Asks for the permissions that are not granted yet. The callback gets 0 when all are granted,
     * 1 when some were refused, 2 when some were refused for good (no more asking).
     */
    fun requestPermissions(permissions: Array<String>, permissionsCallback: (Int) -> Unit) {
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            permissionsCallback(0)
            return
        }
        this.permissionsCallback = permissionsCallback
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_PERMISSIONS) return
        val callback = permissionsCallback ?: return
        permissionsCallback = null
        val refused = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        callback(
            when {
                refused.isEmpty() -> 0
                refused.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) } -> 1
                else -> 2
            }
        )
    }

    private var mNotificationDialog: BasePopupView? = null

    /**
     * Shows a push notification as a banner at the top; a tap opens the page it points to.
     */
    fun showNotification(notificationInfo: NotificationMessage) {
        mNotificationDialog?.dismiss()
        val dialog = NotificationDialog(this)
        dialog.registerOnNotificationClickListener {
            onNotificationClickOperate(it)
            JPushInterface.clearAllNotifications(applicationContext)
        }
        mNotificationDialog = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(false)
            .isTouchThrough(true)
            .isClickThrough(true)
            .asCustom(dialog).apply { show() }
        dialog.notificationInfo(notificationInfo)
    }

    private fun onNotificationClickOperate(msgInfo: NotificationMessage) {
        if (TextUtils.isEmpty(msgInfo.notificationExtras)) return
        try {
            val extras = JSONObject(msgInfo.notificationExtras)
            // The notice-type router lives in the business module and is looked up by name, so this
            // base class needs no compile-time link to it.
            Class.forName("com.valmelio.businessmudule.utils.message.MessageHelperKt")
                .getMethod("jumpPageByNoticeType", Int::class.javaPrimitiveType, Any::class.java, Activity::class.java)
                .invoke(null, extras.optInt("type", -1), extras.optJSONObject("extras") ?: "", this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var mScreenWidth = 0f
    private var mScreenHeight = 0f

    override fun isBaseOnWidth(): Boolean = true

    override fun getSizeInDp(): Float {
        if (mScreenWidth == 0f) return 375f
        val ratio = if (mScreenWidth > mScreenHeight) mScreenWidth / mScreenHeight else mScreenHeight / mScreenWidth
        return if (ratio < 1.25f) 562.5f else 375f
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reading resources puts fontScale back to 1.0.
        if (newConfig.fontScale != 1.0f) resources
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        if (applicationContext != null && mScreenWidth == 0f) {
            mScreenWidth = DisplayUtils.getScreenWidth(applicationContext) * 1.0f
            mScreenHeight = DisplayUtils.getScreenHeight(applicationContext) * 1.0f
        }
        if (res.configuration.fontScale != 1.0f) {
            val config = res.configuration
            config.fontScale = 1.0f
            @Suppress("DEPRECATION")
            res.updateConfiguration(config, res.displayMetrics)
        }
        val sizeInDp = getSizeInDp()
        if (sizeInDp != 375f && Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensity(res, sizeInDp, isBaseOnWidth())
        }
        return res
    }

    companion object {
        private const val REQUEST_PERMISSIONS = 0x5a01
    }
}
