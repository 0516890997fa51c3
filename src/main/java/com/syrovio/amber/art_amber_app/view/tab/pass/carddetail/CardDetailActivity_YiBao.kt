/*
 * Extension functions on CardDetailActivity that act on the YiBao account application status held
 * in the view model. Depending on that status, the user is sent to a status page, a sale-info
 * query runs for the card shown in the pager, or a dialog opens. That dialog's single button
 * starts the account-creation flow.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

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

/**
 * @description 处理收益宝相关的初始化操作
 */
fun CardDetailActivity.checkYiBaoAccountStatus() {
    //检查收益宝开通状态
    viewModel?.yiBaoAccountStatusObs?.value?.let {
        // Runs only when both the status object and its applicationStatus are non-null; any status
        // string not listed below falls to the empty else branch and does nothing.
        it.applicationStatus?.let { applicationStatus ->
            when (applicationStatus) {
                "REVIEWING"->{//检查状态为处理中时，跳转到结果页(CreateYiBaoStatusActivity)。
                    openNewActivity("/AccountInfoModule/CreateYiBaoStatusActivity")
                }
                "REVIEW_BACK"->{//检查状态为驳回时，跳转到结果页并标记为审核失败。
                    // Same destination as REVIEWING, but the extra isCheckError=true is the only
                    // thing that tells the status page this is the rejected case.
                    val bundle=Bundle()
                    bundle.putBoolean("isCheckError",true)
                    openNewActivity("/AccountInfoModule/CreateYiBaoStatusActivity", bundle)
                }
                "COMPLETED"->{
                    //检查状态为“已开通”时，查询当前卡片的寄售信息
                    showLoadingView()
                    // The pager's current index picks the card from dataList, so dataList must
                    // hold an entry at that index. The same index is passed as both parentPos and
                    // childPos, and a null cardNo is sent as an empty string.
                    viewModel?.queryBatchCardSaleInfo(
                        argumentSpecialId, dataList[mBinding.cardViewPager.currentItem].cardNo ?: "", sell = true,
                        parentPos = mBinding.cardViewPager.currentItem, childPos = mBinding.cardViewPager.currentItem)
                }
                "NO_COMMIT"->{//未提交时弹出开通弹窗
                    // Not submitted yet: the user must first go through the opening dialog.
                    showCreateYiBaoPayAccountDialog()
                }
                "BUSINESS_OPENING"->{//检查状态为开通中时，跳转至结果页（CreateYiBaoStatusActivity）;
                    // Same page as REVIEWING, opened without any bundle.
                    openNewActivity("/AccountInfoModule/CreateYiBaoStatusActivity")
                }
                else->{}
            }

        }
    }
}
/**
 * 弹出开通收益宝弹窗
 */
fun CardDetailActivity.showCreateYiBaoPayAccountDialog() {
    val title = applicationContext.getResourceString(R.string.dialog_create_yibao_account_title)
    val content = applicationContext.getResourceString(R.string.dialog_create_yibao_account_content)

    val contentMoney = applicationContext.getResourceString(R.string.dialog_create_yibao_account_content_money)

    val positiveText = applicationContext.getResourceString(R.string.dialog_create_yibao_account_btn_sure)
    val dialog = SimpleAlertDialog(context = this)
    // The popup's max width is 292 dp converted to pixels. The dialog is shown here and only
    // filled with title, content and button afterwards.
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

    dialog
        .title(title, R.color.color_E6_000000, 16f)
        .content(Html.fromHtml(content), R.color.color_333333, 13f, Gravity.START)
        .singleBtn()
        .btnSingleText(positiveText)
        .btnSingleClickListener {
            // Opens the first step of account creation.
            openNewActivity("/AccountInfoModule/CreateYiBaoAccountStepFirstActivity")
        }
}
