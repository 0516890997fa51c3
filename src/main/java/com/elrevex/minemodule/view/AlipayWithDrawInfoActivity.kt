/*
 * Lets the user add or edit an Alipay withdrawal account together with a real name and ID card
 * number. An "updateId" extra selects the mode: if it is present the account is updated, otherwise
 * a new one is added. A "password" extra prefills the account field. On load, the user's
 * certification info is requested. When it arrives, the name and ID fields are filled, and if the
 * status is "3" they are also locked and realNameVerified becomes true, which is sent with the
 * submit. The add and update observers show a toast and close the screen only on a true result.
 */
package com.elrevex.minemodule.view

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.WeChatServiceDialog
import com.valmelio.resourcelib.base.BaseApplication
import com.lxj.xpopup.XPopup
import com.elrevex.minemodule.viewmodel.AlipayWithDrawViewModel
import com.elrevex.minemodule.databinding.MineActivityAlipayWithdrawInfoBinding
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils
//支付宝提现
class AlipayWithDrawInfoActivity : BaseActivity<MineActivityAlipayWithdrawInfoBinding>() {

    /**
     * The view model is created lazily, on first use inside initData, once the activity exists.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(AlipayWithDrawViewModel::class.java) }

    //是否已实名认证
    private var realNameVerified = false

    fun getTitleBarId(): Int {
        return -1
    }

    override fun createBinding(): MineActivityAlipayWithdrawInfoBinding {
        return MineActivityAlipayWithdrawInfoBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        return true
    }

    override fun initData() {
        val alipayAccount = intent.getStringExtra("password") //支付宝账号
        val accountID = intent.getStringExtra("updateId") //提现账户Id
        if (!TextUtils.isEmpty(alipayAccount)) {
            mBinding.alipayAccountEdit.setText(alipayAccount)
        }
        mBinding.backView.setOnClickListener {
            finish()
        }
        mBinding.privacyView.setOnClickListener {
            showPrivacyProtectionDialog()
        }
        // The button label follows the mode: the confirm text for adding, the save text for
        // updating.
        if (TextUtils.isEmpty(accountID)) {
            mBinding.submitView.text = getString(R.string.mine_alipay_sure)
        } else {
            mBinding.submitView.text = getString(R.string.save)
        }
        mBinding.submitView.setOnClickListener {
            // The fields are read when the button is clicked, so they include both the values
            // prefilled by the observer and the user's edits.
            val alipayAccounts = mBinding.alipayAccountEdit.text.toString()
            val realName = mBinding.realNameEdit.text.toString()
            val idCard = mBinding.idCardEdit.text.toString()

            if (TextUtils.isEmpty(accountID)) {
                // In add mode, null is passed for the second and third arguments.
                viewModel.addWithdrawAccount(alipayAccounts, null, null, idCard, realName, realNameVerified)
            } else {
                viewModel.updateWithdrawAccount(
                    accountID ?: "",
                    alipayAccounts,
                    null,
                    null,
                    idCard,
                    realName,
                    realNameVerified
                )
            }
        }

        // The request is sent before the observer is attached; LiveData still delivers the latest
        // value once the observer becomes active.
        viewModel.requestUserCerInfo()
        val realNameData = viewModel.getUserCerInfoData()
        realNameData.observe(this) {
            // Only status "3" counts as verified.
            realNameVerified = it.realname_status == "3"

            // A verified name is filled and locked, an unverified one is filled but left editable,
            // and an empty one leaves the field untouched; the ID card field below follows the
            // same rule.
            if (!TextUtils.isEmpty(it.name_card) && it.realname_status == "3") {
                mBinding.realNameEdit.setText(it.name_card)
                mBinding.realNameEdit.isEnabled = false
            } else if (!TextUtils.isEmpty(it.name_card)) {
                mBinding.realNameEdit.setText(it.name_card)
            }
            if (!TextUtils.isEmpty(it.id_card) && it.realname_status == "3") {
                mBinding.idCardEdit.setText(it.id_card)
                mBinding.idCardEdit.isEnabled = false
            } else if (!TextUtils.isEmpty(it.id_card)) {
                mBinding.idCardEdit.setText(it.id_card)
            }
            // The phone number is locked whenever it is present, whatever the verification status.
            if (!TextUtils.isEmpty(it.phonenumber)) {
                mBinding.phoneEdit.setText(it.phonenumber)
                mBinding.phoneEdit.isEnabled = false
            }
        }

        val addWithdrawData = viewModel.getAddWithdrawResultData()
        addWithdrawData.observe(this) {
            // A false result leaves the screen open without a toast.
            if (it) {
                ToastUtils.showToast(this, "添加成功")
                finish()
            }
        }

        val updateWithdrawData = viewModel.getUpdateWithdrawResultData()
        updateWithdrawData.observe(this) {
            if (it) {
                ToastUtils.showToast(this, "更新成功")
                finish()
            }
        }

    }

    //隐私保护指引
    private fun showPrivacyProtectionDialog() {
        // The first click callback does nothing; the second asks the view model to open the WeChat
        // service.
        val dialog = WeChatServiceDialog(this)
        dialog.setClickListeners({
        }, {
            viewModel.openWeChatService()
        })
        // The popup has rounded corners, is destroyed on dismiss, and is capped at 280dp,
        // converted to pixels.
        XPopup.Builder(this)
            .borderRadius(10f)
            .isDestroyOnDismiss(true)
            .maxWidth(DisplayUtils.convertDp2Pixel(280f, BaseApplication.getInstance().applicationContext).toInt())
            .asCustom(dialog)
            .show()
    }

}
