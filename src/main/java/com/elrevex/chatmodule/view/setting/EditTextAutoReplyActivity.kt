/*
 * Lets the user edit an existing text auto-reply, with an emoji panel, and submit it through a
 * view model. The intent supplies the message id, a special id and the starting text. initView
 * fills the input and wires the listeners, while initData observes the view model's result and
 * error streams. Sending reads the input and the stored login info and calls editTextContent. A
 * true result posts a refresh event, shows a toast and closes the screen. The face fragment
 * inserts or deletes emoji keys at the cursor, and the face button shows or hides its panel.
 */
package com.elrevex.chatmodule.view.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatActivityEditTextAutoReplyBinding
import com.elrevex.chatmodule.viewmodel.EditTextAutoReplyViewModel
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.FaceFragment
import com.tencent.qcloud.tuikit.tuichat.component.face.CustomFace
import com.tencent.qcloud.tuikit.tuichat.component.face.Emoji
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import org.greenrobot.eventbus.EventBus

class EditTextAutoReplyActivity : BaseActivity<ChatActivityEditTextAutoReplyBinding>() {
    private var viewModel: EditTextAutoReplyViewModel? = null
    private var mFaceFragment: FaceFragment? = null

    private var msgID: String = ""
    private var specialId: String = ""
    /**
     * Starts as the intent's text. Afterwards it holds a snapshot taken in beforeTextChanged,
     * which afterTextChanged compares against the new text.
     */
    private var mInputContent: String = ""

    override fun viewBinding(): ChatActivityEditTextAutoReplyBinding = ChatActivityEditTextAutoReplyBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.root.setViewPaddingStatus(this)
        msgID = intent?.extras?.getString("msgID", "") ?: ""
        specialId = intent?.extras?.getString("specialId", "") ?: ""
        mInputContent = intent?.extras?.getString("textContent", "") ?: ""
        val editable = Editable.Factory.getInstance().newEditable(mInputContent)
        mBinding.titleBackBtn.setOnClickListener { finish() }
        val btnEdit = mBinding.btnSend
        btnEdit.setOnClickListener(::onBtnSendClickListener)
        mBinding.btnSendFace.setOnClickListener(::onBtnFaceClickListener)
        mBinding.chatMessageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mInputContent = s?.toString() ?: ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Re-render emoji spans only when the text actually changed
                if (!TextUtils.equals(mInputContent, mBinding.chatMessageInput.text)) {
                    FaceManager.handlerEmojiText(mBinding.chatMessageInput, mBinding.chatMessageInput.text, true)
                }
            }
        })
        // The watcher is attached before this call, so the initial text passes through it.
        // Example: the snapshot is the empty pre-edit text, the new text is the loaded content,
        // and they differ, so emoji keys in the loaded reply get rendered.
        mBinding.chatMessageInput.setText(editable)
        initInputMoreLayout()
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[EditTextAutoReplyViewModel::class.java]
        // On false the screen stays open, so the user can edit and send again.
        viewModel?.editTextContentObs?.observe(this) {
            if (it){
                EventBus.getDefault().post(JSInterfaceEvent("refresh_im_auto_reply"))
                ToastUtils.showToast(applicationContext, "更新成功！")
                finish()
            } else {
                ToastUtils.showToast(applicationContext, "更新失败！")
            }
        }
        viewModel?.errorMsg?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
        }
    }

    private fun initInputMoreLayout() {
        // Reuses the existing fragment if this runs again, and creates one only on the first call.
        if (mFaceFragment == null) {
            mFaceFragment = FaceFragment()
        }
        val containerLayout = mBinding.containerLayout
        // The panel starts hidden, and onBtnFaceClickListener toggles it.
        containerLayout.visibility = View.GONE
        mFaceFragment?.setListener(object : FaceFragment.OnEmojiClickListener {
            override fun onEmojiDelete() {
                val index = mBinding.chatMessageInput.selectionStart
                val editable = mBinding.chatMessageInput.text
                if (index <= 0) {
                    return
                }
                var deleted = false
                // A ']' before the cursor may end a face key. The loop scans back to the nearest
                // '[' and stops there whether or not a key matches. Example: with text "ab[xy]"
                // and the cursor at 6, the loop checks "[xy]". If FaceManager recognises it, all
                // four characters go; otherwise only the ']' is removed below.
                if (editable[index - 1] == ']') {
                    var i = index - 2
                    while (i >= 0) {
                        if (editable[i] == '[') {
                            val faceChar = editable.subSequence(i, index).toString()
                            if (FaceManager.isFaceChar(faceChar)) {
                                editable.delete(i, index)
                                deleted = true
                            }
                            break
                        }
                        i--
                    }
                }
                if (!deleted) {
                    editable.delete(index - 1, index)
                }
            }

            override fun onEmojiClick(emoji: Emoji) {
                val index = mBinding.chatMessageInput.selectionStart
                val editable = mBinding.chatMessageInput.text
                // Inserts the key at the cursor, then re-renders so the inserted key shows as an
                // emoji.
                editable.insert(index, emoji.faceKey)
                FaceManager.handlerEmojiText(mBinding.chatMessageInput, editable, true)
            }

            override fun onCustomFaceClick(groupIndex: Int, customFace: CustomFace) {
            }
        })

        // 获取FragmentTransaction：
        val fragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // 使用replace方法替换Fragment或添加新的Fragment：
        transaction.replace(R.id.container_layout, mFaceFragment!!)
        // 提交事务，使变更生效：
        transaction.commitAllowingStateLoss()
    }

    private fun onBtnSendClickListener(v: View?) {
        val textContent = mBinding.chatMessageInput.text.toString()
        if (TextUtils.isEmpty(textContent)) {
            ToastUtils.showToast(applicationContext, "请输入内容！")
            return
        }
        // With no login info the send is dropped without a message.
        val loginInfo = getUserLoginInfo() ?: return
        viewModel?.editTextContent(msgID, textContent, loginInfo.id, loginInfo.tokens.access_token, specialId)
    }

    private fun onBtnFaceClickListener(v: View?) {
        val containerLayout = mBinding.containerLayout
        containerLayout.visibility = if (containerLayout.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The button's selected state mirrors whether the panel is visible.
        mBinding.btnSendFace.isSelected = containerLayout.visibility == View.VISIBLE
    }
}
