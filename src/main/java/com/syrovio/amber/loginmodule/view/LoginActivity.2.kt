@file:JvmName("LoginActivity_Kt")

package com.syrovio.amber.loginmodule.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.ImageView
import android.widget.TextView

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.utils.DisplayUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity

import androidx.core.content.ContextCompat

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig

import java.util.regex.Pattern

/**
 * 隐藏选择语言切换布局动画
 */
fun LoginActivity.hideChooseLanguageLayout() {
    // Made visible first so the fade starts from a shown view. The layout stays VISIBLE at alpha 0
    // when the fade ends.
    mBinding.chooseLanguageLayout.visibility = View.VISIBLE
    val showAnim = ObjectAnimator.ofFloat(
        mBinding.chooseLanguageLayout, "alpha",
        1f, 0f
    )
    showAnim.interpolator = AccelerateDecelerateInterpolator()
    showAnim.duration = 350
    showAnim.start()
}

/**
 * 显示切换视图阴影展示动画
 */
fun LoginActivity.showTopShadowView() {
    // Visibility is set before the fade-in because the animator changes only alpha.
    mBinding.imgShadowChoosedView.visibility = View.VISIBLE
    val showAnim = ObjectAnimator.ofFloat(
        mBinding.imgShadowChoosedView, "alpha",
        0f, 1f
    )
    showAnim.interpolator = AccelerateDecelerateInterpolator()
    showAnim.duration = 550
    showAnim.start()
}

/**
 * 国内常规登录界面展示/隐藏动画
 */
@SuppressLint("ObjectAnimatorBinding")
fun LoginActivity.animNormalLoginLayout(isShow: Boolean) {
    mBinding.normalLoginLayout.visibility = View.VISIBLE
    // Start offset is screen height minus 262dp. For example, a 2340px screen at 3x density gives
    // 2340 - 786 = 1554px below the resting position.
    val convertDp2Pixel = DisplayUtils.getScreenHeight(this) -
            DisplayUtils.convertDp2Pixel(262f, applicationContext)
    val animLogin = ObjectAnimator.ofFloat(
        mBinding.normalLoginLayout, "translationY",
        if (isShow) convertDp2Pixel else 0f, if (isShow) 0f else convertDp2Pixel
    )
    animLogin.interpolator = AccelerateDecelerateInterpolator()
    animLogin.duration = 350
    animLogin.start()
    val alphaLogin = ObjectAnimator.ofFloat(
        mBinding.normalLoginLayout, "alpha",
        if (isShow) 0f else 1f, if (isShow) 1f else 0f
    )
    alphaLogin.interpolator = AccelerateDecelerateInterpolator()
    // The fade runs 800ms against the 350ms slide, so opacity keeps changing after the layout has
    // stopped moving.
    alphaLogin.duration = 800
    alphaLogin.start()
}

/**
 * 国际迷你登录界面展示/隐藏动画
 */
@SuppressLint("ObjectAnimatorBinding")
fun LoginActivity.animMiniLoginLayout(isShow: Boolean) {
    mBinding.miniLoginLayout.visibility = View.VISIBLE
    // Same offset as the normal layout, so both login layouts slide along the same path.
    val convertDp2Pixel = DisplayUtils.getScreenHeight(this) -
            DisplayUtils.convertDp2Pixel(262f, applicationContext)
    val animLogin = ObjectAnimator.ofFloat(
        mBinding.miniLoginLayout, "translationY",
        if (isShow) convertDp2Pixel else 0f, if (isShow) 0f else convertDp2Pixel
    )
    animLogin.interpolator = AccelerateDecelerateInterpolator()
    animLogin.duration = 350
    animLogin.start()

    val alphaLogin = ObjectAnimator.ofFloat(
        mBinding.miniLoginLayout, "alpha",
        if (isShow) 0f else 1f, if (isShow) 1f else 0f
    )
    alphaLogin.interpolator = AccelerateDecelerateInterpolator()
    alphaLogin.duration = 800
    alphaLogin.start()
}

/**
 * 国内登录头部展示动画
 */
