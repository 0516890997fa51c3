/*
 * Lets the user add a physical pass card by tapping an NFC tag, and also offers a help page, entry
 * by pass key and a WeChat mini program. initData wires LiveData observers on AddPassCardViewModel
 * and then sets up the shared ReadNFCHelper, whose foreground dispatch is switched on and off with
 * the activity's resume and pause state. A tag arriving through onNewIntent goes to the helper,
 * and a successful read is handed to analysisNFCCard together with analysisStatusObs. A status of
 * 3 triggers queryIsZeroCard. A zero card gets a prompt dialog; otherwise the pass arguments are
 * requested and nfcWxArgumentObs opens the card web page. On start the activity also warns when
 * NFC is missing or off, and suggests binding WeChat when the user still has the default avatar.
 */
package com.valmelio.businessmudule.ui.card

import android.content.Intent
import android.graphics.Color
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.businessmudule.dialog.bindwx.UpdateWeChatHeadImgDialog
import com.valmelio.businessmudule.ext.analysisNFCCard
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.wechat.isWxAppInstalledAndSupported
import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay
import com.valmelio.businessmudule.databinding.BusinessActivityAddPassCardBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.entity.NFCCardInfo
import com.valmelio.resourcelib.ext.ReadNFCHelper
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion
import com.valmelio.resourcelib.ext.setViewPaddingStatus

/***
 * 添加实体门票Activity
 * */
class AddPassCardActivity : BaseActivity<BusinessActivityAddPassCardBinding>() {
    override fun viewBinding() = BusinessActivityAddPassCardBinding.inflate(layoutInflater)

