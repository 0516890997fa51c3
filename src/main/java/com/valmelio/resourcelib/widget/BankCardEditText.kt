/*
 * A number-only EditText that splits digits into groups of four with spaces and keeps the cursor
 * at the end. A paste or other multi-character change is rebuilt whole by setFormatText. A single
 * keystroke adds one space once the trimmed text reaches a multiple of five. Both paths call
 * setText, which fires the watcher again, so isPause is set first and the next callback is
 * skipped.
 */
package com.valmelio.resourcelib.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class BankCardEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    private var isPause = false

    init {
        //设置输入文字的样式
        inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Clears the flag set just before the programmatic setText and ignores that echo.
                if (isPause) {
                    isPause = false
                    return
                }
                if (count>1){
                    isPause = true
                    setFormatText(s.toString())
                    return
                }
                var index = 0
                var isNumStart = false
                var strTrim = ""
                var p = s.toString().length - 1
                // Trims characters <= ' ' from both ends
                while (index <= p) {
                    val begin = if (isNumStart) p else index
                    val isNum: Boolean = s.toString()[begin] <= 32.toChar()
                    if (isNumStart) {
                        if (!isNum) break
                        p--
                    } else if (!isNum) {
                        isNumStart = true
                    } else {
                        index++
                    }
                }
                strTrim = s.subSequence(index, p + 1).toString()
                val len = strTrim.length
                // A length of 5 or 10 means a new digit follows a full group, so a space goes
                // before it: "12345" becomes "1234 5".
                if (len % 5 == 0 && len != 0) {
                    isPause = true
                    this@BankCardEditText.setText(StringBuilder(s).insert(s.length - 1, " "))
                }
                Selection.setSelection(text, length())
            }
        })
    }

   fun setFormatText(s: String) {
        val strInput = s.replace(" ","")
        if (strInput.length < 5) {
            this.setText(strInput)
            return
        }
        val strBuilder = StringBuilder(strInput)
        // Each inserted space shifts later digits, so the spaces go at positions 4, 9, 14. With 8
        // digits the range is 4 until 9, which gives "1234 5678".
        for (i in 4 until (strInput.length + (strInput.length - 1) / 4) step 5) {
            strBuilder.insert(i, " ")
        }
        setText(strBuilder.toString())
        Selection.setSelection(text, length())
    }
}