fun LoginActivity.showTopTitleLayout() {
    mBinding.topTitleLayout.visibility = View.VISIBLE
    // The title drops in from 262dp above its resting position to 0.
    val convertDp2Pixel = DisplayUtils.convertDp2Pixel(262f, applicationContext)
    val animTopTitle: ObjectAnimator = ObjectAnimator.ofFloat(
        mBinding.topTitleLayout,
        "translationY", -convertDp2Pixel, 0f
    )
    animTopTitle.interpolator = AccelerateDecelerateInterpolator()
    animTopTitle.duration = 350
    animTopTitle.start()
}

/**
 * 国际登录界面切换动画
 */
@SuppressLint("ObjectAnimatorBinding")
fun LoginActivity.animMiniLoginTitleLayout(isShow: Boolean) {
    mBinding.miniLoginTitleLayout.visibility = View.VISIBLE
    // The two tabs move in from opposite sides, email from the left and phone from the right, each
    // 200dp away.
    val convertDp2Pixel = DisplayUtils.convertDp2Pixel(200f, applicationContext)
    val emailTabAnim = ObjectAnimator.ofFloat(
        mBinding.tabChooseEmailLogin, "translationX",
        if (isShow) -convertDp2Pixel else 0f, if (isShow) 0f else -convertDp2Pixel
    )

    val mobilTabAnim = ObjectAnimator.ofFloat(
        mBinding.tabChoosePhoneLogin, "translationX",
        if (isShow) convertDp2Pixel else 0f, if (isShow) 0f else convertDp2Pixel
    )

    mAnimatorSet.playTogether(emailTabAnim, mobilTabAnim)
    // Duration and interpolator set on the shared set apply to every child animation it plays.
    mAnimatorSet.interpolator = AccelerateDecelerateInterpolator()
    mAnimatorSet.duration = 350
    mAnimatorSet.start()
}

/**
 * 国内协议勾选文本富文本显示
 */
fun LoginActivity.setNormalProtocolContent() {
    val tvProtocolRead = applicationContext.getResourceString(R.string.login_activity_tv_normal_protocol_read)
    val tvProtocolForUser = applicationContext.getResourceString(R.string.login_activity_tv_normal_protocol_for_user)
    val tvProtocolForPrivacy = applicationContext.getResourceString(R.string.login_activity_tv_normal_protocol_for_privacy)
    val tvProtocolAnd = applicationContext.getResourceString(R.string.login_activity_tv_normal_protocol_and)
    // The clickable ranges below are found by searching this joined text. Each link string must be
    // non-empty and present, or indexOf returns -1 and setSpan rejects the range. The first match
    // wins, so a link string that also occurs earlier in the sentence gets the span in the wrong
    // place.
    val protocolStr = "$tvProtocolRead $tvProtocolForUser $tvProtocolAnd $tvProtocolForPrivacy"
    val text = protocolStr
    val spanBuilder = SpannableStringBuilder(text)
    val userStart = text.indexOf(tvProtocolForUser)
    spanBuilder.setSpan(
        object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(applicationContext, R.color.color_FF9328)
                // Link text is drawn at 12dp converted to pixels, whatever size the TextView uses.
                ds.textSize = DisplayUtils.convertDp2Pixel(12f, applicationContext)
                ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            override fun onClick(widget: View) {
                openH5Page(Constants.HT_INTERNATIONAL_PROTOCOL_FOR_USER_PROTECT)
            }
        },
        userStart,
        tvProtocolForUser.length + userStart,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val privacyStart = text.indexOf(tvProtocolForPrivacy)
    spanBuilder.setSpan(
        object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(applicationContext, R.color.color_FF9328)
                ds.textSize = DisplayUtils.convertDp2Pixel(12f, applicationContext)
                ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            override fun onClick(widget: View) {
                openH5Page(Constants.HT_INTERNATIONAL_PROTOCOL_FOR_PRIVACY_PROTECT)
            }
        },
        privacyStart,
        tvProtocolForPrivacy.length + privacyStart,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    mBinding.termsTv.text = spanBuilder
    // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
    mBinding.termsTv.movementMethod = LinkMovementMethod.getInstance()
    // Stops the tapped link from flashing a highlight background.
    mBinding.termsTv.highlightColor = Color.TRANSPARENT

    // Tapping the box while it is checked unchecks it here and consumes the event, so the default
    // click cannot toggle it again. While it is unchecked the event passes through and the default
    // click checks it.
    mBinding.tvNormalProtocolRead.setOnTouchListener { v, event ->
        if ((event.action == MotionEvent.ACTION_UP
                || event.action == MotionEvent.ACTION_CANCEL)
            && mBinding.tvNormalProtocolRead.isChecked
        ) {
            mBinding.tvNormalProtocolRead.isChecked = false
            true
        } else {
            false
        }
    }
}

