/*
 * Shows a bottom popup with three publish entries (pass, personal, paid) and a close button. In
 * onCreate, hideEnter decides which entries are visible. Each entry's click forwards to a callback
 * stored by registerListener. Callbacks are read at click time, so they can be registered before
 * or after the popup is shown. A tap made before registration does nothing.
 */
package com.elrevex.oldprojectmodule.view.musicspace

import android.content.Context
import android.view.View
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MinePublishDynamicBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 * 发布动态窗口，hideEnter：1 隐藏PASS入口，2 仅显示个人入口，3 隐藏付费入口，其他显示全部入口
 */
class PublishDynamicDialog(
    context: Context,
    private var hideEnter: Int
) :
    BottomPopupView(context) {

    /**
     * Binds lazily to popupImplView, the view inflated from the layout that getImplLayoutId
     * returns.
     */
    val mBinding: MinePublishDynamicBinding by lazy { MinePublishDynamicBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.mine_publish_dynamic

    override fun onCreate() {
        super.onCreate()

        // Every branch sets all three entries explicitly, so the result does not depend on the
        // layout's default visibility.
        when (hideEnter) {
            1 -> {
                mBinding.tvPassDynamic.visibility = View.GONE
                mBinding.tvPersonDynamic.visibility = View.VISIBLE
                mBinding.tvPayDynamic.visibility = View.VISIBLE
            }
            2 -> {
                mBinding.tvPassDynamic.visibility =View.GONE
                mBinding.tvPersonDynamic.visibility = View.VISIBLE
                mBinding.tvPayDynamic.visibility = View.GONE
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

        // A null callback is skipped by the safe call, so the tap is ignored.
        mBinding.tvPassDynamic.setOnClickListener {
            openPassPageListener?.invoke()
        }

        mBinding.tvPersonDynamic.setOnClickListener {
            openPersonPageListener?.invoke()
        }

        mBinding.tvPayDynamic.setOnClickListener {
            openPayPageListener?.invoke()
        }

        // Closing only dismisses the popup and fires none of the callbacks.
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private var openPassPageListener:(()->Unit)? = null

    private var openPersonPageListener:(()->Unit)?=null

    private var openPayPageListener: (() -> Unit)? = null

    /**
     * The parameters run in the order person, pass, pay, which differs from the field order, so
     * positional callers must follow this order.
     */
    fun registerListener(openPersonPageListener:()->Unit,openPassPageListener:()->Unit,openPayPageListener:()->Unit){

        this.openPassPageListener = openPassPageListener
        this.openPersonPageListener = openPersonPageListener
        this.openPayPageListener = openPayPageListener
    }
}
