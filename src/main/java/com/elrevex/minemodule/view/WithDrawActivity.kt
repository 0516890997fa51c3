/*
 * Runs the withdrawal screen, where the user enters an amount, picks WeChat or a bank card as the
 * target, and submits it through AlipayWithDrawViewModel. Two text watchers on etMoney work in
 * turn: the first trims the typed amount and enables the submit button, and the second forces the
 * bank card route for amounts above 200. Results come back as LiveData handled in
 * observeViewModel, which stores withdrawInfo, fills the payment labels and finishes with a
 * chooseType result on success. onResume reloads user and withdraw info each time, unless
 * chooseMode is set because a card was just picked in the payment chooser, whose choice arrives
 * through onActivityResult.
 */
package com.elrevex.minemodule.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elrevex.minemodule.entity.WithdrawInfoEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.UserIdentityDialog
import com.elrevex.resourcelib.dialog.WeChatServiceDialog
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.WeChatInfo
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.commonlibrary.base.BaseApplication
import databinding.ActivityWithdrawBinding
import dialogs.BindTipDialog
import viewmodel.AlipayWithDrawViewModel
import popup.PopupHelper
import com.valmelio.commonlibrary.utils.ToastUtils
import androidx.core.content.ContextCompat
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * 提现界面
 */
class WithDrawActivity : BaseActivity<ActivityWithdrawBinding>() {

    /**
     * Set true just before opening the payment chooser and false when the WeChat bind tip opens;
     * while true, onResume and the real-name observer skip loadWithdrawInfo, whose observer would
     * otherwise overwrite the picked paymentId and card label with the server's bank.
     */
    private var chooseMode = false

    // 0：微信提现 2：银行转账
    private var payType = 0

    /**
     * Null until withdrawInfoData first emits; the submit handler treats a null value the same as
     * an unbound WeChat account.
     */
    private var withdrawInfo: WithdrawInfoEntity? = null

    /**
     * Held so the realNameVerified observer can dismiss the dialog once verification succeeds;
     * replaced each time showIdentityDialog runs.
     */
    private var identityDialog: UserIdentityDialog? = null

    // 保留两位小数
    private var decimalDigits = 2

    // 获取银行卡支付方式ID
    private var paymentId = ""
    // 获取支付方式RequestCode
    private var paymentRequestCode = 3

    // ViewModel延迟初始化（使用by lazy）
    private val viewModel: AlipayWithDrawViewModel by lazy {
        // Lazy, so the ViewModel is looked up on first access, which happens in initData or
        // onResume once the activity can supply its ViewModelStore.
        ViewModelProvider(this).get(AlipayWithDrawViewModel::class.java)
    }

    private fun bindWeChat(info: WeChatInfo) {
        // Without stored login info the bind request is silently skipped; the outcome arrives
        // later through the personInfo observer.
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel.bindWeChatAccount(userInfo.id,userInfo.tokens.access_token,userInfo.phonenumber,info.unionid,info.openid)
    }

    private var platformListener: PlatformActionListener = object : PlatformActionListener {
        override fun onComplete(platform: IPlatform, resp: PlatformResp) {
            // Only a WeChatInfo response leads to binding; other PlatformResp types are ignored.
            if (resp is WeChatInfo) {
                // 绑定微信
                bindWeChat(resp)
            }
        }

        override fun onCancel(platform: IPlatform) {
            ToastUtils.showToast(this@WithDrawActivity, "取消绑定")
        }

        override fun onError(platform: IPlatform, throwable: Throwable) {
            ToastUtils.showToast(this@WithDrawActivity, throwable.message)
        }

    }

    override fun createBinding(): ActivityWithdrawBinding {
        return ActivityWithdrawBinding.inflate(layoutInflater)
    }

    override fun getTitleBarId(): Int = -1

    override fun isTransparentStatusBar(): Boolean = true

