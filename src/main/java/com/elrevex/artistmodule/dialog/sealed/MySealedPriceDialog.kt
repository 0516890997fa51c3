/*
 * Shows a bottom-anchored, non-cancelable dialog with the logged-in user's bid on an auction:
 * total amount, a price derived from it, and a creation time. newInstance stores amberId and
 * auctionId in the arguments. onViewCreated reads them back, asks the view model to fetch the bid,
 * and observes the bid data to fill the views. The view model is scoped to this dialog, so each
 * instance has its own.
 */
package com.elrevex.artistmodule.dialog.sealed

import android.annotation.SuppressLint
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
import com.elrevex.resourcelib.R as ResR
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.artistmodule.databinding.MySealedPriceLayoutBinding

class MySealedPriceDialog : DialogFragment() {
    /**
     * Built on first access, so the fetch and the observer below use the same instance.
     */
    private val viewModel: ArtistDetailViewModel by lazy {
        ViewModelProvider(this)[ArtistDetailViewModel::class.java]
    }
    private lateinit var binding: MySealedPriceLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ResR.style.commonDialogAnim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MySealedPriceLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Applied to total_amount for the shown price: with the default 0.1, a total of 250 shows as
     * ￥25.00. Changes made after a bid is shown apply only to later updates.
     */
    var priceFactor: Double = 0.1

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val layoutParams = window?.attributes
            layoutParams?.dimAmount = 0.5f

            window?.attributes = layoutParams
            // A transparent window background lets the layout's own background show, while
            // FLAG_DIM_BEHIND with dimAmount 0.5 darkens the screen behind.
            window?.setBackgroundDrawable(ColorDrawable(0))
            layoutParams?.flags = layoutParams?.flags!!.or(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.attributes = layoutParams
            window?.setGravity(Gravity.BOTTOM)

            // Cancel is off, so Back would otherwise do nothing; here it dismisses the dialog, and
            // every other key is left unhandled.
            setOnKeyListener { _, _, event ->
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    this@MySealedPriceDialog.dismiss()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }

        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()

        // A missing argument becomes an empty string, which is passed to fetchMyBid unchanged.
        val amberId = arguments?.getString("amberId") ?: ""
        val auctionId = arguments?.getString("auctionId") ?: ""
        // With no login info the method returns here, so no fetch, close handler or observer is
        // set up.
        val info = UserUtils.getLoginInfo() ?: return
        viewModel.fetchMyBid(info.id, amberId, auctionId)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        viewModel.getMyBidInfo().observe(this) { it: ArtistPriceAndAmountEntity ->
            binding.tvTotalAmount.text = "${it.total_amount}"
            // A null total_amount gives a null price, and "%.2f" then formats it as the text
            // "null".
            val price = it.total_amount?.times(priceFactor)
            val df = "%.2f".format(price)
            binding.tvPrice.text = "￥${df}"
            binding.tvCreateTime.text = it.my_create_time
        }
    }

    companion object {
        /**
         * These argument keys must match the ones read in onViewCreated.
         */
        fun newInstance(amberId: String, auctionId: String): MySealedPriceDialog {
            val dialog = MySealedPriceDialog()
            val bundle = Bundle()
            bundle.putString("amberId", amberId)
            bundle.putString("auctionId", auctionId)
            dialog.arguments = bundle
            return dialog
        }
    }
}
