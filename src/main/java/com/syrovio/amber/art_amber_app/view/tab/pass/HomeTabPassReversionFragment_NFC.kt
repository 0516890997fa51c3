/*
 * Drives the shared ReadNFCHelper instance from HomeTabPassReversionFragment. openNFC binds the
 * helper to the current activity if needed, registers this fragment's error and success callbacks
 * and enables foreground dispatch, and closeNFC disables dispatch again, so the two calls should
 * be paired. A read error is shown as a toast. A successful read passes the card info and the view
 * model's analysisStatusObs to analysisNFCCard. showPromptDialog shows a one-button alert and
 * replaces any earlier one.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.businessmudule.ext.analysisNFCCard
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.entity.NFCCardInfo
import com.valmelio.resourcelib.ext.ReadNFCHelper
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity

fun HomeTabPassReversionFragment.initNFC(){
    ReadNFCHelper.mInstance.initNFC(requireActivity() as Activity,false)
}

fun HomeTabPassReversionFragment.openNFC(){
    // Initialises the helper again only when it holds a different activity, for example after the
    // activity was recreated.
    if (ReadNFCHelper.mInstance.context != requireActivity()){
        initNFC()
    }
    ReadNFCHelper.mInstance.registerOnReadErrorListener(this::onReadErrorListener)
    ReadNFCHelper.mInstance.registerOnReadSuccessListener (this::onReadSuccessListener)
    ReadNFCHelper.mInstance.enableForegroundDispatch()
}

fun HomeTabPassReversionFragment.closeNFC(){
    ReadNFCHelper.mInstance.disableForegroundDispatch()
}

private fun HomeTabPassReversionFragment.onReadErrorListener(msg:String){
    Toaster.show(msg)
}

private fun HomeTabPassReversionFragment.onReadSuccessListener(content: NFCCardInfo){
    // If viewModel or analysisStatusObs is null, or the host is not a BaseActivity, the card data
    // is dropped without any feedback.
    viewModel?.analysisStatusObs?.let {
        val activity = this.activity
        if (activity is BaseActivity<*>){
            activity.analysisNFCCard(content,it)
        }
    }
}

fun HomeTabPassReversionFragment.showPromptDialog(msg:String?=null){
    // Dismisses the previous dialog so that only one nfcDialog is tracked and on screen.
    nfcDialog?.dismiss()

    val noSupportNFCMsg = getResourceString(BaseApplication.instance.applicationContext,com.valmelio.resourcelib.R.string.nfc_card_for_no_support_msg)
    nfcDialog = SimpleAlertDialog(requireActivity() as Context)
    XPopup.Builder(requireActivity() as Context)
        .maxWidth(DisplayUtils.convertDp2Pixel(292f,BaseApplication.instance.applicationContext).toInt())
        .asCustom(nfcDialog)
        .show()
    // The content is set after show, and a null msg falls back to the unsupported-NFC text.
    nfcDialog
        ?.content(msg ?: noSupportNFCMsg)
        ?.singleBtn()
        ?.btnSingleText(getResourceString(BaseApplication.instance.applicationContext,com.valmelio.resourcelib.R.string.request_pass_success_btn_know))
        ?.btnSingleClickListener {  }
}

/**
 * Opens the web activity route and passes the url under the webUrl key.
 */
private fun openH5Page(url:String){
    val bundle = Bundle()
    bundle.putString("webUrl", url)
    openNewActivity("/OldProjectModule/WebActivity",bundle)
}
