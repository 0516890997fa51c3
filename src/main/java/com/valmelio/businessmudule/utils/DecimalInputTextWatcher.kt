/*
 * Limits a decimal EditText to a set count of integer and fractional digits. It rewrites the text
 * after each change and swaps the field's length filter depending on whether a dot is present.
 */
package com.valmelio.businessmudule.utils

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

open class DecimalInputTextWatcher constructor(var editText: EditText, var integerDigits: Int, var decimalDigits: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        var temp = s.toString()
        // Detached while editing so the replace calls below don't re-enter this method. It is
        // reattached at the end.
        editText.removeTextChangedListener(this)
        if (temp.contains(".")) {
            if (integerDigits > 0) {
                editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(integerDigits + decimalDigits + 1)))
            }
            // For example, with decimalDigits 2, "3.14159" has 5 digits after the dot, so it is
            // cut to "3.14".
            if (temp.length - 1 - temp.indexOf(".") > decimalDigits) {
                temp = temp.substring(0, temp.indexOf(".") + decimalDigits + 1)
                val length = s.length
                s.replace(0, length, temp.trim { it <= ' ' })
            }
        } else {
            if (integerDigits > 0) {
                // The extra character leaves room to type the dot; for example, integerDigits 3
                // cuts "1234" to "123". A value of zero or less sets no filter or limit.
                editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(integerDigits + 1)))
                if (temp.length > integerDigits) {
                    temp = temp.substring(0, integerDigits)
                    val length = s.length
                    s.replace(0, length, temp.trim { it <= ' ' })
                }
            }
        }
        if (temp.trim { it <= ' ' } == ".") {
            temp = "0$temp"
            val length = s.length
            s.replace(0, length, temp.trim { it <= ' ' })
        }
        // A leading zero may only be followed by a dot, so "05" becomes "0".
        if (temp.startsWith("0")) {
            if (temp.trim { it <= ' ' }.length > 1) {
                val char = temp.substring(1, 2)
                if (char != ".") {
                    s.replace(0, s.length, "0")
                }
            }
        }
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