    override fun initData() {
        val notExchangeRmb = intent.getStringExtra("notExchangeRmb") ?: "0"

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvAllWithdraw.setOnClickListener {
            // setText fires both watchers, so filling the whole balance also applies the above-200
            // switch to bank card.
            binding.etMoney.setText(notExchangeRmb)
            // 光标移到末尾
            binding.etMoney.setSelection(notExchangeRmb.length)
            binding.tvWithdraw.isEnabled = !TextUtils.isEmpty(notExchangeRmb) && notExchangeRmb.toDouble() <= notExchangeRmb.toDouble() && notExchangeRmb.toDouble() > 0
        }

        // Card row starts disabled and its selector and label hidden; the second watcher shows
        // them only for amounts above 200.
        binding.clCard.isEnabled = false
        binding.ivCardChoose.visibility = View.INVISIBLE
        // 提现银行卡卡号
        binding.tvRightCard.visibility = View.INVISIBLE

        // Calls to setText inside onTextChanged re-enter this watcher with the corrected text, so
        // each fix below is followed by a full pass on the new value.
        binding.etMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                var text = charSequence
                //删除“.”后面超过2位后的数据
                if (text.toString().contains(".")) if (text.length - 1 - text.toString()
                        .indexOf(".") > decimalDigits
                ) {
                    text = text.toString().subSequence(
                        0,
                        text.toString().indexOf(".") + decimalDigits + 1
                    )
                    binding.etMoney.setText(text)
                    binding.etMoney.setSelection(text.length)
                }
                //如果"."在起始位置,则起始位置自动补0
                if (text.toString().trim().substring(0) == ".") {
                    // A leading dot becomes "0." plus the rest, e.g. ".5" becomes "0.5", with the
                    // cursor placed after "0.".
                    text = "0$text"
                    binding.etMoney.setText(text)
                    binding.etMoney.setSelection(2)
                }
                //如果起始位置为0,并且长度超过1 第二位不为"."的话,则只取第一位
                if (text.toString().startsWith("0")
                    && text.toString().trim().length > 1
                ) {
                    // A leading zero not followed by '.' is dropped to just "0", e.g. "05" becomes
                    // "0" while "0.5" is kept; the early return skips the enable check because the
                    // nested setText pass already did it.
                    if (text.toString().substring(1, 2) != ".") {
                        binding.etMoney.setText(text.subSequence(0, 1))
                        binding.etMoney.setSelection(1)
                        return
                    }
                }

                // Enabled only for 0 < amount <= balance; with a balance of "150", "150" enables
                // the button and "150.01" disables it.
                binding.tvWithdraw.isEnabled = !TextUtils.isEmpty(text) && text.toString().toDouble() <= notExchangeRmb.toDouble() && text.toString().toDouble() > 0
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        // Manual WeChat choice; the row is enabled only while the amount is 200 or less.
        binding.clWx.setOnClickListener {
            payType = 0
            binding.ivWxChoose.setImageResource(R.mipmap.ic_choosed_refer)
            binding.ivCardChoose.setImageResource(R.mipmap.ic_un_choose_refer)
        }

        binding.tvRightWx.setOnClickListener {
            // 提示绑定账户
            chooseMode = false

            val fragmentManager = supportFragmentManager
            // Confirming the tip dismisses it, then opens the bind-account mini program.
            val dialog = BindTipDialog.newInstance().also {
                it.setOpenListener(object : BindTipDialog.OnConfirmListener {
                    override fun open() {
                        it.dismiss()
                        openBindAccountMiniProgram()
                    }

                })
            }
            // Any exception from show is logged and the tap has no further effect.
            try {
                dialog.show(fragmentManager, dialog.javaClass.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }

        binding.clCard.setOnClickListener {
            // 选择银行卡选中
            payType = 2
            binding.ivWxChoose.setImageResource(R.mipmap.ic_un_choose_refer)
            binding.ivCardChoose.setImageResource(R.mipmap.ic_choosed_refer)
        }

        // Opens the payment chooser in choose mode; its pick comes back to onActivityResult under
        // paymentRequestCode.
        binding.tvRightCard.setOnClickListener {
            chooseMode = true
            // 进入支付方式管理选择
            val b = Bundle().apply {
                putBoolean("isChooseMode", true)
            }
            navigate("/MineModule/PaymentWayManagerActivity", b, paymentRequestCode)
        }

        binding.tvService.setOnClickListener {
            // 微信客服
            showWeChatServiceDialog()
        }

        // Checks run in order: real-name status, WeChat binding for the WeChat route, a card for
        // bank amounts above 200, a non-empty amount, and only then the withdraw request.
        binding.tvWithdraw.setOnClickListener {

            // 是否实名
            if (!isRealNameVerified()) {
                showIdentityDialog()
                return@setOnClickListener
            }

            val money = binding.etMoney.text.toString()

            // 未绑定微信时提示绑定
            if (withdrawInfo?.wxpay == null && payType == 0) {
                val fragmentManager = supportFragmentManager
                val dialog = BindTipDialog.newInstance().also {
                    it.setOpenListener(object : BindTipDialog.OnConfirmListener {
                        override fun open() {
                            openBindAccountMiniProgram()
                            it.dismiss()
                        }

                    })
                }
                try {
                    dialog.show(fragmentManager, dialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }

                return@setOnClickListener
            }

            // A card counts as set if the server returned one or the chooser supplied a paymentId.
            if (withdrawInfo?.bank == null && TextUtils.isEmpty(paymentId) && payType == 2 && !TextUtils.isEmpty(money) && money.toDouble() > 200) {
                ToastUtils.showToast(this, "请设置银行卡")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(money)) {
                ToastUtils.showToast(this, "请输入提现金额")
                return@setOnClickListener
            }
            // convert_to: wxpay-微信/bank-银行卡
            val convertTo = if (payType == 0) {
                "wxpay"
            } else if (payType == 2){
                "bank"
            } else {
                "wxpay"
            }

            // The "type" extra is forwarded unchanged, or empty if absent; paymentId is sent only
            // on the bank route.
            val type = intent.getStringExtra("type") ?: ""
            viewModel.withdraw(money, convertTo, if (payType == 2) paymentId else "", type)
        }

        // Registered after the sanitising watcher, so it sees the corrected amount; it resets
        // payType on every edit, replacing any manual row choice. Example: "250" forces the bank
        // card and "200" keeps WeChat, since the test is strictly greater than 200.
        binding.etMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // 金额超过200只能提现到银行卡
                // A nested setText in the first watcher can leave this editable stale, so the
                // field's current text is read instead.
                val current = binding.etMoney.text.toString()
                if (!TextUtils.isEmpty(current) && current.toDouble() > 200) {
                    binding.ivWxChoose.visibility = View.INVISIBLE
                    binding.tvRightWx.visibility = View.INVISIBLE
                    binding.clWx.isEnabled = false
                    binding.clCard.isEnabled = true
                    binding.ivCardChoose.visibility = View.VISIBLE
                    binding.tvRightCard.visibility = View.VISIBLE
                    payType = 2
                    binding.ivWxChoose.setImageResource(R.mipmap.ic_un_choose_refer)
                    binding.ivCardChoose.setImageResource(R.mipmap.ic_choosed_refer)

                    binding.tvWx.setTextColor(ContextCompat.getColor(this@WithDrawActivity, R.color.color_999999))
                    binding.ivWx.setImageResource(R.mipmap.iv_withdraw_wx_un_select)
                } else {
                    binding.clWx.isEnabled = true
                    binding.ivWxChoose.visibility = View.VISIBLE
                    binding.tvRightWx.visibility = View.VISIBLE
                    binding.clCard.isEnabled = false
                    binding.ivCardChoose.visibility = View.INVISIBLE
                    binding.tvRightCard.visibility = View.INVISIBLE
                    payType = 0
                    binding.ivWxChoose.setImageResource(R.mipmap.ic_choosed_refer)
                    binding.ivCardChoose.setImageResource(R.mipmap.ic_un_choose_refer)

                    binding.tvWx.setTextColor(ContextCompat.getColor(this@WithDrawActivity, R.color.color_333333))
                    binding.ivWx.setImageResource(R.mipmap.ic_withdraw_wx)
                }
            }
        })

        // 订阅ViewModel数据变化
        observeViewModel()
    }

