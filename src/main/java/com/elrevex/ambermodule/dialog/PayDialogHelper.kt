/*
 * Builds a payment-success dialog. create stores the four values in the fragment's arguments, and
 * onCreateDialog later reads them back to load the picture and to build the message text.
 */
package com.elrevex.ambermodule.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.elrevex.ambermodule.R

/**
 * The dialog that tells a paid channel's viewing order is done: the channel's picture, its card
 * number, the channel and its creator.
 */
object PayDialogHelper {
    /**
     * The values go into arguments rather than fields, so they come back when the system recreates
     * the fragment. Any of the four may be null.
     */
    fun create(img: String?, cardNo: String?, specialName: String?, artistName: String?): DialogFragment =
        PaySuccessDialog().apply {
            arguments = Bundle().apply {
                putString("img", img)
                putString("cardNo", cardNo)
                putString("specialName", specialName)
                putString("artistName", artistName)
            }
        }

    class PaySuccessDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = requireArguments()
            val picture = ImageView(requireContext()).apply { adjustViewBounds = true }
            // Glide.with(this) ties the image load to this fragment's lifecycle.
            Glide.with(this).load(args.getString("img")).into(picture)
            // The message keeps only the non-null values, one per line: name, creator, then the
            // formatted card number. If all three are null, the message is empty.
            return AlertDialog.Builder(requireContext())
                .setTitle(R.string.amber2_pay_ok)
                .setView(picture)
                .setMessage(listOfNotNull(
                    args.getString("specialName"), args.getString("artistName"),
                    args.getString("cardNo")?.let { getString(R.string.amber2_card_no, it) }
                ).joinToString("\n"))
                .setPositiveButton(R.string.amber2_ok, null)
                .create()
        }
    }
}
