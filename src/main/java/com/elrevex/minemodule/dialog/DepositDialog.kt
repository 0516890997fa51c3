/*
 * Collects a purchase request amount and checks it against the top amount and a credit limit
 * passed in arguments. newInstance stores four doubles, mapping null to 0.0. onCreateView reads
 * depositUsable, topAmount and creditLimit, shows the first two, and wires four buttons.
 * DepositDialogListener receives the deposit button. DepositActionListener receives a valid amount
 * and the agreement link.
 */
package com.elrevex.minemodule.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elrevex.minemodule.R
import com.elrevex.minemodule.databinding.MineDialogDepositBinding
import com.valmelio.commonlibrary.utils.ToastUtils

/**
 * A purchase request's amount: the usable deposit and the current top request are shown; an
 * amount above the top request and within the deposit's credit goes on to payment, too little
 * deposit sends the user to pay one, the agreement link opens the request rules.
 */
class DepositDialog : DialogFragment() {

    companion object {
        fun newInstance(depositUsable: Double?, totalAmount: Double?, topAmount: Double?, creditLimit: Double?): DepositDialog =
            DepositDialog().apply {
                arguments = Bundle().apply {
                    // Null becomes 0.0. For creditLimit that turns the limit check off, and for
                    // topAmount any positive whole amount passes the first check.
                    putDouble("depositUsable", depositUsable ?: 0.0)
                    putDouble("totalAmount", totalAmount ?: 0.0)
                    putDouble("topAmount", topAmount ?: 0.0)
                    putDouble("creditLimit", creditLimit ?: 0.0)
                }
            }
    }

    interface DepositDialogListener {
        fun onDeposit()
    }

    interface DepositActionListener {
        fun onAmountConfirmed(amount: Int)
        fun onAgreementClick()
    }

    private var depositListener: DepositDialogListener? = null
    private var actionListener: DepositActionListener? = null

    fun setDepositListener(listener: DepositDialogListener) {
        depositListener = listener
    }

    fun setActionListener(listener: DepositActionListener) {
        actionListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MineDialogDepositBinding.inflate(inflater, container, false)
        val args = requireArguments()
        val usable = args.getDouble("depositUsable")
        val top = args.getDouble("topAmount")
        val limit = args.getDouble("creditLimit")
        // Doubles print with Kotlin's default formatting, so 50.0 shows as ￥50.0 and 1234.5 as
        // ￥1234.5.
        binding.tvDepositUsable.text = getString(R.string.mine3_t_usable_deposit) + " ￥$usable"
        binding.tvTopAmount.text = getString(R.string.mine3_t_highest_request) + " ￥$top"
        binding.btnDeposit.setOnClickListener { depositListener?.onDeposit() }
        binding.tvAgreement.setOnClickListener { actionListener?.onAgreementClick() }
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            // toIntOrNull accepts only whole numbers. Blank input, 12.5, or a value beyond the Int
            // range all give null and the first toast.
            val amount = binding.etAmount.text.toString().toIntOrNull()
            when {
                // Take top 100.0 and limit 500.0. An input of 100 is rejected here because it is
                // not above top, 600 fails the next branch, and 150 reaches onAmountConfirmed. A
                // limit of 0.0 skips the second check. No branch dismisses the dialog.
                amount == null || amount <= top -> ToastUtils.showToast(requireContext(), getString(R.string.mine3_t_request_above_highest))
                limit > 0 && amount > limit -> ToastUtils.showToast(requireContext(), getString(R.string.mine3_t_deposit_short))
                else -> actionListener?.onAmountConfirmed(amount)
            }
        }
        return binding.root
    }
}
