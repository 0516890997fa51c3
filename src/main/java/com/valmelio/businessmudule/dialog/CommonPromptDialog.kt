/*
 * A centered prompt popup that shows either a single acknowledge button or a two-button menu, plus
 * an optional close button in the top-right corner. onCreate binds the layout and wires the
 * buttons. Every button dismisses the popup first. The acknowledge button and the left menu button
 * then run one stored callback, the right menu button runs the other, and the close button runs
 * none. The chainable setters write straight into the binding, so they only take effect after
 * onCreate has bound the view; before that, mBinding is null and each setter does nothing.
 */
package com.valmelio.businessmudule.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogCommonPromptLayoutBinding

/**
 *通用提示弹窗
 */
class CommonPromptDialog(context: Context) : CenterPopupView(context) {
    private var mBinding: BusinessDialogCommonPromptLayoutBinding? = null
    private var cancelClickListener: (() -> Unit)? = null
    private var sureClickListener: (() -> Unit)? = null
    override fun getImplLayoutId(): Int {
        return R.layout.business_dialog_common_prompt_layout
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessDialogCommonPromptLayoutBinding.bind(popupImplView)
        mBinding?.sureBtn?.setOnClickListener {
            dismiss()
            // cancelClickListener is the callback stored by registerOnSureClickListener, so this
            // button and btnMenuCancel share it.
            this.cancelClickListener?.run {
                this.invoke()
            }
        }
        mBinding?.btnMenuCancel?.setOnClickListener {
            dismiss()
            this.cancelClickListener?.run {
                this.invoke()
            }
        }
        mBinding?.btnMenuSure?.setOnClickListener {
            dismiss()
            this.sureClickListener?.run {
                invoke()
            }
        }
        // The close button only dismisses and triggers neither stored callback.
        mBinding?. btnClose?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 标题
     */
    fun title(title: String) = apply {
        mBinding?.titleName?.text = title
    }

    /**
     * 设置内容 String
     */
    fun content(content: String) = apply {
        mBinding?.contentTv?.text = content
    }

    fun content(content:CharSequence)=apply {
        mBinding?.contentTv?.text=content
    }

    /**
     * 设置按钮的文字 String
     */
    fun btnLabel(label: String) =apply {
        mBinding?.sureBtn?.text=label
    }

    fun contentGravity(gravity:Int)= apply {
        mBinding?.contentTv?.gravity=gravity
    }

    /**
     * The value is added to the line height in pixels, and the multiplier stays at 1.0; for
     * example, 8f adds 8 px between lines.
     */
    fun setContentLineSpace (size:Float) = apply {
        mBinding?.contentTv?.setLineSpacing(size,1.0f)
    }

    fun contentTextSize(fontSize: Float)=apply{
        // The Kotlin property maps to TextView.setTextSize(float), which reads the value as sp.
        mBinding?.contentTv?.textSize=fontSize
    }

    fun contentTextColor(color: Int)=apply {
        mBinding?.contentTv?.setTextColor(color);
    }

    /**
     * 是否显示右上角关闭按钮
     */
    fun visibleTopRightCancelBtn(isVisible:Boolean) = apply {
        mBinding?.btnClose?.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 显示我知道按钮
     */
    fun visibleIKnowBtn(isVisible:Boolean) = apply {
        mBinding?.sureBtn?.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 注册确定点击事件
     * 由 我知道Btn 和 菜单取消Btn 触发
     */
    fun registerOnSureClickListener(listener: () -> Unit) {
        this.cancelClickListener = listener
    }

    /**
     * 注册菜单Btn点击事件
     * 由 菜单确定Btn 触发
     */
    fun registerOnMenuSureClickListener(listener: () -> Unit) {
        this.sureClickListener = listener
    }

    /**
     * 是否只有一个按钮
     */
    fun isOnlyOneBtn(one: Boolean) = apply {
        // Makes sureBtn and the menu layout mutually exclusive. visibleIKnowBtn also writes
        // sureBtn visibility, so whichever of the two runs last decides it.
        mBinding?.sureBtn?.visibility = if(one) View.VISIBLE else View.GONE
        mBinding?.btnMenuLayout?.visibility = if(one) View.GONE else View.VISIBLE
    }

    /**
     * 菜单Btn左边文字
     */
    fun menuLeftBtn(label: String) = apply {
        mBinding?.btnMenuCancel?.text = label
    }

    /**
     * 菜单Btn右边文字
     */
    fun menuRightBtn(label: String) = apply {
        mBinding?.btnMenuSure?.text = label
    }

}
