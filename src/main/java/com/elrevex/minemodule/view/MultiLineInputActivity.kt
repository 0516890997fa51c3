package com.elrevex.minemodule.view

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.elrevex.resourcelib.base.BaseActivity
import ji.UploadReversionBinding

class MultiLineInputActivity : BaseActivity<UploadReversionBinding>() {
    override fun getMenuResId(): Int = -1

    private var title: String = ""
    private var defaultValue: String = ""

    fun onConfirmClick(v: View) {
        val intent = intent
        // The launching intent is reused as the result, so its title and defaultValue extras come
        // back with "editInfo".
        intent.putExtra("editInfo", getBinding().inputEdit.text.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun initViewsFromIntent(): Boolean {
        // Missing extras fall back to empty strings.
        title = intent?.extras?.getString("title", "") ?: ""
        defaultValue = intent?.extras?.getString("defaultValue", "") ?: ""
        getBinding().titleText.text = title
        getBinding().cancelButton.setOnClickListener(this::onCancelClick)
        getBinding().confirmButton.setOnClickListener(confirmListener)
        return true
    }

    override fun initData() {
        getBinding().confirmButton.isEnabled = !getBinding().inputEdit.text.isNullOrEmpty()
        getBinding().inputEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getBinding().confirmButton.isEnabled = !getBinding().inputEdit.text.isNullOrEmpty()
                // The counter shows the length out of 200.
                getBinding().countText.text = "${getBinding().inputEdit.text.length}/200"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The default value is set after the watcher is attached so the counter and confirm button
        // update for it too.
        getBinding().inputEdit.setText(defaultValue)
    }

    private var confirmListener = View.OnClickListener {
        onConfirmClick(it)
    }

    fun onCancelClick(v: View) {
        finish()
    }

    override fun createBinding(): UploadReversionBinding {
        return UploadReversionBinding.inflate(layoutInflater)
    }
}
