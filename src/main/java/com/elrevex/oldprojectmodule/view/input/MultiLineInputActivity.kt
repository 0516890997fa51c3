/*
 * Lets the user edit multi-line text under a title from the "title" extra, shows a live character
 * counter, and returns the text as "editInfo" with RESULT_OK. The watcher is attached before the
 * "defaultValue" extra is written, so a single setText call updates both the counter and the
 * confirm button.
 */
package com.elrevex.oldprojectmodule.view.input

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.elrevex.oldprojectmodule.databinding.MineActivityMultiLineBinding
import com.valmelio.resourcelib.base.BaseActivity

class MultiLineInputActivity : BaseActivity<MineActivityMultiLineBinding>() {

    private var titleName: String? = ""
    private var defaultValue: String? = ""


    override fun viewBinding() = MineActivityMultiLineBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        titleName = intent?.extras?.getString("title", "") ?: ""
        defaultValue = intent?.extras?.getString("defaultValue", "") ?: ""
        mBinding?.apply {
            // The qualified this reads the field, because titleName alone names the binding's
            // title view here.
            titleName.text = this@MultiLineInputActivity.titleName
            cancelBtn.setOnClickListener {
                finish()
            }
            sureBtn.setOnClickListener(sureBtnClickListener)
        }
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding?.apply {
            // Sets the state for whatever text the layout starts with, and the setText at the end
            // recomputes it.
            sureBtn.isEnabled = !TextUtils.isEmpty(inputView.text)
            inputView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every edit, including the programmatic setText below, so an empty
                    // default keeps confirm disabled.
                    sureBtn.isEnabled = !TextUtils.isEmpty(inputView.text)
                    // Counts the characters of the whole text, so twelve characters show as
                    // 12/200.
                    inputWatcher.text = "${inputView.text.length}/200"
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            // Set after the watcher so the counter reflects the default value
            val tmp = this@MultiLineInputActivity.defaultValue
            inputView.setText(tmp)
        }


    }

    private val sureBtnClickListener = View.OnClickListener {
        // Reuses the launching intent, so its extras go back with editInfo.
        intent.putExtra("editInfo", mBinding?.inputView?.text?.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    //状态栏颜色
    override fun statusBarColor(): Int {
        return Color.WHITE
    }

}
