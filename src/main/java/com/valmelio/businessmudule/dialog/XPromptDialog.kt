/*
 * Builds a reusable centered prompt with a title, an optional subtitle and body text. It offers
 * either one confirm button or a left and right pair, plus a close button. onCreate binds the
 * popup view and wires every button to dismiss the dialog and then run its optional callback. The
 * fluent setters write straight into that binding, so they only take effect once onCreate has run;
 * before that the null binding turns them into no-ops. Callbacks are read at tap time, so the
 * register methods work in any order.
 */
package com.valmelio.businessmudule.dialog

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogXPromptContentLayoutBinding

/**
 * 通用提示对话框
 */
class XPromptDialog(context: Context) : CenterPopupView(context) {
    /**
     * Stays null until onCreate binds popupImplView. Every setter reaches the views through it
     * with safe calls.
     */
    private var mBinding: BusinessDialogXPromptContentLayoutBinding? = null

    private var onSingleBtnClickListener:(()-> Unit)? = null//只有一个按钮的时候点击事件 ：确认
    private var onBtnLeftClickListener:(()-> Unit)? = null//有两个按钮时的左侧按钮点击事件：请客服介入
    private var onBtnRightClickListener:(()-> Unit)? = null//有两个按钮的时候右边按钮的点击事件：确认
    private var onBtnCancelClickListener:(()-> Unit)? = null//关闭事件

    override fun getImplLayoutId(): Int = R.layout.business_dialog_x_prompt_content_layout
    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessDialogXPromptContentLayoutBinding.bind(popupImplView)

        //关闭按钮
        mBinding?.btnClose?.setOnClickListener {
            // Every button calls dismiss before invoking its callback. When no callback is
            // registered, the tap still closes the dialog.
            dismiss()
            onBtnCancelClickListener?.invoke()
        }

        //确认按钮 只有一个的时候使用，默认 “我知道了”
        mBinding?.sureBtn?.setOnClickListener {
            dismiss()
            onSingleBtnClickListener?.invoke()
        }

        //左边的按钮
        mBinding?.btnMenuCancel?.setOnClickListener {
            dismiss()
            onBtnLeftClickListener?.invoke()
        }
        //右边的按钮
        mBinding?.btnMenuSure?.setOnClickListener {
            dismiss()
            onBtnRightClickListener?.invoke()
        }
    }

    fun dialogTitle(title: String) : XPromptDialog{
        mBinding?.titleName?.text = title
        return this
    }


    /**
     * Font sizes go through TextView.textSize, so the values are in sp. The color arguments are
     * color resource IDs resolved with ContextCompat.getColor, not ARGB ints.
     */
    fun setContentTitle(contentTitle: String,fontSize: Float = 15f, fontColorResID: Int = com.valmelio.resourcelib.R.color.color_333333) : XPromptDialog {
        mBinding?.tvContentTitle?.text = contentTitle
        mBinding?.tvContentTitle?.textSize = fontSize
        mBinding?.tvContentTitle?.setTextColor(ContextCompat.getColor(context, fontColorResID))
        // An empty string hides the subtitle row entirely, so setContentTitle("") leaves only the
        // body text, while any non-empty text shows it.
        mBinding?.tvContentTitle?.visibility = if (!TextUtils.isEmpty(contentTitle)) VISIBLE else GONE
        return this
    }

    fun setContent(content: String, fontSize: Float= 14f, fontColorResID: Int = com.valmelio.resourcelib.R.color.color_333333
    ) : XPromptDialog {
        // Unlike the subtitle, the body view stays visible even when content is empty.
        mBinding?.contentTv?.text = content
        mBinding?.contentTv?.textSize = fontSize
        mBinding?.contentTv?.setTextColor(ContextCompat.getColor(context, fontColorResID))
        return this
    }

    //设置只有一个按钮的显示
    fun setSingleBtnInfo(btnName: String = "我知道了",//按钮的名称，默认我知道了
                         fontSize: Float = 16f,//字体大小
                         btnTextColor: Int = com.valmelio.resourcelib.R.color.color_333333,//字体颜色
                         btnBgRes: Int = com.valmelio.resourcelib.R.drawable.bg_radius5_eeb455//按钮背景
    ){
        // Single and double button modes are mutually exclusive. This call hides btnMenuLayout and
        // setDoubleBtnInfo hides sureBtn, so whichever runs last decides the layout.
        mBinding?.sureBtn?.visibility = VISIBLE
        mBinding?.btnMenuLayout?.visibility = GONE
        mBinding?.sureBtn?.text = btnName
        mBinding?.sureBtn?.textSize = fontSize
        mBinding?.sureBtn?.setTextColor(ContextCompat.getColor(context, btnTextColor))
        mBinding?.sureBtn?.setBackgroundResource(btnBgRes)
    }

    //设置两个按钮的显示
    fun setDoubleBtnInfo(leftBtnName: String = "请客服介入",
                         rightBtnName: String = "确定",
                         fontSize: Float = 16f,//字体大小
                         leftBtnTextColor: Int = com.valmelio.resourcelib.R.color.color_E5A741,//字体颜色
                         rightBtnTextColor: Int = com.valmelio.resourcelib.R.color.color_333333,//字体颜色
                         leftBtnBgRes: Int = com.valmelio.resourcelib.R.drawable.bg_radius5_stroke_0_5_e5a741,//左边按钮背景
                         rightBtnBgRes: Int = com.valmelio.resourcelib.R.drawable.bg_radius5_eeb455,//右边按钮背景
    ) : XPromptDialog{
        mBinding?.sureBtn?.visibility = GONE
        mBinding?.btnMenuLayout?.visibility = VISIBLE

        // Both buttons share fontSize but each gets its own text color and background resource.
        mBinding?.btnMenuCancel?.text = leftBtnName
        mBinding?.btnMenuCancel?.textSize = fontSize
        mBinding?.btnMenuCancel?.setTextColor(ContextCompat.getColor(context, leftBtnTextColor))
        mBinding?.btnMenuCancel?.setBackgroundResource(leftBtnBgRes)

        mBinding?.btnMenuSure?.text = rightBtnName
        mBinding?.btnMenuSure?.textSize = fontSize
        mBinding?.btnMenuSure?.setTextColor(ContextCompat.getColor(context, rightBtnTextColor))
        mBinding?.btnMenuSure?.setBackgroundResource(rightBtnBgRes)
        return this
    }

    //只有一个按钮时的点击事件
    fun registerOnSingleBtnClickListener(onSingleBtnClickListener: () -> Unit) : XPromptDialog {
        // Replaces any earlier callback, and returning this lets registrations chain after the
        // setters.
        this.onSingleBtnClickListener = onSingleBtnClickListener
        return this
    }
    //左边按钮的点击事件
    fun registerOnBtnLeftClickListener(onBtnLeftClickListener: () -> Unit) : XPromptDialog {
        this.onBtnLeftClickListener = onBtnLeftClickListener
        return this
    }

    //右边按钮的点击事件
    fun registerOnBtnRightClickListener(onBtnRightClickListener: () -> Unit) : XPromptDialog{
        this.onBtnRightClickListener = onBtnRightClickListener
        return this
    }

    //右上角关闭点击事件
    fun registerOnBtnCancelClickListener(onBtnCancelClickListener: () -> Unit) : XPromptDialog{
        // The close callback runs after dismiss like the other callbacks, and without one a tap on
        // close still dismisses the dialog.
        this.onBtnCancelClickListener = onBtnCancelClickListener
        return this
    }


}
