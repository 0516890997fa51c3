/*
 * Shows a bottom popup offering up to three publish entries (pass, person and pay) and a close
 * view. onCreate reads dialogType once to decide which entries are visible, then wires each entry
 * to its click handler. Entry clicks do not dismiss the popup; they only run the matching
 * listener, which can be assigned directly or through setOpenPageListeners. Close dismisses.
 */
package com.elrevex.artistmodule.dialog

import android.content.Context
import android.view.View
import com.elrevex.artistmodule.R
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.artistmodule.databinding.ArtistDialogCreateDynamicBinding

/**
 * dialogType is read only in onCreate, so changing it after creation does not change which entries
 * are shown.
 */
class CreateDynamicDialog(context: Context, var dialogType: Int) : BottomPopupView(context) {

    var openPassPageListener: (() -> Unit)? = null
    var openPersonPageListener: (() -> Unit)? = null
    var openPayPageListener: (() -> Unit)? = null
    private val bindingLazy = lazy { ArtistDialogCreateDynamicBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        // dialogType decides which publish entries are shown
        when (dialogType) {
            1 -> {
                mBinding.tvPassDynamic.visibility = View.GONE
                mBinding.tvPersonDynamic.visibility = View.VISIBLE
                mBinding.tvPayDynamic.visibility = View.VISIBLE
            }
            2 -> {
                mBinding.tvPassDynamic.visibility = View.GONE
                mBinding.tvPersonDynamic.visibility = View.VISIBLE
                mBinding.tvPayDynamic.visibility = View.GONE
            }
            3 -> {
                mBinding.tvPassDynamic.visibility = View.VISIBLE
                mBinding.tvPersonDynamic.visibility = View.VISIBLE
                mBinding.tvPayDynamic.visibility = View.GONE
            }
            else -> {
                mBinding.tvPassDynamic.visibility = View.VISIBLE
                mBinding.tvPersonDynamic.visibility = View.VISIBLE
                mBinding.tvPayDynamic.visibility = View.VISIBLE
            }
        }
        // Hidden entries still get listeners, but a GONE view takes no clicks, so their handlers
        // are not reached.
        mBinding.tvPassDynamic.setOnClickListener { onPassClick(it) }
        mBinding.tvPersonDynamic.setOnClickListener { onPersonClick(it) }
        mBinding.tvPayDynamic.setOnClickListener { onPayClick(it) }
        mBinding.closeView.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Parameters come in the order person, pass, pay, unlike the field order. Pass arguments by
     * name to avoid mixing them up.
     */
    fun setOpenPageListeners(
        openPersonPageListener: () -> Unit,
        openPassPageListener: () -> Unit,
        openPayPageListener: () -> Unit
    ) {
        this.openPassPageListener = openPassPageListener
        this.openPersonPageListener = openPersonPageListener
        this.openPayPageListener = openPayPageListener
    }

    /**
     * With no listener assigned, the safe call makes this a no-op.
     */
    fun onPassClick(view: View) {
        openPassPageListener?.invoke()
    }

    fun onPersonClick(view: View) {
        openPersonPageListener?.invoke()
    }

    fun onPayClick(view: View) {
        openPayPageListener?.invoke()
    }

    fun onCloseClick(view: View) {
        dismiss()
    }


    /**
     * Backed by bindingLazy, so the first read performs the bind against popupImplView and later
     * reads reuse that binding.
     */
    val mBinding: ArtistDialogCreateDynamicBinding
        get() = bindingLazy.value

    override fun getImplLayoutId(): Int {
        return R.layout.artist_dialog_create_dynamic
    }

}
