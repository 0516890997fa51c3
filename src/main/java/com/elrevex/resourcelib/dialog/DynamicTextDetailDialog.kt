package com.elrevex.resourcelib.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.BottomPopupView
import databinding.DynamicTextDetailBinding
import utils.DensityUtils
import utils.RecyclerViewUtils

class DynamicTextDetailDialog(context: Context) : BottomPopupView(context) {

    /**
     * Null until onCreate binds the inflated layout, so the setters below change nothing if called
     * before then.
     */
    var binding: DynamicTextDetailBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = DynamicTextDetailBinding.bind(popupImplView)
        binding?.closeIcon?.setOnClickListener {
            dismiss()
        }

        binding?.scrollView?.let {
            // The dialog must be built with an Activity context; any other Context throws on this
            // cast.
            RecyclerViewUtils.setup(it, context as Activity)
        }

        val maxHeight = DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight(context)
        binding?.root?.maxHeight = maxHeight

        // Keeps 60dp plus the navigation bar for the rest of the sheet. For example, with a 2400px
        // screen, an 80px status bar, density 3 and a 120px nav bar, the root gets 2320 and the
        // scroll view gets 2320 - 180 - 120 = 2020.
        val scrollViewMaxHeight = maxHeight - DensityUtils.dip2px(60f, context) - DensityUtils.getNavigationBarHeight(context as Activity)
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
            // An empty title hides the view so it takes no space.
            it.visibility = if (TextUtils.isEmpty(title)) GONE else VISIBLE
        }
        return this
    }
}
