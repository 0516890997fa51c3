/*
 * Centered popup for entering a whole-number monthly subscription price. Its text watcher strips
 * every non-digit as it is typed and clears a lone zero. The submit button checks that the value
 * is at most 10 and that the agreement box is ticked, then passes the text to the callback from
 * registerListener. The dialog does not dismiss itself on submit, and tapping the agreement label
 * opens a web page.
 */
package com.elrevex.oldprojectmodule.view.musicspace

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView

import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineDialogMonthSubscribePriceBinding
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.ext.openNewActivity

class MonthSubscribePriceDialog(context: Context) : CenterPopupView(context) {

    private var onSureClickListener: ((String) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_month_subscribe_price
    }

    private val mBinding by lazy {
        MineDialogMonthSubscribePriceBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        this.mBinding.ivClose.setOnClickListener { dismiss() }
        this.mBinding.etPrice.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var  removeStr=s.toString()
                val charArray=removeStr.toCharArray()//只允许输入0-9
                for (letter:Char in charArray){
                     if (!isAllowed(letter)){
                         // replace drops every occurrence of the character, so "1a2a" becomes "12"
                         // in one pass.
                         removeStr=removeStr.replace(letter.toString(),"")
                     }
                }
                if (removeStr!=s.toString()){
                    // setText re-enters this watcher, and the second pass finds only digits, which
                    // ends the loop.
                    mBinding.etPrice.setText(removeStr)
                    // Puts the cursor back where the edit began. For example, typing a letter
                    // after "12" leaves "12" with the cursor at 2.
                    mBinding.etPrice.setSelection(start)
                }
            }

            override fun afterTextChanged(s: Editable?) {//输入仅为0时清空

                val input=mBinding.etPrice.text.toString()
                // matches needs the whole text to fit, so only exactly "0" is cleared and "05" is
                // kept.
                if ("^0".toRegex().matches(input)){
                    mBinding.etPrice.setText("")
                }
            }
        })
        this.mBinding.btnSubmit.setOnClickListener {
            if (!checkInputStatus()){
                return@setOnClickListener
            }
             // Sends the raw digit text only after both checks have passed.
             this.onSureClickListener?.invoke(mBinding.etPrice.text.toString())
        }

        val tvSure:TextView = mBinding.tvSure
        tvSure.text = "《琥珀创作者服务协议》"

        tvSure.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("webUrl", Constants.H5_PROTOCOL_FOR_CREATOR_SERVICES)
            openNewActivity("/OldProjectModule/WebActivity", bundle)
        }
    }

    private fun isAllowed(letter: Char): Boolean {
        return letter in '0'..'9'
    }

    private fun checkInputStatus():Boolean{
        val tv =mBinding.etPrice.text.toString()
        // Text that can't be parsed as an Int, such as a number too large for it, counts as
        // Int.MAX_VALUE and so fails the limit of 10.
        if (TextUtils.isEmpty(mBinding.etPrice.text.toString())||(tv.toIntOrNull() ?: Int.MAX_VALUE)>10){
            ToastUtils.showToast(context,"请输入1~10以内的整数！")
            return false
        }
        if (!mBinding.rbSure.isChecked){
            ToastUtils.showToast(context,"请勾选协议！")
            return false
        }
        return true
    }

    fun registerListener(sureClickListener: (String) -> Unit){
        this.onSureClickListener=sureClickListener
    }
}
