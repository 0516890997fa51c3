/*
 * Centered alert popup with a title, a message and either a left/right button pair or one single
 * button, plus a close button. onCreate binds the layout and wires the clicks, and the chainable
 * setters then fill in texts, colors and backgrounds. The view setters only take effect after
 * onCreate has run. The listener setters just store lambdas that are read at click time, so they
 * can be called at any point.
 */
package com.valmelio.businessmudule.dialog

import android.content.Context
import android.text.Spanned
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogSimpleAlertBinding

class SimpleAlertDialog(context: Context) : CenterPopupView(context) {

    private var onBtnLeftClickListener: (() -> Unit)? = null
    private var onBtnRightClickListener: (() -> Unit)? = null
    private var onSingleBtnClickListener: (() -> Unit)? = null
    /**
     * Null until onCreate binds it. Every view setter goes through it with ?., so calls made
     * before onCreate quietly do nothing.
     */
    private var mBinding: BusinessDialogSimpleAlertBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.business_dialog_simple_alert
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessDialogSimpleAlertBinding.bind(popupImplView)
        // Each button dismisses first and then runs its callback, if one is set.
        mBinding?.btnLeft?.setOnClickListener {
            dismiss()
            onBtnLeftClickListener?.let { l -> l() }
        }
        mBinding?.btnRight?.setOnClickListener {
            dismiss()
            onBtnRightClickListener?.let { l -> l() }
        }
        mBinding?.btnSingle?.setOnClickListener {
            dismiss()
            onSingleBtnClickListener?.let { l -> l() }
        }

        // The close button only dismisses and has no callback.
        mBinding?.btnClose?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Hides both side buttons and shows the single one, whose click runs the listener from
     * btnSingleClickListener.
     */
    fun singleBtn(): SimpleAlertDialog {
        mBinding?.btnLeft?.visibility = View.GONE
        mBinding?.btnRight?.visibility = View.GONE
        mBinding?.btnSingle?.visibility = View.VISIBLE
        return this
    }

    /**
     * textColor is a color resource id resolved through ContextCompat.getColor, not an ARGB value.
     * textSize is read as sp, and null keeps the layout's value. This call also makes the title
     * visible.
     */
    fun title(text: String, textColor: Int? = null, textSize: Float? = null): SimpleAlertDialog {
        mBinding?.tvTitle?.visibility = View.VISIBLE
        mBinding?.tvTitle?.text = text
        textColor?.let {
            mBinding?.tvTitle?.setTextColor(ContextCompat.getColor(context, it))
        }
        textSize?.let {
            mBinding?.tvTitle?.textSize = it
        }
        return this
    }

    /**
     * gravity defaults to Gravity.CENTER, so every call resets the alignment unless another value,
     * such as Gravity.START, is passed.
     */
    fun content(
        text: String,
        textColor: Int? = null,
        textSize: Float? = null,
        gravity: Int = Gravity.CENTER,
    ): SimpleAlertDialog {
        mBinding?.tvContent?.text = text
        mBinding?.tvContent?.gravity = gravity
        textColor?.let {
            mBinding?.tvContent?.setTextColor(ContextCompat.getColor(context, it))
        }
        textSize?.let {
            mBinding?.tvContent?.textSize = it
        }
        return this
    }

    /**
     * Same as the String version, but it keeps the spans of styled text.
     */
    fun content(
        text: Spanned,
        textColor: Int? = null,
        textSize: Float? = null,
        gravity: Int = Gravity.CENTER,
    ): SimpleAlertDialog {
        mBinding?.tvContent?.text = text
        mBinding?.tvContent?.gravity = gravity
        textColor?.let {
            mBinding?.tvContent?.setTextColor(ContextCompat.getColor(context, it))
        }
        textSize?.let {
            mBinding?.tvContent?.textSize = it
        }
        return this
    }

    /**
     * bgDrawable is a drawable resource id and fontColor is a color resource id; null keeps the
     * current value.
     */
    fun btnLeftText(text: String, bgDrawable: Int? = null, fontColor: Int? = null): SimpleAlertDialog {
        mBinding?.btnLeft?.text = text
        bgDrawable?.let {
            mBinding?.btnLeft?.setBackgroundResource(it)
        }
        fontColor?.let {
            mBinding?.btnLeft?.setTextColor(ContextCompat.getColor(context, it))
        }
        return this
    }

    fun btnRightText(text: String, bgDrawable: Int? = null, fontColor: Int? = null): SimpleAlertDialog {
        mBinding?.btnRight?.text = text
        bgDrawable?.let {
            mBinding?.btnRight?.setBackgroundResource(it)
        }
        fontColor?.let {
            mBinding?.btnRight?.setTextColor(ContextCompat.getColor(context, it))
        }
        return this
    }

    fun btnSingleText(text: String, bgDrawable: Int? = null, fontColor: Int? = null): SimpleAlertDialog {
        mBinding?.btnSingle?.text = text
        bgDrawable?.let {
            mBinding?.btnSingle?.setBackgroundResource(it)
        }
        fontColor?.let {
            mBinding?.btnSingle?.setTextColor(ContextCompat.getColor(context, it))
        }
        return this
    }

    /**
     * Only stored here; the left button's click handler reads this field when the button is
     * clicked.
     */
    fun btnLeftClickListener(listener: () -> Unit): SimpleAlertDialog {
        this.onBtnLeftClickListener = listener
        return this
    }

    fun btnRightClickListener(listener: () -> Unit): SimpleAlertDialog {
        this.onBtnRightClickListener = listener
        return this
    }

    fun btnSingleClickListener(listener: () -> Unit): SimpleAlertDialog {
        this.onSingleBtnClickListener = listener
        return this
    }
}
