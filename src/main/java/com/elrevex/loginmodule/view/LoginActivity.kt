/*
 * Drives the login screen, which offers three routes: carrier one-key login, phone number plus SMS
 * code, and WeChat authorization. The carrier auth page is configured and launched from the end of
 * initData; the SMS and WeChat routes are wired in bindListeners. Every route reports back through
 * LoginViewModel LiveData observed in initData, and those observers navigate, finish the activity
 * and start the avatar chain. The avatar chain runs Glide download, then a PNG file, then Luban
 * compression, then a UserInfo row inserted on a thread pool. The activity keeps shared state: a
 * duplicate-login guard, the running resend timer, and the WeChat tokens that are later forwarded
 * to the bind-phone page.
 */
package com.elrevex.loginmodule.view

import androidx.core.content.ContextCompat

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import cache.CacheDirUtils
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.platform.WeChatInfo
import com.elrevex.resourcelib.room.download.MusicOfflineDownLoadDataBase
import com.elrevex.resourcelib.room.download.UserInfo
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.valmelio.commonlibrary.base.BaseApplication
import databinding.LoginActivityBinding
import statistics.StatisticsUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import viewmodel.LoginViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * 登录页面
 */
class LoginActivity : BaseActivity<LoginActivityBinding>(), PlatformActionListener {

    /**
     * Holds the running 60-second resend timer, so that onDestroy can cancel it. Each
     * startCountDown call replaces it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Created in initData. Every use goes through ?., so a call made while it is still null does
     * nothing.
     */
    private var loginViewModel: LoginViewModel? = null
    /**
     * Created on the first WeChat tap and reused on later taps. It reports back to this activity
     * through onComplete, onCancel and onError.
     */
    private var mPlatform: IPlatform? = null
    /**
     * onLoginClick sets this to true. Only the login-error and login-success observers reset it to
     * false.
     */
    private var mLoginFlag: Boolean = false //防止重复触发登录
    /**
     * These three WeChat values are written by saveWechatLogin before the backend request. The
     * WeChat result observer reads them when it has to forward them to BindPhoneActivity.
     */
    private var accessToken: String = ""
    private var openId: String = ""
    private var unionId: String = ""

    override fun inflateBinding(): LoginActivityBinding{
        return LoginActivityBinding.inflate(layoutInflater)
    }

    override val pages: Pair<Boolean, Boolean>
        get() = Pair(true, true)

    @SuppressLint("ClickableViewAccessibility")
    override fun bindListeners(): Boolean {


        // post runs this once the view is attached, so its layoutParams are in place. The cast
        // assumes the parent is a ConstraintLayout. The bottom margin is 30dp converted to pixels
        // plus the navigation bar height; for example, 90px at density 3 plus a 126px bar gives
        // 216px.
        binding.wechatLayout.post {
            //修改按钮距离底部的距离
            val lp = binding.wechatLayout.layoutParams as ConstraintLayout.LayoutParams
            lp.setMargins(0, 0,0,
                DisplayUtils.convertDp2Pixel(30f, applicationContext).toInt() + DisplayUtils.getNavigationBarHeight(this))
            binding.wechatLayout.layoutParams = lp
        }

        binding.loginButton.setOnClickListener { v -> onLoginClick(v) }

        //验证码发送监听
        binding.sendCodeButton.setOnClickListener { v -> onSendCodeClick(v) }


        //手机号监听
        binding.phoneNumInputView.addTextChangedListener(phoneWatcher)
        //验证码监听
        binding.codeInputView.addTextChangedListener(codeWatcher)
        //协议选中| 未选中监听
        binding.agreementCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            //是否可以点击登录按钮
            binding.loginButton.isEnabled = isInputValid()
        }
        // The return value of onAgreementTouch decides whether the checkbox's own click handling
        // runs. Returning true consumes the event, so the checkbox does not toggle itself
        // afterwards.
        binding.agreementCheckBox.setOnTouchListener { view, motionEvent ->
            onAgreementTouch(view, motionEvent)
        }


        binding.wechatLayout.setOnClickListener { v ->
            onWechatLoginClick(v)

        }

