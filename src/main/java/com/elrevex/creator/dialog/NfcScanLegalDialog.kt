/*
 * Shows a bottom sheet that describes a checked card. bindData copies the card number, code,
 * special name, nickname and cover image from the CardCheckInfo, labels the card encrypted or not
 * according to the scheme string, and fills a list of PassTransferInfo rows. passList is shared by
 * reference with the PassTransferAdapter built in onCreate, so bindData only changes that list and
 * notifies the adapter. The sure button calls the listener from setOnSureListener without
 * dismissing, while the close icon dismisses.
 */
package com.elrevex.creator.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.creator.entity.CardCheckInfo
import com.elrevex.creator.entity.PassTransferInfo
import com.elrevex.resourcelib.R.mipmap
import com.elrevex.resourcelib.utils.loadImage
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.creator.R
import cs.v_2
import jg.PassTransferAdapter
import sn.NfcScanLegalBinding

class NfcScanLegalDialog(context: Context) : BottomPopupView(context) {

    /**
     * This is the same instance the adapter holds. It is refilled in place and never reassigned;
     * reassigning it would leave the adapter showing the old rows.
     */
    private val passList = mutableListOf<PassTransferInfo>()

    /**
     * Null until onCreate runs, so the notify call in bindData is skipped before then. The adapter
     * built later still shows any rows already added to passList.
     */
    private var adapter: PassTransferAdapter? = null

    private var sureListener: (() -> Unit)? = null

    private val binding by lazy {
        NfcScanLegalBinding.bind(popupImplView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindData(data: Pair<CardCheckInfo, List<PassTransferInfo>>, scheme: String) {
        binding.tvCardNo.text = data.first.cardNo
        binding.tvCode.text = data.first.code
        // specialInfo and userInfo may be null; the safe calls then pass null, which leaves these
        // views empty.
        binding.tvSpecialName.text = data.first.specialInfo?.specialName
        binding.tvNickname.text = data.first.specialInfo?.userInfo?.nickname
        binding.ivPass.loadImage(
            data.first.specialInfo?.smallCardFrontCoverUrl
        )
        // Only the exact string "weixin" selects the non-encrypted label and icon. Any other
        // value, including an empty one, falls into the encrypted branch.
        if (scheme == "weixin") {
            binding.tvEncrypt.text = "非加密卡"
            val unEncryptDrawable =
                ResourcesCompat.getDrawable(
                    resources,
                    mipmap.ic_pass_un_encrypt, null
                )
            // setCompoundDrawables draws nothing without bounds, so bounds are set to the
            // drawable's minimum size. A null drawable leaves the label without an icon.
            unEncryptDrawable?.setBounds(
                0,
                0,
                unEncryptDrawable.minimumWidth,
                unEncryptDrawable.minimumHeight
            )
            binding.tvEncrypt.setCompoundDrawables(unEncryptDrawable, null, null, null)
        } else {
            binding.tvEncrypt.text = "加密卡"
            val encryptDrawable =
                ResourcesCompat.getDrawable(
                    resources,
                    mipmap.ic_pass_encrypt, null
                )
            encryptDrawable?.setBounds(
                0,
                0,
                encryptDrawable.minimumWidth,
                encryptDrawable.minimumHeight
            )
            binding.tvEncrypt.setCompoundDrawables(encryptDrawable, null, null, null)

        }
        // Clearing before addAll makes repeated bindData calls replace the rows instead of
        // appending to them.
        if (passList.size > 0) {
            passList.clear()
        }
        passList.addAll(data.second)
        v_2.R(passList)
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.rvList.layoutManager =
            LinearLayoutManager(context)
        // The adapter receives passList itself, not a copy, which is what lets bindData update the
        // list in place.
        adapter = PassTransferAdapter(passList)
        binding.rvList.adapter = adapter
        binding.tvSure.setOnClickListener {
            onSureClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Does not dismiss the popup; a null listener makes the click a no-op.
     */
    private fun onSureClick(view: View) {
        sureListener?.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_nfc_scan_legal
    }

    fun setOnSureListener(onSureListener: () -> Unit) {
        this.sureListener = onSureListener
    }

}
