/*
 * Checks a scanned NFC card's link in stages and reports each outcome as a status code paired with
 * the card on the given LiveData. An empty link gives status 1. A card with no matched sector
 * content goes through a remote check; otherwise a fixed marker must appear in one of its sectors.
 * Both paths then reach a second remote validity check. A card that fails either remote check
 * gives status 2. A valid card gives status 3 when its link lacks both query parameters, or status
 * 0, and then opens a web page when realCardOperate is true. Each stage starts its own lifecycle
 * coroutine, and dialogs and navigation switch to the main dispatcher.
 */
package com.valmelio.businessmudule.ext

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.entity.NFCCardInfo
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.GsonUtils

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 分析 NFC 卡片内容
 * @param content 解析的 NFC 卡片内容
 * @param analysisStatusObs 解析状态结果回调
 * @param realCardOperate 是否为真实卡片数据操作，若为 true 则执行后续的卡片操作授权
 */
fun BaseActivity<*>.analysisNFCCard(
    content: NFCCardInfo,
    analysisStatusObs: MutableLiveData<Pair<Int, NFCCardInfo>>,
    realCardOperate: Boolean = true
) = lifecycleScope.launch(Dispatchers.IO) {
    // Serializes the whole card info for the log before any checks run.
    Log.e("lin", "===识别结果：" + GsonUtils.mInstance.toJsonString(content))
    // A card without a link cannot be checked further, so it ends here with status 1; the dialog
    // shows the default unsupported-card message.
    if (TextUtils.isEmpty(content.uriContent)) {
        if (realCardOperate) {
            this@analysisNFCCard.showPromptDialog()
        }
        analysisStatusObs.postValue(Pair(1, content))
    } else {
        analysisNFCCardContent(content, analysisStatusObs, realCardOperate)
    }
}

/**
 * Java sees both the extension and this function as static methods with the same parameters, so
 * the distinct JVM name avoids a signature clash.
 */
@JvmName("analysisNFCCardOf")
fun analysisNFCCard(
    activity: BaseActivity<*>,
    content: NFCCardInfo,
    analysisStatusObs: MutableLiveData<Pair<Int, NFCCardInfo>>,
    realCardOperate: Boolean = true
) = activity.analysisNFCCard(content, analysisStatusObs, realCardOperate)

/**
 * 分析 NFC 卡片内容，进行真伪校验
 * @param content 解析的 NFC 卡片内容
 * @param analysisStatusObs 解析状态结果回调
 * @param realCardOperate 是否为真实卡片数据操作，若为 true 则执行后续的卡片操作授权
 */
private fun BaseActivity<*>.analysisNFCCardContent(
    content: NFCCardInfo,
    analysisStatusObs: MutableLiveData<Pair<Int, NFCCardInfo>>,
    realCardOperate: Boolean
) = lifecycleScope.launch(Dispatchers.IO) {
    val uriContent = content.uriContent
    // An empty matched-sector list sends the card to the remote check for special cards, not to
    // the local marker search.
    if (content.matchedSectionContentList.isEmpty()) {
        // 若为空，特殊防伪卡
        // 跳转至对应模块处理对应的PASS卡处理逻辑(再加一层正确性的校验)
        val params = JSONObject()
        params.put("scheme", uriContent)
        LogicRouter.asynExecute("NFC贴卡-针对特殊PASS卡正版校验逻辑调整-王力", params.toString()) {
            // Only a literal true result passes; null or any other value takes the failure branch.
            if (it.data == true) {
                checkRealCardIsValid(content, analysisStatusObs, realCardOperate)
            } else {
                showPromptDialog(
                    this@analysisNFCCardContent.applicationContext.getResourceString(
                        R.string.nfc_card_check_for_long_identify
                    )
                )
                // Status 2 marks a remote check failure, unlike status 1 for a local rejection.
                analysisStatusObs.postValue(Pair(2, content))
            }
        }
    } else {
        var checkFlag = false
        // The marker test is a substring search within each sector string; one match anywhere is
        // enough.
        content.matchedSectionContentList.forEach { secValue ->
            // 扇区内容中包含防伪标识即视为正版卡
            if (secValue.contains("F7EC8ECBFD27B816433EB979EDC73B61")) {
                checkFlag = true
                // This returns only from the current lambda call, so the remaining sections are
                // still visited, but the flag stays true.
                return@forEach
            }
        }
        if (!checkFlag) {
            if (realCardOperate) {
                val stringRes =
                    this@analysisNFCCardContent.applicationContext.getResourceString(R.string.nfc_card_check_for_not_genuine)
                this@analysisNFCCardContent.showPromptDialog(stringRes)
            }
            // The prompt appears only for real card operations, yet the status is always posted so
            // observers learn of the rejection.
            analysisStatusObs.postValue(Pair(1, content))
            return@launch
        }
        checkRealCardIsValid(content, analysisStatusObs, realCardOperate)
    }
}

