/*
 * Shows the consent dialog, whose text carries two clickable agreement titles that open web pages,
 * plus an exit link and a confirm button. onCreate builds a SpannableStringBuilder from a fixed
 * string and marks each bracketed title, found with indexOf, as a bold, colored ClickableSpan. It
 * then enables LinkMovementMethod so the spans receive taps. Confirming dismisses the dialog and
 * then calls onSureClickListener, while exiting ends the process.
 */
package com.elrevex.resourcelib.dialog

import com.alibaba.android.arouter.launcher.ARouter

import androidx.core.content.ContextCompat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.utils.Constants
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.resourcelib.databinding.DialogPermissionMarkLayoutBinding
import kotlin.system.exitProcess

class PrivacyProtectionDialog(context: Context, var onSureClickListener: () -> Unit) : CenterPopupView(context) {

    private var binding: DialogPermissionMarkLayoutBinding? = null


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DialogPermissionMarkLayoutBinding.bind(popupImplView)
        val contentStr = "我们根据相关法律规定了《用户服务协议》、《隐私协议》，请您在点击同意之前仔细阅读并充分理解相关条款。\n我们将严格按照上述协议为您提供服务，保护您的信息安全。\n为方便您阅读和理解上述协议，我们将通过下方隐私政策摘要，向您展示我们收集使用您个人信息的类型，目的与范围："
        val spannableString = SpannableStringBuilder(contentStr)
        // Each span runs from the start of its title for the title's length, so both titles must
        // appear in contentStr exactly as searched.
        val userServiceIndex = contentStr.indexOf("《用户服务协议》")
        val userPrivacyIndex = contentStr.indexOf("《隐私协议》")
        spannableString.setSpan(object : ClickableSpan() {

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Runs on each draw of the span. The super call applies the default link style
                // first, and then the color and bold face override it.
                ds.color = ContextCompat.getColor(context, R.color.color_FF9328)
                ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            override fun onClick(widget: View) {
                openWebPage(Constants.userAgreementUrl())
            }

        }, userServiceIndex, userServiceIndex + "《用户服务协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.color_FF9328)
                ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            override fun onClick(widget: View) {
                openWebPage(Constants.privacyPolicyUrl())
            }

        }, userPrivacyIndex, userPrivacyIndex + "《隐私协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.contentText?.text = spannableString
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan.onClick.
        binding?.contentText?.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the default tap highlight on the spans.
        binding?.contentText?.highlightColor = 0
        binding?.exitText?.setOnClickListener {
            exitApp()
        }
        binding?.sureButton?.setOnClickListener {
            dismiss()
            onSureClickListener.invoke()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_mark_layout
    }

    /**
     * 打开网页
     */
    private fun openWebPage(url: String) {
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        // The URL is passed in the Bundle under webUrl, and ARouter opens the page by routing to
        // /app/WebActivity.
        ARouter.getInstance().build("/app/WebActivity").with(bundle).navigation()
    }

    /**
     * 退出App
     */
    private fun exitApp() {
        // Terminates the whole process with status 0, so no further dialog handling runs.
        exitProcess(0)
    }
}
