/*
 * Screen where the user types a PASS KEY and submits it through
 * AskForPassDialogViewModel.applyPass, with a loading view shown until that view model reports
 * back. initData creates the view model and subscribes to its error and apply-result streams, and
 * initView wires up the buttons. The send button's call is skipped while viewModel is still null.
 * Either apply result opens the same alert dialog with success or failure text, clears the input
 * and hides the loading view. An error shows the message as a toast and hides the loading view.
 */
package com.valmelio.businessmudule.ui.passkey

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.databinding.BusinessActivityAddPassByKeyBinding
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.businessmudule.dialog.requestpass.AskForPassDialogViewModel
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity

/**
 * PASS KEY输入界面
 */
class AddPassByPassKeyActivity : BaseActivity<BusinessActivityAddPassByKeyBinding>() {
    /**
     * Stays null until initData assigns it, and every use goes through a safe call.
     */
    private var viewModel: AskForPassDialogViewModel? = null

    override fun viewBinding(): BusinessActivityAddPassByKeyBinding {
        return BusinessActivityAddPassByKeyBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.btnSendApply.setOnClickListener {
            //发起申请
            val passKey = mBinding.tvInputPassKeyHint.text.toString()
            // Only an empty string is rejected, so a key of spaces alone is still sent.
            if (TextUtils.isEmpty(passKey)) {
                Toaster.show("请输入PASS KEY！")
                return@setOnClickListener
            }
            // The loading view stays up until one of the observers registered in initData hides
            // it.
            showLoadingView()
            viewModel?.applyPass(passKey)
        }
        mBinding.btnRequestCardQuestions.setOnClickListener {
            openH5Page(Constants.h5_ASK_FOR_PASS_CARD_BY_KEY_PAGE)
        }
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(AskForPassDialogViewModel::class.java)
        viewModel?.run {
            // Errors hide the loading view but keep the typed key, whereas the apply-result path
            // clears it.
            errorMsg()?.observe(this@AddPassByPassKeyActivity) {
                hideLoadingView()
                Toaster.show(it)
            }
            applyPassObs()?.observe(this@AddPassByPassKeyActivity) {
                // true picks the success text and false the failure text; both are shown through
                // the same dialog.
                if (it) {
                    //展示申请成功弹框提示用户
                    showRequestSuccessDialog(
                        "${
                            applicationContext.getResourceString(R.string.request_pass_success_alert)
                        }"
                    )
                } else {
                    showRequestSuccessDialog(
                        "${
                            applicationContext.getResourceString(R.string.request_pass_err_alert)
                        }"
                    )
                }
                mBinding.tvInputPassKeyHint.setText("")
                hideLoadingView()
            }
        }
    }

    /**
     * 打开H5页面
     */
    private fun openH5Page(url: String) {
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        // The target page reads the URL from the "webUrl" key of this bundle.
        openNewActivity("/OldProjectModule/WebActivity", bundle = bundle)
    }

    /**
     * 用户申请结果弹框提示
     */
    private fun showRequestSuccessDialog(hitContent: String) {
        // The popup width is capped at 292dp converted to pixels, and the text and single button
        // are set on this same instance after show() has been called.
        val dialog = SimpleAlertDialog(this@AddPassByPassKeyActivity)
        XPopup.Builder(this@AddPassByPassKeyActivity).maxWidth(
            DisplayUtils.convertDp2Pixel(292F, BaseApplication.instance.applicationContext)
                .toInt()
        )
            .isViewMode(true)
            .asCustom(dialog).show()
        dialog.content(hitContent)
            .singleBtn().btnSingleText("${applicationContext.getResourceString(R.string.request_pass_success_btn_know)}")
            .btnSingleClickListener {

            }
    }
}
