/*
 * Bottom action dialog for one pass. createInstance packs the flags into the arguments bundle, and
 * onViewCreated reads them back to choose which action rows are visible. Each row click is passed
 * to onSureListener, which the caller sets. Because setCancelable(false) blocks normal cancelling,
 * only the back key, the cancel row and the cancel-recommend row close the dialog. The hide, top,
 * open and delete rows leave the dialog open.
 */
package com.elrevex.oldprojectmodule.view.allpass

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineDialogChannelMoreLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * @description: pass管理
 **/
class ChannelMoreDialog : DialogFragment() {
    /**
     * Assigned in onCreateView, so it can only be read from onViewCreated onward.
     */
    private lateinit var binding: MineDialogChannelMoreLayoutBinding
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.mine_dialog_channel_more_layout,
                container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.attributes?.dimAmount = 0.5f
            // Assigning the attributes back pushes the new dimAmount to the window; changing the
            // returned object alone does not apply it.
            window?.attributes = window?.attributes
            // A transparent drawable replaces the default dialog background.
            window?.setBackgroundDrawable(ColorDrawable(0))
            val lp = this.window?.attributes
            lp?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
            // Stretching to the full screen width and anchoring at the bottom makes the dialog sit
            // as a full-width bottom sheet.
            lp?.width = DisplayUtils.getScreenWidth(context)
            window?.attributes = lp
            window?.setGravity(Gravity.BOTTOM)
        }
        // Returning true consumes the back key, so dismiss() runs even though cancelling is turned
        // off.
        dialog?.setOnKeyListener { _, _, event ->
            if ((event.keyCode == KeyEvent.KEYCODE_BACK)) {
                dismiss()
                true
            } else false
        }
        binding.run {
            // The true defaults apply only when there are no arguments; createInstance always
            // writes every key.
            val isTop = arguments?.getBoolean("isTop") ?: true
            val isOpen = arguments?.getBoolean("isOpen") ?: true
            val isSell = arguments?.getBoolean("isSell") ?: true
            val coCreateType = arguments?.getString("coCreateType")
            val showRecommend = arguments?.getBoolean("recommend", false) ?: false
            tvCancelRecommend.visibility = if (showRecommend) View.VISIBLE else View.GONE
            // The label switches between pin and unpin, but a click always calls top(), so the
            // listener has to track the current state.
            tvEdit.text = if (isTop) "置顶" else "取消置顶"
            // For a pass that is not on sale, only the unsale-delete row can show, and only when
            // coCreateType is exactly "0". For example, the default "" and null both hide it.
            if (!isSell) {
                tvDelete.visibility = View.GONE
                tvOpen.visibility = View.GONE
                tvEdit.visibility = View.GONE
                tvUnSaleDelete.visibility = if (coCreateType != "0") View.GONE else View.VISIBLE
            } else {
                // For an on-sale pass, an open one shows the hide and pin rows, and a closed one
                // shows only the open row.
                if (isOpen) {
                    tvDelete.visibility = View.VISIBLE
                    tvOpen.visibility = View.GONE
                    tvEdit.visibility = View.VISIBLE
                } else {
                    tvDelete.visibility = View.GONE
                    tvOpen.visibility = View.VISIBLE
                    tvEdit.visibility = View.GONE
                }
                tvUnSaleDelete.visibility = View.GONE
            }
            tvCancel.setOnClickListener { _ ->
                dismiss()
            }

            tvDelete.setOnClickListener {
                onSureListener?.hide()
            }
            tvEdit.setOnClickListener {
                onSureListener?.top()
            }
            tvOpen.setOnClickListener {
                onSureListener?.open()
            }
            tvUnSaleDelete.setOnClickListener {
                onSureListener?.delete()
            }

            // The dialog is dismissed before the listener is told.
            tvCancelRecommend.setOnClickListener {
                dismiss()
                onSureListener?.cancelRecommend()

            }
        }
    }

    /**
     * This is not saved in the arguments, so after the fragment is recreated it is null and the
     * action rows do nothing.
     */
    var onSureListener: OnSureListener? = null
        set(value) {
            field = value
        }

    interface OnSureListener {
        fun edit()
        /**
         * The empty default lets an implementer skip pinning.
         */
        fun top() {

        }

        fun hide()
        fun open()
        fun delete()

        /**
         * 取消推荐
         */
        fun cancelRecommend()

    }

    companion object {
        /**
         * @param recommend  是否展示取消推荐
         */
        fun createInstance(isTop: Boolean = true,
                           isOpen: Boolean = true,
                           isSell: Boolean = true,
                           coCreateType: String? = "",
                           recommend: Boolean = false
        ): ChannelMoreDialog {
            // The flags go into arguments so they survive fragment recreation. The keys must match
            // the ones read in onViewCreated.
            val bottomDialog = ChannelMoreDialog()
            val bundle = Bundle()
            bundle.putBoolean("isTop", isTop)
            bundle.putBoolean("isOpen", isOpen)
            bundle.putBoolean("isSell", isSell)
            bundle.putString("coCreateType", coCreateType)
            bundle.putBoolean("recommend", recommend)
            bottomDialog.arguments = bundle
            return bottomDialog
        }
    }


}