    /**
     * 观察ViewModel的LiveData
     */
    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // 观察小程序路径
        viewModel.miniProgramPath.observe(this) { (_, path) ->
            // 打开小程序
            MiniProgramLauncher.launchMiniProgram(this, path ?: "")
        }

        // 观察个人信息（微信绑定）
        viewModel.personInfo.observe(this) { info ->
            ToastUtils.showToast(this, "绑定成功！")
            // 保存绑定后的微信信息
            val userInfo = UserUtils.getLoginInfo() ?: return@observe
            // Copies the bound WeChat fields into the stored login info and saves it, so later
            // reads such as openBindAccountMiniProgram see the new unionid.
            userInfo.wechat_nickname = info.nickname
            userInfo.wechat_unionid = info.wechat_unionid
            userInfo.wechat_openid = info.wechat_openid
            userInfo.unionid = info.unionid
            UserUtils.saveLoginInfo(userInfo)
        }

        // 观察提现信息
        viewModel.withdrawInfoData.observe(this) { info ->
            withdrawInfo = info

            // 显示支付方式信息
            if (info.wxpay != null) {
                // 微信
                binding.tvRightWx.isEnabled = false
                // A bound WeChat account leaves the bind link blank and not clickable.
                binding.tvRightWx.text = ""
            } else {
                binding.tvRightWx.isEnabled = true
                // Unbound: the link shows the bind-WeChat text and opens the bind tip when tapped.
                binding.tvRightWx.text = getString(R.string.mine_personal_info_bind_wechat)
            }

            if (info.bank != null) {
                // The server's card becomes the paymentId sent with bank withdrawals, replacing
                // any earlier pick from the chooser.
                paymentId = withdrawInfo?.bank?.id ?: ""
                // Label is the bank name plus the last four digits, e.g. account "6222001234"
                // shows "1234"; accounts of four characters or fewer are shown whole.
                binding.tvRightCard.text = "${info.bank.bankName} ${if (!TextUtils.isEmpty(info.bank.account)) { if (info.bank.account!!.length > 4) info.bank.account!!.subSequence(info.bank.account!!.length - 4, info.bank.account!!.length) else info.bank.account } else info.bank.account}"
            }
        }

