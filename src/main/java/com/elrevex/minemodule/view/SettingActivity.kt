/*
 * Settings screen that shows certification state, WeChat binding state and the app version, and
 * routes taps to other pages, dialogs or logout. initData creates SettingViewModel and registers
 * observers on its streams. onResume then asks the view model for certification and person info,
 * and the observers update the labels, cache personInfo and copy its profile fields into the
 * stored login info. The WeChat row starts an authorization through the platform object, whose
 * listener passes the returned ids to the view model for binding. The certification row opens an
 * identity dialog whose input is submitted as a real-name request, after which both fetches run
 * again.
 */
package com.elrevex.minemodule.view

import com.lxj.xpopup.XPopup

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elrevex.minemodule.databinding.MineActivitySettingBinding
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.PersonInfo
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.SimpleUserIdentityDialog
import com.elrevex.resourcelib.entity.UserCerInfo
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.platform.WeChatInfo
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.tencent.qcloud.tuicore.TUILogin
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.minemodule.viewmodel.SettingViewModel

/**
 * 设置页
 *
 */
class SettingActivity : BaseActivity<MineActivitySettingBinding>(), View.OnClickListener {
    /**
     * Created in initData and null before then, so every use goes through a safe call.
     */
    private var viewModel: SettingViewModel? = null
    /**
     * Built lazily by loginWithWeChat and reused on later taps.
     */
    private var platform: IPlatform? = null
    /**
     * Holds the latest profile from personInfoObs or bindWeChatObs. It stays null until the first
     * response, and while null loginWithWeChat treats the account as unbound.
     */
    private var personInfo: PersonInfo? = null

    //第三方微信登录监听
    private val platformListener = object : PlatformActionListener {
        // Only WeChatInfo responses carry the union and open ids needed for binding, so any other
        // response type is ignored.
        override fun onComplete(platform: IPlatform, resp: PlatformResp) {
            if (resp is WeChatInfo) {
                bindWeChat(resp)
            }
        }

        override fun onCancel(platform: IPlatform) {
            ToastUtils.showToast(applicationContext, "取消绑定")
        }

        override fun onError(platform: IPlatform, throwable: Throwable) {
            ToastUtils.showToast(applicationContext, throwable.message)
        }
    }

    /**
     * Sends the binding with the stored user id, token and phone number. Without stored login info
     * it returns and nothing is sent.
     */
    private fun bindWeChat(weChatInfo: WeChatInfo) {
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.bindWeChatAccount(
            userId = userInfo.id,
            accessToken = userInfo.tokens.access_token,
            phoneNumber = userInfo.phonenumber,
            unionId = weChatInfo.unionid,
            weChatId = weChatInfo.openid
        )
    }


    private fun getVersionLabel(): String {
        return when {
            Constants.getDebugBaseUrl().startsWith("https://qaapi") -> "QA版 "
            Constants.getDebugBaseUrl().startsWith("https://api") -> "正式版 "
            else -> "开发版 "
        }
    }

    private fun logout() {
        //退出即时通信IM
        TUILogin.logout(LogoutCallback())
        // The app logout runs right after the IM logout call, without waiting for the result,
        // which LogoutCallback only logs.
        BaseApplication.getInstance().loginOutOperate()
    }

    private fun loginWithWeChat() {
        // Accounts that are already bound skip authorization. A null personInfo yields a null
        // union id, which counts as unbound, so the flow still starts.
        if (!personInfo?.wechat_unionid.isNullOrEmpty()) return
        // The platform is recreated only if it is missing or not a WeChat instance, so its setup
        // and listener registration run once.
        if (platform == null || platform !is WeChat) {
            platform = WeChat().initData(application)
                .observe(this)
                .setPlatFormActionListener(platformListener)
        }
        platform?.login()
    }

    private fun openWebPage(url: String) {
        UserUtils.getLoginInfo()
        val bundle = Bundle()
        // webUrl is the key under which the URL is handed to the routed web page.
        bundle.putString("webUrl", url)
        openNewActivity("/app/WebActivity", bundle)
    }

