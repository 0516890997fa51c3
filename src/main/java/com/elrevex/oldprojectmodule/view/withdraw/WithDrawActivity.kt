/*
 * Runs a withdrawal screen where the user enters an amount, gets a payout channel (WeChat or bank
 * card) and submits it through WithDrawViewModel. Each edit of the amount passes through two text
 * watchers: the first normalises the text and enables the confirm button, and the second picks the
 * channel from the amount. A confirm click passes through a fixed chain of gates (real-name
 * status, WeChat binding, bank card, non-empty amount) before calling getWithdraw. LiveData
 * observers registered in initData fill the shared state (withdraw, bankCard, chooseType).
 * onResume reloads that data whenever the screen returns to the foreground.
 */
package com.elrevex.oldprojectmodule.view.withdraw

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.elrevex.oldprojectmodule.databinding.MineActivityWithdrawBinding
import com.elrevex.oldprojectmodule.entity.WithdrawInfoEntity
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.BindWxDialog
import com.valmelio.businessmudule.dialog.UserIdentityDialog
import com.valmelio.businessmudule.dialog.WeChatServiceDialog
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.user.saveLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.businessmudule.wechat.WeChatInfo
import com.valmelio.businessmudule.wechat.jumpToWeChatService
import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openEmailApp
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.openNewActivityForResult
import com.valmelio.resourcelib.utils.currentLanguageIsChinese

class WithDrawActivity : BaseActivity<MineActivityWithdrawBinding>() {

    /**
     * Payout channel: 0 for WeChat, 2 for bank card, and these are the only values ever assigned;
     * the confirm handler maps them to "wxpay" and "bank".
     */
    private var chooseType = 0
    /**
     * Kept as a field so the identityValue observer can dismiss the dialog once verification
     * succeeds.
     */
    private var dialog: UserIdentityDialog? = null
    /**
     * Set to true when the bank picker is opened and to false when the WeChat bind dialog is
     * opened; while true, onResume and the identity observer skip getAccountEnable.
     */
    private var isBank = false
    /**
     * Created lazily by bindWeChatOperate and reused on later calls.
     */
    private var platform: IPlatform? = null
    /**
     * Latest withdraw info from the view model; while it is still null, the confirm handler treats
     * WeChat as not bound.
     */
    private var withdraw: WithdrawInfoEntity? = null
    private val digits = 2
    /**
     * Id of the chosen bank payment method, taken from withdraw info or from the picker result; it
     * is sent only when chooseType is 2.
     */
    private var bankCard = ""
    /**
     * Request code for the bank picker, matched again in onActivityResult.
     */
    private val cardShow = 3

    override fun viewBinding(): MineActivityWithdrawBinding {
        return MineActivityWithdrawBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        return false
    }

    override fun statusBarColor(): Int {
        return Color.WHITE
    }


