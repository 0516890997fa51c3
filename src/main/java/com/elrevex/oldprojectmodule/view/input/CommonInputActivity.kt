/*
 * Lets the user edit one line of text. The title and starting value come from the launching
 * intent's "title" and "defaultValue" extras, and confirming returns the text as "editInfo" with
 * RESULT_OK. initView fills in and wires the views, and initData disables confirm while the field
 * is empty.
 */
package com.elrevex.oldprojectmodule.view.input

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.elrevex.oldprojectmodule.databinding.MineActivityCommonInputBinding
import com.valmelio.resourcelib.base.BaseActivity

class CommonInputActivity : BaseActivity<MineActivityCommonInputBinding>() {

    /**
     * Both fields end up non-null, because a missing extra falls back to an empty string.
     */
    private var titleName: String? = ""
    private var defaultValue: String? = ""
    override fun viewBinding() = MineActivityCommonInputBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        titleName = intent?.extras?.getString("title", "")?:""
        defaultValue = intent?.extras?.getString("defaultValue", "")?:""
        mBinding?.apply {
            // Inside apply, titleName alone names the binding's title view, so the qualified this
            // is needed to read the field.
            titleName.text = this@CommonInputActivity.titleName
            inputView.setText(this@CommonInputActivity.defaultValue)
            // Nickname input is limited in length
            this@CommonInputActivity.titleName?.let {
                if (it.contains("昵称")) {
                    // Assigning the array replaces any filters already on the view rather than
                    // adding to them.
                    inputView.filters = arrayOf(InputFilter.LengthFilter(14))
                }
            }
            cancelBtn.setOnClickListener {
                finish()
            }
            sureBtn.setOnClickListener(sureBtnClickListener)
        }
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding?.apply {
            // Sets the starting state from the current text, because the watcher added below only
            // reacts to later edits. A blank default leaves the button disabled.
            sureBtn.isEnabled = !TextUtils.isEmpty(inputView.text)
            inputView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    sureBtn.isEnabled = !TextUtils.isEmpty(inputView.text)
                }
            })
        }
    }

    private val sureBtnClickListener = View.OnClickListener {
        // The reused intent still holds the title and default extras, so the caller receives them
        // along with editInfo.
        intent.putExtra("editInfo", mBinding?.inputView?.text?.toString())
        // Cancelling finishes without setting a result.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    //状态栏颜色
    override fun statusBarColor(): Int {
        return Color.WHITE
    }

}
