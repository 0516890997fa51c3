/*
 * Drives a login screen that first offers a choice between a normal and a mini app version, then
 * shows the matching form: phone number plus SMS code for the normal version, and an email tab or
 * a phone tab, each with its own code, for the mini version. initView wires clicks and text
 * watchers, initData subscribes to LoginViewModel results, and the extension functions below hold
 * the animations, input checks, countdown timers, protocol text and the one-click login page
 * layout. Text watchers and protocol checkboxes recompute which buttons are enabled. A code
 * request disables its button until the view model answers, and success starts a 60 second
 * countdown. A successful phone or email login first triggers alias binding, and only the alias
 * binding result opens the home page and finishes this activity.
 */
@file:JvmName("LoginActivity_Kt")

package com.syrovio.amber.loginmodule.view

import android.animation.AnimatorSet
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.LoginSettings

import com.syrovio.amber.loginmodule.databinding.LoginActivityLoginLayoutBinding
import com.syrovio.amber.loginmodule.viewmodel.LoginViewModel
import com.hjq.toast.Toaster
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.valmelio.resourcelib.utils.changeAPPLanguage
import com.valmelio.resourcelib.utils.changeAppVersion
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion
import com.valmelio.resourcelib.utils.currentLanguageIsEnglish
import com.valmelio.resourcelib.utils.MMKVUtils
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.ImageView
import android.widget.TextView
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.utils.DisplayUtils
import androidx.core.content.ContextCompat
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import java.util.regex.Pattern

/**
 * Holds the state the extension functions share: the version flag read in initView, the two
 * countdown timers (the mini timer serves both the SMS and the email countdown, so starting one
 * cancels the other), the view model created in initData, and the animator set reused by
 * animMiniLoginTitleLayout.
 */
class LoginActivity : BaseActivity<LoginActivityLoginLayoutBinding>() {
    //最小版本状态，true是最小版本，false是普通版本
    private var isMiniVersion = false

    //普通版本——发送验证码
    var normalCountDownTimer: CountDownTimer? = null

    //最小版本——发送短信验证码
    var miniCountDownTimer: CountDownTimer? = null

    //登陆界面viewModel
    private var viewModel: LoginViewModel? = null

    //登陆界面动画集合
    var mAnimatorSet = AnimatorSet()