        // 观察Toast消息
        viewModel.toastMessage.observe(this) { message ->
            ToastUtils.showToast(this, message)
        }

        // 观察提现成功
        viewModel.withdrawSuccess.observe(this) {
            ToastUtils.showToast(this, "提现成功")
            // The caller receives the route used as chooseType, 0 or 2 as defined for payType.
            val intent = Intent().apply {
                // 返回选择的提现方式
                putExtra("chooseType", payType)
            }
            setResult(RESULT_OK, intent)

            finish()
        }

        // 观察实名验证结果
        viewModel.realNameVerified.observe(this) { verified ->
            if (verified) {
                ToastUtils.showToast(this, "实名成功！")
                // 关闭弹窗
                identityDialog?.dismiss()
            } else {
                ToastUtils.showToast(this, "实名失败！")
            }
            // After any verification result the user id is refreshed, and withdraw info is
            // reloaded unless a card pick is pending.
            val userId = UserUtils.getLoginInfo()?.id ?: ""
            viewModel.setUserId(userId)

            if (!chooseMode) {
                // 重新拉取信息
                viewModel.loadWithdrawInfo()
            }
        }
    }

    /**
     * 打开绑定账户小程序
     */
    private fun openBindAccountMiniProgram() {
        // With no login info, unionid and phone are sent empty.
        MiniProgramLauncher.launchMiniProgramWithType(
            BaseApplication.getInstance(),
            "page/bindAccount/bindAccount?unionid=${UserUtils.getLoginInfo()?.unionid ?: ""}&phone=${UserUtils.getLoginInfo()?.phonenumber ?: ""}",
            "PASS"
        )
    }

    /**
     * 检查是否已实名认证
     */
    private fun isRealNameVerified(): Boolean {
        // 3：已认证
        val loginInfo = viewModel.userCerInfo.value
        Log.d("===========", "${loginInfo?.realname_status}")
        // Verified only when the loaded certification status equals "3"; if userCerInfo has not
        // loaded yet, the check fails and the identity dialog is shown.
        return loginInfo?.realname_status == "3"
    }

    private fun showIdentityDialog() {
        // Each call builds a new dialog; on submit the card number is passed before the name,
        // matching the verifyIdentity parameter order.
        val dialog = UserIdentityDialog(this).also { dialog ->
            dialog.setSureClickListener { userName, userCard ->
                viewModel.verifyIdentity(userCard, userName)
            }
        }
        identityDialog = dialog

        PopupHelper.Builder(this)
            .dismissOnTouchOutside(true)
            .maxWidth(screen.DisplayUtils.convertDp2Pixel(320F, this).toInt())
            .asCustom(dialog)
            .show()
    }

    // 显示微信客服对话框
    private fun showWeChatServiceDialog() {
        // The first click callback does nothing; the second asks the ViewModel to confirm the
        // WeChat service request.
        val dialog = WeChatServiceDialog(this).apply {
            setClickListeners(
                {
                },
                {
                    viewModel.confirmWeChatService()
                }
            )
        }

        PopupHelper.Builder(this)
            .borderRadius(10F)
            .dismissOnTouchOutside(true)
            .maxWidth(
                DisplayUtils.convertDp2Pixel(
                    280F,
                    BaseApplication.getInstance().applicationContext
                ).toInt()
            )
            .asCustom(dialog)
            .show()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result without a data Intent is ignored, so a chooser closed without returning data
        // leaves the current card unchanged.
        if (data == null) {
            return
        }
        val bundle = data.extras
        bundle?.run {
            if (requestCode == paymentRequestCode) {
                // 获取paymentId、支付方式账号
                val account = bundle.getString("account") ?: ""
                // paymentId set here is only kept if chooseMode stops onResume from reloading
                // withdraw info.
                paymentId = bundle.getString("paymentID") ?: ""
                val bankName = bundle.getString("bankName") ?: ""

                // Same label format as the withdraw info observer, e.g. bank name "ABC" with
                // account "12345678" gives "ABC 5678".
                binding.tvRightCard.text = "$bankName ${if (!TextUtils.isEmpty(account) && account.length > 4) account.subSequence(account.length - 4, account.length) else account}"
            }
        }
    }

    /**
     * Runs after initData on first start and again after returning from the chooser or the mini
     * program; a missing login leaves the user id empty.
     */
    override fun onResume() {
        super.onResume()
        // 动态设置ViewModel的userId
        val userId = UserUtils.getLoginInfo()?.id ?: ""
        viewModel.setUserId(userId)
        // 拉取用户信息
        viewModel.loadUserInfo()

        if (!chooseMode) {
            // 重新拉取信息
            viewModel.loadWithdrawInfo()
        }
    }
}
