/*
 * A bottom popup with a text input and a confirm button that hands the typed text to a registered
 * callback. On confirm, the popup reads the input, using an empty string if none is available,
 * then calls the callback and dismisses. If no callback is registered, the tap does nothing, not
 * even dismiss. The popup also closes itself whenever the soft keyboard reports height 0, except
 * for the first such report, which isFirstOpen swallows.
 */
package com.valmelio.businessmudule.dialog

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogBottomEditTextLayoutBinding

class CustomEditTextBottomPopup(context: Context) : BottomPopupView(context) {
    private var mBinding: BusinessDialogBottomEditTextLayoutBinding? = null
    private var onInputFinishListener:((content:String)->Unit)?=null
    private var isFirstOpen=true
    override fun getImplLayoutId(): Int {
        return R.layout.business_dialog_bottom_edit_text_layout
    }

    override fun onCreate() {
        super.onCreate()
        mBinding= BusinessDialogBottomEditTextLayoutBinding.bind(popupImplView)
        mBinding?.btnSure?.setOnClickListener {
            onInputFinishListener?.run {
                val content = mBinding?.inputView?.text?.toString()?:""
                this.invoke(content)
                dismiss()
            }
        }
    }

    override fun onKeyboardHeightChange(height: Int) {
        super.onKeyboardHeightChange(height)
        if (height == 0){
            Log.e("xiang","输入法隐藏")
            // 首次收起输入法时不关闭弹窗
            if (isFirstOpen){
                isFirstOpen=false
                return
            }
            dismiss()
        }else{
            Log.e("xiang","输入法显示")
        }
    }

    fun setContent(content:String) {
        // Empty content leaves the input untouched. Otherwise the caret moves after the last
        // character; for example, "abc" puts it at index 3.
        if (TextUtils.isEmpty(content))return
        mBinding?.inputView?.setText(content)
        mBinding?.inputView?.setSelection(content.length)
    }

    fun setBtnLabel(label:String){
        mBinding?.btnSure?.text=label
    }

    fun registerOnFinishInputListener(onInputFinishListener:((content:String)->Unit)){
        this.onInputFinishListener=onInputFinishListener
    }
}