    /**
     * Inflates the generated layout binding with the activity's layoutInflater and hands it to the
     * base class.
     */
    override fun viewBinding(): LoginActivityLoginLayoutBinding {
        return LoginActivityLoginLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Decides which layout to reveal, styles the language button, registers every click and text
     * listener, then builds both protocol texts. Both versions are initialized even though only
     * one is shown. The TextWatcher properties registered here are initialized when the activity
     * is constructed, so they already exist when this runs. Returns true.
     */
    override fun initView(savedInstanceState: Bundle?): Boolean {
        //设置状态栏占位距离
        mBinding.topTitleLayout.setViewPaddingStatus(this)

        //当前app是否为简版
        isMiniVersion = currentAppIsSimpleVersion()
        // Debug log, under the tag "xiang", of the version flag and of whether the app language is
        // English.
        Log.e(
            "xiang",
            "====当前是否是简版:$isMiniVersion,当前是否是英文环境:${currentLanguageIsEnglish(applicationContext)}"
        )
        // When the stored "current_app_version_style" key exists, the chooser is hidden and the
        // top title, shadow and matching login form are animated in. Without the key, only the
        // chooser is made visible.
        if (MMKVUtils.getMInstance().containsKey("current_app_version_style")) {
            //选择语言控件隐藏
            mBinding.chooseLanguageLayout.isVisible = false
            //显示顶部控件
            showTopTitleLayout()
            //显示顶部阴影控件
            showTopShadowView()

            // The mini branch marks the email tab label as selected, which checkMiniInput and
            // onBtnMiniLoginClickListener read to choose between email and phone. The normal
            // branch also starts the one-click login flow.
            if (isMiniVersion) {
                //显示最小版本登录控件
                animMiniLoginLayout(true)

                //显示最小版本标题控件
                animMiniLoginTitleLayout(true)

                //最小版本默认选中邮箱登陆
                mBinding.tvTabEmailLogin.isSelected = true
            } else {
                //显示普通版本登陆控件
                animNormalLoginLayout(true)

                //普通版本触发邮箱选项卡点击
                mBinding.tvTabEmailLogin.performClick()

                //发起极光一键登陆
                displayJPushVerifyLayout()
            }
        } else {
            //显示选择语言控件
            mBinding.chooseLanguageLayout.isVisible = true
        }

        //切换语言按钮添加下划线
        val mPaint: TextPaint = mBinding.btnChangeLanguage.paint
        // Assigning flags replaces every paint flag, anti-aliasing included, with the underline
        // flag alone.
        mPaint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Restores the anti-aliasing that the flag assignment above cleared.
        mPaint.isAntiAlias = true

        //普通版本
        mBinding.btnChineseVersionBg.setOnClickListener(this::onBtnChooseNormalVersionClickListener)

        //最小版本
        mBinding.btnEnglishVersionBg.setOnClickListener(this::onBtnChooseMiniVersionClickListener)

        //切换语言版本
        mBinding.btnChangeLanguage.setOnClickListener(this::onBtnChangeLanguageClickListener)

        //Tab选择邮箱登陆
        mBinding.tabChooseEmailLogin.setOnClickListener(this::onMiniTabEmailClickListener)

        //Tab选择手机登陆
        mBinding.tabChoosePhoneLogin.setOnClickListener(this::onMiniTabPhoneClickListener)

        //普通版获取验证码
        mBinding.btnNormalGetVerifyCode.setOnClickListener(this::onBtnNormalGetVerifyCodeClickListener)

        //快捷版获取短信验证码
        mBinding.btnMiniGetVerifyCode.setOnClickListener(this::onBtnMiniGetVerifyCodeClickListener)

        //快捷版获取邮箱验证码
        mBinding.btnMiniGetEmailVerifyCode.setOnClickListener(this::onBtnMiniGetEmailVerifyCodeClickListener)

        //监听普通版手机号
        mBinding.inputNormalInputPhoneHint.addTextChangedListener(
            normalInputPhoneTextChangedListener
        )

        //监听普通版验证码
        mBinding.inputNormalInputCodeHint.addTextChangedListener(
            normalInputPhoneCodeTextChangedListener
        )

        //监听简洁版邮箱
        mBinding.inputMiniInputEmailHint.addTextChangedListener(
            miniInputEmailTextChangedListener
        )

        //监听简洁版邮箱验证码
        mBinding.inputMiniInputEmailCodeHint.addTextChangedListener(
            miniInputEmailCodeTextChangedListener
        )

        //监听简洁版手机号
        mBinding.inputMiniInputPhoneHint.addTextChangedListener(
            miniInputPhoneTextChangedListener
        )

        //监听简洁版手机号验证码
        mBinding.inputMiniInputCodeHint.addTextChangedListener(
            miniInputPhoneCodeTextChangedListener
        )

        //普通版登陆
        mBinding.btnNormalLogin.setOnClickListener(this::onBtnNormalLoginClickListener)

        //最小版登陆
        mBinding.btnMiniLogin.setOnClickListener(this::onBtnMiniLoginClickListener)

        //初始化普通版
        initNormalVersion()

        //初始化最小版
        initMiniVersion()

        return true
    }

    /**
     * Cancels both countdowns before destruction so no later onTick or onFinish writes to the
     * buttons. Nulling the fields lets the tab handlers and timer starters treat them as absent.
     */
    override fun onDestroy() {
        normalCountDownTimer?.cancel()
        normalCountDownTimer = null

        miniCountDownTimer?.cancel()
        miniCountDownTimer = null
        super.onDestroy()
    }

    /**
     * Gets a LoginViewModel scoped to this activity and observes its LiveData with the activity as
     * lifecycle owner. Each request path follows the same shape: the button is disabled and
     * loading is shown, the view model is called, then one of these observers hides loading and
     * restores the buttons.
     */
    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        viewModel?.let { model ->
            //错误信息
            model.errorMsg.observe(this) { message ->
                hideLoadingView()
                // Any error shows its message and re-enables both login buttons, whichever version
                // sent the request. The get-code buttons are left as they are.
                Toaster.show(message)
                mBinding.btnMiniLogin.isEnabled = true
                mBinding.btnNormalLogin.isEnabled = true
            }

            //发送登陆验证码结果
            model.sendSmsCodeObs.observe(this) {
                // Loading is hidden on success and on failure alike. On success, the countdown is
                // chosen by calling currentAppIsSimpleVersion() again at that moment, not by
                // reading the isMiniVersion field.
                hideLoadingView()

                //短信验证码发送失败
                if (!it) {
                    // On failure, each get-code button is enabled again only if its phone field
                    // holds exactly 11 characters. Both versions are updated because this observer
                    // does not know which button sent the request.
                    mBinding.btnMiniGetVerifyCode.isEnabled =
                        mBinding.inputMiniInputPhoneHint.text.length == 11

                    mBinding.btnNormalGetVerifyCode.isEnabled =
                        mBinding.inputNormalInputPhoneHint.text.length == 11

                    // Returning here skips the success toast and the countdown.
                    return@observe
                }

                //短信验证码发送成功
                Toaster.show(applicationContext.getResourceString(R.string.login_activity_send_sms_success))

                //当前版本
                if (currentAppIsSimpleVersion()) {
                    //迷你版开启倒计时
                    startMiniPhoneTimer()
                } else {
                    //普通版开启倒计时
                    startNormalPhoneTimer()
                }
            }

            //手机号登陆成功结果
            model.loginForSmsObs.observe(this) {
                // A successful phone login does not leave the screen yet. It asks the view model
                // to bind the push alias, and navigation waits for bindJPushObs.
                model.bindJPushAlias()
            }

            //邮件验证码发送结果
            model.sendEmailCodeObs.observe(this) {
                hideLoadingView()

                //邮箱验证码发送失败
                if (!it) {
                    // On failure, the email button is re-enabled for any non-empty email field.
                    // Unlike the click handler, this does not run checkEmailInput again.
                    mBinding.btnMiniGetEmailVerifyCode.isEnabled =
                        !TextUtils.isEmpty(mBinding.inputMiniInputEmailHint.text)
                    // Skips the success toast and the email countdown, which shares
                    // miniCountDownTimer with the mini SMS countdown.
                    return@observe
                }

                //邮箱验证码发送成功
                Toaster.show(applicationContext.getResourceString(R.string.login_activity_send_email_success))
                //开启邮箱快捷版倒计时
                startMiniEmailTimer()
            }
            //邮箱登陆成功结果
            model.loginForEmailObs.observe(this) {
                // Email login ends the same way as phone login: alias binding first, navigation
                // afterwards.
                model.bindJPushAlias()
            }
            //绑定别名结果
            model.bindJPushObs.observe(this) {
                // Any value from bindJPushObs counts as done. The loading view is hidden, the home
                // page route is opened, and this activity finishes so it leaves the back stack.
                hideLoadingView()

                //打开首页页面
                openNewActivity("/app/HomePageActivity")
                finish()
            }
        }
    }

