/*
 * Builds a row of AnimLayout avatars, one per brand, each loaded through Glide with a cross-fade.
 * At most one avatar is expanded at a time. A tap records currentSelectIndex, reports that index
 * to the listener, collapses the previous avatar and expands the tapped one. selectView does the
 * same visual swap without calling the listener. setBrandList removes every avatar and clears the
 * tracked selection before rebuilding.
 */
package com.elrevex.brandmodule.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elrevex.brandmodule.entity.BrandInfo
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valmelio.resourcelib.utils.DisplayUtils

class AnimGroupLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    //选中特效的ui控件
    private var selectedLayout: AnimLayout? = null
    private var itemClickListener: ((Int) -> Unit)? = null
    var currentSelectIndex: Int = 0

    fun setBrandList(dataList: ArrayList<BrandInfo>) {
        removeAllViews()//清理
        if (dataList.isEmpty()) {
            selectedLayout = null
            return
        }
        dataList.forEach {
            addBrand(it)
        }
    }

    fun addBrandView(itemData: BrandInfo) {

        val circleView = AnimLayout(context).apply {
            // Each avatar starts as a 60dp square with a 12dp end margin. Its first expand changes
            // the width to 1.83 times the animated height.
            val params = ConstraintLayout.LayoutParams(
                DisplayUtils.convertDp2Pixel(60f, context).toInt(),
                DisplayUtils.convertDp2Pixel(60f, context).toInt()
            )
            Glide.with(context).load(itemData.profile_img).transition(DrawableTransitionOptions.withCrossFade()).into(this)
            layoutParams = params
            params.marginEnd = DisplayUtils.convertDp2Pixel(12f, context).toInt()  // 设置右边距
            setOnClickListener {
                onItemClick(it as AnimLayout)
            }
        }
        addView(circleView)
    }

    private fun onItemClick(view: AnimLayout) {
        // Tapping the avatar that is already expanded does nothing, so the listener is not called
        // twice for the same brand.
        if (view.currentIsBig) return
        itemClickListener?.let {
            currentSelectIndex = indexOfChild(view)
            it.invoke(currentSelectIndex)
        }
        selectedLayout?.collapse()
        view.apply {
            expand()
            selectedLayout = this
        }
    }

    fun selectView(subView: AnimLayout) {
        if (subView.currentIsBig) return
        this.selectedLayout?.collapse()
        subView.apply {
            expand()
            selectedLayout = this
        }
    }

    fun addBrand(itemData: BrandInfo) {
        addBrandView(itemData)
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }
}
