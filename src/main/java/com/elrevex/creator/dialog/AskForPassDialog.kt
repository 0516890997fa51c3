/*
 * Bottom popup for applying for a PASS with a key. The confirm button checks the typed key, then
 * hands it to AskForPassDialogViewModel.applyPass, and the view model's two observables report
 * back through toasts. Call setPassKeyCheck before the user confirms to require one exact key;
 * otherwise any non-empty key is sent.
 */
package com.elrevex.creator.dialog

import android.content.Context
import android.text.TextUtils
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.creator.R
import com.valmelio.creator.databinding.CreatorDialogAskForPassBinding
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.businessmudule.dialog.requestpass.AskForPassDialogViewModel

/**
 * 申请PASS.
 */
class AskForPassDialog(context: Context) : BottomPopupView(context) {
    private var binding: CreatorDialogAskForPassBinding? = null
    private var passCallback: ((String) -> Unit)? = null
    private var viewModel: AskForPassDialogViewModel? = null
    private var checkPassKey = false
    /**
     * Only compared when checkPassKey is true. The comparison is exact and case-sensitive.
     */
    private var expectedPassKey = ""
    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_ask_for_pass
    }

    override fun onCreate() {
        super.onCreate()
        binding = CreatorDialogAskForPassBinding.bind(popupImplView)
        binding?.tipText?.text = "1、向好友获取PASS KEY.\n" +
                "2、在上方输入PASS KEY并确认PASS信息.\n" +
                "3、点击：“发送申请”按钮等待好友确认.\n" +
                "4、好友确认后，将在“我的PASS”中显示."
        binding?.confirmButton?.setOnClickListener {
            val passKey = binding?.passKeyInput?.text?.toString() ?: ""
            if (TextUtils.isEmpty(passKey)) {
                ToastUtils.showToast(context, "请输入PASS KEY！")
                return@setOnClickListener
            }
            if (checkPassKey) {
                if (passKey != expectedPassKey) {
                    ToastUtils.showToast(context, "PassKey与当前卡不符。")
                    return@setOnClickListener
                }
            }
            passCallback?.invoke(passKey)
            viewModel?.applyPass(passKey)
        }
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
        // The view model is created after the click listeners are set. The listeners read it only
        // when clicked, so it exists by then.
        viewModel = AskForPassDialogViewModel()
        viewModel?.errorMsg()?.observe(this) {
            ToastUtils.showToast(context, it)
        }
        // On true the dialog closes; on false it stays open so the user can edit the key and
        // confirm again.
        viewModel?.applyPassObs()?.observe(this) {
            if (it) {
                ToastUtils.showToast(context, "已发送申请！")
                dismiss()
            } else {
                ToastUtils.showToast(context, "申请失败！")
            }
        }
    }

    fun setPassKeyCheck(check: Boolean, passKey: String) {
        checkPassKey = check
        expectedPassKey = passKey
    }
}