    /**
     * Stays null until initData creates it, so safe calls on it before that point do nothing.
     */
    private var viewModel: AddPassCardViewModel? = null
    /**
     * Kept so showBindWxDialog can tell whether its dialog is already on screen.
     */
    private var mUpdateWeChatHeadImgDialog: UpdateWeChatHeadImgDialog? = null
    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.root.setViewPaddingStatus(this)
        mBinding.run {
            btnBack.setOnClickListener {
                finish()
            }
            // Both the pass-key entry and the mall button are hidden in the simple app version.
            tvAddPassByKey.isVisible = !currentAppIsSimpleVersion()
            btnGoToMall.isGone = currentAppIsSimpleVersion()
            btnNfcCardQuestions.setOnClickListener {
                //打开添加门票介绍页
                openH5Page(Constants.H5_RECEIVE_NFC_CARD_DES_PAGE)
            }
            tvAddPassByKey.setOnClickListener {
                openNewActivity("/BusinessMudule/AddPassByPassKeyActivity")
            }
            btnGoToMall.setOnClickListener {
                //打开微信小程序
                openWeChatAppletPageForPay("page/albumList/albumList")
            }
        }
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Runs before the view model and NFC setup. A device without NFC only gets a toast, and
        // the setup below still runs.
        checkNfcOpenStatus()
        viewModel = ViewModelProvider(this)[AddPassCardViewModel::class.java]
        viewModel?.run {
            errObs().observe(this@AddPassCardActivity) {
                hideLoadingView()
                Toaster.show(it)
            }
            userInfoObs().observe(this@AddPassCardActivity) {
                hideLoadingView()
            }
            queryIsZeroCardObs().observe(this@AddPassCardActivity) {
                hideLoadingView()
                // True shows the zero-card text; false asks for the card's pass arguments by the
                // scanned scheme, and nfcWxArgumentObs opens the card page.
                if (it) {
                    showPromptDialog(
                        getResourceString(
                            applicationContext,
                            R.string.nfc_card_for_zero_card_des
                        )
                    )
                } else {
                    getPassCardArgumentByScheme(analysisStatusObs.value?.second?.uriContent.orEmpty())
                }
            }
            nfcWxArgumentObs().observe(this@AddPassCardActivity) {
                hideLoadingView()
                // The argument from the view model fills the template's format specifier before
                // the source parameter is appended.
                val format = String.format(Constants.H5_NFC_CARD_WEB_PAGE_WITHOUT_ARGUMENT, it)
                openH5Page(format + "&from=hupoApp")
            }
            analysisStatusObs.observe(this@AddPassCardActivity) {
                // 3 表示解析成功
                if (it.first == 3) {
                    // The loading view stays up until errObs, queryIsZeroCardObs or, further on,
                    // nfcWxArgumentObs hides it.
                    showLoadingView()
                    viewModel?.queryIsZeroCard(it.second.uriContent)
                }
            }
        }
        checkDefaultHeadImg()
        // The helper is a single shared instance. It is initialised with this activity before the
        // read listeners are attached as method references.
        ReadNFCHelper.mInstance.initNFC(this)
        ReadNFCHelper.mInstance.registerOnReadErrorListener(::onReadErrorListener)
        ReadNFCHelper.mInstance.registerOnReadSuccessListener(::onReadSuccessListener)
    }

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> = Pair(true, true)

    override fun onResume() {
        super.onResume()
        // Tags are routed to this activity only while it is resumed. Android expects foreground
        // dispatch to be enabled here and disabled in onPause.
        ReadNFCHelper.mInstance.enableForegroundDispatch()
    }

    override fun onPause() {
        super.onPause()
        ReadNFCHelper.mInstance.disableForegroundDispatch()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored, so only real intents reach the NFC parser.
        if (intent == null) return
        ReadNFCHelper.mInstance.processNFCIntent(intent)
    }

    private fun onReadErrorListener(msg: String) {
        Toaster.show(msg)
    }

    private fun onReadSuccessListener(uriContent: NFCCardInfo) {
        // The analysis result is written into analysisStatusObs, and its observer in initData
        // carries the flow on.
        viewModel?.analysisStatusObs?.apply {
            analysisNFCCard(this@AddPassCardActivity, uriContent, this)
        }
    }

    private fun checkNfcOpenStatus() {
        // A null adapter means the device has no NFC hardware.
        val check = NfcAdapter.getDefaultAdapter(applicationContext)
        if (check == null) {
            Toaster.show(getResourceString(applicationContext, R.string.cant_support_nfc))
            return
        }
        if (!check.isEnabled) {
            // NFC hardware exists but is switched off, so the user is offered a way to reach the
            // settings.
            showLogoutConfirmDialog()
        }
    }

    private fun showLogoutConfirmDialog() {
        val dialog = SimpleAlertDialog(this)
        val window = XPopup.Builder(this).maxWidth(
            DisplayUtils.convertDp2Pixel(
                292f,
                BaseApplication.instance.applicationContext
            ).toInt()
        ).asCustom(dialog)
        window.show()
        // The dialog's text and buttons are set through its fluent setters after the popup has
        // been shown.
        window.run {
            dialog
                .content(
                    getResourceString(
                        applicationContext,
                        R.string.add_pass_card_activity_nfc_dialog_content
                    )
                )
                .btnLeftText(
                    getResourceString(
                        applicationContext,
                        R.string.add_pass_card_activity_nfc_dialog_btn_confirm
                    )
                )
                .btnRightText(
                    getResourceString(
                        applicationContext,
                        R.string.add_pass_card_activity_nfc_dialog_btn_cancel
                    )
                )
                .btnLeftClickListener {
                    // Opens the general settings screen, with a new-task flag, rather than a
                    // specific NFC page.
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }.btnRightClickListener {

                }
        }

    }

    private fun openH5Page(url: String) {
        // The URL is passed to the web activity's route under the key webUrl.
        openNewActivity("/OldProjectModule/WebActivity", Bundle().apply {
            putString("webUrl", url)
        })
    }

    /**
     * 检查默认头像，如果是需要提示绑定wx
     * */
    private fun checkDefaultHeadImg() {
        val installedAndSupported = isWxAppInstalledAndSupported(BaseApplication.instance)
        // Both conditions must hold: the default avatar and a usable WeChat install. The dialog is
        // then posted 300 ms later on the main looper.
        if (checkIsDefaultImg() && installedAndSupported) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    showBindWxDialog()
                },
                300
            )
        }
    }

    /**
     * 引导用户更新头像
     * */
    private fun showBindWxDialog() {
        // Prevents a second dialog from stacking on one that is still showing.
        if (mUpdateWeChatHeadImgDialog?.isShow == true) {
            return
        }
        mUpdateWeChatHeadImgDialog = UpdateWeChatHeadImgDialog(this)
        // With destroy on dismiss, each later call builds a fresh dialog instance.
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(false)
            .asCustom(mUpdateWeChatHeadImgDialog)
            .show()
        // A true result refreshes the user info, and the userInfoObs observer only hides the
        // loading view. A false result does nothing.
        mUpdateWeChatHeadImgDialog?.registerOnOperateResultListener {
            when (it) {
                false -> return@registerOnOperateResultListener
                true -> {
                    //重新获取用户信息
                    viewModel?.getUserInfo()
                }
            }
        }
    }

    /**
     * 检查头像是否是默认头像
     * */
    private fun checkIsDefaultImg(): Boolean {
        // With no login info stored, the avatar counts as not default, so no prompt appears.
        val userLoginInfo = getUserLoginInfo() ?: return false
        return userLoginInfo.avatarurl == "https://apph5.example/user.png"
    }

    /***
     * 弹窗提示
     * */
    private fun showPromptDialog(msg: String? = null) {
        // Fallback text used when msg is null; the only caller in this class passes the zero-card
        // description.
        val errMsg = getResourceString(
            applicationContext,
            R.string.nfc_card_for_no_support_msg
        )
        val dialog = SimpleAlertDialog(this)
        XPopup.Builder(this)
            .maxWidth(
                DisplayUtils.convertDp2Pixel(
                    292f,
                    BaseApplication.instance.applicationContext
                ).toInt()
            )
            .isViewMode(true)
            .asCustom(dialog)
            .show()
        // The dialog has a single acknowledge button, and its click adds no further action.
        dialog
            .content(msg ?: errMsg)
            .singleBtn()
            .btnSingleText(
                getResourceString(
                    applicationContext,
                    R.string.request_pass_success_btn_know
                )
            )
            .btnSingleClickListener {

            }
    }

}
