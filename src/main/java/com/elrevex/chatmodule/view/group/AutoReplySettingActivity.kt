/*
 * Lets the user view and edit two texts tied to one specialId: an auto-reply message and a
 * notification message. initData loads both through AutoReplySettingViewModel and shows each saved
 * text, or its default when the saved text is empty. The defaults also become the input hints.
 * Each section switches between a read-only label and an input group using its edit and save
 * buttons. A save sends the text to the view model, and the autoReplySettingObs result picks a
 * section and returns it to label mode with the returned text.
 */
package com.elrevex.chatmodule.view.group

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elrevex.chatmodule.viewmodel.AutoReplySettingViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.elrevex.chatmodule.databinding.ChatActivityAutoReplySettingBinding

class AutoReplySettingActivity: BaseActivity<ChatActivityAutoReplySettingBinding>() {

    private var viewModel: AutoReplySettingViewModel? = null
    /**
     * Read from the intent in initView and sent with every load and save request.
     */
    private var specialId: String = ""

    /**
     * Keeps the counter under the auto-reply input current, so 37 typed characters show "37/200".
     */
    private val autoReplyInputListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            mBinding.autoReplyWatchdog.text = "${mBinding.inputAutoReply.text.length}/200"
        }
    }
    /**
     * Same counter for the notification input.
     */
    private val addNotificationInputListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            mBinding.notificationWatchdog.text = "${mBinding.inputNotification.text.length}/200"
        }
    }
    override fun viewBinding(): ChatActivityAutoReplySettingBinding {

        return ChatActivityAutoReplySettingBinding.inflate(layoutInflater)
    }

    override fun statusBarColor(): Int {
        return Color.WHITE
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {

        // Falls back to an empty string when the intent, its extras or the key is missing.
        specialId = intent?.extras?.getString("specialId", "")?: ""
        mBinding.titleBackBtn.setOnClickListener {
            this.finish()
        }
        mBinding.btnEditAutoReply.setOnClickListener(::onEditAutoReplyClickListener)
        mBinding.btnEditNotification.setOnClickListener(::onEditAddNotificationClickListener)
        mBinding.btnSaveAutoReply.setOnClickListener(::onSaveAutoReplyClickListener)
        mBinding.btnSaveNotification.setOnClickListener(::onSaveAddNotificationClickListener)
        mBinding.inputAutoReply.addTextChangedListener(autoReplyInputListener)
        mBinding.inputNotification.addTextChangedListener(addNotificationInputListener)
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(AutoReplySettingViewModel::class.java)
        viewModel?.errorMsgObs?.observe(this,{
            ToastUtils.showToast(applicationContext, it)
        })
        // An empty saved value falls back to its default. The default also serves as the input
        // hint, which the save handlers send when the input is left empty.
        viewModel?.defaultAutoReplyObs?.observe(this,{
            mBinding.tvAutoReply.text =  if (TextUtils.isEmpty(it.msgSub)) {
                it.msgSubDefault
            } else it.msgSub
            mBinding.inputAutoReply.hint = it.msgSubDefault
            mBinding.tvNotification.text = if (TextUtils.isEmpty(it.msgNewProduct)) {
                it.msgNewProductDefault
            } else it.msgNewProduct
            mBinding.inputNotification.hint = it.msgNewProductDefault
        })
        // The Pair's first value selects the section: true matches the auto-reply save and false
        // the notification save. The second value is the text to display.
        viewModel?.autoReplySettingObs?.observe(this,{
            ToastUtils.showToast(applicationContext,"设置成功")
            if (it.first) {
                resetAutoReplyContent(it.second)
            } else {
                resetAddNotificationContent(it.second)
            }
        })
        viewModel?.getAutoReplyContent(specialId)
    }

    /**
     * Prefills the input with the shown text so editing starts from the current value. It then
     * hides the label and edit button and shows the input group and save button.
     */
    private fun onEditAutoReplyClickListener(view: View) {
        mBinding.inputAutoReply.setText(mBinding.tvAutoReply.text)
        mBinding.tvAutoReply.visibility = View.GONE
        mBinding.inputGroupForAutoReply.visibility = View.VISIBLE
        mBinding.btnEditAutoReply.visibility = View.GONE
        mBinding.btnSaveAutoReply.visibility = View.VISIBLE
    }

    /**
     * An empty input saves the hint, which is the default text, instead of an empty message. The
     * true flag routes the result back to resetAutoReplyContent.
     */
    private fun onSaveAutoReplyClickListener(view: View) {
        val subject = mBinding.inputAutoReply.text.toString()

        if (TextUtils.isEmpty(subject)) {
            viewModel?.setAutoReplyContent(specialId, 0, mBinding.inputAutoReply.hint.toString(), true)
        } else {
            viewModel?.setAutoReplyContent(specialId, 0, subject, true)
        }

    }

    /**
     * Reverses the edit-mode swap. It is called only from the autoReplySettingObs observer.
     */
    private fun resetAutoReplyContent(content: String?) {
        mBinding.tvAutoReply.text = content
        mBinding.tvAutoReply.visibility = View.VISIBLE
        mBinding.inputGroupForAutoReply.visibility = View.GONE
        mBinding.btnEditAutoReply.visibility = View.VISIBLE
        mBinding.btnSaveAutoReply.visibility = View.GONE
    }

    private fun onEditAddNotificationClickListener(view: View) {
        mBinding.inputNotification.setText(mBinding.tvNotification.text)
        mBinding.tvNotification.visibility = View.GONE
        mBinding.inputGroupForNotification.visibility = View.VISIBLE
        mBinding.btnEditNotification.visibility = View.GONE
        mBinding.btnSaveNotification.visibility = View.VISIBLE
    }

    /**
     * Mirrors the auto-reply save with 1 and false, so the result reaches
     * resetAddNotificationContent.
     */
    private fun onSaveAddNotificationClickListener(view: View) {
        val subject = mBinding.inputNotification.text.toString()

        if (TextUtils.isEmpty(subject)) {
            viewModel?.setAutoReplyContent(specialId, 1, mBinding.inputNotification.hint.toString(),  false)
        } else {
            viewModel?.setAutoReplyContent(specialId, 1, subject, false)
        }

    }

    /**
     * Returns the notification section to label mode, showing the text from the save result.
     */
    private fun resetAddNotificationContent(content: String?) {
        mBinding.tvNotification.text = content
        mBinding.tvNotification.visibility = View.VISIBLE
        mBinding.inputGroupForNotification.visibility = View.GONE
        mBinding.btnEditNotification.visibility = View.VISIBLE
        mBinding.btnSaveNotification.visibility = View.GONE
    }
}
