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

    override fun viewBinding(): LoginActivityLoginLayoutBinding {
        return LoginActivityLoginLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        //设置状态栏占位距离
        mBinding.topTitleLayout.setViewPaddingStatus(this)

        //当前app是否为简版
        isMiniVersion = currentAppIsSimpleVersion()
        Log.e(
            "xiang",
            "====当前是否是简版:$isMiniVersion,当前是否是英文环境:${currentLanguageIsEnglish(applicationContext)}"
        )
        // Only the key's presence is checked, not its value. Once any version has been chosen, the
        // language picker is skipped for good.
        if (MMKVUtils.getMInstance().containsKey("current_app_version_style")) {
            //选择语言控件隐藏
            mBinding.chooseLanguageLayout.isVisible = false
            //显示顶部控件
            showTopTitleLayout()
            //显示顶部阴影控件
            showTopShadowView()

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
        // Assigning flags replaces every existing paint flag, so anti-aliasing is set again on the
        // next line.
        mPaint.flags = Paint.UNDERLINE_TEXT_FLAG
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

    override fun onDestroy() {
        // Timers are cancelled before the views are destroyed so no tick touches a dead binding.
        // Nulling them lets them be collected.
        normalCountDownTimer?.cancel()
        normalCountDownTimer = null

        miniCountDownTimer?.cancel()
        miniCountDownTimer = null
        super.onDestroy()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        viewModel?.let { model ->
            //错误信息
            model.errorMsg().observe(this) { message ->
                hideLoadingView()
                // Both login buttons are re-enabled because the click handlers disabled them and
                // this observer cannot tell which one was pressed.
                Toaster.show(message)
                mBinding.btnMiniLogin.isEnabled = true
                mBinding.btnNormalLogin.isEnabled = true
            }

            //发送登陆验证码结果
            model.sendSmsCodeObs().observe(this) {
                hideLoadingView()

                //短信验证码发送失败
                if (!it) {
                    // On failure, the get-code buttons of both versions are restored using the
                    // 11-character rule, since the observer does not know which one sent.
                    mBinding.btnMiniGetVerifyCode.isEnabled =
                        mBinding.inputMiniInputPhoneHint.text.length == 11

                    mBinding.btnNormalGetVerifyCode.isEnabled =
                        mBinding.inputNormalInputPhoneHint.text.length == 11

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
            model.loginForSmsObs().observe(this) {
                // A successful login does not navigate yet. The alias is bound first, and the home
                // page opens only when bindJPushObs emits.
                model.bindJPushAlias()
            }

            //邮件验证码发送结果
            model.sendEmailCodeObs().observe(this) {
                hideLoadingView()

                //邮箱验证码发送失败
                if (!it) {
                    // The email get-code button was disabled on click. It comes back only if the
                    // field is non-empty.
                    mBinding.btnMiniGetEmailVerifyCode.isEnabled =
                        !TextUtils.isEmpty(mBinding.inputMiniInputEmailHint.text)
                    return@observe
                }

                //邮箱验证码发送成功
                Toaster.show(applicationContext.getResourceString(R.string.login_activity_send_email_success))
                //开启邮箱快捷版倒计时
                startMiniEmailTimer()
            }
            //邮箱登陆成功结果
            model.loginForEmailObs().observe(this) {
                // Same as phone login: navigation waits for the alias binding result.
                model.bindJPushAlias()
            }
            //绑定别名结果
            model.bindJPushObs().observe(this) {
                hideLoadingView()

                //打开首页页面
                openNewActivity("/app/HomePageActivity")
                // Finishing removes this screen, so back from the home page does not return to
                // login.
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

        // Toggling the agreement re-runs the full input check, so consent gates the login button
        // along with the fields.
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
        // When one-tap login is unsupported, only the normal form remains. No message is shown.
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
                // Only code 6000 passes content on. Every other code is ignored and the normal
                // form stays usable.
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
        // Both choice buttons are disabled so a second choice cannot start while the language
        // switch runs.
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
        // Same as the normal choice: both buttons are locked after the first tap.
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

        // The language decides the branch here, not isMiniVersion.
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
        // isVisible = true sets VISIBLE. The other tab's indicator uses INVISIBLE, which keeps its
        // space so the tabs do not shift.
        mBinding.icTabEmailLogin.isVisible = true

        //手机号选择模块
        mBinding.tvTabPhoneLogin.isSelected = false
        // INVISIBLE rather than GONE keeps the layout width unchanged.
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
        // Switching tabs stops both countdowns, so no timer keeps running for a hidden form.
        normalCountDownTimer = null

        //简洁版计时器关闭
        miniCountDownTimer?.cancel()
        // The other tab's code button gets its default label back below.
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
        // INVISIBLE keeps the indicator's space, the same as on the email tab.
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
        // Both timers are cancelled on any tab switch, not only the visible one.
        normalCountDownTimer = null

        //简洁版计时器关闭
        miniCountDownTimer?.cancel()
        // The email code button's label is reset below once its timer is gone.
        miniCountDownTimer = null

        //邮箱按钮重置文案
        mBinding.btnMiniGetEmailVerifyCode.text =
            applicationContext.getResourceString(R.string.login_activity_btn_mini_get_email_verify_code)
    }

    /**
     * 按钮点击——普通版获取验证码
     */
    private fun onBtnNormalGetVerifyCodeClickListener(v: View) {
        // Re-enabled only by the sendSmsCodeObs failure branch.
        v.isEnabled = false
        showLoadingView()
        // Both versions call the same method. The result observer picks the timer by
        // currentAppIsSimpleVersion(), not by which button was tapped.
        viewModel?.getPhoneVerifyCode(mBinding.inputNormalInputPhoneHint.text.toString())
    }

    /**
     * 按钮点击——最小版获取短信验证码
     */
    private fun onBtnMiniGetVerifyCodeClickListener(v: View) {
        v.isEnabled = false
        showLoadingView()
        // Stays disabled on success. sendSmsCodeObs re-enables it only when sending fails.
        viewModel?.getPhoneVerifyCode(mBinding.inputMiniInputPhoneHint.text.toString())
    }

    /**
     * 按钮点击——最小版获取邮件验证码
     */
    private fun onBtnMiniGetEmailVerifyCodeClickListener(v: View) {
        // Disabled before validating so a repeat tap cannot send twice. An invalid address
        // re-enables it below without showing loading.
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
        // Re-enabled only by the errorMsg observer. On success the screen is finished instead.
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
        // Re-enabled only by the errorMsg observer.
        v.isEnabled = false
        showLoadingView()
        // The tab is read from tvTabEmailLogin's selected state, so the tab listeners must keep
        // that flag in sync.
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
        // These empty overrides are required by TextWatcher. Only onTextChanged does work.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Re-checked on every edit, so deleting a character can disable login again.
            mBinding.btnNormalLogin.isEnabled = checkNormalInput()
            // The enabled state is recomputed only while the label has no "s". A label that
            // contains that letter keeps the button's current state, whatever is typed.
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
            mBinding.btnMiniLogin.isEnabled = checkMiniInput()
            // Same rule as the normal phone field: while the label contains "s", typing never
            // changes whether the button is enabled.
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
            mBinding.btnMiniLogin.isEnabled = checkMiniInput()
            // Same label rule. While the text contains "s", the length check is skipped and the
            // button keeps its state.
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