/**
 * 迷你登录协议勾选文本富文本显示
 */
fun LoginActivity.setMiniProtocolContent() {
    val tvProtocolRead = applicationContext.getResourceString(R.string.login_activity_tv_mini_protocol_read)
    val tvProtocolForUser = applicationContext.getResourceString(R.string.login_activity_tv_mini_protocol_for_user)
    val tvProtocolForPrivacy = applicationContext.getResourceString(R.string.login_activity_tv_mini_protocol_for_privacy)
    val tvProtocolAnd = applicationContext.getResourceString(R.string.login_activity_tv_mini_protocol_and)
    val protocolStr = "$tvProtocolRead $tvProtocolForUser $tvProtocolAnd $tvProtocolForPrivacy"
    val text = protocolStr
    val spanBuilder = SpannableStringBuilder(text)
    val userStart = text.indexOf(tvProtocolForUser)
    spanBuilder.setSpan(
        object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(applicationContext, R.color.color_FF9328)
                ds.textSize = DisplayUtils.convertDp2Pixel(12f, applicationContext)
                ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            override fun onClick(widget: View) {
                openH5Page(Constants.HT_INTERNATIONAL_PROTOCOL_FOR_USER_PROTECT)
            }
        },
        userStart, tvProtocolForUser.length + userStart,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val privacyStart = text.indexOf(tvProtocolForPrivacy)
    spanBuilder.setSpan(
        object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(applicationContext, R.color.color_FF9328)
                ds.textSize = DisplayUtils.convertDp2Pixel(12f, applicationContext)
                ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            override fun onClick(widget: View) {
                openH5Page(Constants.HT_INTERNATIONAL_PROTOCOL_FOR_PRIVACY_PROTECT)
            }
        },
        privacyStart,
        tvProtocolForPrivacy.length + privacyStart,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    mBinding.termsTvMini.text = spanBuilder
    mBinding.termsTvMini.movementMethod = LinkMovementMethod.getInstance()
    mBinding.termsTvMini.highlightColor = Color.TRANSPARENT

    // Same uncheck-on-release handling as the normal protocol box.
    mBinding.tvMiniProtocolRead.setOnTouchListener { _, event ->
        if ((event.action == MotionEvent.ACTION_UP
                || event.action == MotionEvent.ACTION_CANCEL)
            && mBinding.tvMiniProtocolRead.isChecked
        ) {
            mBinding.tvMiniProtocolRead.isChecked = false
            true
        } else {
            false
        }
    }
}

/**
 * 检查常规登录控件是否达到可点击条件
 */
fun LoginActivity.checkNormalInput(): Boolean {
    // True only when the phone and code fields are both non-empty and the protocol box is checked.
    return (TextUtils.isEmpty(mBinding.inputNormalInputPhoneHint.text)
            || TextUtils.isEmpty(mBinding.inputNormalInputCodeHint.text)
            || !mBinding.tvNormalProtocolRead.isChecked).not()
}

/**
 * 检查迷你登录控件是否达到可点击条件
 */
