/*
 * Shows the outcome of an earlier YiBao account check (failed, passed or still in progress) with a
 * matching icon, text and button label, all chosen once from the two intent flags. The bottom
 * button either starts payment, sends the user back to rewrite the application, or just closes the
 * page. Payment is a chain of view model calls: creating an order triggers a request for the pay
 * page, and the pay page link opens a web page. When the user comes back, onResume queries the
 * order status using the order number from that pay page info. A loading view is shown before each
 * request, and every result or error observer hides it.
 */
package com.elrevex.accountinfomodule.view.yibao.status

import android.os.Bundle
import android.view.View
import coil.load
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.databinding.AccountActivityCreateYiBaoStatusBinding
import com.elrevex.accountinfomodule.viewmodel.yibao.CreateYiBaoStatusViewModel
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import androidx.lifecycle.ViewModelProvider

class CreateYiBaoStatusActivity : BaseActivity<AccountActivityCreateYiBaoStatusBinding>() {

    private var viewModel: CreateYiBaoStatusViewModel? = null
    private var isCheckError: Boolean = false
    private var isCheckSuccess: Boolean = false
    /**
     * Set only once a pay page link has arrived, and cleared again in onResume, so the status
     * query runs once after each visit to the pay page.
     */
    private var needGetPageStatus: Boolean = false // 是否需要检查支付状态

    override fun viewBinding(): AccountActivityCreateYiBaoStatusBinding =
        AccountActivityCreateYiBaoStatusBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.rootLayout.setViewPaddingNavigation(this)
        /*****
         * 上一个页面传递过来的信息
         * isCheckError：检查错误
         * isCheckSuccess：检查成功
         * *****/
        isCheckError = intent?.extras?.getBoolean("isCheckError", false) ?: false
        isCheckSuccess = intent?.extras?.getBoolean("isCheckSuccess", false) ?: false
        // 设置图标状态
        setStatusImg()
        // 设置文案信息
        setStatusText()
        // 返回按钮
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        // 底部按钮
        mBinding.btnSubmit.setOnClickListener(::onBtnSubmitClickListener)
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The view model is scoped to this activity, and its observers use the activity as
        // lifecycle owner, so callbacks stop once it is destroyed.
        viewModel = ViewModelProvider(this)[CreateYiBaoStatusViewModel::class]
        viewModel?.createOrderObs()?.observe(this) {
            // 创建支付订单成功，获取易宝支付网页
            viewModel?.getYiBaoPayPageInfo(it)
        }
        // 创建支付订单失败
        viewModel?.createOrderErrObs()?.observe(this) {
            hideLoadingView()
            Toaster.show(it)
        }
        // 获取支付页面信息失败
        viewModel?.yiBaoPayPageInfoErrObs()?.observe(this) {
            hideLoadingView()
            Toaster.show(it)
        }
        // 获取到支付页面链接，去打开网页
        viewModel?.yiBaoPayPageInfoObs()?.observe(this) {
            hideLoadingView()
            // This is set before the web page opens, so returning to this activity fires the
            // status query in onResume.
            needGetPageStatus = true
            // A null cashier URL is passed on as an empty string rather than skipping the page.
            openH5Page(it.cashierUrl ?: "")
        }
        // 查询支付订单状态成功
        viewModel?.orderPayStatusObs()?.observe(this) {
            hideLoadingView()
            // 支付成功，打开易宝账户页面
            if ("1" == it.status) {
                Toaster.show("开户成功！")
                openNewActivity("/AccountInfoModule/YiBaoAccountActivity")
                finish()
            } else {
                Toaster.show("未完成支付！")
            }
        }
        // 查询支付订单状态失败
        viewModel?.orderPayStatusErrObs()?.observe(this) {
            hideLoadingView()
            Toaster.show(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // 需要主动检查订单状态
        if (needGetPageStatus) {
            showLoadingView()
            viewModel?.queryYiBaoOrderStatus(
                viewModel?.yiBaoPayPageInfoObs()?.value?.orderNumber ?: ""
            )
            needGetPageStatus = false
        }
    }

    /**
     * 底部按钮点击事件
     */
    private fun onBtnSubmitClickListener(view: View) {
        // When both flags are true, this branch wins here, while setStatusImg and setStatusText
        // check isCheckError first.
        if (isCheckSuccess) { // 返回的检查结果，检查通过，前往支付页面
            showLoadingView()
            viewModel?.createYiBaoPayOrder()
        } else if (isCheckError) { // 检查未通过，前往重写易宝资料界面
            openNewActivity("/AccountInfoModule/CreateYiBaoAccountStepFirstActivity")
            finish()
        } else { // 进度中（返回上一界面）
            finish()
        }
    }

    /**
     * isCheckError is checked before isCheckSuccess, and the clock icon covers the case where
     * neither flag is set.
     */
    private fun setStatusImg() {
        when {
            isCheckError -> {
                mBinding.imgStatus.load(R.mipmap.ic_circle_err)
            }
            isCheckSuccess -> {
                mBinding.imgStatus.load(R.mipmap.ic_circle_success)
            }
            else -> {
                mBinding.imgStatus.load(R.mipmap.ic_circle_clock)
            }
        }
    }

    private fun setStatusText() {
        when {
            isCheckError -> {
                mBinding.tvTitle.text = getResourceString(applicationContext, R.string.create_yibao_status_result)
                mBinding.tvStatus.text = getResourceString(applicationContext, R.string.create_yibao_result_failed_content)
                mBinding.btnSubmit.text = getResourceString(applicationContext, R.string.create_yibao_status_btm_btn_rewrite)
            }
            isCheckSuccess -> {
                mBinding.tvTitle.text = getResourceString(applicationContext, R.string.create_yibao_status_result)
                mBinding.tvStatus.text = getResourceString(applicationContext, R.string.create_yibao_result_success_content)
                mBinding.btnSubmit.text = getResourceString(applicationContext, R.string.create_yibao_status_btm_btn_pay)
            }
            else -> {
                mBinding.tvTitle.text = getResourceString(applicationContext, R.string.create_yibao_status_progress)
                mBinding.tvStatus.text = getResourceString(applicationContext, R.string.create_yibao_progress_des)
                mBinding.btnSubmit.text = getResourceString(applicationContext, R.string.create_yibao_status_btm_btn_back)
            }
        }
    }

    /**
     * 打开H5页面
     */
    private fun openH5Page(url: String) {
        val bundle = Bundle().apply {
            // The URL is passed under the key "webUrl" to the routed web activity.
            putString("webUrl", url)
        }
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

}