    /**
     * Resolved on first access, which happens in initData; ViewModelProvider returns the same
     * instance across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(WithDrawViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Upper limit for the amount; when the extra is absent it is "0", so no amount can enable
        // confirm, because confirm needs a value above 0 and at most the limit.
        val notExchangeRmb = intent.getStringExtra("notExchangeRmb") ?: "0"
        mBinding.titleBackBtn.setOnClickListener { finish() }
        // Fills in the full limit and puts the cursor at the end; the setText call also fires both
        // watchers, so the channel choice is updated too.
        mBinding.tvAmountAll.setOnClickListener {
            mBinding.etAmount.setText(notExchangeRmb)
            mBinding.etAmount.setSelection(notExchangeRmb.length)
            mBinding.tvSure.isEnabled = !TextUtils.isEmpty(notExchangeRmb) && notExchangeRmb.toDouble() <= notExchangeRmb.toDouble() && notExchangeRmb.toDouble() > 0
        }
        // Starts in the same state as the second watcher's branch for amounts of 200 or less: the
        // bank row is disabled and its controls are hidden.
        mBinding.constraintCard.isEnabled = false
        mBinding.ivCardChoose.visibility = View.INVISIBLE
        mBinding.tvRightCard.visibility = View.INVISIBLE
        // First watcher works in onTextChanged; each setText inside it fires this watcher again
        // with the corrected text, so corrections settle after one extra pass.
        mBinding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var text: CharSequence = s

                if (text.toString().contains(".")) {
                    // Trims to two decimals; for example "12.345" has length 6 and its dot at
                    // index 2, so 6-1-2=3 > 2 and the text is cut to index 2+2+1=5, giving
                    // "12.34".
                    if (text.length - 1 - text.toString().indexOf(".") > digits) {
                        text = text.toString().subSequence(
                            0,
                            text.toString().indexOf(".") + digits + 1
                        )
                        mBinding.etAmount.setText(text)
                        mBinding.etAmount.setSelection(text.length)
                    }
                }

                // A lone "." becomes "0." and the cursor goes to position 2, right after the dot.
                if (text.toString().trim { it <= ' ' }.substring(0) == ".") {
                    text = "0$text"
                    mBinding.etAmount.setText(text)
                    mBinding.etAmount.setSelection(2)
                }

                // A leading zero followed by anything but a dot collapses to "0" (for example "05"
                // becomes "0"); the return skips the button update because the nested setText pass
                // already ran it and disabled the button, since 0 is not above 0.
                if (text.toString().startsWith("0")
                    && text.toString().trim { it <= ' ' }.length > 1
                ) {
                    if (text.toString().substring(1, 2) != ".") {
                        mBinding.etAmount.setText(text.subSequence(0, 1))
                        mBinding.etAmount.setSelection(1)
                        return
                    }
                }

                mBinding.tvSure.isEnabled =  !TextUtils.isEmpty(text) && text.toString().toDouble() <= notExchangeRmb.toDouble() && text.toString().toDouble() > 0


            }
        })
        // Choosing the WeChat row works only while the row is enabled, which happens when the
        // amount is 200 or less.
        mBinding.constraintWx.setOnClickListener {
            chooseType = 0
            mBinding.ivWxChoose.setImageResource(R.mipmap.ic_choosed_refer)
            mBinding.ivCardChoose.setImageResource(R.mipmap.ic_un_choose_refer)
        }
        // The bind link opens BindWxDialog, and its open callback dismisses the dialog before
        // launching the mini-program bind page; any exception thrown by show is logged instead of
        // being raised.
        mBinding.tvRightWx.setOnClickListener {
            isBank = false
            val dialog = BindWxDialog.createInstance()
            dialog.onOpenListener = (object : BindWxDialog.OnOpenListener {
                override fun open() {
                    dialog.dismiss()
                    showBindWeChatDialog()
                }
            })
            try {
                dialog!!.show(supportFragmentManager, dialog.javaClass.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }
        // This row is clickable only when the second watcher has enabled it, which happens for
        // amounts above 200.
        mBinding.constraintCard.setOnClickListener {
            //点击银行卡
            chooseType = 2
            mBinding.ivWxChoose.setImageResource(R.mipmap.ic_un_choose_refer)
            mBinding.ivCardChoose.setImageResource(R.mipmap.ic_choosed_refer)
        }
        // Opens the payment method manager in choose mode; its reply comes back through
        // onActivityResult under the request code cardShow.
        mBinding.tvRightCard.setOnClickListener {
            isBank = true
            val bundle = Bundle()
            bundle.putBoolean("isChooseMode", true)
            openNewActivityForResult(
                this,
                "/OldProjectModule/PaymentWayManagerActivity",
                bundle,
                cardShow
            )
        }
        mBinding.ivServer.setOnClickListener {
            showPrivacyProtectionDialog()
        }
        // The gates run in order, and the first one that fails shows a dialog or toast and stops:
        // real-name status, WeChat binding for channel 0, bank card for channel 2, then a
        // non-empty amount.
        mBinding.tvSure.setOnClickListener {
            if (!checkUserIsCer()) {
                showCerDialog()
                return@setOnClickListener
            }
            val account = mBinding.etAmount.text.toString()
            if (withdraw?.wxpay == null && chooseType == 0) {
                val dialog = BindWxDialog.createInstance()
                dialog.onOpenListener = (object : BindWxDialog.OnOpenListener {
                    override fun open() {
                        showBindWeChatDialog()
                        dialog.dismiss()
                    }
                })
                try {
                    dialog!!.show(supportFragmentManager, dialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
                return@setOnClickListener
            }
            // Warns only when neither the withdraw info nor the picker has supplied a card and the
            // amount is above 200, which is the only case in which channel 2 can be active.
            if (withdraw?.bank == null && TextUtils.isEmpty(bankCard) && chooseType == 2 && !TextUtils.isEmpty(account) && account.toDouble() > 200) {
                ToastUtils.showToast(this, "请设置银行卡")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showToast(this, "请输入提现金额")
                return@setOnClickListener
            }
            // Starts as "wxpay", so only chooseType 2 changes it to "bank".
            var bank = "wxpay"
            when (chooseType) {
                0 -> {
                    bank = "wxpay"
                }
                2 -> {
                    bank = "bank"
                }
            }
            // The caller's type extra is passed through unchanged, or as empty text when it is
            // absent.
            val type = intent.getStringExtra("type") ?: ""
            viewModel.getWithdraw(account, bank, if (chooseType == 2) bankCard else "", type)
        }
        // Second watcher, registered after the first, so it sees the text after the first
        // watcher's corrections; it resets chooseType on every edit, so a row the user picked by
        // hand is overridden by the next edit (for example "200" stays WeChat and "200.01"
        // switches to bank).
        mBinding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A nested setText in the first watcher can leave s stale, so the field's current
                // text is read instead.
                val current = mBinding.etAmount.text.toString()
                if (!TextUtils.isEmpty(current) && current.toDouble() > 200) {
                    mBinding.ivWxChoose.visibility = View.INVISIBLE
                    mBinding.tvRightWx.visibility = View.INVISIBLE
                    mBinding.constraintWx.isEnabled = false
                    mBinding.constraintCard.isEnabled = true
                    mBinding.ivCardChoose.visibility = View.VISIBLE
                    mBinding.tvRightCard.visibility = View.VISIBLE
                    chooseType = 2
                    mBinding.ivWxChoose.setImageResource(R.mipmap.ic_un_choose_refer)
                    mBinding.ivCardChoose.setImageResource(R.mipmap.ic_choosed_refer)
                    mBinding.tvWx.setTextColor(ContextCompat.getColor(this@WithDrawActivity, R.color.color_999999))
                    mBinding.ivWx.setImageResource(R.mipmap.iv_withdraw_wx_un_select)
                } else {


                    mBinding.constraintWx.isEnabled = true
                    mBinding.ivWxChoose.visibility = View.VISIBLE
                    mBinding.tvRightWx.visibility = View.VISIBLE
                    mBinding.constraintCard.isEnabled = false
                    mBinding.ivCardChoose.visibility = View.INVISIBLE
                    mBinding.tvRightCard.visibility = View.INVISIBLE
                    chooseType = 0
                    mBinding.ivWxChoose.setImageResource(R.mipmap.ic_choosed_refer)
                    mBinding.ivCardChoose.setImageResource(R.mipmap.ic_un_choose_refer)
                    mBinding.tvWx.setTextColor(ContextCompat.getColor(this@WithDrawActivity, R.color.color_333333))
                    mBinding.ivWx.setImageResource(R.mipmap.ic_withdraw_wx)

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The pair's second value is the WeChat service target, with empty text when it is null.
        viewModel.serviceInfoObs().observe(this) {
            jumpToWeChatService(this, it.second ?: "")
        }

        // After a successful bind, the WeChat identifiers are copied into the stored login info;
        // nothing is saved when no login info is stored.
        viewModel.bindWeChatObs().observe(this) {
            ToastUtils.showToast(this, "绑定成功！")
            val response = getUserLoginInfo() ?: return@observe
            response.wechat_nickname = it.nickname
            response.wechat_unionid = it.wechat_unionid
            response.wechat_openid = it.wechat_openid
            response.unionid = it.unionid
            saveLoginInfo(response)
        }

        // When WeChat is already bound, the bind link is blanked and disabled; when a bank entry
        // exists, its id becomes bankCard and its label is shown.
        viewModel.withdrawInfoResult().observe(this) {
            withdraw = it
            if (it.wxpay != null) {
                mBinding.tvRightWx.isEnabled = false
                mBinding.tvRightWx.text = ""
            } else {
                mBinding.tvRightWx.isEnabled = true
                mBinding.tvRightWx.text = getString(R.string.mine_personal_info_bind_wechat)
            }

            if (it.bank != null) {
                bankCard = withdraw?.bank?.id ?: ""
                // Shows the bank name plus the last four characters of the account, so
                // "6222001234" appears as "1234"; accounts of four characters or fewer are shown
                // whole.
                mBinding.tvRightCard.text =
                    "${it.bank?.bankName} ${if (!TextUtils.isEmpty(it.bank?.account)) {
                        if (it.bank?.account!= null && it.bank?.account!!.length > 4)  {
                            it.bank?.account?.subSequence(
                                it.bank?.account!!.length - 4,
                                it.bank?.account!!.length
                            )
                        }else {
                            it.bank?.account
                        }
                    } else {
                        it.bank?.account
                    }}"
            }
        }

        viewModel.error().observe(this) {
            ToastUtils.showToast(this, it)
        }

        // On success, the caller receives RESULT_OK together with the channel used, under
        // "chooseType".
        viewModel.withdrawEntityResult().observe(this) {
            ToastUtils.showToast(this, "提现成功")
            val data = Intent()
            data.putExtra("chooseType", chooseType)
            setResult(Activity.RESULT_OK, data);
            finish()
        }

        // Whatever the result, authentication info and (unless isBank is set) account info are
        // requested again; the dialog is closed only on success, so the user can retry after a
        // failure.
        viewModel.identityValue().observe(this) {
            if (it) {
                ToastUtils.showToast(this, "实名成功！")
                dialog?.dismiss()
            } else {
                ToastUtils.showToast(this, "实名失败！")
            }
            val response = getUserLoginInfo()
            viewModel.requestAuthenticationInfo(response?.id ?: "")
            if (!isBank) {
                viewModel.getAccountEnable()
            }
        }

    }

    /**
     * Reloads every time the screen comes back, including after the bank picker or the WeChat
     * mini-program; getUserCerInfo supplies the status that checkUserIsCer reads.
     */
    override fun onResume() {
        super.onResume()
        val response = getUserLoginInfo()
        viewModel.requestAuthenticationInfo(response?.id ?: "")
        viewModel.getUserCerInfo()
        if (!isBank) {
            viewModel.getAccountEnable()
        }
    }

