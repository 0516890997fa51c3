/*
 * Shows a bottom XPopup sheet with up to three publish options and a cancel button. The type field
 * decides which options are visible when onCreate runs. Each option only calls its callback and
 * leaves the sheet open, while cancel dismisses it. The binding is created lazily through
 * DataBindingUtil when onCreate first uses it.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.minemodule.databinding.MinePublishDynamicBinding

class PublishDynamicDialog(context: Context) : BottomPopupView(context) {

    /**
     * Read only in onCreate, so set it before the popup is shown. 1 shows pay and person, 2 shows
     * person only, 3 shows pass and person, and any other value, including the default 0, shows
     * all three.
     */
    var type = 0
    var onPassClickListener: (() -> Unit)? = null
    var onPersonClickListener: (() -> Unit)? = null
    var onPayClickListener: (() -> Unit)? = null

    /**
     * mBinding设置成懒加载
     */
    private val mBindingLazy = lazy {
        // The !! makes a null result from DataBindingUtil.bind throw on first access to mBinding.
        DataBindingUtil.bind<MinePublishDynamicBinding>(
            findViewById(R.id.container_view)
        )!!
    }

    /**
     * Public, so callers can reach the views, but only after the layout has been inflated, because
     * the first access runs findViewById.
     */
    val mBinding: MinePublishDynamicBinding by mBindingLazy

    override fun getImplLayoutId(): Int = R.layout.mine_publish_dynamic

    override fun onCreate() {
        super.onCreate()
        // The person option stays visible in every case. Only the pay and pass options depend on
        // type.
        when (type) {
            1 -> {
                mBinding.tvPayDynamic.visibility = View.VISIBLE
                mBinding.tvPersonDynamic.visibility = View.VISIBLE
                mBinding.tvPassDynamic.visibility = View.GONE
            }
            2 -> {
                mBinding.tvPayDynamic.visibility = View.GONE
                mBinding.tvPersonDynamic.visibility = View.VISIBLE
                mBinding.tvPassDynamic.visibility = View.GONE
            }
            3 -> {
                mBinding.tvPassDynamic.visibility = View.VISIBLE
                mBinding.tvPersonDynamic.visibility = View.VISIBLE
                mBinding.tvPayDynamic.visibility = View.GONE
            }
            else -> {
                mBinding.tvPassDynamic.visibility = View.VISIBLE
                mBinding.tvPersonDynamic.visibility = View.VISIBLE
                mBinding.tvPayDynamic.visibility = View.VISIBLE
            }
        }
        // Listeners are attached even to hidden options. A GONE view cannot be tapped, so its
        // callback does not fire.
        mBinding.tvPassDynamic.setOnClickListener {
            onPassClickListener?.invoke()
        }
        mBinding.tvPersonDynamic.setOnClickListener {
            onPersonClickListener?.invoke()
        }
        mBinding.tvPayDynamic.setOnClickListener {
            onPayClickListener?.invoke()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }


}
