/*
 * Popup with two filter options; each option dismisses the popup and then calls its own callback,
 * and every dismiss first calls the dismiss callback.
 */
package com.elrevex.minemodule.view.pass.users

import android.content.Context
import com.elrevex.minemodule.R
import com.lxj.xpopup.impl.PartShadowPopupView
import databinding.DialogPassUserCountFilterBinding

class PassUserCountFilterDialog(context: Context) : PartShadowPopupView(context) {
    private var buyTimeListener :(() -> Unit)? = null
    private var countListener :(() -> Unit)? = null
    private var dismissListener :(() -> Unit)? = null

    var binding: DialogPassUserCountFilterBinding? = null
    override fun dismiss() {
        // Runs before super.dismiss, so for an option tap the dismiss callback fires before the
        // option's own callback.
        dismissListener?.invoke()
        super.dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_pass_user_count_filter
    }
    override fun onCreate() {
        super.onCreate()
        // binding stays null until onCreate binds the inflated popup layout, hence the safe calls.
        binding = DialogPassUserCountFilterBinding.bind(popupImplView)
        binding?.tvBuyTime?.setOnClickListener {
            dismiss()
            buyTimeListener?.invoke()
        }
        binding?.tvCount?.setOnClickListener {
            dismiss()
            countListener?.invoke()
        }
    }
    fun setDismissListener(onDismissListener: () -> Unit){
        this.dismissListener = onDismissListener
    }
    fun setCountListener(btnFilterCountClickListener: () -> Unit){
        this.countListener = btnFilterCountClickListener
    }
    fun setBuyTimeListener(btnFilterTimeClickListener: () -> Unit){
        this.buyTimeListener = btnFilterTimeClickListener
    }
}