    /**
     * 初始化普通版
     */
    private fun initNormalVersion() {
        //普通版设置协议内容
        setNormalProtocolContent()

        //协议已阅读监听
        mBinding.tvNormalProtocolRead.setOnCheckedChangeListener { _, _ ->
            mBinding.btnNormalLogin.isEnabled = checkNormalInput()
        }
    }

    /**
     * 初始化快捷版
     */
    private fun initMiniVersion() {
        //快捷版设置协议文案
        setMiniProtocolContent()

        // Toggling the mini protocol checkbox recomputes the mini login button through
        // checkMiniInput, whose rule also depends on the selected tab. The normal checkbox above
        // is wired the same way to checkNormalInput.
        mBinding.tvMiniProtocolRead.setOnCheckedChangeListener { _, _ ->
            mBinding.btnMiniLogin.isEnabled = checkMiniInput()
        }
    }

    /**
     * 显示极光一键登陆界面
     */
    private fun displayJPushVerifyLayout() {
        // 1.判断当前环境是否支持认证
        val isVerifyEnable: Boolean = JVerificationInterface.checkVerifyEnable(this)
        // If the SDK reports that verification is not possible, the method only logs and returns,
        // and the normal login form stays as it is.
        if (!isVerifyEnable) {
            Log.e("xiang", "当前网络环境不支持认证")
            return
        }

        // 2.重置自定义UI界面
        resetOneClickLoginLayout()

        // 3.一键登陆时的配置参数
        val settings = LoginSettings()

        // 4.true表示自动关闭授权页
        settings.autoFinish = true

        // 5.timeout参数可设置请求超时时间
        settings.timeout = 15 * 1000

        // 6.极光一键登陆，6000表示获取成功
        JVerificationInterface.loginAuth(this, settings) { code, content, _, _ ->
            if (code == 6000) {
                // The content string reaches the view model only for result code 6000. Every other
                // code is dropped here without any message to the user.
                viewModel?.getJPushPhoneNumber(content)
            }
        }
    }