    /**
     * Opens an empty identity dialog; confirming submits the typed name and card number, and the
     * outcome arrives on realNameObs.
     */
    private fun showIdentityDialog() {
        val dialog = SimpleUserIdentityDialog(this)
        dialog.setSureClickListener { name, identityCard ->
            viewModel?.submitRealName(
                identityCard = identityCard,
                name = name
            )
        }
        XPopup.Builder(this)
            .isViewMode(true)
            .asCustom(dialog).show()
    }

    /**
     * The label shows bound or unbound from wechat_unionid and stays enabled only while the
     * account is unbound.
     */
    private fun refreshWeChatState() {
        val info = personInfo ?: return
        mBinding.tvWechatAccount.text = if (info.wechat_unionid.isNullOrEmpty()) "去绑定" else "已绑定"
        mBinding.tvWechatAccount.isEnabled = info.wechat_unionid.isNullOrEmpty()
    }

    /**
     * Copies the fetched profile fields into the stored login info and saves it. It does nothing
     * if either the profile or the login info is missing.
     */
    private fun syncUserInfo() {
        val info = personInfo ?: return
        val userInfo = UserUtils.getLoginInfo() ?: return
        userInfo.avatarurl = info.avatarurl
        userInfo.nickname = info.nickname
        userInfo.profile_str = info.profile_str
        userInfo.birthday = info.birthday
        userInfo.gender = info.gender
        userInfo.wechat_unionid = info.wechat_unionid
        userInfo.unionid = info.unionid
        userInfo.bg_wall_img_url = info.bg_wall_img_url
        UserUtils.saveLoginInfo(userInfo)
    }

