/*
 * Wraps an inflated item layout and drives its two child views: select and deselect pair an expand
 * or collapse of animLayout with the title's selected state, setUrl loads an image into animLayout
 * with a Glide cross-fade, and isBig reports animLayout's currentIsBig.
 */
package com.elrevex.brandmodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrevex.brandmodule.databinding.BrandWidgetItemActivityViewBinding
import com.bumptech.glide.Glide
import com.elrevex.brandmodule.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ItemActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private var binding: BrandWidgetItemActivityViewBinding? = null

    init {
        // Inflating with this as root attaches the layout's children to this view, which is why
        // bind(this) can find them afterwards.
        LayoutInflater.from(context).inflate(R.layout.brand_widget_item_activity_view, this)
        binding = BrandWidgetItemActivityViewBinding.bind(this)
    }

    fun select() {
        binding?.animLayout?.expand()
        binding?.titleView?.isSelected = true
    }

    fun deselect() {
        binding?.animLayout?.collapse()
        binding?.titleView?.isSelected = false
    }

    fun setUrl(url: String) {
        binding?.animLayout?.let {
            Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(it)
        }
    }

    fun isBig(): Boolean {
        return binding?.animLayout?.currentIsBig ?: false
    }

    fun setTitle(title: String) {
        binding?.titleView?.text = title
    }
}
