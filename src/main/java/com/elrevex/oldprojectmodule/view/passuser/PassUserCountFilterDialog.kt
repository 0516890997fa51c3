/*
 * Shows a partial-shadow popup with two filter buttons. Each button dismisses the popup and then
 * calls its registered callback. The dismiss override reports each dismissal that goes through
 * dismiss() to the dismiss callback before the popup closes. The activity uses that callback to
 * rotate its filter arrow back.
 */
package com.elrevex.oldprojectmodule.view.passuser

import android.content.Context
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineDialogPassUserCountFilterBinding
import com.lxj.xpopup.impl.PartShadowPopupView

class PassUserCountFilterDialog(
    context: Context
) : PartShadowPopupView(context) {

    /**
     * Bound in onCreate from popupImplView, so it stays null until the popup has been created.
     */
    private var mBinding: MineDialogPassUserCountFilterBinding? = null

    private var btnFilterTimeClickListener: (() -> Unit)? = null
    private var btnFilterCountClickListener: (() -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_pass_user_count_filter
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = MineDialogPassUserCountFilterBinding.bind(popupImplView)

        // Dismiss runs first, so the dismiss callback fires before the filter callback.
        mBinding?.btnFilterTime?.setOnClickListener {
            dismiss()
            btnFilterTimeClickListener?.invoke()
        }

        mBinding?.btnFilterCount?.setOnClickListener {
            dismiss()
            btnFilterCountClickListener?.invoke()
        }
    }

    /**
     * The callback runs before super.dismiss, so the listener reacts while the popup is still
     * closing.
     */
    override fun dismiss() {
        onDismissListener?.invoke()
        super.dismiss()
    }

    /**
     * Each register method keeps one callback, and a later call replaces the earlier one.
     */
    fun registerOnFilterTimeClickListener(btnFilterTimeClickListener: () -> Unit) {
        this.btnFilterTimeClickListener = btnFilterTimeClickListener
    }

    fun registerOnFilterCountClickListener(btnFilterCountClickListener: () -> Unit) {
        this.btnFilterCountClickListener = btnFilterCountClickListener
    }

    fun registerOnDismissListener(onDismissListener: () -> Unit) {
        this.onDismissListener = onDismissListener
    }
}
