/*
 * Shows a centered popup with title, subtitle and content text plus confirm and close buttons.
 * Texts may be set before or after the popup is created. Each setter stores the value and writes
 * it to the view if the binding already exists, and onCreate applies any stored values once it
 * binds. Confirm dismisses and then runs onConfirmClickListener; close only dismisses.
 */
package com.elrevex.artistmodule.dialog

import android.content.Context
import android.view.View
import com.elrevex.artistmodule.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.artistmodule.databinding.ArtistDialogZcBinding

class ArtistZCDialog(context: Context) : CenterPopupView(context) {

  var mBinding: ArtistDialogZcBinding? = null
  var onConfirmClickListener: (() -> Unit)? = null
  private var pendingTitle: String? = null
  private var pendingSubTitle: String? = null
  private var pendingContent: String? = null

  /**
   * The popup is dismissed before the listener runs, so the listener starts with the popup already
   * closing.
   */
  private fun onConfirmClick(view: View) {
    dismiss()
    onConfirmClickListener?.invoke()
  }

  override fun onCreate() {
    super.onCreate()
    // Until this runs mBinding is null, so texts set earlier are kept and applied here.
    mBinding = ArtistDialogZcBinding.bind(popupImplView)
    pendingTitle?.let { mBinding?.titleText?.text = it }
    pendingSubTitle?.let { mBinding?.subTitleText?.text = it }
    pendingContent?.let { mBinding?.contentText?.text = it }

    // Listeners are attached only here, so buttons do nothing until the popup has been created.
    mBinding?.confirmButton?.setOnClickListener {
      onConfirmClick(it)
    }
    mBinding?.closeButton?.setOnClickListener {
      onCloseClick(it)
    }
  }

  private fun onCloseClick(view: View) {
    dismiss()
  }

  override fun getImplLayoutId(): Int {
    return R.layout.artist_dialog_zc_layout
  }

  /**
   * Returns this for chaining; if the binding is absent the title is applied when the popup is created.
   */
  fun setTitle(title: String): ArtistZCDialog {
    pendingTitle = title
    mBinding?.titleText?.let {
      it.text = title
    }
    return this
  }


  /**
   * Follows the same store-then-apply rule as setTitle, so a subtitle set before creation is not
   * lost.
   */
  fun setSubTitle(subTitle: String): ArtistZCDialog {
    pendingSubTitle = subTitle
    mBinding?.subTitleText?.let {
      it.text = subTitle
    }
    return this
  }

  /**
   * Returns this like the other setters, so calls can be chained before the popup is shown.
   */
  fun setContent(content: String): ArtistZCDialog {
    pendingContent = content
    mBinding?.contentText?.let {
      it.text = content
    }
    return this
  }

}