    /**
     * 按钮点击——选择普通版（中文版本）
     */
    private fun onBtnChooseNormalVersionClickListener(v: View) {
        //切换控件显示群
        changeAppVersion(false)
        //版本选择按钮
        mBinding.btnChineseVersionBg.isEnabled = false
        // Both chooser buttons are disabled after the first tap, so a second tap on either cannot
        // start another version and language change.
        mBinding.btnEnglishVersionBg.isEnabled = false
        //切换至中文
        changeAPPLanguage(applicationContext, true)
    }

    /**
     * 按钮点击——选择最小版本（英文版本）
     */
    private fun onBtnChooseMiniVersionClickListener(v: View) {
        //切换控件显示群
        changeAppVersion(true)
        //版本选择按钮
        mBinding.btnChineseVersionBg.isEnabled = false
        // Same sequence as the normal chooser, but with changeAppVersion(true) and
        // changeAPPLanguage(..., false).
        mBinding.btnEnglishVersionBg.isEnabled = false
        //切换至英文
        changeAPPLanguage(applicationContext, false)
    }

    /**
     * 按钮点击——切换中/英文
     */
    private fun onBtnChangeLanguageClickListener(v: View) {
        //按钮禁止点击
        v.isEnabled = false
        //切换版本
        changeAppVersion(!isMiniVersion)

        // The version is flipped from the isMiniVersion field, while the language is flipped from
        // currentLanguageIsEnglish. These are two separate sources, so the pairing holds only if
        // both agreed before the tap. The tapped button stays disabled.
        if (currentLanguageIsEnglish(applicationContext)) { //当前是英文
            //切换至中文
            changeAPPLanguage(applicationContext, true)
        } else { //当前是中文
            //切换至英文
            changeAPPLanguage(applicationContext, false)

            //将简洁版默认选为邮箱选项卡
            mBinding.tvTabEmailLogin.isSelected = true

        }
        //重建所有页面以刷新语言
        BaseApplication.instance.recreateAllActivity()
    }

    /**
     * 按钮点击——切换邮箱登陆
     */
    private fun onMiniTabEmailClickListener(v: View) {
        //邮箱选择模块
        mBinding.tvTabEmailLogin.isSelected = true
        // The tab that is not selected gets INVISIBLE rather than GONE, so its indicator keeps its
        // space and the tab row does not shift.
        mBinding.icTabEmailLogin.isVisible = true

        //手机号选择模块
        mBinding.tvTabPhoneLogin.isSelected = false
        mBinding.icTabPhoneLogin.visibility = View.INVISIBLE

        //邮箱登陆输入框模块
        mBinding.miniLoginLayoutForEmail.isVisible = true
        //手机号登陆模块
        mBinding.miniLoginLayoutForPhone.isVisible = false

        //根据邮箱输入设置获取邮箱验证码按钮是否可点击
        mBinding.btnMiniGetEmailVerifyCode.isEnabled =
            !TextUtils.isEmpty(mBinding.inputMiniInputEmailHint.text)

        //常规版的计时器关闭
        normalCountDownTimer?.cancel()
        // Both timers stop on any tab switch, because miniCountDownTimer may be counting for
        // either tab's button. A cancelled CountDownTimer never calls onFinish, so the labels are
        // reset by hand instead.
        normalCountDownTimer = null

        //简洁版计时器关闭
        miniCountDownTimer?.cancel()
        // Only the phone button's label is reset here. Its enabled state is recomputed from the
        // phone field when onMiniTabPhoneClickListener runs again.
        miniCountDownTimer = null

        //获取短信验证码按钮重置文案
        mBinding.btnMiniGetVerifyCode.text =
            applicationContext.getResourceString(R.string.login_activity_btn_mini_get_verify_code)
    }

