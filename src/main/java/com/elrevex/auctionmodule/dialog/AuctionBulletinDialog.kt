/*
 * Centered popup that shows a title and a styled body text and closes when its close icon is
 * tapped. The caller assigns contentText and contentSpanned before the popup is created, because
 * onCreate binds the layout and setupViews copies both values into the views only once.
 */
package com.elrevex.auctionmodule.dialog

import android.content.Context
import android.text.Spanned
import android.view.View
import com.elrevex.auctionmodule.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.auctionmodule.databinding.AuctionBulletinLayoutBinding

class AuctionBulletinDialog protected constructor(context: Context): CenterPopupView(context) {

    var binding: AuctionBulletinLayoutBinding? = null

    var contentText: String? = null

    var contentSpanned: Spanned? = null

    override fun getImplLayoutId(): Int {
        return R.layout.auction_dialog_bulletin_layout
    }

    /**
     * Before onCreate the binding is null, so this does nothing; values changed after creation
     * appear only if it is called again.
     */
    fun setupViews() {
        binding?.ivClose?.setOnClickListener(View.OnClickListener {
            onCloseClick(it)
        })
        binding?.tvTitle?.setText(contentText)
        binding?.tvContent?.setText(contentSpanned)
    }

    override fun onCreate() {
        super.onCreate()
        binding = AuctionBulletinLayoutBinding.bind(popupImplView)
        setupViews()
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

}
