/*
 * Drives the account security screen. It shows whether real-name certification is complete, shows
 * the trade password row only when certification is complete and a wallet id exists, and allows
 * withdrawal only when both hold. Each onResume shows a loader that cannot be cancelled and
 * reloads certification info for the cached login id; each observer in initData hides the loader
 * again. Row clicks go through listener fields bound in setupViews. Destinations open either by
 * route path or as a web page built from a URL template.
 */
package com.elrevex.minemodule.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.databinding.MineActivityAccountSecurityBinding
import com.elrevex.minemodule.viewmodel.SettingViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
class AccountSecurityActivity : BaseActivity<MineActivityAccountSecurityBinding>() {
    /**
     * Stays null until initData assigns it; each use goes through ?. so earlier calls do nothing.
     */
    private var viewModel: SettingViewModel? = null
    /**
     * Read once and then reused; onResume gets the id through this cache, while the withdraw and
     * web-page paths call UserUtils.getLoginInfo afresh each time.
     */
    private val userInfo: LoginInfo? by lazy {
        UserUtils.getLoginInfo()
    }
    override fun setupViews(): Boolean {
       mBinding.backButton.setOnClickListener(this::onBackClick)
       mBinding.certificationLayout.setOnClickListener(certificationClickListener)
        mBinding.withdrawLayout.setOnClickListener(withdrawClickListener)
        mBinding.passwordLayout.setOnClickListener(passwordClickListener)
        mBinding.logOffLayout.setOnClickListener(logOffClickListener)
        return true
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(SettingViewModel::class.java)
        viewModel?.certificationInfo?.observe(this, Observer{
            getLoaderOrNull()?.hide()
            // Certified means cert_code, cert_type and user_uuid are all non-empty; if any one is
            // blank, for example cert_type, the second label is shown.
            var cert = !TextUtils.isEmpty(it.indentity.cert_code) && !TextUtils.isEmpty(it.indentity.cert_type) && !TextUtils.isEmpty(it.indentity.user_uuid)
            if(cert) {
                mBinding.tvCertificationStatus.text = "已认证"
            } else {
                mBinding.tvCertificationStatus.text = "去认证"
            }
            // 已实名认证且已开通钱包时才显示交易密码设置
            mBinding.passwordLayout.visibility = if(!TextUtils.isEmpty(it.indentity.cert_code) && !TextUtils.isEmpty(it.indentity.cert_type) && !TextUtils.isEmpty(it.indentity.user_uuid) && it.account != null && !TextUtils.isEmpty(it.account?.walletid)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })
        viewModel?.certificationError?.observe(this, Observer {
            getLoaderOrNull()?.hide()
            ToastUtils.showToast(applicationContext, "获取认证信息失败！")
        })

        // The trade account screen always opens. When bankCard is null or empty, its size counts
        // as 0, and the bind-card screen opens after it with the real name from the last
        // certification value. If no certification value exists yet, only the trade account screen
        // opens.
        viewModel?.bankInfo?.observe(this, Observer {
            getLoaderOrNull()?.hide()
            openNewActivity("/MineModule/TradeAccountActivity")
            if((it.bankCard?.size?:0) < 1) {
                viewModel?.certificationInfo?.value?.let {
                    var params = Bundle()
                    params.putString("personRealName", it.indentity.real_name)
                    openNewActivity("/MineModule/BindBankCardActivity", params)
                }
            }
        })
    }

    fun getTitleRes(): Int {
        return -1
    }

    public override fun onResume() {
        super.onResume()
        // The loader cannot be dismissed by touching outside it or by going back. It stays until
        // one of the initData observers hides it.
        getLoaderOrNull()?.show()
        getLoaderOrNull()?.setCanceledOnTouchOutside(false)
        getLoaderOrNull()?.setCancelable(false)

        viewModel?.apply {
           // Without login info, an empty id is passed.
           loadCertificationInfo(getLoginInfo()?.id?:"")
        }
    }

    private fun onCertificationClick(v: View) {
        // The decision compares the label text, so the certification page opens only while the
        // not-certified label is showing.
        if(mBinding.tvCertificationStatus.text == "去认证")
            openCertificationWebPage()
    }

    private fun onWithdrawClick(v: View) {
        viewModel?.apply {
            // If no certification info has loaded yet, the tap does nothing.
            certificationInfo?.value?.let {
                // 未实名认证先去认证，未开通钱包先去开通
                if(TextUtils.isEmpty(it.indentity.cert_code) || TextUtils.isEmpty(it.indentity.cert_type) || TextUtils.isEmpty(it.indentity.user_uuid)) {
                    openCertificationWebPage()
                    return
                }
                if(TextUtils.isEmpty(it.account?.walletid)) {
                    openWalletWebPage()
                    return
                }

                // The loader shown here is hidden again only by one of the observers set up in
                // initData.
                getLoaderOrNull()?.show()
                viewModel?.apply {
                    withdraw(UserUtils.getLoginInfo()?.id?:"")
                }
            }
        }
    }

    fun openWalletWebPage() {
        var loginInfo = UserUtils.getLoginInfo()
        var params:Bundle = Bundle()
        // The URL template from Constants is filled with the current login id.
        var webUrl = String.format(Constants.getWalletUrl(), loginInfo?.id)
        params.putString("webUrl", webUrl)
        openNewActivity("/app/WebActivity", params)
    }

    fun openCertificationWebPage() {
        var loginInfo = UserUtils.getLoginInfo()
        var params:Bundle = Bundle()
        var webUrl = String.format(Constants.getCertificationUrl(), loginInfo?.id)
        params.putString("webUrl", webUrl)
        openNewActivity("/app/WebActivity", params)
    }

    private fun onTradePasswordClick(v: View) {
        openNewActivity("/MineModule/TradePwdManagerActivity")
    }

    private fun onLogOffClick(v: View) {
        openNewActivity("/MineModule/LogOffProtocolActivity")
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun getLoginInfo(): LoginInfo? {
        return userInfo
    }

    /**
     * These are initialized when the activity is constructed, so they already exist when
     * setupViews binds them; each one only forwards to its private handler.
     */
    var certificationClickListener: View.OnClickListener =
        View.OnClickListener { v: View ->
            onCertificationClick(
                v
            )
        }

    var withdrawClickListener: View.OnClickListener =
        View.OnClickListener { v: View ->
            onWithdrawClick(
                v
            )
        }

    var passwordClickListener: View.OnClickListener =
        View.OnClickListener { v: View->
            onTradePasswordClick(v)
        }

    var logOffClickListener: View.OnClickListener = View.OnClickListener { v: View->
        onLogOffClick(v)
    }

    override fun createBinding(): MineActivityAccountSecurityBinding {
        return MineActivityAccountSecurityBinding.inflate(layoutInflater)
    }
}