    /**
     * 按钮点击——切换手机登陆
     */
    private fun onMiniTabPhoneClickListener(v: View) {
        //邮箱选择模块
        mBinding.tvTabEmailLogin.isSelected = false
        mBinding.icTabEmailLogin.visibility = View.INVISIBLE

        //手机号选择模块
        mBinding.tvTabPhoneLogin.isSelected = true
        mBinding.icTabPhoneLogin.isVisible = true

        //邮箱登陆输入框模块
        mBinding.miniLoginLayoutForEmail.isVisible = false
        //手机号登陆模块
        mBinding.miniLoginLayoutForPhone.isVisible = true

        //根据手机号位数设置获取短信验证码按钮是否可点击
        mBinding.btnMiniGetVerifyCode.isEnabled =
            mBinding.inputMiniInputPhoneHint.text.length == 11

        //常规版的计时器关闭
        normalCountDownTimer?.cancel()
        // Mirror of the email tab handler. The email button's label is reset below, and its
        // enabled state is recomputed from the email field when the email tab is selected again.
        normalCountDownTimer = null

        //简洁版计时器关闭
        miniCountDownTimer?.cancel()
        miniCountDownTimer = null

        //邮箱按钮重置文案
        mBinding.btnMiniGetEmailVerifyCode.text =
            applicationContext.getResourceString(R.string.login_activity_btn_mini_get_email_verify_code)
    }

    /**
     * 按钮点击——普通版获取验证码
     */
    private fun onBtnNormalGetVerifyCodeClickListener(v: View) {
        // The button stays disabled until sendSmsCodeObs answers. The phone text is sent as typed,
        // and the text watchers enable this button only for exactly 11 characters.
        v.isEnabled = false
        showLoadingView()
        viewModel?.getPhoneVerifyCode(mBinding.inputNormalInputPhoneHint.text.toString())
    }

    /**
     * 按钮点击——最小版获取短信验证码
     */
    private fun onBtnMiniGetVerifyCodeClickListener(v: View) {
        // Same flow for the mini phone field. On success, the sendSmsCodeObs observer starts the
        // mini countdown instead of the normal one.
        v.isEnabled = false
        showLoadingView()
        viewModel?.getPhoneVerifyCode(mBinding.inputMiniInputPhoneHint.text.toString())
    }

    /**
     * 按钮点击——最小版获取邮件验证码
     */
    private fun onBtnMiniGetEmailVerifyCodeClickListener(v: View) {
        // The button is disabled before validation. If checkEmailInput rejects the whole field, a
        // toast is shown, the button is enabled again at once, and no request is sent.
        v.isEnabled = false
        val email = mBinding.inputMiniInputEmailHint.text
        if (checkEmailInput(email)) {
            showLoadingView()
            viewModel?.getEmailVerifyCode(
                mBinding.inputMiniInputEmailHint.text.toString()
            )
        } else {
            Toaster.show(applicationContext.getResourceString(R.string.login_email_address_is_error))
            v.isEnabled = true
        }
    }

    /**
     * 按钮点击—— 普通版点击登录
     */
    private fun onBtnNormalLoginClickListener(v: View) {
        // Stays disabled until the view model answers: errorMsg re-enables it, while success leads
        // to alias binding and then the activity finishes.
        v.isEnabled = false
        showLoadingView()
        viewModel?.loginForPhone(
            mBinding.inputNormalInputPhoneHint.text.toString(),
            mBinding.inputNormalInputCodeHint.text.toString()
        )
    }

    /**
     * 按钮点击——最小版登陆
     */
    private fun onBtnMiniLoginClickListener(v: View) {
        v.isEnabled = false
        showLoadingView()
        // The selected state of the email tab label decides which pair of fields is sent. This is
        // the same branch checkMiniInput uses to enable this button.
        if (mBinding.tvTabEmailLogin.isSelected) { //当前是邮箱Tab
            viewModel?.loginForEmail(
                mBinding.inputMiniInputEmailHint.text.toString(),
                mBinding.inputMiniInputEmailCodeHint.text.toString()
            )
        } else { //当前是手机号Tab
            viewModel?.loginForPhone(
                mBinding.inputMiniInputPhoneHint.text.toString(),
                mBinding.inputMiniInputCodeHint.text.toString()
            )
        }
    }

