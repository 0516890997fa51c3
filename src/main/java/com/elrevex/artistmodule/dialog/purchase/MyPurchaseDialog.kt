/*
 * Bottom-anchored dialog that cannot be cancelled by touch. Once its view exists, it asks a
 * dialog-scoped ArtistDetailViewModel for the highest bid using the signed-in user id and the
 * amberId and auctionId arguments. It then fills the price, total, held amount and operate time
 * from the view model's price-and-amount LiveData. Confirm and cancel go to an ActionListener,
 * while close and the back key dismiss the dialog. With no login info, onViewCreated returns
 * before fetching, wiring buttons or observing.
 */
package com.elrevex.artistmodule.dialog.purchase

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
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistPriceAndAmountEntity
import com.elrevex.artistmodule.viewmodel.ArtistDetailViewModel
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.artistmodule.databinding.MyPurchaseLayoutBinding
import java.util.Date
import com.elrevex.resourcelib.R as ResourceR

class MyPurchaseDialog : DialogFragment() {
    // Share of the total amount that is shown as the held amount
    var dimAmount: Double = 0.1
        /**
         * Only this class can change it, and nothing here does, so it stays 0.1 and the held
         * amount is always a tenth of the total.
         */
        private set
    private var listener: ActionListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ResourceR.style.commonDialogAnim)
    }

    private lateinit var binding: MyPurchaseLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MyPurchaseLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the dialog gets its own
     * ArtistDetailViewModel instead of sharing the host's; it is created lazily on first use in
     * onViewCreated.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ArtistDetailViewModel::class.java) }
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let { dnm ->
            dnm.setCancelable(false)
            dnm.setCanceledOnTouchOutside(false)

            val que = dnm.window?.attributes
            que?.dimAmount = 0.5f
            dnm.window?.attributes = que
            dnm.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dim flag is added after the first attributes assignment, so the attributes are
            // assigned again on the next step to apply it together with the 0.5 dim level.
            que?.apply {
                flags = que.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            dnm.window?.attributes = que
            dnm.window?.setGravity(Gravity.BOTTOM) //显示在底部
        }

        // Consumes the back key and dismisses the dialog; other keys return false so normal
        // handling continues.
        dialog?.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }

        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        // Missing arguments fall back to empty strings, which are still passed to the fetch.
        val amberId = arguments?.getString("amberId") ?: ""
        val auctionId = arguments?.getString("auctionId") ?: ""
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel.fetchHighestBid(loginInfo.id, amberId, auctionId)

        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }

        viewModel.getPriceAndAmount().observe(
            this
        ) { entity: ArtistPriceAndAmountEntity ->
            binding.topAmountText.text = "￥${entity.top_amount}"
            binding.totalAmountText.text = "${entity.total_amount}"
            // With the factor fixed at 0.1, a total of 2500.0 gives 250.0 and is shown as ￥250.00;
            // the safe call yields null when the total is absent.
            val holdAmountFormat = String.format(
                "%.2f", entity.total_amount?.times(
                    dimAmount
                )
            )
            binding.holdAmountText.text = "￥${holdAmountFormat}"
            binding.operateTimeText.text = entity.my_operate_time
            val todayTimeMillis = Date().time
            // A countdown of zero or more hides and disables both action buttons and shows the
            // countdown view; a missing or negative countdown does the opposite.
            if (entity.my_countdown != null && entity.my_countdown!!.toLong() >= 0) {
                binding.cancelButton.visibility = View.INVISIBLE
                binding.confirmButton.visibility = View.INVISIBLE
                binding.cancelButton.isEnabled = false
                binding.confirmButton.isEnabled = false
                binding.countdownView.visibility = View.VISIBLE
            } else {
                binding.cancelButton.visibility = View.VISIBLE
                binding.confirmButton.visibility = View.VISIBLE
                binding.cancelButton.isEnabled = true
                binding.confirmButton.isEnabled = true
                binding.countdownView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Only forwards to the listener and does not dismiss the dialog itself.
     */
    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun setActionListener(listener: ActionListener?) {
        this.listener = listener
    }

    interface ActionListener {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        /**
         * Builds the dialog with the amberId and auctionId arguments stored under the keys
         * onViewCreated reads.
         */
        fun newInstance(amberId: String, auctionId: String): MyPurchaseDialog {
            val myPurchaseDialog = MyPurchaseDialog()
            val bundle = Bundle()
            bundle.putString("amberId", amberId)
            bundle.putString("auctionId", auctionId)
            myPurchaseDialog.arguments = bundle
            return myPurchaseDialog
        }
    }
}