    override fun setupViews(): Boolean {
        mBinding.constraintInfo.setOnClickListener(this)
        mBinding.constraintAuthentication.setOnClickListener(this)
        mBinding.constraintWechatAccount.setOnClickListener(this)
        mBinding.constraintAddress.setOnClickListener(this)
        mBinding.constraintBankCard.setOnClickListener(this)
        mBinding.constraintAlipay.setOnClickListener(this)
        mBinding.constraintSafe.setOnClickListener(this)
        mBinding.constraintUser.setOnClickListener(this)
        mBinding.constraintOwn.setOnClickListener(this)

        mBinding.btnBack.setOnClickListener {
            finish()
        }

        mBinding.btnLogout.setOnClickListener {
            logout()
        }

        return true
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        //版本信息
        mBinding.tvVersion.text =
            getVersionLabel() + "版本号 V" + packageManager.getPackageInfo(packageName, 0).versionName

        // This must run before the observers below, since each registration goes through this
        // instance.
        viewModel = ViewModelProvider(this).get(SettingViewModel::class.java)

        // A certification status of "2" or "3" shows the certified label and disables it; any
        // other status offers certification again. The loader shown in onResume is hidden here.
        viewModel?.userCerInfoObs()?.observe(this) {
            getLoaderOrNull()?.hide()
            if ("2" == it.realname_status || "3" == it.realname_status) {
                mBinding.tvAuthentication.text = "已认证"
                mBinding.tvAuthentication.isEnabled = false
            } else {
                mBinding.tvAuthentication.text = "去认证"
                mBinding.tvAuthentication.isEnabled = true
            }
        }
        // Any error from the view model hides the loader and shows the certification failure
        // message, whichever request failed.
        viewModel?.errorMessageObs()?.observe(this) {
            getLoaderOrNull()?.hide()
            ToastUtils.showToast(applicationContext, "获取认证信息失败！")
        }

        viewModel?.personInfoObs()?.observe(this) {
            // personInfo must be set before the two calls below, since both read it and return
            // early while it is null.
            personInfo = it
            refreshWeChatState()
            syncUserInfo()
        }

        //绑定相关
        viewModel?.bindWeChatObs()?.observe(this) {
            // A successful binding returns the updated profile. It replaces personInfo, and the
            // label is refreshed with the same rules as refreshWeChatState before the stored login
            // info is updated.
            ToastUtils.showToast(applicationContext, "绑定成功！")
            //更新微信状态
            personInfo = it
            mBinding.tvWechatAccount.text = if (it.wechat_unionid.isNullOrEmpty()) "去绑定" else "已绑定"
            mBinding.tvWechatAccount.isEnabled = it.wechat_unionid.isNullOrEmpty()
            syncUserInfo()
        }

        viewModel?.realNameObs()?.observe(this) {
            if (it) {
                ToastUtils.showToast(applicationContext, "实名成功！")
                // After verification succeeds, certification and person info are fetched again.
                // Missing login info sends empty strings.
                viewModel?.fetchCertification(
                    UserUtils.getLoginInfo()?.id ?: "",
                    UserUtils.getLoginInfo()?.tokens?.access_token ?: ""
                )
                viewModel?.fetchPersonInfo(
                    UserUtils.getLoginInfo()?.id ?: "",
                    UserUtils.getLoginInfo()?.tokens?.access_token ?: ""
                )
            } else {
                ToastUtils.showToast(applicationContext, "实名失败！")
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.constraint_info -> openNewActivity("/MineModule/PersonalInfoReversionActivity")
            // Nothing happens until certification info has loaded. Status "1" opens an empty
            // dialog; any other status opens the prefilled one.
            R.id.constraint_authentication -> viewModel?.userCerInfoObs()?.value?.apply {
                if (realname_status == "1") showIdentityDialog() else showSecurityPage(this)
            }
            R.id.constraint_wechat_account -> loginWithWeChat()
            R.id.constraint_address -> openNewActivity("/MineModule/AddressManagerActivity")
            R.id.constraint_bank_card -> openNewActivity("/MineModule/PaymentWayManagerActivity")
            R.id.constraint_alipay -> openNewActivity("/MineModule/AlipayWithDrawInfoActivity")
            R.id.constraint_safe -> openNewActivity("/MineModule/AccountSecurityActivity")
            R.id.constraint_user -> openWebPage(Constants.getUserAgreementUrl())
            R.id.constraint_own -> openWebPage(Constants.getPrivacyPolicyUrl())
        }
    }

    override fun createBinding(): MineActivitySettingBinding = MineActivitySettingBinding.inflate(layoutInflater)

    fun getLayoutId(): Int = -1

    /**
     * Uses the same submission path as showIdentityDialog, but prefills the fields from the loaded
     * certification and, for status "3", locks the inputs.
     */
    private fun showSecurityPage(userCerInfo: UserCerInfo) {
        val simpleUserIdentityDialog = SimpleUserIdentityDialog(this)
        simpleUserIdentityDialog.setSureClickListener { name, identityCard ->
            viewModel?.submitRealName(
                identityCard = identityCard,
                name = name
            )
        }

        XPopup.Builder(this).isViewMode(true)
            .asCustom(simpleUserIdentityDialog)
            .show()

        // Null certification fields become empty strings.
        simpleUserIdentityDialog.fillFields(
            name = userCerInfo.name_card ?: "",
            phoneNum = userCerInfo.id_card ?: ""
        )

        if ("3" == userCerInfo.realname_status) {
            simpleUserIdentityDialog.lockInputs()
        }
    }

    override fun onResume() {
        super.onResume()
        // The loader stays visible until userCerInfoObs or errorMessageObs hides it.
        getLoaderOrNull()?.show()
        // Fetches run only once initData has created the view model. Missing login info sends an
        // empty id and token.
        if (viewModel != null) {
            viewModel?.fetchCertification(
                UserUtils.getLoginInfo()?.id ?: "", UserUtils.getLoginInfo()?.tokens?.access_token ?: ""
            )
        }
        if (viewModel != null) {
            viewModel?.fetchPersonInfo(
                UserUtils.getLoginInfo()?.id ?: "", UserUtils.getLoginInfo()?.tokens?.access_token ?: ""
            )
        }
    }
}
