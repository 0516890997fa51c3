/*
 * Bottom popup with a text field, a live "length/max" counter and Cancel and Save buttons. Save
 * rejects empty input with a toast. Otherwise it dismisses the popup and passes the text to the
 * registered callback. Dismissing also hides the soft keyboard. The binding exists only after
 * onCreate, so setInputViewContent does nothing before then.
 */
package com.valmelio.businessmudule.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher

import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogCommonInputLayoutBinding

class CommonInputDialog(context: Context) : BottomPopupView(context){

    /**
     * With the default 0, LengthFilter(0) rejects every typed character, so the maximum must be
     * set before onCreate.
     */
    private var maxInputCount: Int = 0
    override fun getImplLayoutId(): Int = R.layout.business_dialog_common_input_layout

    private var mBinding: BusinessDialogCommonInputLayoutBinding? = null

    override fun onDismiss() {
        mBinding?.inputView?.let {
            KeyboardUtils.hideSoftInput(it)
        }
        super.onDismiss()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessDialogCommonInputLayoutBinding.bind(popupImplView)

        mBinding?.btnCancel?.setOnClickListener {
            dismiss()
        }

        mBinding?.btnSave?.setOnClickListener {
            val inputContent = mBinding?.inputView?.text?.toString()
            if (TextUtils.isEmpty(inputContent)){
                ToastUtils.showToast(context,"请输入文字！")
                return@setOnClickListener
            }
            // The popup is dismissed before the callback runs.
            dismiss()
            onCompleteListener?.invoke(inputContent ?: "")
        }

        // maxInputCount is read once here. A later setMaxInputCount changes the counter text but
        // not this filter.
        mBinding?.inputView?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxInputCount))

        mBinding?.inputView?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               mBinding?.tvInputWatcher?.let {
                   // The length is read from the field itself, so "abc" with a maximum of 20 shows
                   // "3/20".
                   val inputLength = (mBinding?.inputView?.text?.length ?: 0)
                   it.text = "$inputLength/$maxInputCount"
               }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private var onCompleteListener:((String) -> Unit)? = null

    fun registerOnCompleteListener(onCompleteListener:(String) -> Unit){
        this.onCompleteListener = onCompleteListener
    }

    fun setMaxInputCount(count:Int){
        // A negative count is ignored and the previous value is kept.
        if (count < 0) return
        this.maxInputCount = count
    }

    fun setInputViewContent(content:String){
        // setText fires the TextWatcher, so the counter updates as well.
        mBinding?.inputView?.setText(content)
        // The cursor is moved to the end of the new text.
        mBinding?.inputView?.setSelection(mBinding?.inputView?.text?.length ?: 0)
    }
}
