/*
 * A bottom popup collects recommendation text and shows a live character counter. Confirm rejects
 * empty input with a toast. Otherwise it dismisses the popup and passes the text to the callback
 * set with setOnInputFinishListener. The close icon only dismisses.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.elrevex.minemodule.R as MineR
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.minemodule.databinding.MineDialogRecommendPassBinding
import com.valmelio.commonlibrary.utils.ToastUtils
class RecommendPassDialog(context: Context) :
    BottomPopupView(context) {

    /**
     * This stays null until onCreate binds it. The safe calls below, including the one in
     * setTitle, do nothing before that point.
     */
    private var binding: MineDialogRecommendPassBinding? = null

    override fun getImplLayoutId(): Int {
        return MineR.layout.mine_dialog_recommend_pass
    }

    override fun onCreate() {
        super.onCreate()

        binding = MineDialogRecommendPassBinding.bind(popupImplView)
        binding?.ivClose?.setOnClickListener {
            onCancelClick(it)
        }
        binding?.btnConfirm?.setOnClickListener {
            onConfirmClick(it)
        }

        binding?.etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // The counter shows the current length, so "abc" gives "3/200". The 200 appears only
            // in this label and does not limit input here.
            override fun afterTextChanged(s: Editable?) {
                binding?.tvCount?.text = "${binding?.etContent?.text?.toString()?.length ?: 0}/200"
            }
        })

        // The watcher is already registered, so this empty text fires afterTextChanged and the
        // counter starts at "0/200".
        binding?.etContent?.setText("")
    }

    private var onInputFinishListener: ((String) -> Unit)? = null

    fun setOnInputFinishListener(onInputFinishListener: (String) -> Unit) {
        this.onInputFinishListener = onInputFinishListener
    }

    private fun onConfirmClick(view: View?) {
        val myInput = binding?.etContent?.text?.toString() ?: ""
        // Only zero-length input is rejected, so text made only of spaces is accepted.
        if (TextUtils.isEmpty(myInput)) {
            ToastUtils.showToast(context, "请输入推荐内容")
            return
        }
        // The popup is dismissed before the callback runs with the entered text.
        dismiss()
        onInputFinishListener?.invoke(myInput)
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    /**
     * The title is placed inside a fixed sentence and only shows if called after onCreate has
     * bound the views.
     */
    fun setTitle(title: String) {
        binding?.tvTitle?.text = "您可以成为${title}的推荐官"
    }
}
