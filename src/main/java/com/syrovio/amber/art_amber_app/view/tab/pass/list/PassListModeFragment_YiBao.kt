/*
 * Adds to PassListModeFragment the account-status check that decides what happens when a card is
 * chosen, plus the dialog that prompts creating the account. The view model publishes a pair of
 * the account and a (position, childPosition) pair. checkYiBaoAccountStatus reads it, branches on
 * the application status string, and either opens a status screen, shows the dialog, or queries
 * sale info for the chosen child card in dataList.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import android.os.Bundle
import android.text.Html
import android.view.Gravity

import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity

fun PassListModeFragment.checkYiBaoAccountStatus() {
    // Any null along the chain, including a missing view model or an unset value, ends the check
    // silently with no screen or dialog shown.
    val account = viewModel?.yiBaoAccountStatusObs?.value?.first ?: return
    val position = viewModel?.yiBaoAccountStatusObs?.value?.second?.first ?: return
    val childPosition = viewModel?.yiBaoAccountStatusObs?.value?.second?.second ?: return
    // A status string not listed here matches no branch, so nothing happens.
    when (account.applicationStatus) {
        "REVIEWING" -> {
            //审核中
            //跳转认证中介面
            openNewActivity("/AccountInfoModule/CreateYiBaoStatusActivity")
        }

        "REVIEW_BACK" -> {
            //审核被退回
            //跳转认证失败界面
            val extras = Bundle()
            // REVIEWING and BUSINESS_OPENING open this same route without extras, so this flag is
            // the only thing that marks the returned-review case.
            extras.putBoolean("isCheckError", true)
            openNewActivity("/AccountInfoModule/CreateYiBaoStatusActivity", extras)
        }

        "NO_COMMIT" -> {
            //未提交认证
            showCreateYiBaoPayAccountDialog()
        }

        "COMPLETED" -> {
            //审核完成，查询卡售卖信息
            showLoadingView()
            // Both indices must still be valid in the current dataList, or the lookup throws. Null
            // ids are sent as empty strings.
            viewModel?.queryBatchCardSaleInfo(
                dataList[position].specialId ?: "",
                dataList[position].childList[childPosition].cardNo ?: "",
                true,
                position,
                childPosition
            )
        }

        "BUSINESS_OPENING" -> {
            //待授权
            openNewActivity("/AccountInfoModule/CreateYiBaoStatusActivity")
        }
    }
}

fun PassListModeFragment.showCreateYiBaoPayAccountDialog() {
    val title = getResourceString(requireContext(), R.string.dialog_create_yibao_account_title)
    val textContent =
        getResourceString(requireContext(), R.string.dialog_create_yibao_account_content)
    val textContent2 =
        getResourceString(requireContext(), R.string.dialog_create_yibao_account_content_money)
    val sureStr = getResourceString(requireContext(), R.string.dialog_create_yibao_account_btn_sure)
    SimpleAlertDialog(requireActivity()).apply {
        // The dialog is handed to XPopup and shown first, then its title, content and button are
        // set on the same instance. The 292dp maximum width is converted to pixels using the
        // application context.
        XPopup.Builder(requireActivity()).maxWidth(
            DisplayUtils.convertDp2Pixel(
                292f,
                BaseApplication.getInstance().applicationContext
            ).toInt()
        )
            .isViewMode(true)
            .asCustom(this).show()
        // Content goes through Html.fromHtml, so markup in the string resource is rendered rather
        // than shown as text.
        title(title, R.color.color_E6_000000, 16f)
            .content(Html.fromHtml("$textContent"), R.color.color_333333, 13f, Gravity.START)
            .singleBtn()
            .btnSingleText(sureStr)
            .btnSingleClickListener {
                // 跳转易宝申请界面
                openNewActivity("/AccountInfoModule/CreateYiBaoAccountStepFirstActivity")
            }
    }
}