/**
 * 检查 NFC 卡片是否有效
 * @param content 解析的 NFC 卡片内容
 * @param analysisStatusObs 解析状态结果回调
 * @param realCardOperate 是否为真实卡片数据操作，若为 true 则执行后续的卡片操作授权
 */
private fun BaseActivity<*>.checkRealCardIsValid(
    content: NFCCardInfo,
    analysisStatusObs: MutableLiveData<Pair<Int, NFCCardInfo>>,
    realCardOperate: Boolean
) = lifecycleScope.launch(Dispatchers.IO) {
    val params = mapOf("scheme" to content.uriContent)
    LogicRouter.asynExecute("PASS卡-检查NFC卡片是否有效", params) {
        // Both the special-card path and the marker path meet here, so a card must pass this
        // remote check as well.
        if (it.data == true) {
            validRealCardOperate(content, analysisStatusObs, realCardOperate)
        } else {
            showPromptDialog(
                this@checkRealCardIsValid.applicationContext.getResourceString(
                    R.string.add_pass_card_invalid_nfc_card
                )
            )
            analysisStatusObs.postValue(Pair(2, content))
        }
    }
}

/**
 * 有效的 NFC 贴卡的操作
 */
private fun BaseActivity<*>.validRealCardOperate(
    content: NFCCardInfo,
    analysisStatusObs: MutableLiveData<Pair<Int, NFCCardInfo>>,
    realCardOperate: Boolean
) {
    // Query decoding turns '+' into a space, so spaces are changed back to restore values that
    // contain '+'.
    val encrypt = Uri.parse(content.uriContent).getQueryParameter("encrypt")?.replace(" ", "+")
    val abc = Uri.parse(content.uriContent).getQueryParameter("abc")?.replace(" ", "+")
    if (TextUtils.isEmpty(encrypt) && TextUtils.isEmpty(abc)) {
        // Status 3 means the card passed every check but carries neither parameter, so there is
        // nothing to open.
        analysisStatusObs.postValue(Pair(3, content))
    } else {
        // Status 0 is posted before the realCardOperate check, so observers see success even when
        // no page opens.
        analysisStatusObs.postValue(Pair(0, content))
        if (!realCardOperate) {
            return
        }
        // Encrypt takes precedence: when both are present, only encrypt goes into the URL, and abc
        // is used only when encrypt is empty.
        if (TextUtils.isEmpty(encrypt)) {
            val h5Url = String.format(Constants.H5_NFC_CARD_WEB_PAGE, abc)
            openH5Page("$h5Url&from=hupoApp")
        } else {
            val h5Url = String.format(Constants.H5_NFC_CARD_WEB_PAGE, encrypt)
            openH5Page("$h5Url&from=hupoApp")
        }
    }
}

/**
 * 打开 H5 页面进行操作
 */
private fun BaseActivity<*>.openH5Page(url: String) = lifecycleScope.launch(Dispatchers.Main) {
    // 打开web界面进行操作
    val args = Bundle()
    // The target activity reads the page address from the "webUrl" key.
    args.putString("webUrl", url)
    // 防伪通过，立即进入使用
    openNewActivity("/OldProjectModule/WebActivity", args)
}

/**
 * 打开操作提示框，仅包含一个确认按钮
 */
private fun BaseActivity<*>.showPromptDialog(msg: String? = null) = lifecycleScope.launch(Dispatchers.Main) {
    // This text is used whenever the caller passes no message, as in the empty-link case.
    val message = applicationContext.getResourceString(R.string.nfc_card_for_no_support_msg)
    val dialog = SimpleAlertDialog(this@showPromptDialog)
    XPopup.Builder(this@showPromptDialog)
        .maxWidth(
            DisplayUtils.convertDp2Pixel(
                292f,
                BaseApplication.getInstance().applicationContext
            ).toInt()
        )
        .isViewMode(true)
        .asCustom(dialog)
        .show()
    // The text and button are set on the dialog after show() has been called on it.
    dialog.content(msg ?: message)
        .singleBtn()
        .btnSingleText(applicationContext.getResourceString(R.string.request_pass_success_btn_know))
        .btnSingleClickListener {
            // 点击后无额外操作
        }
}
