/*
 * Centered dialog for entering a monthly subscription price as a whole number. A text watcher
 * strips every non-digit as the user types and clears a lone zero; the confirm button runs
 * validateInput, which requires a value no greater than 10 and a checked agreement box, and only
 * then passes the raw text to sureCallback. Tapping the agreement title opens the service
 * agreement page through the router.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.elrevex.minemodule.R
import com.elrevex.resourcelib.utils.Constants
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import databinding.DialogMonthSubscribePriceBinding
import router.ArouterNavigator

class MonthSubscribePriceDialog(context: Context) : CenterPopupView(context) {

    private val bindingLazy = lazy { DialogMonthSubscribePriceBinding.bind(popupImplView) }
    private val mBinding by bindingLazy

    var sureCallback: ((String) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        mBinding.ivClose.setOnClickListener { onCloseClick(it) }
        mBinding.etInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Removes each non-digit character from the whole string, e.g. typing "a" after
                // "12" gives "12a", which becomes "12".
                var content = s.toString()
                val replaceArr = content.toCharArray()
                for (char in replaceArr) {
                    if (!isDigit(char)) {
                        content = content.replace(char.toString(), "")
                    }
                }
                // 仅在过滤掉非数字字符后重新设置文本
                if (content != s.toString()) {
                    // setText fires this watcher again, but the second pass finds only digits and
                    // leaves the text alone, so there is no loop; the cursor returns to where the
                    // edit started.
                    mBinding.etInput.setText(content)
                    mBinding.etInput.setSelection(start)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // matches needs the whole text to fit the pattern, so only text that is exactly
                // "0" is cleared; "05" is kept.
                if (mBinding.etInput.text.toString().matches(Regex("^0"))) {
                    mBinding.etInput.setText("")
                }
            }
        })
        mBinding.btnSure.setOnClickListener { onSureClick(it) }
        mBinding.tvAgreement.text = "《示例创作者服务协议》"
        mBinding.tvAgreement.setOnClickListener { onAgreementClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The dialog is not dismissed here, even on valid input.
     */
    private fun onSureClick(view: View) {
        if (!validateInput()) {
            return
        }
        sureCallback?.invoke(mBinding.etInput.text.toString())
    }

    private fun onAgreementClick(view: View) {
        val bundle = Bundle()
        bundle.putString("webUrl", Constants.getServiceAgreementUrl())
        ArouterNavigator.navigate("/app/WebActivity", bundle)
    }

    fun validateInput(): Boolean {
        val inputContent = mBinding.etInput.text.toString()
        // Text that does not fit an Int, such as "99999999999", becomes Int.MAX_VALUE and is
        // rejected the same way as "11".
        if (TextUtils.isEmpty(mBinding.etInput.text.toString()) || (inputContent.toIntOrNull() ?: Int.MAX_VALUE) > 10) {
            ToastUtils.showToast(context, "请输入1~10以内的整数！")
            return false
        }
        if(!mBinding.cbAgreement.isChecked){
            ToastUtils.showToast(context, "请勾选协议！")
            return false
        }
        return true
    }

    /**
     * 是否是数字
     */
    private fun isDigit(ch: Char): Boolean {
        return ch in '0'..'9'
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_month_subscribe_price
    }

    fun setSureClickListener(sureClickListener: (String) -> Unit) {
        sureCallback = sureClickListener
    }
}