    /**
     * 普通版手机号输入框监听
     */
    private val normalInputPhoneTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Runs on every edit of the normal phone field. The login button follows checkNormalInput.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            mBinding.btnNormalLogin.isEnabled = checkNormalInput()
            // The get-code button is changed only while its label contains no "s". The countdown
            // writes labels such as "42s", so typing during a countdown cannot re-enable it.
            // onFinish restores the label and recomputes the state.
            if (!mBinding.btnNormalGetVerifyCode.text.toString().contains("s")) {
                mBinding.btnNormalGetVerifyCode.isEnabled =
                    mBinding.inputNormalInputPhoneHint.text.length == 11
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * 普通版验证码监听
     */
    private val normalInputPhoneCodeTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The code field only affects the login button.
            mBinding.btnNormalLogin.isEnabled = checkNormalInput()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * 最小版邮箱输入监听
     */
    private val miniInputEmailTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The login button follows checkMiniInput. Outside a countdown, the email get-code
            // button is enabled for any non-empty text, and the format is checked only on click.
            mBinding.btnMiniLogin.isEnabled = checkMiniInput()
            if (!mBinding.btnMiniGetEmailVerifyCode.text.toString().contains("s")) {
                mBinding.btnMiniGetEmailVerifyCode.isEnabled =
                    !TextUtils.isEmpty(mBinding.inputMiniInputEmailHint.text)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * 最小邮箱验证码监听
     */
    private val miniInputEmailCodeTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            mBinding.btnMiniLogin.isEnabled = checkMiniInput()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * 最小版手机号监听
     */
    private val miniInputPhoneTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Same pattern for the mini phone field: outside a countdown, 10 or 12 characters keep
            // the SMS button disabled, and 11 enable it.
            mBinding.btnMiniLogin.isEnabled = checkMiniInput()
            if (!mBinding.btnMiniGetVerifyCode.text.toString().contains("s")) {
                mBinding.btnMiniGetVerifyCode.isEnabled =
                    mBinding.inputMiniInputPhoneHint.text.length == 11
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * 最小版验证码监听
     */
    private val miniInputPhoneCodeTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            mBinding.btnMiniLogin.isEnabled = checkMiniInput()
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}

/**
 * 隐藏选择语言切换布局动画
 */
fun LoginActivity.hideChooseLanguageLayout() {
    // Sets the chooser VISIBLE, then fades alpha from 1 to 0 over 350 ms. The view stays VISIBLE
    // at alpha 0 afterwards.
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
    // Made VISIBLE before the 550 ms fade from 0 to 1 so the fade can be seen. Each call builds a
    // new animator.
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
    // Set VISIBLE first so both animations are drawn. The offset is screen height minus the
    // converted 262 value. For example, with a height of 2340 and a conversion of 786, showing
    // slides the layout up from 1554 px to 0, and hiding reverses it.
    mBinding.normalLoginLayout.visibility = View.VISIBLE
    val convertDp2Pixel = DisplayUtils.getScreenHeight(this) -
            DisplayUtils.convertDp2Pixel(262f, applicationContext)
    // Translation (350 ms) and alpha (800 ms) are independent animators started back to back, so
    // the layout reaches its place before it is fully opaque. Hiding leaves it VISIBLE at alpha 0
    // and at the offset.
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
    alphaLogin.duration = 800
    alphaLogin.start()
}

/**
 * 国际迷你登录界面展示/隐藏动画
 */
@SuppressLint("ObjectAnimatorBinding")
fun LoginActivity.animMiniLoginLayout(isShow: Boolean) {
    // The same show or hide pair as animNormalLoginLayout, applied to the mini layout.
    mBinding.miniLoginLayout.visibility = View.VISIBLE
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
    // Starts the title bar one converted 262 value above its place and slides it down to 0 over
    // 350 ms.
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
    // The email tab enters from the left and the phone tab from the right, by the converted 200
    // value. With isShow false, they move back out to those offsets.
    val convertDp2Pixel = DisplayUtils.convertDp2Pixel(200f, applicationContext)
    val emailTabAnim = ObjectAnimator.ofFloat(
        mBinding.tabChooseEmailLogin, "translationX",
        if (isShow) -convertDp2Pixel else 0f, if (isShow) 0f else -convertDp2Pixel
    )

    val mobilTabAnim = ObjectAnimator.ofFloat(
        mBinding.tabChoosePhoneLogin, "translationX",
        if (isShow) convertDp2Pixel else 0f, if (isShow) 0f else convertDp2Pixel
    )

    // Both tab animators run in the shared mAnimatorSet field. The interpolator and 350 ms
    // duration set on the set override those of its children.
    mAnimatorSet.playTogether(emailTabAnim, mobilTabAnim)
    mAnimatorSet.interpolator = AccelerateDecelerateInterpolator()
    mAnimatorSet.duration = 350
    mAnimatorSet.start()
}

/**
 * 国内协议勾选文本富文本显示
 */
fun LoginActivity.setNormalProtocolContent() {
    // Reads the four pieces from string resources and joins them with single spaces, so each
    // link's range is found by searching the joined text.
    val tvProtocolRead = applicationContext.getResourceString(R.string.login_activity_tv_normal_protocol_read)
    val tvProtocolForUser = applicationContext.getResourceString(R.string.login_activity_tv_normal_protocol_for_user)
    val tvProtocolForPrivacy = applicationContext.getResourceString(R.string.login_activity_tv_normal_protocol_for_privacy)
    val tvProtocolAnd = applicationContext.getResourceString(R.string.login_activity_tv_normal_protocol_and)
    val protocolStr = "$tvProtocolRead $tvProtocolForUser $tvProtocolAnd $tvProtocolForPrivacy"
    val text = protocolStr
    val spanBuilder = SpannableStringBuilder(text)
    // indexOf returns the first occurrence, so the span lands wherever the agreement text first
    // appears. For example, with a 7 character lead-in and a 5 character link, userStart is 8 and
    // the span covers 8 to 13.
    val userStart = text.indexOf(tvProtocolForUser)
    spanBuilder.setSpan(
        object : ClickableSpan() {
            // super applies the default link style first, then the color, a size from the
            // converted 12 value, and bold are applied over it.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(applicationContext, R.color.color_FF9328)
                ds.textSize = DisplayUtils.convertDp2Pixel(12f, applicationContext)
                ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            override fun onClick(widget: View) {
                // Opens Constants.HT_INTERNATIONAL_PROTOCOL_FOR_USER_PROTECT through openH5Page.
                openH5Page(Constants.HT_INTERNATIONAL_PROTOCOL_FOR_USER_PROTECT)
            }
        },
        userStart,
        tvProtocolForUser.length + userStart,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // The privacy span is placed the same way. SPAN_EXCLUSIVE_EXCLUSIVE keeps both spans from
    // growing when text is inserted at their edges.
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
    // LinkMovementMethod lets ClickableSpan.onClick receive taps. The transparent highlight
    // removes the background a tapped link would otherwise get.
    mBinding.termsTv.movementMethod = LinkMovementMethod.getInstance()
    mBinding.termsTv.highlightColor = Color.TRANSPARENT

    // When a touch on a checked box ends or is cancelled, the box is unchecked and the event
    // consumed, so the default click cannot toggle it back. An unchecked box returns false and
    // goes through the normal click, which checks it. Setting isChecked here still fires the
    // listener from initNormalVersion.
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
    // Built the same way as setNormalProtocolContent, using the mini string resources and
    // termsTvMini. The links open the same two addresses.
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

    // Same touch rule as the normal checkbox, feeding the listener set in initMiniVersion.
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
    // The phone length is not tested here, so a 5 digit phone with code "1234" and a checked box
    // gives true.
    return (TextUtils.isEmpty(mBinding.inputNormalInputPhoneHint.text)
            || TextUtils.isEmpty(mBinding.inputNormalInputCodeHint.text)
            || !mBinding.tvNormalProtocolRead.isChecked).not()
}

/**
 * 检查迷你登录控件是否达到可点击条件
 */
fun LoginActivity.checkMiniInput(): Boolean {
    // The email tab label's selected state picks the rule. The email tab needs email and code
    // non-empty. The phone tab needs a non-empty code and exactly 11 phone characters. Both need
    // the protocol box checked.
    return if (mBinding.tvTabEmailLogin.isSelected) {
        return (TextUtils.isEmpty(mBinding.inputMiniInputEmailHint.text)
                || TextUtils.isEmpty(mBinding.inputMiniInputEmailCodeHint.text)
                || !mBinding.tvMiniProtocolRead.isChecked).not()
    } else {
        return (TextUtils.isEmpty(mBinding.inputMiniInputCodeHint.text)
                || mBinding.inputMiniInputPhoneHint.text.length != 11
                || !mBinding.tvMiniProtocolRead.isChecked).not()
    }
}

/**
 * 开启常规登录手机验证码倒计时
 */
fun LoginActivity.startNormalPhoneTimer() {
    // A running normal countdown is cancelled first so two timers never write to the same button.
    normalCountDownTimer?.cancel()
    // Counts 60 s in 1 s steps. Each tick shows whole seconds by integer division, so 41500 ms
    // becomes "41s", and that "s" is what the text watchers test.
    normalCountDownTimer = object : CountDownTimer(60000L, 1000L) {

        override fun onTick(millisUntilFinished: Long) {
            val totalSeconds = "" + millisUntilFinished / 1000
            mBinding.btnNormalGetVerifyCode.text = totalSeconds + "s"
        }

        override fun onFinish() {
            // At the end, the button is enabled only for an 11 character phone and gets its
            // default label back, after which the watchers manage it again.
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
    // Same countdown for the mini SMS button. Because both countdowns use miniCountDownTimer,
    // cancelling here also stops a running email countdown.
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
    // Same countdown for the email button, which likewise stops a running SMS countdown on the
    // shared timer.
    miniCountDownTimer?.cancel()
    miniCountDownTimer = object : CountDownTimer(60000L, 1000L) {

        override fun onTick(millisUntilFinished: Long) {
            val totalSeconds = "" + millisUntilFinished / 1000
            mBinding.btnMiniGetEmailVerifyCode.text = totalSeconds + "s"
        }

        override fun onFinish() {
            // The email button is re-enabled for any non-empty email, the same rule the email text
            // watcher uses.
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
    // The address travels in a Bundle under the key "webUrl" to the route opened by
    // openNewActivity.
    val bundle = Bundle()
    bundle.putString("webUrl", url)
    openNewActivity("/OldProjectModule/WebActivity", bundle)
}

/**
 * 重置一键登录界面布局
 */
fun LoginActivity.resetOneClickLoginLayout() {
    val longSide: Float
    val shortSide: Float
    // Orders the two screen dimensions so the ratio below is always long side over short side,
    // whatever the orientation.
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
    // Near-square screens get smaller auth page sizes. For example, 1080 by 2400 gives a ratio of
    // 2.22 and a scale of 1.0. 1600 by 1800 gives 1.125 and a scale of 1.5, so an offset of 200
    // becomes 133 after toInt truncation.
    val sizeScale = if (longSide / shortSide < 1.25f) 1.5f else 1.0f
    // These converted values size only the custom views' layout params. The config values further
    // down are plain numbers divided by sizeScale.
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
    // Close icon, 20 by 20, aligned right, with margins of 20 on top and 28 on the right.
    lpCloseIv.setMargins(0, pxHeight20, pxHeight28, 0)
    lpCloseIv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
    closeIv.layoutParams = lpCloseIv

    //自定义授权界面返回按钮
    val backIv = ImageView(applicationContext)
    // This back icon is not added as a custom view. It becomes the return button of the privacy
    // page's nav bar through setPrivacyNavReturnBtn.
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
    // The bottom button is 320 by 50, centered horizontally, with a top margin of 374.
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
    // The two greeting lines share a left margin of 28 and stack at top margins of 88 and 126.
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

    // Configures the auth page: nav bar and logo hidden, system bars transparent, then the number,
    // slogan, login button and privacy sizes and offsets, each divided by sizeScale. Image
    // resources are named by string.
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
            // The close icon and the bottom button both only dismiss the auth page, leaving the
            // user on this activity's own form. The greeting text views get empty click handlers.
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
    // displayJPushVerifyLayout runs this before loginAuth, so the auth page opens with this
    // config.
    JVerificationInterface.setCustomUIWithConfig(mUIConfig)

}

/**
 * 校验邮箱输入规则
 */
fun LoginActivity.checkEmailInput(etAccount: CharSequence): Boolean {
    val emailRegex = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$"
    // Pattern.matches compiles the regex on each call and tests the full CharSequence, so leading
    // or trailing spaces make it fail.
    return Pattern.matches(emailRegex, etAccount)
}
