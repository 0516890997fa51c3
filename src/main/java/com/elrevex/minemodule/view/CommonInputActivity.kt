package com.elrevex.minemodule.view

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.oldprojectmodule.databinding.MineActivityCommonInputBinding

/**
 * The activity to handle the information inputting action of a single item
 *
 * The activity shows the title and the default value of the item and gathers the typed information from the
 * user. The typed information is returned under the key "editInfo" by the method call [Activity.setResult].
 *
 * @property title The title of the item which shown on the page
 * @property defaultValue The default value of the item which shown the content in the input area of the page
 * @property confirmClickListener The click listener for the tap action of the confirmation button
 */
class CommonInputActivity : BaseActivity<MineActivityCommonInputBinding>() {
    override fun createBinding(): MineActivityCommonInputBinding {
        return MineActivityCommonInputBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        title = intent?.extras?.getString("title", "") ?: ""
        defaultValue = intent?.extras?.getString("defaultValue", "") ?: ""
        mBinding.titleName.text = title
        mBinding.inputView.setText(defaultValue)
        // When the passed title contains 昵称, input is capped at 14 characters. Assigning filters
        // replaces any the view already had.
        if(title.contains("昵称")){
            val filter= InputFilter.LengthFilter(14)  //设置字段长度
            mBinding.inputView.filters= arrayOf(filter)
        }

        mBinding.cancelBtn.setOnClickListener {
            finish()
        }

        mBinding.sureBtn.setOnClickListener(confirmClickListener)

        return true
    }

    override fun initData() {
        // Sets the initial state from the default value, because the listener below only reacts to
        // later edits.
        mBinding.sureBtn.isEnabled = !(TextUtils.isEmpty(mBinding.inputView.text))
        mBinding.inputView.doAfterTextChanged {
            mBinding.sureBtn.isEnabled = !(TextUtils.isEmpty(mBinding.inputView.text))
        }
    }

    fun getLayoutId(): Int = -1

    private var title: String = ""
    private var defaultValue: String = ""
    /**
     * Sends back the launching intent with "editInfo" added, so its original extras travel with
     * the result.
     */
    private var confirmClickListener = View.OnClickListener {
        val intent = intent
        intent.putExtra("editInfo", mBinding.inputView.text.toString())
        setResult(RESULT_OK, intent)
        finish()
    }
}
