/*
 * Base class for Compose screens that sets up the window, status bar and shared helpers, and fits
 * the layout to the screen. onCreate creates the loading dialog and installs the subclass's
 * Compose content. It then styles the status bar, either coloured or transparent, using the
 * subclass hooks, and finally calls both initData overloads. Other helpers cover ARouter
 * navigation, permission requests with a rationale dialog, and an in-app popup for push
 * notifications. getResources caches the screen size in mScreenWidth/mScreenHeight on first use,
 * pins fontScale to 1.0, and uses getSizeInDp to choose the design width for AutoSize.
 */
package com.elrevex.oldprojectmodule.view.income.sale

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.activity.compose.setContent
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.core.app.ActivityOptionsCompat
import androidx.core.graphics.ColorUtils

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.valmelio.businessmudule.utils.message.jumpPageByNoticeType
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.dialog.LoadingView
import com.valmelio.resourcelib.dialog.NotificationDialog
import com.valmelio.resourcelib.dialog.RequestPermissionsDialog
import com.valmelio.resourcelib.entity.JPushMessage
import com.valmelio.resourcelib.utils.DisplayUtils

import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseComposeActivity : AppCompatActivity(), CustomAdapt {

    /**
     * Created in onCreate and dismissed in onDestroy; while it is null, showLoadingView and
     * hideLoadingView do nothing.
     */
    var loadingView: LoadingView? = null

    @SuppressLint("ObsoleteSdkInt")
    fun setStatusBar(@ColorInt color: Int) {

        // statusBarColor only takes effect when the window draws its own system bar backgrounds
        // and the translucent-status flag is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // 设置状态栏底色颜色
        window.statusBarColor = color
        window.navigationBarColor = Color.TRANSPARENT


        // The flags are assigned, not OR-ed, so flags set earlier are replaced. White (luminance
        // 1.0) gets dark icons through LIGHT_STATUS_BAR, while black (0.0) keeps light icons.
        if (isLightColor(color)) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }

        if (!topPadding()) return

        // Padding the root content frame by the status bar height keeps Compose content below the
        // coloured bar; subclasses returning false from topPadding draw underneath it.
        val mContentView = window.decorView.findViewById<FrameLayout>(android.R.id.content)
        mContentView.setPadding(0, DisplayUtils.getStatusHeight(applicationContext), 0, 0)
    }


    open fun statusBarColor(): Int{
        return Color.WHITE
    }


    open fun topPadding(): Boolean {
        return true
    }


    /**
     * calculateLuminance yields 0..1, so 0.5 is the midpoint between dark and light colours.
     */
    private fun isLightColor(@ColorInt color: Int): Boolean {
        return ColorUtils.calculateLuminance(color) >= 0.5
    }

    @SuppressLint("ObsoleteSdkInt")
    fun transparentStatusBar(isBlack: Boolean) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // LAYOUT_FULLSCREEN lets content draw behind the status bar; isBlack true requests dark
        // status bar icons.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or (if (isBlack) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0))

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Resets any top padding that an earlier setStatusBar call added.
        window.decorView.findViewById<FrameLayout>(android.R.id.content).setPadding(0, 0, 0, 0)
    }

    /**
     * first decides whether second is used as isBlack; with the default (false, false), onCreate
     * passes false, so icons stay light.
     */
    open fun statusBarColorForTransparent(): Pair<Boolean, Boolean> {
        return Pair(false, false)
    }




    /**
     * The optional bundle is merged into the postcard before navigation; navigation() is called
     * without this activity as context.
     */
    fun openNewActivity(path: String, params: Bundle? = null) {
        ARouter.getInstance().build(path)?.apply {
            params?.let {
                this.with(it)
            }
        }?.navigation()

    }


    /**
     * Passing this and requestCode routes the result back to this activity's onActivityResult.
     */
    fun openNewActivityForResult(path: String, params: Bundle? = null, requestCode: Int) {
        ARouter.getInstance().build(path)?.apply {
            params?.let {
                this.with(it)
            }
        }?.navigation(this,requestCode)

    }


    fun openNewActivityWithOptionsCompat(
        path: String,
        params: Bundle? = null,
        optionsCompat: ActivityOptionsCompat? = null
    ) {
        val postcard = ARouter.getInstance().build(path).apply {
            params?.let {
                this.with(it)
            }
        }
        // The options are attached only when provided, and then navigation uses this activity as
        // the context.
        if (optionsCompat != null) {
            postcard.withOptionsCompat(optionsCompat).navigation(this)
        } else {
            postcard.navigation()
        }
    }

    abstract fun contentView(): @Composable () -> Unit


    open fun ignoreStatusSetting() = false

    abstract fun needSetStatusBarColor(): Boolean

    /**
     * Order matters: the loading view exists before the content, and the status bar step looks up
     * the content frame after setContent has installed it. initData() runs before
     * initData(savedInstanceState).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (loadingView == null) {
            loadingView = LoadingView.create(this)
        }
        setContent(content = contentView())

        if (!ignoreStatusSetting()) {
            if (needSetStatusBarColor()) {
                setStatusBar(statusBarColor())
            } else {
                val pair = statusBarColorForTransparent()
                transparentStatusBar(if (pair.first) pair.second else false)
            }
        }
        initData()
        initData(savedInstanceState)
    }

    /**
     * The callback receives 0 when every permission is granted, 1 when only some are, and 2 when
     * denied. The rationale dialog appears only if some permission is not yet granted; otherwise
     * the request runs straight away.
     */
    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        permissionsCallback: (resultCode: Int) -> Unit
    ) {
        if (!XXPermissions.isGranted(activity, permissions)) {
            showConfirmRequestPermissionDialog(activity) {
                requestPermissionsOperate(permissionsCallback, *permissions)
            }
        } else {
            requestPermissionsOperate(permissionsCallback, *permissions)
        }
    }


    private fun showConfirmRequestPermissionDialog(
        activity: Activity,
        callBack: () -> Unit
    ) {
        val dialog = RequestPermissionsDialog(activity)
        // The system request starts only after the user presses the dialog button; dismissing the
        // dialog another way never invokes the callback.
        dialog.registerOnBtnClickListener(onBtnClickListener = { callBack.invoke() })

        // The popup is shown in view mode, with its width capped at 292 dp converted to pixels.
        XPopup.Builder(activity)
            .isViewMode(true)
            .maxWidth(
                com.valmelio.resourcelib.utils.DisplayUtils.convertDp2Pixel(
                    292f,
                    activity.applicationContext
                ).toInt()
            )
            .asCustom(dialog).show()
    }

    private fun requestPermissionsOperate(
        permissionsCallback: (resultCode: Int) -> Unit,
        vararg permissions: String
    ) {
        // The request is bound to this activity, even though the check and dialog use the activity
        // parameter.
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {

                override fun onGranted(
                    permissions: List<String>,
                    allGranted: Boolean
                ) {
                    // Partial grants still arrive in onGranted with allGranted false, which maps
                    // to result code 1.
                    if (allGranted) {
                        permissionsCallback.invoke(0)
                    } else {
                        permissionsCallback.invoke(1)
                    }
                }


                override fun onDenied(
                    permissions: List<String>,
                    doNotAskAgain: Boolean
                ) {
                    // For permanent denial, the app's permission settings page is opened using the
                    // application context; both branches report code 2.
                    if (doNotAskAgain) {
                        Toaster.show("相关权限被永久拒绝授权，请手动设置授予")
                        XXPermissions.startPermissionActivity(
                            BaseApplication.getInstance(),
                            permissions
                        )
                    } else {
                        Toaster.show("相关权限获取失败")
                    }
                    permissionsCallback.invoke(2)
                }


            })
    }

    /**
     * The dialog is dismissed before super.onDestroy so it does not outlive the activity window.
     */
    override fun onDestroy() {
        loadingView?.dismiss()
        super.onDestroy()
    }


    open fun initData(savedInstanceState: Bundle?) {}

    abstract fun initData()

    /**
     * Holds the currently shown notification popup, so a newer notification dismisses the older
     * one first.
     */
    private var mNotificationDialog: BasePopupView? = null

    /**
     * 展示通知
     */
    fun showNotification(notificationInfo: NotificationMessage) {
        //隐藏展示通知
        mNotificationDialog?.dismiss()
        //获取通知弹窗
        val dialog = NotificationDialog(this)
        //注册通知点击监听
        dialog.registerOnNotificationClickListener {
            // After routing to the page for the message, all system-tray notifications from JPush
            // are cleared.
            onNotificationClickOperate(it)
            JPushInterface.clearAllNotifications(applicationContext)
        }

        // Touch- and click-through let the screen below stay usable while the banner slides in
        // from the top; outside taps and back presses do not close it.
        mNotificationDialog = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(false)
            .isTouchThrough(true)
            .isClickThrough(true)
            .asCustom(dialog).apply { show() }
        dialog.notificationInfo(notificationInfo)
    }

    private fun onNotificationClickOperate(msgInfo: NotificationMessage) {
        // Messages without extras produce no navigation.
        if (TextUtils.isEmpty(msgInfo.notificationExtras)) return

        // Parse or routing exceptions are printed and swallowed, so a malformed payload does not
        // crash the screen; null extras are passed as an empty string.
        try {
            val resultBean =
                JSON.parseObject(msgInfo.notificationExtras, JPushMessage::class.java)
            val type = resultBean.type
            val extras = resultBean.extras
            jumpPageByNoticeType(type, extras ?: "", this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Screen size in pixels, filled on the first getResources call; 0 means it has not been
     * measured yet.
     */
    private var mScreenWidth = 0.0f
    private var mScreenHeight = 0.0f
    private val FONT_NOT_SCALE = 1.0f

    /**
     * Example: 1080x1920 gives a ratio of 1.78, so 375; 1600x1440 gives 1.11, so 562.5. A ratio of
     * exactly 1.25 falls to 375.
     */
    override fun getSizeInDp(): Float {
        if (mScreenWidth == 0.0f) {
            return 375f
        }
        // 屏幕长宽比接近方形时使用更大的设计宽度
        val ratio: Float =
            if (mScreenWidth > mScreenHeight) mScreenWidth / mScreenHeight else mScreenHeight / mScreenWidth
        return if (ratio < 1.25f) 562.5f else 375f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * Reading resources calls the overridden getResources, which resets fontScale back to 1.0.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.fontScale != FONT_NOT_SCALE) {
            this.resources
        }
    }

    override fun getResources(): Resources? {
        if (applicationContext != null && mScreenWidth == 0.0f) {
            mScreenWidth = 1.0f * DisplayUtils.getScreenWidth(applicationContext)
            mScreenHeight = 1.0f * DisplayUtils.getScreenHeight(applicationContext)
        }
        val sizeInDp = getSizeInDp()
        // On the 375 path, fontScale is reset on the live configuration in place and AutoSize is
        // not called here.
        if (sizeInDp == 375f) {
            val resources: Resources? = super.getResources()
            if (resources != null && resources.configuration.fontScale != 1.0f) {
                val config: Configuration = resources.configuration
                config.fontScale = 1.0f
                resources.updateConfiguration(config, resources.displayMetrics)
            }
            return resources
        }
        val res: Resources = super.getResources() ?: return null
        // On the 562.5 path, a copy of the configuration with fontScale 1.0 is applied to the
        // resources.
        if (res.configuration.fontScale != FONT_NOT_SCALE) {
            //非默认值
            // Only fontScale is reset to 1.0 on a copy of the current configuration.
            val newConfig = Configuration(res.configuration)
            newConfig.fontScale = FONT_NOT_SCALE //设置默认
            res.updateConfiguration(newConfig, res.displayMetrics) //系统字体大小不跟随缩放
            createConfigurationContext(newConfig);
        }

        // Density conversion runs only on the main thread; calls from other threads get the
        // resources without it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (sizeInDp != 375f) {
                AutoSizeCompat.autoConvertDensity(
                    res,
                    sizeInDp,
                    isBaseOnWidth()
                )
            }
        }
        return res
    }

    /**
     * outCancel controls whether a tap outside cancels the loading dialog; by default it stays up.
     */
    fun showLoadingView(outCancel: Boolean = false) {
        loadingView?.setCanceledOnTouchOutside(outCancel)
        loadingView?.show()
    }

    fun hideLoadingView() {
        loadingView?.dismiss()
    }
}
