/*
 * Limits an EditText to a decimal number with at most integerDigits before the point and
 * decimalDigits after it. Every edit reaches afterTextChanged, which cuts off excess digits, turns
 * a lone point into "0." and reduces a leading 0 followed by a digit to just "0".
 */
package com.elrevex.resourcelib.entity

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

open class DecimalInputTextWatcher(var editText: EditText,
                                   var integerDigits: Int, var decimalDigits: Int) : TextWatcher {
    @Override
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    @Override
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    @Override
    override fun afterTextChanged(editable: Editable) {
        var temp = editable.toString()
        // The listener is detached so the replace calls below don't re-enter this method, and it
        // is reattached at the end.
        editText.removeTextChangedListener(this)
        if (temp.contains(".")) {
            if (integerDigits > 0) {
                // Assigning filters replaces any filters already on the view. An integerDigits of
                // zero or less skips the length cap and the integer truncation.
                editText.filters = arrayOf(InputFilter.LengthFilter(integerDigits + decimalDigits + 1))
            }
            val lengthAfterPointIsIllegal: Boolean = temp.substring(temp.indexOf(".") + 1).length > decimalDigits
            if (lengthAfterPointIsIllegal) {
                // Keeps decimalDigits characters after the point. With 2, "12.345" is cut at index
                // 5 to "12.34".
                temp = temp.substring(0, temp.indexOf(".") + decimalDigits+ 1)
                editable.replace(0, editable.length, temp.trim { it <= ' ' })
            }
        } else {
            if (integerDigits > 0) {
                // The cap of integerDigits plus one leaves room to type the point, because any
                // longer run of digits is cut back to integerDigits.
                editText.filters = arrayOf(InputFilter.LengthFilter(integerDigits + 1))
                if (temp.length > integerDigits) {
                    temp = temp.substring(0, integerDigits)
                    editable.replace(0, editable.length, temp.trim { it <= ' ' })
                }
            }
        }
        //第一个字符输入点
        if (temp.trim { it <= ' ' } == ".") {
            temp = "0$temp"
            editable.replace(0, editable.length, temp.trim { it <= ' ' })
        }
        //0后面接数字
        if (temp.startsWith("0")) {
            if (temp.trim { it <= ' ' }.length > 1) {
                if (temp.substring(1, 2) != ".") {
                    // For example, "05" becomes "0", while "0.5" is kept because its second
                    // character is the point.
                    editable.replace(0, editable.length, "0")
                }
            }
        }
        editText.addTextChangedListener(this)
    }
}
