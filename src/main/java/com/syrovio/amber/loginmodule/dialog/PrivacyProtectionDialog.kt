/*
 * A centered popup whose body text holds two clickable agreement titles and whose two buttons
 * decide what happens next. onCreate binds the inflated layout, fills each label from resource
 * strings, and builds the body from resource fragments with a bold, colored span over each title.
 * Tapping a span calls openH5Page with that agreement's URL constant. The sure button dismisses
 * the popup and then runs the callback given to the constructor, while the cancel button ends the
 * process with exitProcess(0).
 */
package com.syrovio.amber.loginmodule.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.syrovio.amber.loginmodule.R
import com.syrovio.amber.loginmodule.databinding.AppDialogPermissionMarkLayoutBinding
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getAppDefaultResourceString
import kotlin.system.exitProcess

/**
 * onSureClickListener is called only from the sure button, after dismiss.
 */
class PrivacyProtectionDialog(context: Context, var onSureClickListener: () -> Unit) : CenterPopupView(context) {
    /**
     * Bound in onCreate from popupImplView and null before that, so every access uses safe calls.
     */
    private var mBinding: AppDialogPermissionMarkLayoutBinding? = null

    /**
     * CenterPopupView inflates this layout as popupImplView, which onCreate then binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.app_dialog_permission_mark_layout
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = AppDialogPermissionMarkLayoutBinding.bind(popupImplView)

        mBinding?.titleName?.text = BaseApplication.instance.applicationContext.getAppDefaultResourceString(com.valmelio.resourcelib.R.string.splash_dialog_privacy_protection_agreement)
        mBinding?.tvWelcome?.text = BaseApplication.instance.applicationContext.getAppDefaultResourceString(com.valmelio.resourcelib.R.string.splash_dialog_privacy_welcome)
        mBinding?.userPermissionLabel?.text = BaseApplication.instance.applicationContext.getAppDefaultResourceString(com.valmelio.resourcelib.R.string.splash_dialog_privacy_for_user_info)
        mBinding?.userPermissionPhone?.text = BaseApplication.instance.applicationContext.getAppDefaultResourceString(com.valmelio.resourcelib.R.string.splash_dialog_privacy_for_phone)
        mBinding?.userPermissionClipboard?.text =
                BaseApplication.instance.applicationContext.getAppDefaultResourceString(com.valmelio.resourcelib.R.string.splash_dialog_privacy_for_phone_clip_broad)
        mBinding?.sureBtn?.text = BaseApplication.instance.applicationContext.getAppDefaultResourceString(com.valmelio.resourcelib.R.string.splash_dialog_privacy_btn_agree)
        mBinding?.cancelBtn?.text =
                BaseApplication.instance.applicationContext.getAppDefaultResourceString(com.valmelio.resourcelib.R.string.splash_dialog_privacy_btn_disagree)

        // Each title is wrapped in 《》, and the same wrapped string is searched for again below to
        // place its span.
        val protocolForUserText = "《" + BaseApplication.instance.applicationContext.getAppDefaultResourceString(com.valmelio.resourcelib.R.string
                .protocol_for_user_service) + "》"
        val protocolForUserPrivacyText = "《" + BaseApplication.instance.applicationContext.getAppDefaultResourceString(com.valmelio.resourcelib.R.string
                .protocol_for_privacy) + "》"
        // The text is built as start text + user title + "、" + privacy title + "，" + end text;
        // with titles A and B the middle reads 《A》、《B》，.
        val splashDialogPrivacyProtectionAgreement =
                BaseApplication
                        .instance.applicationContext
                        .getAppDefaultResourceString(com.valmelio.resourcelib.R.string
                                .protocol_content_text_start) + protocolForUserText + "、" + protocolForUserPrivacyText + "，" +
                        BaseApplication
                                .instance
                                .applicationContext
                                .getAppDefaultResourceString(com.valmelio.resourcelib.R.string.protocol_content_text_end)
        val builder = SpannableStringBuilder(splashDialogPrivacyProtectionAgreement)

        // indexOf gives the first occurrence of each wrapped title. With a 10-char start text and
        // user title 《A》, secondIndexStart is 10 and secondIndexEnd is 10 + 3 + 1 = 14.
        val secondIndexStart = splashDialogPrivacyProtectionAgreement.indexOf(protocolForUserText)
        val secondIndexEnd = splashDialogPrivacyProtectionAgreement.indexOf(protocolForUserPrivacyText)
        // super runs first and applies the default link style, including the underline. The color
        // and bold typeface set after it replace only those two properties.
        val userStart = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.color = ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_FF9328)
                textPaint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            override fun onClick(widget: View) {
                openH5Page(Constants.HT_INTERNATIONAL_PROTOCOL_FOR_USER_PROTECT)
            }
        }

        val secStart = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.color = ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_FF9328)
                textPaint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            override fun onClick(widget: View) {
                openH5Page(Constants.HT_INTERNATIONAL_PROTOCOL_FOR_PRIVACY_PROTECT)
            }
        }
        // Each end is start plus title length, so the brackets are inside the tap area;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        builder.setSpan(
                userStart, secondIndexStart, secondIndexStart + protocolForUserText.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
                secStart, secondIndexEnd, secondIndexEnd + protocolForUserPrivacyText.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mBinding?.contentTv?.text = builder
        // LinkMovementMethod is what routes taps to the spans' onClick; without it the spans only
        // change how the text is drawn.
        mBinding?.contentTv?.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the color that would otherwise flash over a span while it
        // is pressed.
        mBinding?.contentTv?.highlightColor = Color.TRANSPARENT
        mBinding?.cancelBtn?.setOnClickListener {
            exitProcess(0)
        }
        mBinding?.sureBtn?.setOnClickListener {
            // The callback runs after dismiss has already been called.
            dismiss()
            onSureClickListener.invoke()
        }
    }

    /**
     * The web activity is looked up by class name at runtime; if the lookup or the start throws,
     * only the stack trace is printed and no page opens.
     */
    fun openH5Page(url: String) {
        try {
            val cls = Class.forName("com.elrevex.oldprojectmodule.web.WebActivity")
            val intent = Intent(BaseApplication.instance.applicationContext, cls)
            intent.putExtra("webUrl", url)
            // NEW_TASK is needed because the start goes through the application rather than an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            BaseApplication.instance.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
