/*
 * Lets the user edit one text value. The title and starting text come from intent extras, and
 * confirm returns the text under "editInfo" with RESULT_OK. setupViews reads the extras and wires
 * the buttons; initData, which needs defaultValue already set, attaches a watcher and then fills
 * in the starting text.
 */
package com.elrevex.minemodule.view

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.oldprojectmodule.databinding.MineActivityMultiLineBinding

class MultiLineInputActivity : BaseActivity<MineActivityMultiLineBinding>() {
    fun getMenuResId(): Int = -1

    private var title: String = ""
    private var defaultValue: String = ""

    fun onConfirmClick(v: View) {
        val intent = intent
        // The launching intent is reused, so its original extras go back together with editInfo.
        intent.putExtra("editInfo", mBinding.inputView.text.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setupViews(): Boolean {
        title = intent?.extras?.getString("title", "") ?: ""
        defaultValue = intent?.extras?.getString("defaultValue", "") ?: ""
        mBinding.titleName.text = title
        mBinding.cancelBtn.setOnClickListener(this::onCancelClick)
        mBinding.sureBtn.setOnClickListener(confirmListener)
        return true
    }

    override fun initData() {
        // Confirm stays disabled while the input is empty.
        mBinding.sureBtn.isEnabled = !mBinding.inputView.text.isNullOrEmpty()
        mBinding.inputView.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.sureBtn.isEnabled = !mBinding.inputView.text.isNullOrEmpty()
                // For example, 37 characters show "37/200".
                mBinding.inputWatcher.text = "${mBinding.inputView.text.length}/200"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // setText runs after the watcher is attached, so the counter and the confirm state reflect
        // the default value straight away.
        mBinding.inputView.setText(defaultValue)
    }

    private var confirmListener = View.OnClickListener {
        onConfirmClick(it)
    }

    /**
     * It finishes without setResult, so the caller gets RESULT_CANCELED and no editInfo.
     */
    fun onCancelClick(v: View) {
        finish()
    }

    override fun createBinding(): MineActivityMultiLineBinding {
        return MineActivityMultiLineBinding.inflate(layoutInflater)
    }
}
