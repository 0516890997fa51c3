@file:JvmName("HomeTabAccountFragment_Kt")

package com.elrevex.accountinfomodule.view.mine

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.businessmudule.dialog.bindwx.UpdateWeChatHeadImgDialog
import com.valmelio.businessmudule.dialog.cer.SimpleUserIdentityDialog
import com.valmelio.businessmudule.ext.analysisNFCCard
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.ReadNFCHelper
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity

/**
 * 绑定微信头像
 */
fun HomeTabAccountFragment.showBindWxDialog() {
    // Guard against stacking a second dialog over one already on screen. A dismissed dialog is
    // destroyed on dismiss, so it reports not showing and a fresh one is built.
    if (mUpdateWeChatHeadImgDialog?.isShow() == true) {
        return
    }
    mUpdateWeChatHeadImgDialog = UpdateWeChatHeadImgDialog(requireActivity())
    XPopup.Builder(requireActivity())
        .navigationBarColor(Color.WHITE)
        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
        .moveUpToKeyboard(false)   //如果不加这个，弹窗会移动到软键盘上面
        .asCustom(mUpdateWeChatHeadImgDialog)
        .show()
    // The listener is attached after show(). A false result means nothing changed, so user info is
    // refetched only on success.
    mUpdateWeChatHeadImgDialog?.registerOnOperateResultListener {
        if (!it) {
            return@registerOnOperateResultListener
        }
        //刷新用户信息
        viewModel?.getUserInfo()
    }
}

//检测头像是否为默认图像
fun HomeTabAccountFragment.checkIsDefaultImg(): Boolean {
    // With no login info, the avatar counts as custom and no default-avatar handling follows.
    val userLoginInfo = getUserLoginInfo() ?: return false
    return userLoginInfo.avatarurl == "https://apph5.example/user.png"
}

fun HomeTabAccountFragment.initNFC() {
    ReadNFCHelper.mInstance.initNFC(requireActivity(), false)
}

fun HomeTabAccountFragment.openNFC() {
    // ReadNFCHelper is a shared instance. If it was last initialised with a different activity, it
    // is rebound to this one before listeners and dispatch are set.
    if (ReadNFCHelper.mInstance.context != requireActivity()) {
        initNFC()
    }
    // Both callbacks dismiss the scan dialog first, so it never stays up over the error toast or
    // the parsed result.
    ReadNFCHelper.mInstance.registerOnReadErrorListener {
        nfcScanDialog?.dismiss()
        Toaster.show(it)
    }
    ReadNFCHelper.mInstance.registerOnReadSuccessListener { content ->
        nfcScanDialog?.dismiss()
        viewModel?.apply {
            // The card is parsed only when the status observable exists and the host is a
            // BaseActivity. Otherwise the read is dropped after the dialog closes.
            this.analysisStatusObs?.let {
                (this@openNFC.activity as? BaseActivity)?.let { baseActivity ->
                    analysisNFCCard(
                        baseActivity,
                        content,
                        it,
                        false
                    )
                }
            }
        }

    }
    // Dispatch is enabled last, once both listeners are in place.
    ReadNFCHelper.mInstance.enableForegroundDispatch()
}

fun HomeTabAccountFragment.closeNFC() {
    // Counterpart of openNFC. Only dispatch stops; the listeners are left registered.
    ReadNFCHelper.mInstance.disableForegroundDispatch()
}

fun HomeTabAccountFragment.showPromptDialog(msg: String? = null) {
    val errorMsg =
        requireContext().getResourceString(com.valmelio.resourcelib.R.string.nfc_card_for_no_support_msg)
    val dialog = SimpleAlertDialog(requireActivity())
    XPopup.Builder(requireActivity())
        .maxWidth(
            DisplayUtils.convertDp2Pixel(292f, BaseApplication.instance.applicationContext).toInt()
        )
        .isViewMode(true)
        .asCustom(dialog)
        .show()
    // A null msg falls back to the unsupported-card message. The button's click handler adds no
    // action of its own.
    dialog.content(msg ?: errorMsg)
        .singleBtn()
        .btnSingleText(
            requireContext().getResourceString(
                com.valmelio.resourcelib.R.string.request_pass_success_btn_know
            )
        )
        .btnSingleClickListener { }
}

