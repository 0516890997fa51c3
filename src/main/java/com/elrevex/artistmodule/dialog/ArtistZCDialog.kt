package com.elrevex.artistmodule.dialog

import android.content.Context
import android.view.View
import com.elrevex.artistmodule.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.artistmodule.databinding.ArtistDialogZcBinding

class ArtistZCDialog(context: Context) : CenterPopupView(context) {

  var mBinding: ArtistDialogZcBinding? = null
  var onConfirmClickListener: (() -> Unit)? = null

  /**
   * Dismisses first, so the listener runs while the popup is already closing.
   */
  private fun onConfirmClick(view: View) {
    dismiss()
    onConfirmClickListener?.invoke()
  }

  override fun onCreate() {
    super.onCreate()
    // Until this runs mBinding is null, so the setters below do nothing if called earlier.
    mBinding = ArtistDialogZcBinding.bind(popupImplView)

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
   * Returns this for chaining even when the binding is absent and the title was not applied.
   */
  fun setTitle(title: String): ArtistZCDialog {
    mBinding?.titleText?.let {
      it.text = title
    }
    return this
  }


  fun setSubTitle(subTitle: String): ArtistZCDialog {
    mBinding?.subTitleText?.let {
      it.text = subTitle
    }
    return this
  }

  fun setContent(content: String): ArtistZCDialog {
    mBinding?.contentText?.let {
      it.text = content
    }
    return this
  }

}
