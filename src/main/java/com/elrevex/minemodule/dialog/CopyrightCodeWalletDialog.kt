/*
 * Centered popup where the user picks an invite code from a server-provided list and submits it.
 * onCreate binds the view, initView wires the buttons and mirrors the code field into inviteCode,
 * and initData then creates the view model and attaches observers. Tapping the bind icon requests
 * the code list. Each list that arrives opens a SingleChooseBtmDialog, and picking an entry writes
 * its code into the field. Submitting sends the field text with the login id and token, and a true
 * from getSubmitSuccess closes the popup and hands inviteCode to the setOnConfirm callback.
 */
package com.elrevex.minemodule.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.elrevex.minemodule.R
import com.elrevex.creator.entity.ItemCopyrightCodeEntity
import android.content.Context
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.creator.widget.SingleChooseBtmDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.elrevex.minemodule.databinding.MineDialogCopyrightCodeBinding
import com.elrevex.creator.viewmodel.copyright.CopyrightCodeViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

class CopyrightCodeWalletDialog(context: Context) : CenterPopupView(
    context
) {
    /**
     * Null until onCreate binds it; every access is null-safe, so calls made earlier change
     * nothing.
     */
    private var binding: MineDialogCopyrightCodeBinding? = null
    private var viewModel: CopyrightCodeViewModel? = null
    private var codesObserver: Observer<java.util.ArrayList<ItemCopyrightCodeEntity>>? = null
    private var stateObserver: Observer<Boolean>? = null
    /**
     * Kept in step with the code field by the TextWatcher, so it holds whatever was last typed or
     * chosen.
     */
    private var inviteCode: String? = null

    private fun initData() {
        // Without a top activity, no view model or observers are created, so bind and submit do
        // nothing.
        if (BaseApplication.instance.topActivity() == null) {
            return
        }
        viewModel = CopyrightCodeViewModel()
        // Each fetched list opens a chooser, and the code picked fills the field.
        codesObserver = Observer { codes ->
            val chooser = SingleChooseBtmDialog(context, inviteCode ?: "")
            XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(chooser).show()
            // Options are pushed after show() has been called.
            chooser.updateOptions(codes)
            // The index `it` selects the chosen row in the same codes list that was shown.
            chooser.setItemClickListener { binding?.tvCode?.setText(codes[it].inviteCode) }
        }
        // Removing before observing leaves at most one registration per observer; on the freshly
        // created view model nothing is registered yet.
        codesObserver?.let { viewModel?.getCodeList()?.removeObserver(it) }
        stateObserver?.let { viewModel?.getSubmitSuccess()?.removeObserver(it) }
        codesObserver?.let { viewModel?.getCodeList()?.observe(this, it) }
        // stateObserver is non-null here only when setOnConfirm ran before onCreate. The view
        // model was still null at that point, so this is where that observer is attached.
        stateObserver?.let { viewModel?.getSubmitSuccess()?.observe(this, it) }

        viewModel?.getToastMsg()?.observe(this) { msg: String ->
            ToastUtils.showToast(
                context, msg
            )
        }
    }

    private fun initView() {
        binding?.tvTitle?.text = "邀请人说明："
        binding?.tvContent?.text =
            "邀请人码是示例平台创建订阅频道的必要条件条件，用户创建订阅频道后，其他用户可购买该频道的PASS，可解锁频道内完整内容并获取邀请码KEY，该频道的创建用户即可成为您创建频道时的邀请人，后续享有邀请人的其他福利。"
        binding?.btnHelp?.setOnClickListener { onHelpClick(it) }
        binding?.ivBind?.setOnClickListener { onBindClick(it) }
        binding?.btnSubmit?.setOnClickListener { onCodeSubmitClick(it) }
        binding?.tvCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Reads the field itself rather than editable; a null text becomes an empty
                // string.
                inviteCode = binding?.tvCode?.text?.toString() ?: ""
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        binding = MineDialogCopyrightCodeBinding.bind(getPopupImplView())
        initView()
        initData()
    }

    /**
     * 绑定邀请码
     * @param view View?
     */
    private fun onBindClick(view: View?) {
        // Missing login info sends an empty id and token.
        viewModel?.requestCodeList(
            UserUtils.getLoginInfo()?.id ?: "",
            UserUtils.getLoginInfo()?.tokens?.access_token ?: ""
        )
        binding?.tvCode?.let { KeyboardUtils.hideSoftInput(it) }
    }

    /**
     * 帮助
     * @param view View?
     */
    private fun onHelpClick(view: View?) {
        val bundle = Bundle()
        bundle.putString("webUrl", Constants.getInviteCodeHelpUrl())
        navigate("/app/WebActivity", bundle)
    }

    /**
     * 邀请码提交校验
     * @param view View?
     */
    private fun onCodeSubmitClick(view: View?) {
        // A blank field stops here with a toast, and nothing is sent.
        if (TextUtils.isEmpty(binding?.tvCode?.text?.toString())) {
            ToastUtils.showToast(context, "请选择邀请码！")
            return
        }
        viewModel?.submitCode(
            binding?.tvCode?.text?.toString() ?: "",
            UserUtils.getLoginInfo()?.id ?: "",
            UserUtils.getLoginInfo()?.tokens?.access_token ?: ""
        )
    }

    /** [onConfirm] gets the code once the server has accepted it. */
    fun setOnConfirm(onConfirm: (String) -> Unit) {
        // Only a true emission acts; the popup is dismissed before onConfirm runs.
        stateObserver = Observer { if (it) { dismiss(); onConfirm(inviteCode ?: "") } }
        // This attaches only when setOnConfirm is called after onCreate has created the view
        // model; otherwise initData does it.
        stateObserver?.let { viewModel?.getSubmitSuccess()?.observe(this, it) }
    }

    fun navigate(routerPath: String, bundle: Bundle?) {
        val postcard = ARouter.getInstance().build(routerPath)
        // A null bundle navigates without extras.
        bundle?.let(postcard::with)
        postcard.navigation()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_copyright_code
    }

    override fun getPopupWidth(): Int {
        // The width is fixed at 325dp, converted to pixels for the current display.
        return DisplayUtils.convertDp2Pixel(325f, context).toInt()
    }
}