    /**
     * Outside a Chinese locale the email app opens instead; otherwise the dialog's second callback
     * requests service info, which the serviceInfoObs observer then handles.
     */
    private fun showPrivacyProtectionDialog() {
        if (!currentLanguageIsChinese()) {
            openEmailApp()
            return
        }
        val weChatServiceDialog = WeChatServiceDialog(this)
        weChatServiceDialog.registerClickListener({}, {
            viewModel.getServiceInfo()
        })
        XPopup.Builder(this)
            .borderRadius(10f)
            .isViewMode(true)
            .maxWidth(
                DisplayUtils.convertDp2Pixel(
                    280f,
                    BaseApplication.getInstance().applicationContext
                ).toInt()
            )
            .asCustom(weChatServiceDialog).show()
    }

    /**
     * Attached to the platform created in bindWeChatOperate; only a WeChatInfo response goes on to
     * authByWeChat.
     */
    private var bindWeChatListener: PlatformActionListener = object : PlatformActionListener {
        override fun onComplete(platform: IPlatform, resp: PlatformResp) {
            if (resp is WeChatInfo) {
                authByWeChat(resp)
            }
        }

        override fun onError(platform: IPlatform, throwable: Throwable) {
            ToastUtils.showToast(this@WithDrawActivity, throwable.message)
        }

        override fun onCancel(platform: IPlatform) {
            ToastUtils.showToast(this@WithDrawActivity, "取消绑定")
        }
    }