fun LoginActivity.checkMiniInput(): Boolean {
    // Which rule applies depends on the email tab's selected state. Email needs only non-empty
    // fields, and its format is not checked here.
    return if (mBinding.tvTabEmailLogin.isSelected) {
        return (TextUtils.isEmpty(mBinding.inputMiniInputEmailHint.text)
                || TextUtils.isEmpty(mBinding.inputMiniInputEmailCodeHint.text)
                || !mBinding.tvMiniProtocolRead.isChecked).not()
    } else {
        // The phone must be exactly 11 characters. A non-empty code alone is not enough.
        return (TextUtils.isEmpty(mBinding.inputMiniInputCodeHint.text)
                || mBinding.inputMiniInputPhoneHint.text.length != 11
                || !mBinding.tvMiniProtocolRead.isChecked).not()
    }
}

/**
 * 开启常规登录手机验证码倒计时
 */
fun LoginActivity.startNormalPhoneTimer() {
    // Cancelled before replacing, so two timers never write to the same button.
    normalCountDownTimer?.cancel()
    // 60 seconds in 1-second ticks.
    normalCountDownTimer = object : CountDownTimer(60000L, 1000L) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates. For example, 59990ms left shows "59s".
            val totalSeconds = "" + millisUntilFinished / 1000
            mBinding.btnNormalGetVerifyCode.text = totalSeconds + "s"
        }

        override fun onFinish() {
            // The button is re-enabled only if the phone field still holds 11 characters.
            mBinding.btnNormalGetVerifyCode.isEnabled = mBinding.inputNormalInputPhoneHint.text.length == 11
            mBinding.btnNormalGetVerifyCode.text =
                getString(R.string.login_activity_btn_normal_get_verify_code)
        }
    }
    normalCountDownTimer?.start()
}

/**
 * 开启迷你登录手机验证码倒计时
 */
fun LoginActivity.startMiniPhoneTimer() {
    // The phone and email timers share miniCountDownTimer, so starting either one stops the other.
    miniCountDownTimer?.cancel()
    miniCountDownTimer = object : CountDownTimer(60000L, 1000L) {

        override fun onTick(millisUntilFinished: Long) {
            val totalSeconds = "" + millisUntilFinished / 1000
            mBinding.btnMiniGetVerifyCode.text = totalSeconds + "s"
        }

        override fun onFinish() {
            mBinding.btnMiniGetVerifyCode.isEnabled = mBinding.inputMiniInputPhoneHint.text.length == 11
            mBinding.btnMiniGetVerifyCode.text =
                getString(R.string.login_activity_btn_mini_get_verify_code)
        }
    }
    miniCountDownTimer?.start()
}

/**
 * 开启迷你登录邮箱验证码倒计时
 */
fun LoginActivity.startMiniEmailTimer() {
    miniCountDownTimer?.cancel()
    miniCountDownTimer = object : CountDownTimer(60000L, 1000L) {

        override fun onTick(millisUntilFinished: Long) {
            val totalSeconds = "" + millisUntilFinished / 1000
            mBinding.btnMiniGetEmailVerifyCode.text = totalSeconds + "s"
        }

        override fun onFinish() {
            // For email, any non-empty input re-enables the button.
            mBinding.btnMiniGetEmailVerifyCode.isEnabled = !TextUtils.isEmpty(mBinding.inputMiniInputEmailHint.text)
            mBinding.btnMiniGetEmailVerifyCode.text =
                getString(R.string.login_activity_btn_mini_get_email_verify_code)
        }
    }
    miniCountDownTimer?.start()
}

/**
 * 网页打开
 */
fun LoginActivity.openH5Page(url: String) {
    val bundle = Bundle()
    // The URL is passed under the key "webUrl" to the routed web page.
    bundle.putString("webUrl", url)
    openNewActivity("/OldProjectModule/WebActivity", bundle)
}

/**
 * 重置一键登录界面布局
 */