        return false
    }

    /**
     * 手机号监听
     */
    private val phoneWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //是否可以点击登录按钮
            binding.loginButton.isEnabled = isInputValid()
            // While the countdown runs, the button label looks like "42s", and that "s" is how
            // this code knows a countdown is in progress. Outside a countdown the button is
            // enabled only at exactly 11 characters, so a 10-digit entry leaves it disabled.
            val sendCodeText = binding.sendCodeButton.text.toString()

            //倒计时中不修改按钮状态，否则按手机号长度判断
            if (!sendCodeText.contains("s")) {
                binding.sendCodeButton.isEnabled = binding.phoneNumInputView.text.length == 11
            }
        }
    }

    /**
     * 验证码监听
     */
    private val codeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // Typing in the code field can only change the login button. The send-code button is left
        // to phoneWatcher and the timer.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //是否可以点击登录按钮
            binding.loginButton.isEnabled = isInputValid()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    override fun initData() {
        // All observers below are tied to this activity's lifecycle, so they stop delivering once
        // it is destroyed.
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        //验证码发送失败回调
        loginViewModel?.getSendCodeError()?.observe(this) { msg ->
                ToastUtils.showToast(applicationContext, msg)
        }
        //登录失败回调
        loginViewModel?.getLoginError()?.observe(this) { msg ->
            ToastUtils.showToast(applicationContext, msg)
            // Clearing the guard lets the user tap login again after a failure.
            mLoginFlag = false
        }
        //登录成功回调
        loginViewModel?.getLoginSuccess()?.observe(this) { loginInfo ->
            Log.e("LoginLog", "登录信息：" + JSON.toJSONString(UserUtils.getLoginInfo()))
            // This branch needs two things to go to the WeChat authorize page: the returned info
            // must have no unionid, and UserUtils must report that binding is required. In every
            // other case it goes to the home page.
            if (TextUtils.isEmpty(loginInfo.wechat_unionid) && UserUtils.shouldBindWechat()) {
                navigateTo( "/LoginModule/WxAuthorizeActivity")
            } else {
                navigateTo("/app/HomePageActivity")
            }
            // The avatar URL, id and nickname are read from UserUtils.getLoginInfo(), not from the
            // emitted loginInfo. If the download fails, the file is null and compressImage
            // receives an empty path.
            downloadAvatarFile(UserUtils.getLoginInfo()?.avatarurl.orEmpty()) { file ->
                compressImage(BaseApplication.getInstance(), file?.absolutePath.orEmpty()) { avatarPath ->
                    val userInfo = UserInfo(UserUtils.getLoginInfo()?.id.orEmpty(), UserUtils.getLoginInfo()?.nickname, avatarPath)
                    saveUserInfoAsync(userInfo)
                }
            }
            // finish is called right after the async chain starts. The chain keeps running because
            // Glide is bound to the application, not to this activity.
            finish()
            mLoginFlag = false
        }
    //拉起客户端授权失败返回
        loginViewModel?.getOneKeyLoginError()?.observe(this) { erro ->
            Log.e("LoginLog", "一键登录异常:$erro")
        }

        //用户协议
        val fullText = " " + "用户协议" + " 和 " + "隐私条款"
        // Indices are found with indexOf on the text that has a leading space. "用户协议" covers
        // positions 1 to 5 exclusive, and "隐私条款" covers 8 to 12 exclusive.
        val spannableString = SpannableStringBuilder(fullText)
        val policyStartIndex = fullText.indexOf("用户协议") // 协议起始位置
        val termsStartIndex = fullText.indexOf("隐私条款") // 条款起始位置

        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // super applies the link color and underline, and the lines that follow override
                // the color. The result is orange, 12dp, bold, underlined text.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.color_FF9328)
                ds.textSize = DisplayUtils.convertDp2Pixel(12f, this@LoginActivity.applicationContext)
                ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            }
            override fun onClick(widget: View) {
                openWebPage(Constants.getUserAgreementUrl())
            }
        }, policyStartIndex, policyStartIndex + "用户协议".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.color_FF9328)
                ds.textSize = DisplayUtils.convertDp2Pixel(12f, this@LoginActivity.applicationContext)
                ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            }
            override fun onClick(widget: View) {
                openWebPage(Constants.getPrivacyPolicyUrl())
            }
        }, termsStartIndex, termsStartIndex + "隐私条款".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.agreementText.text = spannableString
        // Without LinkMovementMethod, the ClickableSpan onClick handlers never get taps. The
        // transparent highlight removes the tinted background shown while a link is pressed.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementText.highlightColor = Color.TRANSPARENT


        //微信登录回调，需要绑定手机号时跳转绑定页面
        loginViewModel?.getWechatLoginResult()?.observe(this) { loginInfo ->
            if (loginInfo.needBindPhone) {
                // In this branch the WeChat login is not complete. The tokens stored by
                // saveWechatLogin travel with the bundle, together with the server's avatar and
                // nickname.
                val bundie = Bundle()
                bundie.putString("accessToken",accessToken)
                bundie.putString("unionId",unionId)
                bundie.putString("openId",openId)
                bundie.putString("avatarurl", loginInfo.avatarurl)
                bundie.putString("nickname", loginInfo.nickname)
                navigateTo("/LoginModule/BindPhoneActivity",bundie)
            } else {
                navigateTo("/app/HomePageActivity")
                // The login info is saved before the avatar chain below reads
                // UserUtils.getLoginInfo(), so the chain sees this login's id and avatar.
                UserUtils.saveLoginInfo(loginInfo)
                finish()
            }
            // In the bind-phone branch the login info is not saved here, so the avatar and user
            // record are only stored once the login info has been saved.
            if (loginInfo.needBindPhone) return@observe
            // This runs the same download-compress-insert chain as the SMS and one-key success
            // observer.
            downloadAvatarFile(UserUtils.getLoginInfo()?.avatarurl.orEmpty()) { file ->
                compressImage(BaseApplication.getInstance(), file?.absolutePath.orEmpty()) { avatarPath ->
                    val userInfo = UserInfo(UserUtils.getLoginInfo()?.id.orEmpty(), UserUtils.getLoginInfo()?.nickname, avatarPath)
                    saveUserInfoAsync(userInfo)
                }
            }
        }


        // This is called last, after every observer is registered, so a one-key result that
        // arrives quickly is still observed.
        startAuthFlow()
    }

    /**
     * 打开协议隐私链接
     */
    private fun openWebPage(url: String) {
        UserUtils.getLoginInfo()

        // 启动 Web 页面
        navigateTo("/app/WebActivity", Bundle().apply {
            // WebActivity reads the URL from the "webUrl" extra. Both agreement spans go through
            // this method.
            putString("webUrl", url)
        })
    }


    //微信授权成功回调
    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
        // Only a WeChatInfo response goes on to the backend login. Any other PlatformResp is
        // ignored.
        if (resp is WeChatInfo){
            //微信登录后台
            saveWechatInfo(resp)
        }

    }

    override fun onCancel(platform: IPlatform) {
        ToastUtils.showToast(this,"取消登录")
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
        ToastUtils.showToast(this,throwable.message)
    }

    override fun onDestroy() {
        // Cancelling keeps onTick and onFinish from touching binding after the activity is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    private fun startAuthFlow() {
        startOneKeyLogin()
    }

    private fun onGreetingClick(context: Context?, view: View?) {}

    private fun onWelcomeClick(context: Context?, view: View?) {}

    private fun setupAuthView() {
        // The height/width ratio is folded to be at least 1. Only near-square screens, below 1.25,
        // get scale 1.5. A 1080x2340 screen gives 2.17, so scale is 1. A 1920x2160 screen gives
        // 1.125, so scale is 1.5, and sizes such as 12/1.5 truncate to 8.
        val ratio = (DisplayUtils.getScreenHeight(applicationContext) * 1f
                / (DisplayUtils.getScreenWidth(applicationContext) * 1f))
        val default_scale = if (ratio > 1) ratio else 1 / ratio
        val scale = if (default_scale < 1.25f) 1.5f else 1f

        val contentTopBottom4Line = DisplayUtils.convertDp2Pixel(8f, applicationContext).toInt()
        val paddingLeftRight = DisplayUtils.convertDp2Pixel(20f, applicationContext).toInt()
        val cancelTopPandding = DisplayUtils.convertDp2Pixel(28f, applicationContext).toInt()
        val cancelWidth = DisplayUtils.convertDp2Pixel(35f, applicationContext).toInt()
        val otherLoginHeight = DisplayUtils.convertDp2Pixel(50f, applicationContext).toInt()
        val greetingTopMarging = DisplayUtils.convertDp2Pixel(88f, applicationContext).toInt()
        val welcomeTopMarging = DisplayUtils.convertDp2Pixel(126f, applicationContext).toInt()
        val otherLoginWidth = DisplayUtils.convertDp2Pixel(320f, applicationContext).toInt()
        val otherLoginBottomMarging = DisplayUtils.convertDp2Pixel(374f, applicationContext).toInt()

        //自定义关闭按钮
        val cancelImgClose = ImageView(applicationContext)
        cancelImgClose.setImageResource(R.mipmap.ic_purchase_close)
        val lp3 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The close icon is paddingLeftRight (20dp) square. It sits 20dp from the top, 28dp from
        // the right, and is aligned to the right edge.
        lp3.width = paddingLeftRight
        lp3.height = paddingLeftRight
        lp3.setMargins(0, paddingLeftRight, cancelTopPandding, 0)
        lp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        cancelImgClose.layoutParams = lp3

        //自定义取消按钮（返回）
        val cancelImgBack = ImageView(applicationContext)
        cancelImgBack.setImageResource(R.mipmap.black_back_ico)
        val lp33 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // This 35dp back arrow becomes the return button on the auth SDK's privacy page, through
        // setPrivacyNavReturnBtn.
        lp33.width = cancelWidth
        lp33.height = cancelWidth
        lp33.setMargins(
            paddingLeftRight,
            contentTopBottom4Line,
            0,
            0
        )
        lp33.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        cancelImgBack.layoutParams = lp33

        //自定义其他方式登陆按钮
        val otherLogin = TextView(applicationContext)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The "other number" button is 320dp by 50dp and centred horizontally. Its 374dp margin is
        // a top margin.
        lp.width = otherLoginWidth
        lp.height = otherLoginHeight
        lp.setMargins(0, otherLoginBottomMarging, 0, 0)
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherLogin.layoutParams = lp
        otherLogin.setBackgroundResource(R.drawable.bg_radius25_white)
        otherLogin.setTextColor(
            ContextCompat.getColor(applicationContext, R.color.color_FF9328)
        )
        otherLogin.textSize = 15f
        otherLogin.gravity = Gravity.CENTER
        otherLogin.text = "其他手机号登录"

        //您好，
        val greeting = TextView(applicationContext)
        val lp1 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        lp1.setMargins(cancelTopPandding, greetingTopMarging, 0, 0)
        greeting.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_FF9328))
        greeting.textSize = 26f
        greeting.text = "您好，"
        greeting.layoutParams = lp1

        //欢迎语
        val welcome = TextView(applicationContext)
        val lp2 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        lp2.setMargins(
            cancelTopPandding,
            welcomeTopMarging,
            0,
            0
        )
        welcome.setTextColor(
            ContextCompat.getColor(applicationContext, R.color.color_333333)
        )
        welcome.textSize = 23f
        welcome.text = "欢迎来到琥珀"
        welcome.layoutParams = lp2

        // The private subclass adds nothing, so the chained setters are exactly those of
        // JVerifyUIConfig.Builder.
        val configBuilder = AuthUiConfigBuilder()

        configBuilder
            .setAuthBGImgPath("bg_login_img") //背景图
            .setNavHidden(true)
            .setStatusBarDarkMode(true)
            .setStatusBarTransparent(true)
            .setVirtualButtonTransparent(true)
            .setLogoHidden(true) //隐藏logo
            .setNumberColor(ContextCompat.getColor(applicationContext, R.color.color_333333)) //手机号码色
            .setNumberSize(28 / scale)
            .setNumFieldOffsetY((200 / scale).toInt()) //手机号Y坐标
            .setSloganTextColor(ContextCompat.getColor(applicationContext, R.color.color_999999)) //slogan文字颜色
            .setSloganTextSize((12 / scale).toInt())
            .setSloganOffsetY((246 / scale).toInt())
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnTextSize((15 / scale).toInt()) //登录按钮
            .setLogBtnImgPath("bg_radius25_enable_ff9328_ffcf9f")
            .setLogBtnHeight((50 / scale).toInt())
            .setLogBtnWidth((320 / scale).toInt())
            .setLogBtnOffsetY((310 / scale).toInt())
            .setCheckedImgPath("ic_login_checked")
            .setUncheckedImgPath("ic_login_unchecked")
            .setPrivacyCheckboxSize((18 / scale).toInt())
            .setPrivacyTextSize((12 / scale).toInt())
            .setPrivacyTextCenterGravity(true)
            .setAppPrivacyColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.color_999999
                ),
                ContextCompat.getColor(
                    applicationContext,
                    R.color.color_FF9328
                )
            )
            .setPrivacyState(false) //勾选框默认非选择状态
            .setPrivacyTopOffsetY((446 / scale).toInt())
            .setPrivacyNavColor(Color.rgb(247, 247, 247))
            .setPrivacyNavReturnBtn(cancelImgBack)
            .setPrivacyStatusBarDarkMode(true)
            .setPrivacyStatusBarTransparent(true)
            .setPrivacyVirtualButtonTransparent(true)
            .setPrivacyNavTitleTextColor(ContextCompat.getColor(applicationContext, R.color.color_333333))


        // The close button and the other-number button both only dismiss the auth page, which
        // leaves the user on this SMS-code screen.
        configBuilder.addCustomView(cancelImgClose, true, CancelClick())
        configBuilder.addCustomView(otherLogin, true, OtherLoginClick())
        configBuilder.addCustomView(greeting, true) { context, view -> onGreetingClick(context, view) }
        configBuilder.addCustomView(welcome, true) { context, view -> onWelcomeClick(context, view) }

        val config = configBuilder.build()
        // This has to be set before loginAuth, which is why startOneKeyLogin calls setupAuthView
        // first.
        JVerificationInterface.setCustomUIWithConfig(config)
    }

    /** 检查环境是否支持认证，设置并唤起授权页面  */
    private fun startOneKeyLogin() {
        // When the SDK reports verification unavailable, only a log line is written. The SMS and
        // WeChat routes stay usable.
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            Log.e("LoginLog", "当前网络环境不支持认证")
            return
        }
        setupAuthView()
        val loginSettings: LoginSettings = LoginSettings()
        // With auto-finish, the SDK closes its own page after authorizing. The timeout is 15 *
        // 1000, which is 15000 ms.
        loginSettings.setAutoFinish(true)
        loginSettings.setTimeout(15 * 1000)

         // Only code 6000 passes the returned token content to oneKeyLogin. Every other code is
         // dropped here without feedback.
         JVerificationInterface.loginAuth(this, loginSettings) { code, content, operator ->
            if (code == 6000) {
                loginViewModel?.oneKeyLogin(content)
            }
        }
    }

    /**
     * 输入框都有值且协议被选中才可以点亮按钮
     *
     * @return true, valid, false, invalid.
     */
    private fun isInputValid(): Boolean {
        // Only emptiness is checked, so a 1-character number and a 1-character code with the box
        // ticked already enable login. The 11-digit rule applies only to the send-code button.
        return !TextUtils.isEmpty(binding.phoneNumInputView.text) // 1. 检查手机号是否有值
                && !TextUtils.isEmpty(binding.codeInputView.text) // 2. 检查验证码是否有值
                && binding.agreementCheckBox.isChecked // 3. 检查用户协议是否勾选
    }


    /**
     * CancelClick and OtherLoginClick build identical callbacks, and each one only dismisses the
     * SDK auth page.
     */
    private fun CancelClick() : JVerifyUIClickCallback{
        return object : JVerifyUIClickCallback {
            override fun onClicked(context: Context, view: View) {
                JVerificationInterface.dismissLoginAuthActivity()
            }
        }
    }

    private fun OtherLoginClick() : JVerifyUIClickCallback{
        return object : JVerifyUIClickCallback {
            override fun onClicked(context: Context, view: View) {
                JVerificationInterface.dismissLoginAuthActivity()
            }
        }
    }

    private class AuthUiConfigBuilder : JVerifyUIConfig.Builder()

    /**
     * A tap that passes the guard sends the current field texts and records a "login" tracking
     * event. A tap while a request is pending does neither.
     */
    private fun onLoginClick(view: View?) {
        //有可能多次触发事件导致重复触发接口
        if (mLoginFlag) {
            return
        }
        mLoginFlag = true;
        loginViewModel?.login(
            binding.phoneNumInputView.text.toString(),
            binding.codeInputView.text.toString()
        )
        //埋点
        trackPageView("login")
    }

    /**
     * If the number is empty, focus moves to it and nothing is sent. The button is disabled before
     * the request, and the countdown starts whatever the request's outcome. A send failure only
     * shows a toast.
     */
    private fun onSendCodeClick(view: View?) {
        //判断手机号是否为空
        if (binding.phoneNumInputView.text.isEmpty()) {
            binding.phoneNumInputView.requestFocus();
            return;
        }
        binding.sendCodeButton.isEnabled = false
        loginViewModel?.sendVerifyCode(binding.phoneNumInputView.text.toString())

        //取消输入框选中状态
        binding.phoneNumInputView.isSelected = false

        startCountDown();
    }

    /**
     * 抬起或取消触摸时，若协议已勾选则取消勾选
     */
    private fun onAgreementTouch(view: View, event: MotionEvent): Boolean {
        // On ACTION_UP or ACTION_CANCEL, a ticked box is unticked here and the event is consumed.
        // An unticked box falls through to false, so the checkbox's normal click ticks it.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            if (binding.agreementCheckBox.isChecked) {
                binding.agreementCheckBox.isChecked = false
                return true
            }
        }
        return false
    }

    /**
     * 微信登录
     */
    private fun onWechatLoginClick(view: View) {
        // WeChat login needs the agreement ticked. Without it, the agreement row shakes instead.
        if (!binding.agreementCheckBox.isChecked) {
            shakeAgreementView()
            return
        }


        //拉起微信授权
        if (mPlatform == null || mPlatform !is WeChat) {
            // A new WeChat instance is built only when none exists, with the application context
            // and this activity as the listener.
            mPlatform =
                WeChat().initData(application).observe(this).setPlatFormActionListener(this)
        }
       mPlatform?.login()


        //埋点
        trackPageView("wechat_login")
    }

    /**
     * CycleInterpolator(4) turns the 0 to 8 interpolation into 4 sine cycles. The row therefore
     * swings between -8px and +8px translationX, taking 75ms per cycle over 300ms.
     */
    private fun shakeAgreementView() {
        val animator = ObjectAnimator.ofFloat(
            binding.protocolView,
            View.TRANSLATION_X.name,
            0f,
            8f
        )
        animator.duration = 300
        animator.interpolator = CycleInterpolator(4f)
        animator.start()
    }

    /**
     * 页面访问埋点
     */
    private fun trackPageView(action: String) {
        // Every event shares the same event name and page path. Only the action value differs,
        // either "login" or "wechat_login".
        StatisticsUtils.onEvent(
            "数据统计-埋点-统计页面访问",
            mapOf("page" to "/LoginModule/LoginActivity", "action" to action)
        )
    }

    private fun startCountDown() {
        // Each tick shows whole seconds remaining, truncated, so 42999 ms displays "42s". onFinish
        // restores the label and re-enables the button only if the number is still 11 characters
        // long.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.sendCodeButton.isEnabled = false
                val resend: String = "" + (millisUntilFinished / 1000)
                binding.sendCodeButton.setText(resend + "s")
            }

            override fun onFinish() {
                binding.sendCodeButton.isEnabled = binding.phoneNumInputView.text.length == 11
                binding.sendCodeButton.setText(getString(R.string.login_get_verifycode))
            }
        }.start()
    }

    /**
     *  微信登录，保存token并提交后台
     */
    private fun saveWechatLogin(accessToken: String, openId: String, unionId: String) {
        // The values are stored before the request, so the bind-phone branch of the WeChat
        // observer can forward them.
        this.accessToken = accessToken
        this.openId = openId
        this.unionId = unionId
        loginViewModel?.wechatLogin(accessToken, unionId, openId)
    }


    private fun saveWechatInfo(wechatInfo: WeChatInfo) {
        // WeChatInfo fields are passed as access_token, openid, unionid. saveWechatLogin then
        // hands them to the view model as accessToken, unionId, openId.
        saveWechatLogin(wechatInfo.access_token,wechatInfo.openid,wechatInfo.unionid)
    }


    private fun saveUserInfoAsync(userInfo: UserInfo) {
        // 将保存操作提交到线程池
        ThreadPollUtils.instance.execute{
            // The insert runs on the pool because Room rejects main-thread database access by
            // default.
            insertUserInfo2(userInfo)
        }
    }

    private fun insertUserInfo2(userInfo: UserInfo) {
        val userInfoDao = MusicOfflineDownLoadDataBase.getDatabase(BaseApplication.getInstance()).userDao()
        userInfoDao.insertUserInfo(userInfo)
    }

    private fun compressImage(context: Context, imagePath: String, callback: (String?) -> Unit) {
        // Luban skips compressing files of 128 KB or less. Output goes to the cache directory, and
        // the filter decides compression from the source path alone. The callback receives the
        // compressed file's path or null.
        Luban.with(context)
            .load(imagePath)
            .ignoreBy(128)
            .setTargetDir(CacheDirUtils.getCacheDirPath(context))
            .filter { path -> isNotGif(imagePath, path) }
            .setCompressListener(CompressCallback(callback))
            .launch()
    }

    private fun downloadAvatarFile(avatarUrl: String, callback: (File?) -> Unit) {
        val application = BaseApplication.getInstance()
        // The request is bound to the application, so it outlives this activity. An empty or
        // broken URL ends in onLoadFailed and a null file.
        Glide.with(application)
            .asBitmap()
            .load(avatarUrl)
            .into(AvatarTarget(callback, this))
    }

    fun saveBitmapToFile(bitmap: Bitmap): File? {
        return try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            // The file goes under the app's external files directory, in amber/download/<user
            // id>/. It is named amber_<current millis>.png, so each call writes a new file.
            val folderPath =
                BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath + "/amber/download/" + UserUtils.getLoginInfo()?.id
            val folder = File(folderPath)
            if (!folder.exists()) folder.mkdirs()
            val filePath = "$folderPath/amber_${Date().time}.png"
            // use closes the stream even when writing throws. Any exception in the method is
            // printed and returns null, which the chain passes on as a null file.
            FileOutputStream(filePath).use { fileOutputStream ->
                fileOutputStream.write(byteArrayOutputStream.toByteArray())
                fileOutputStream.flush()
            }
            byteArrayOutputStream.close()
            File(filePath)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {


        private fun isNotGif(src: String, path: String): Boolean {
            // The check lowercases the path with the default locale. As a result "a.GIF" returns
            // false, "" returns false and "a.png" returns true.
            return !TextUtils.isEmpty(src) && !src.lowercase(Locale.getDefault()).endsWith(".gif")
        }
    }

    private class CompressCallback(private val callback: (String?) -> Unit) : OnCompressListener {
        override fun onStart() {}

        /**
         * A missing or non-existent result file is passed on as null, the same as an error, so the
         * user record is stored with a null avatar path.
         */
        override fun onSuccess(file: File?) {
            if (file != null && file.exists()) {
                callback(file.absolutePath)
            } else {
                callback(null)
            }
        }

        override fun onError(e: Throwable?) {
            callback(null)
        }


    }

    /**
     * 自定义目标类，以处理资源加载
     */
    private class AvatarTarget(
        private val callback: (File?) -> Unit,
        private val context: LoginActivity // 引用外部类
    ) : SimpleTarget<Bitmap>() {

        /**
         * AvatarTarget keeps a strong reference to the activity until the load ends, because it
         * needs saveBitmapToFile. The bitmap is written to disk right here, on the thread where
         * Glide delivers results.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // 使用外部类的实例保存图片
            val savedFile = context.saveBitmapToFile(resource)
            callback(savedFile)
        }

        override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
            super.onLoadFailed(errorDrawable)
            // Reporting null keeps the chain going after a failed download, instead of stopping
            // before the user record is stored.
            callback(null)
        }
    }



}