    /**
     * Opens the mini-program bind page with the stored unionid, phone number and user id, each
     * empty when missing; the result arrives later, and onResume reloads account info.
     */
    fun showBindWeChatDialog() {
        BaseApplication.getInstance().openWeChatAppletPageForPay(
            "page/bindAccount/bindAccount?unionid=${getUserLoginInfo()?.unionid ?: ""}&phone=${getUserLoginInfo()?.phonenumber ?: ""}&userId=${getUserLoginInfo()?.id ?: ""}",
            "PASS"
        )
    }

    /**
     * Does nothing without stored login info or when an openid is already stored; otherwise it
     * reuses or creates the WeChat platform and starts login.
     */
    private fun bindWeChatOperate() {
        //判断是否绑定
        val response = getUserLoginInfo() ?: return
        if (!TextUtils.isEmpty(response.wechat_openid)) {
            return
        }
        if (platform == null || platform !is WeChat) {
            platform = WeChat()
                .initData(this)
                .observe(this)
                .setPlatFormActionListener(bindWeChatListener)
        }
        platform?.login()
    }


    /**
     * Sends the stored user id, access token and phone number together with the WeChat unionid and
     * openid; the outcome reaches the bindWeChatObs observer.
     */
    private fun authByWeChat(resp: WeChatInfo) {
        //去查后台绑定
        val response = getUserLoginInfo() ?: return
        viewModel.bindWechat(
            response.id,
            response.tokens.access_token, response.phonenumber, resp.unionid, resp.openid
        )
    }