fun LoginActivity.resetOneClickLoginLayout() {
    val longSide: Float
    val shortSide: Float
    // Long and short sides are worked out from whichever dimension is larger, so the ratio does
    // not depend on orientation.
    if (DisplayUtils.getScreenWidth(applicationContext) > DisplayUtils.getScreenHeight(
            applicationContext
        )
    ) {
        longSide = 1f * DisplayUtils.getScreenWidth(applicationContext)
        shortSide = 1f * DisplayUtils.getScreenHeight(applicationContext)
    } else {
        longSide = 1f * DisplayUtils.getScreenHeight(applicationContext)
        shortSide = 1f * DisplayUtils.getScreenWidth(applicationContext)
    }
    // Near-square screens with a ratio under 1.25 shrink the auth-page sizes and offsets by 1.5.
    // For example, 1080x2340 (ratio 2.17) keeps 1.0, while 1800x2000 (ratio 1.11) gives number
    // size 28/1.5 ≈ 18.7 and number offset 200/1.5 ≈ 133.
    val sizeScale = if (longSide / shortSide < 1.25f) 1.5f else 1.0f
    // These dp values are converted to pixels for the custom views. They are not divided by
    // sizeScale.
    val pxHeight8 = (DisplayUtils.convertDp2Pixel(8f, applicationContext)).toInt()
    val pxHeight20 = (DisplayUtils.convertDp2Pixel(20f, applicationContext)).toInt()
    val pxHeight28 = (DisplayUtils.convertDp2Pixel(28f, applicationContext)).toInt()
    val pxHeight35 = (DisplayUtils.convertDp2Pixel(35f, applicationContext)).toInt()
    val pxHeight50 = (DisplayUtils.convertDp2Pixel(50f, applicationContext)).toInt()
    val pxHeight88 = (DisplayUtils.convertDp2Pixel(88f, applicationContext)).toInt()
    val pxHeight126 = (DisplayUtils.convertDp2Pixel(126f, applicationContext)).toInt()
    val pxHeight320 = (DisplayUtils.convertDp2Pixel(320f, applicationContext)).toInt()
    val pxHeight374 = (DisplayUtils.convertDp2Pixel(374f, applicationContext)).toInt()
    //自定义授权界面关闭按钮
    val closeIv = ImageView(applicationContext)
    closeIv.setImageResource(R.mipmap.ic_purchase_close)
    val lpCloseIv = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    )
    lpCloseIv.width = pxHeight20
    lpCloseIv.height = pxHeight20
    lpCloseIv.setMargins(0, pxHeight20, pxHeight28, 0)
    lpCloseIv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
    closeIv.layoutParams = lpCloseIv

    //自定义授权界面返回按钮
    val backIv = ImageView(applicationContext)
    backIv.setImageResource(R.mipmap.ic_common_black_back_arr)
    val backIvParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    )
    backIvParams.width = pxHeight35
    backIvParams.height = pxHeight35
    backIvParams.setMargins(pxHeight20, pxHeight8, 0, 0)
    backIvParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    backIv.layoutParams = backIvParams

    //自定义授权界面底部按钮
    val loginOtherPhoneTV = TextView(applicationContext)
    val lpLoginOtherPhone = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    )
    lpLoginOtherPhone.width = pxHeight320
    lpLoginOtherPhone.height = pxHeight50
    // The 374dp top margin places this button below the one-click button, whose offset is 310 with
    // a height of 50 before scaling.
    lpLoginOtherPhone.setMargins(0, pxHeight374, 0, 0)
    lpLoginOtherPhone.addRule(RelativeLayout.CENTER_HORIZONTAL)
    loginOtherPhoneTV.layoutParams = lpLoginOtherPhone
    loginOtherPhoneTV.setBackgroundResource(R.drawable.bg_radius25_white)
    loginOtherPhoneTV.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_FF9328))
    loginOtherPhoneTV.textSize = 15f
    loginOtherPhoneTV.gravity = Gravity.CENTER
    loginOtherPhoneTV.text = "其他手机号登录"
    //自定义授权界面顶部文字
    val youHaoTv = TextView(applicationContext)
    val lpYouHaoTv = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    )
    lpYouHaoTv.setMargins(pxHeight28, pxHeight88, 0, 0)
    youHaoTv.setTextColor(
        ContextCompat.getColor(
            applicationContext,
            R.color.color_FF9328
        )
    )
    youHaoTv.textSize = 26f
    youHaoTv.text = "您好，"
    youHaoTv.layoutParams = lpYouHaoTv

    val welcomeTv = TextView(applicationContext)
    val lpWelcomeTv = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    )
    // The welcome line sits 38dp below the greeting, at 126dp against 88dp.
    lpWelcomeTv.setMargins(pxHeight28, pxHeight126, 0, 0)
    welcomeTv.setTextColor(
        ContextCompat.getColor(
            applicationContext,
            R.color.color_333333
        )
    )
    welcomeTv.textSize = 23f
    welcomeTv.text = "欢迎来到琥珀"
    welcomeTv.layoutParams = lpWelcomeTv

    // Every numeric SDK setting below is divided by sizeScale. The toInt() calls truncate, for
    // example 246/1.5 = 164 and 15/1.5 = 10.
    val mUIConfig = object : JVerifyUIConfig.Builder() {
    }
        .setAuthBGImgPath("bg_login_img")
        .setNavHidden(true)
        .setStatusBarDarkMode(true)
        .setStatusBarTransparent(true)
        .setVirtualButtonTransparent(true)
        .setLogoHidden(true)
        .setNumberColor(ContextCompat.getColor(applicationContext, R.color.color_333333))
        .setNumberSize(28 / sizeScale)
        .setNumFieldOffsetY((200 / sizeScale).toInt())
        .setSloganTextColor(ContextCompat.getColor(applicationContext, R.color.color_999999))
        .setSloganTextSize((12 / sizeScale).toInt())
        .setSloganOffsetY((246 / sizeScale).toInt())
        .setLogBtnText("本机号码一键登录")
        .setLogBtnTextColor(Color.WHITE)
        .setLogBtnTextSize((15 / sizeScale).toInt())
        .setLogBtnImgPath("bg_radius25_enable_ff9328_ffcf9f")
        .setLogBtnHeight((50 / sizeScale).toInt())
        .setLogBtnWidth((320 / sizeScale).toInt())
        .setLogBtnOffsetY((310 / sizeScale).toInt())
        .setCheckedImgPath("ic_login_checked")
        .setUncheckedImgPath("ic_login_unchecked")
        .setPrivacyCheckboxSize((18 / sizeScale).toInt())
        .setPrivacyTextSize((12 / sizeScale).toInt())
        .setPrivacyTextCenterGravity(true)
        .setAppPrivacyColor(
            ContextCompat.getColor(applicationContext, R.color.color_999999),
            ContextCompat.getColor(applicationContext, R.color.color_FF9328)
        )
        .setPrivacyState(false)
        .setPrivacyTopOffsetY((446 / sizeScale).toInt())
        .setPrivacyNavColor(Color.rgb(247, 247, 247))
        .setPrivacyNavReturnBtn(backIv)
        .setPrivacyStatusBarDarkMode(true)
        .setPrivacyStatusBarTransparent(true)
        .setPrivacyVirtualButtonTransparent(true)
        .setPrivacyNavTitleTextColor(
            ContextCompat.getColor(
                applicationContext, R.color.color_333333
            )
        )
        .addCustomView(closeIv, true, object : JVerifyUIClickCallback {
            override fun onClicked(context: Context?, view: View) {
                //关闭登录界面
                JVerificationInterface.dismissLoginAuthActivity()
            }
        })
        .addCustomView(loginOtherPhoneTV, true, object : JVerifyUIClickCallback {
            override fun onClicked(context: Context?, view: View) {
                //关闭登录界面
                JVerificationInterface.dismissLoginAuthActivity()
            }
        })
        .addCustomView(youHaoTv, true) { context, view ->

        }
        .addCustomView(welcomeTv, true) { context, view ->

        }
        .build()
    // The config takes effect for the next auth page the SDK shows.
    JVerificationInterface.setCustomUIWithConfig(mUIConfig)

}

/**
 * 校验邮箱输入规则
 */
fun LoginActivity.checkEmailInput(etAccount: CharSequence): Boolean {
    val emailRegex = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$"
    return Pattern.matches(emailRegex, etAccount)
}
