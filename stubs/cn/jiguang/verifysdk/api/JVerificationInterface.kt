// Stand-in for JVerification (cn.jiguang.verifysdk), not the real SDK: no carrier is asked. init answers 8000,
// preLogin 7000, checkVerifyEnable true. loginAuth shows the one-tap auth page over the calling activity (look from
// setCustomUIWithConfig); its login button answers 6000 with a login token "token-<random>" (the backend verifies it,
// /v1/web/loginTokenVerify), closing the page answers 6002.
package cn.jiguang.verifysdk.api

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.UUID

object JVerificationInterface {
    const val CODE_INIT_OK = 8000
    const val CODE_PRELOGIN_OK = 7000
    const val CODE_LOGIN_OK = 6000
    const val CODE_LOGIN_CANCELED = 6002
    private const val OPERATOR = "CM"

    private val main = Handler(Looper.getMainLooper())
    private var uiConfig: JVerifyUIConfig? = null
    private var authPage: View? = null
    private var pending: VerifyListener? = null
    private var backCallback: OnBackPressedCallback? = null

    @JvmStatic
    fun init(context: Context?, callback: RequestCallback<String>) {
        main.post { callback.onResult(CODE_INIT_OK, "init success") }
    }

    @JvmStatic
    fun checkVerifyEnable(context: Context?): Boolean = true

    @JvmStatic
    fun preLogin(context: Context?, timeout: Int, listener: PreLoginListener) {
        main.post { listener.onResult(CODE_PRELOGIN_OK, OPERATOR, "prelogin success") }
    }

    @JvmStatic
    fun setCustomUIWithConfig(config: JVerifyUIConfig?) {
        uiConfig = config
    }

    @JvmStatic
    fun loginAuth(context: Context?, settings: LoginSettings?, listener: VerifyListener) {
        // The page is added to an Activity found by unwrapping context, so a non-Activity context
        // gets 6002 here; the SDK opens its own auth activity instead.
        val activity = findActivity(context)
        if (activity == null || activity.isFinishing) {
            main.post { listener.onResult(CODE_LOGIN_CANCELED, "no activity for the auth page", OPERATOR, null) }
            return
        }
        main.post { showAuthPage(activity, settings ?: LoginSettings(), listener) }
    }

    /** Closes the auth page; a login still waiting for its answer gets 6002. */
    @JvmStatic
    fun dismissLoginAuthActivity() {
        val listener = pending
        closePage()
        listener?.onResult(CODE_LOGIN_CANCELED, "login canceled", OPERATOR, null)
    }

    private fun closePage() {
        pending = null
        backCallback?.remove()
        backCallback = null
        authPage?.let { (it.parent as? ViewGroup)?.removeView(it) }
        authPage = null
    }

    private fun showAuthPage(activity: Activity, settings: LoginSettings, listener: VerifyListener) {
        closePage()
        val ui = uiConfig ?: JVerifyUIConfig.Builder().build()
        val dm = activity.resources.displayMetrics
        fun dp(v: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v.toFloat(), dm).toInt()
        fun drawable(name: String?) =
            name?.let { activity.resources.getIdentifier(it, "drawable", activity.packageName) }?.takeIf { it != 0 }
                ?: name?.let { activity.resources.getIdentifier(it, "mipmap", activity.packageName) }?.takeIf { it != 0 }
        fun topCentered(w: Int, h: Int, top: Int) = RelativeLayout.LayoutParams(w, h).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            topMargin = top
        }

        val page = RelativeLayout(activity)
        page.isClickable = true
        drawable(ui.authBgImg)?.let { page.setBackgroundResource(it) } ?: page.setBackgroundColor(Color.WHITE)

        val number = TextView(activity).apply {
            // A fixed mask stands where the SDK shows the carrier's masked phone number.
            text = "***********"
            setTextColor(ui.numberColor)
            textSize = ui.numberSize
        }
        page.addView(number, topCentered(-2, -2, dp(ui.numberOffsetY)))
        val slogan = TextView(activity).apply {
            // The slogan and the privacy text are fixed; the SDK words them by carrier and links
            // the terms, which this page does not.
            text = "认证服务由运营商提供"
            setTextColor(ui.sloganColor)
            textSize = ui.sloganSize.toFloat()
        }
        page.addView(slogan, topCentered(-2, -2, dp(ui.sloganOffsetY)))

        val privacy = CheckBox(activity).apply {
            text = "登录即同意《认证服务条款》"
            setTextColor(ui.privacyColor)
            textSize = ui.privacyTextSize.toFloat()
            isChecked = ui.privacyChecked
        }
        page.addView(privacy, topCentered(-2, -2, dp(ui.privacyOffsetY)))

        val login = TextView(activity).apply {
            text = ui.logBtnText
            gravity = Gravity.CENTER
            setTextColor(ui.logBtnTextColor)
            textSize = ui.logBtnTextSize.toFloat()
            drawable(ui.logBtnImg)?.let { setBackgroundResource(it) } ?: setBackgroundColor(0xFFFF9328.toInt())
            setOnClickListener {
                if (!privacy.isChecked) {
                    Toast.makeText(activity, "请先阅读并同意服务条款", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val token = "token-" + UUID.randomUUID().toString().replace("-", "")
                if (settings.autoFinish) closePage() else pending = null
                listener.onResult(CODE_LOGIN_OK, token, OPERATOR, null)
            }
        }
        page.addView(login, topCentered(dp(ui.logBtnWidth), dp(ui.logBtnHeight), dp(ui.logBtnOffsetY)))

        for (custom in ui.customViews) {
            (custom.view.parent as? ViewGroup)?.removeView(custom.view)
            custom.view.setOnClickListener { v ->
                custom.callback?.onClicked(activity, v)
                if (custom.finish && authPage === page) dismissLoginAuthActivity()
            }
            val lp = custom.view.layoutParams
            page.addView(custom.view, lp as? RelativeLayout.LayoutParams ?: RelativeLayout.LayoutParams(lp ?: ViewGroup.LayoutParams(-2, -2)))
        }

        (activity.window.decorView as ViewGroup).addView(page, ViewGroup.LayoutParams(-1, -1))
        authPage = page
        pending = listener
        if (activity is ComponentActivity) {
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = dismissLoginAuthActivity()
            }.also { activity.onBackPressedDispatcher.addCallback(activity, it) }
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && authPage === page) closePage()
            })
        }
    }

    private fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
