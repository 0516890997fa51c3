/*
 * Shows a bottom-anchored, non-cancelable purchase summary for one auction item, built from the
 * ids passed through newInstance. onViewCreated styles the window, asks AuctionViewModel to load
 * price and amount data for the logged-in user, and then observes the LiveData that the view model
 * returns. Each emitted value fills the amount texts and decides whether the confirm and cancel
 * buttons can be used. Confirm and cancel only forward to the ActionListener given through
 * setListener, so the caller decides what happens next, while the close icon and the back key
 * dismiss the dialog directly.
 */
package com.elrevex.minemodule.dialog

import android.annotation.SuppressLint
import android.graphics.Color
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.elrevex.minemodule.R
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.databinding.MineDialogMyPurchaseLayoutBinding
import com.elrevex.minemodule.viewmodel.AuctionViewModel

class MyPurchaseDialog : DialogFragment() {

    private lateinit var binding: MineDialogMyPurchaseLayoutBinding
    private val viewModel: AuctionViewModel by lazy { ViewModelProvider(this).get(AuctionViewModel::class.java) }
    /**
     * Fraction of total_amount shown as the commission, for example a total of 250 gives 250 * 0.1
     * = 25.0, displayed as ￥25.00.
     */
    private var commissionRate = 0.1

    interface ActionListener {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        /**
         * Puts both ids into the fragment arguments, where onViewCreated reads them back under the
         * same keys.
         */
        fun newInstance(amberId: String, auctionId: String): MyPurchaseDialog {
            val fragment = MyPurchaseDialog()
            val bundle = Bundle()
            bundle.putString("amberId", amberId)
            bundle.putString("auctionId", auctionId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var listener: ActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.elrevex.resourcelib.R.style.commonDialogAnim)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MineDialogMyPurchaseLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let { dialog ->
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // apply returns the window attributes, and run writes that same object back so the new
            // dim amount is applied to the window.
            dialog.window?.attributes?.apply { this.dimAmount = 0.5f }.run { dialog.window?.attributes = this } // 蒙层透明度
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Sets FLAG_DIM_BEHIND so the 0.5 dimAmount set above actually darkens what lies
            // behind the dialog.
            dialog.window?.attributes?.apply { this.flags = this.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }.run { dialog.window?.attributes = this }
            dialog.window?.setGravity(Gravity.BOTTOM)  // 底部显示
        }
        // The dialog is set as not cancelable, so back would not close it otherwise. This handler
        // hides the navigation bar, dismisses the dialog and consumes the key.
        dialog?.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init()
                dismiss()
                true
            } else {
                false
            }
        }
        // Arguments that are missing become empty strings instead of null.
        val amberId = arguments?.getString("amberId") ?: ""
        val auctionId = arguments?.getString("auctionId") ?: ""
        // Without login info the method returns here, so no request is sent and no click handler
        // or observer below is attached.
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel.requestArtistPriceAndAmount(userInfo.id, amberId, auctionId)

        // Confirm and cancel do not dismiss the dialog, and they do nothing if no listener was
        // set.
        binding.tvConfirm.setOnClickListener {
            listener?.onConfirm()
        }

        binding.tvCancel.setOnClickListener {
            listener?.onCancel()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The observer is tied to the fragment's lifecycle.
        viewModel.getArtistPriceAndAmount().observe(this, Observer {
            binding.tvTopAmount.text = "￥" + it.top_amount
            binding.tvTotalAmount.text = it.total_amount.toString()
            binding.tvCommissionAmount.text = "￥" + String.format("%.2f", it.total_amount?.let { total -> total * commissionRate })
            binding.tvOperateTime.text = it.my_operate_time

            val countdown = it.my_countdown
            // A countdown of zero or more, for example 0 or 30, hides and disables both actions
            // and shows the tip instead. A null or negative value brings the actions back.
            if (countdown != null && countdown.toLong() >= 0L) {
                binding.tvConfirm.visibility = View.INVISIBLE
                binding.tvCancel.visibility = View.INVISIBLE
                binding.tvConfirm.isEnabled = false
                binding.tvCancel.isEnabled = false
                binding.tvCountdownTip.visibility = View.VISIBLE
            } else {
                binding.tvConfirm.visibility = View.VISIBLE
                binding.tvCancel.visibility = View.VISIBLE
                binding.tvConfirm.isEnabled = true
                binding.tvCancel.isEnabled = true
                binding.tvCountdownTip.visibility = View.INVISIBLE
            }
        })
    }

    fun setListener(listener: ActionListener?) {
        this.listener = listener
    }
}
