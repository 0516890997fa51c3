/*
 * Keeps an EditText to a money-style number as the user types. onTextChanged cuts digits past the
 * allowed count after the decimal point, prefixes a lone "." with "0", and cuts a leading "0" that
 * is not followed by "." back to just "0". Only afterTextChanged is forwarded to the optional
 * callBack. setDigits returns the watcher, so it can be chained.
 */
package com.valmelio.businessmudule.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MoneyTextWatcher(private val editText: EditText,
                       private val callBack: TextWatcher? = null) : TextWatcher {
    /**
     * 设置小数位数控制，默认两位小数
     */
    private var digits = 2

    fun setDigits(d: Int): MoneyTextWatcher {
        digits = d
        return this
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        var s = s
        if (s.toString().contains(".")) {
            // Counts the characters after the first "."; with digits 2, "12.345" has three, so it
            // is cut to "12.34" and the cursor is moved to the end.
            if (s.length - 1 - s.toString().indexOf(".") > digits) {
                s = s.toString().subSequence(0,
                    s.toString().indexOf(".") + digits + 1)
                editText.setText(s)
                editText.setSelection(s.length)
            }
        }
        if (s.toString().trim { it <= ' ' }.substring(0) == ".") {
            s = "0$s"
            editText.setText(s)
            editText.setSelection(2)
        }
        if (s.toString().startsWith("0")
            && s.toString().trim { it <= ' ' }.length > 1) {
            // "05" is reduced to "0", while "0.5" is kept because its second character is ".".
            if (s.toString().substring(1, 2) != ".") {
                editText.setText(s.subSequence(0, 1))
                editText.setSelection(1)
                return
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (null != callBack)
            callBack!!.afterTextChanged(s)
    }
}