    /**
     * Handles only picker results (request code cardShow) that carry extras; when paymentID is
     * missing, bankCard becomes empty, so the bank gate in the confirm handler can still block.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val bundle = data.extras
            if (bundle != null) {
                if (requestCode == cardShow) {
                    val account = bundle.getString("account") ?: ""
                    bankCard = bundle.getString("paymentID") ?: ""
                    val bankName = bundle.getString("bankName") ?: ""
                    mBinding.tvRightCard.text =
                        "$bankName ${if (!TextUtils.isEmpty(account)) {
                            if (account.length > 4) {
                                account.subSequence(account.length - 4, account.length)
                            }else {
                                account
                            }
                        } else {
                            account
                        }}"
                }
            }
        }
    }


    /**
     * 判断用户是否认证
     */
    private fun checkUserIsCer(): Boolean{
        // Reads the last cached status without a request; when no value has arrived yet, status is
        // null and the user counts as not verified.
        val response = viewModel.userCerInfoObsResult().value ?: null
        val status = response?.realname_status
        Log.d("===========",""+status)
        // Only the status "3" passes as verified.
        return status == "3"
    }

    /**
     * 打开安全设置页面
     */
    private fun openSecurityPage() {
        val response = getUserLoginInfo()
        val bundle = Bundle()
        // The web page address is built by filling Constants.ACCOUNT_SECURITY with the stored user
        // id.
        bundle.putString(
            "webUrl",
            String.format(
                Constants.ACCOUNT_SECURITY,
                response?.id
            )
        )
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    /**
     * 用户实名认证弹窗
     */
    private fun showCerDialog() {
        // Builds a new dialog on every call and replaces the field; the callback gives name then
        // card number, but goToUserCer takes card number first, and its result arrives through
        // identityValue.
        dialog = UserIdentityDialog(this)
        dialog!!.registerListener { name, cardNum ->
            viewModel.goToUserCer(cardNum, name)
        }
        XPopup.Builder(this)
            .isViewMode(true)
            .maxWidth(
                com.valmelio.resourcelib.utils.DisplayUtils.convertDp2Pixel(
                    320f,
                    this
                ).toInt()
            )
            .asCustom(dialog).show()
    }
}
