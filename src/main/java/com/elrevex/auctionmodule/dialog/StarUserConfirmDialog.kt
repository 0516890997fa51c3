/*
 * Centered confirmation popup about early bidding rights, whose confirm button runs an optional
 * callback and then dismisses. onCreate binds the layout and wires the button, so setTitleText and
 * setUserCerStatus change the views only when called after creation, since before that the binding
 * is null and they do nothing.
 */
package com.elrevex.auctionmodule.dialog

import android.content.Context
import android.text.Html
import android.view.View
import com.elrevex.auctionmodule.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.auctionmodule.databinding.StarUserConfirmLayoutBinding

class StarUserConfirmDialog(context: Context) : CenterPopupView(context) {

    var binding: StarUserConfirmLayoutBinding? = null

    /**
     * The callback runs before dismiss; if none is set, the button only closes the popup.
     */
    fun onConfirmClick(view: View) {
        confirmCallback?.invoke()
        dismiss()
    }

    /**
     * Puts the given title into a format string resource and returns this so calls can be chained.
     */
    fun setTitleText(title: String): StarUserConfirmDialog {
        binding?.tvTitle?.let {
            it.text =
                String.format(context.resources.getString(com.elrevex.resourcelib.R.string.auction_star_user_confirm_title), title)
        }
        return this
    }


    override fun onCreate() {
        super.onCreate()
        binding = StarUserConfirmLayoutBinding.bind(popupImplView)
        binding?.btnConfirm?.setOnClickListener(View.OnClickListener {
            onConfirmClick(it)
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.auction_dialog_star_for_cer

    }

    @JvmField
    var confirmCallback: (() -> Unit)? = null

    fun setConfirmCallback(btnClickListener: (() -> Unit)) {
        confirmCallback = btnClickListener
    }

    // Button label and hint depend on whether real-name verification is done
    fun setUserCerStatus(isCer: Boolean) {
        if (isCer) {
            binding?.btnConfirm?.text = "立即查看"
            binding?.tvContent?.text =
                Html.fromHtml("您已获得本场拍卖<font color='#DAAB51'>提前5分钟竞买权！</font>")
        } else {
            binding?.btnConfirm?.text = "实名认证"
            binding?.tvContent?.text =
                Html.fromHtml("您已获得本场拍卖<font color='#DAAB51'>提前5分钟竞买权！</font>\n提前完成实名认证，竞买快人一步！")
        }
    }


}