/**
 * 检测易宝账户状态，不同的状态进行不同的跳转
 */
fun HomeTabAccountFragment.checkYiBaoAccountStatus() {
    // A null status, or any value not listed, matches no branch and nothing happens.
    when (viewModel?.yiBaoAccountStatusObs()?.value?.applicationStatus) {
        "NO_COMMIT" -> {
            showCreateYiBaoPayAccountDialog()
        }
        "COMPLETED" -> {
            openNewActivity("/AccountInfoModule/YiBaoAccountActivity")
        }
        "REVIEWING", "BUSINESS_OPENING" -> {
            //去状态页
            openNewActivity("/AccountInfoModule/CreateYiBaoStatusActivity")
        }
        "REVIEW_BACK" -> {
            //去状态页(审核未通过)
            val bundle = Bundle()
            // REVIEW_BACK opens the same status page as reviewing. This flag tells it to show the
            // failed-review state.
            bundle.putBoolean(
                "isCheckError",
                true
            )
            openNewActivity(
                "/AccountInfoModule/CreateYiBaoStatusActivity",
                bundle
            )
        }
    }
}

fun HomeTabAccountFragment.showCreateYiBaoPayAccountDialog() {
    val title =
        requireContext().getResourceString(com.valmelio.resourcelib.R.string.dialog_create_yibao_account_title)
    val content =
        requireContext().getResourceString(com.valmelio.resourcelib.R.string.dialog_create_yibao_account_content)
    val money =
        requireContext().getResourceString(com.valmelio.resourcelib.R.string.dialog_create_yibao_account_content_money)
    val sure =
        requireContext().getResourceString(com.valmelio.resourcelib.R.string.dialog_create_yibao_account_btn_sure)
    val dialog = SimpleAlertDialog(requireActivity())
    XPopup.Builder(requireActivity())
        .maxWidth(
            DisplayUtils.convertDp2Pixel(292f, BaseApplication.instance.applicationContext).toInt()
        )
        .isViewMode(true)
        .asCustom(dialog)
        .show()
    // Html.fromHtml lets the content resource carry markup.
    dialog.title(title, com.valmelio.resourcelib.R.color.color_E6_000000, 16f)
        .content(
            Html.fromHtml("$content"), com.valmelio.resourcelib.R.color.color_333333, 13f,
            Gravity.START
        )
        .singleBtn()
        .btnSingleText(sure)
        .btnSingleClickListener {
            openNewActivity("/AccountInfoModule/CreateYiBaoAccountStepFirstActivity")
        }
}

fun HomeTabAccountFragment.showCerDialog() {
    val mCommonPromptDialog = CommonPromptDialog(requireActivity())
    // Confirming goes on to the identity entry dialog.
    mCommonPromptDialog.registerOnSureClickListener {
        openSecurityPage()
    }
    XPopup.Builder(requireActivity())
        .isViewMode(true)
        .asCustom(mCommonPromptDialog)
        .show()
    mCommonPromptDialog.title("提示")
        .content("请先完成实名认证！")
        .btnLabel("去实名")
}

private fun HomeTabAccountFragment.openSecurityPage() {
    val mSimpleUserIdentityDialog = SimpleUserIdentityDialog(requireActivity())
    // The argument order flips: the dialog supplies name then card number, and goToUserCer takes
    // the card number first.
    mSimpleUserIdentityDialog.registerListener { name: String, cardNum: String ->
        viewModel?.goToUserCer(cardNum, name)

    }
    XPopup.Builder(requireActivity())
        .isViewMode(true)
        .maxWidth(
            DisplayUtils.convertDp2Pixel(292f, BaseApplication.instance.applicationContext).toInt()
        ).asCustom(mSimpleUserIdentityDialog)
        .show()
}
