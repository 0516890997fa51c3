/*
 * Shows a bottom sheet with a title, a secondary title and scrollable body text, closed by its
 * close icon. onCreate binds the views and caps the sheet and scroll heights to the screen. The
 * setters return the dialog for chaining, but they only reach the views once onCreate has set
 * binding.
 */
package com.elrevex.resourcelib.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.resourcelib.databinding.ArtistDialogDynamicTextDetailBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class DynamicTextDetailDialog(context: Context) : BottomPopupView(context) {

    var binding: ArtistDialogDynamicTextDetailBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = ArtistDialogDynamicTextDetailBinding.bind(popupImplView)
        binding?.closeIcon?.setOnClickListener {
            dismiss()
        }

        binding?.scrollView?.let {
            it.setViewPaddingNavigation(context as Activity)
        }

        // The sheet is capped at the space below the status bar. For example, a 2400 px screen
        // minus a 100 px status bar gives 2300 px.
        val maxHeight = DisplayUtils.getScreenHeight(context) - DisplayUtils.getStatusHeight(context)
        binding?.root?.maxHeight = maxHeight

        // This leaves 60 dp for the header plus the navigation bar. With 2300 px, 60 dp at density
        // 3 (180 px) and a 150 px bar, the text scrolls within 1970 px.
        val scrollViewMaxHeight = maxHeight - DisplayUtils.convertDp2Pixel(60f, context) - DisplayUtils.getNavigationBarHeight(context as Activity)
        binding?.scrollView?.setMaxHeight(scrollViewMaxHeight.toInt())
    }

    override fun getImplLayoutId(): Int {
        return R.layout.artist_dialog_dynamic_text_detail
    }

    fun setContent(content: String): DynamicTextDetailDialog {
        binding?.contentText?.text = content
        return this
    }

    fun setSecondaryTitle(title: String): DynamicTextDetailDialog {
        binding?.secondaryTitle?.text = title
        return this
    }

    fun setTitleText(title: String): DynamicTextDetailDialog {
        binding?.titleText?.let {
            it.text = title
            // An empty title hides the view with GONE, so it takes no space.
            it.visibility = if (TextUtils.isEmpty(title)) GONE else VISIBLE
        }
        return this
    }
}
