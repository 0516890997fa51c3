/*
 * Shows the result of a valid card scan as a bottom popup with the card number, hash, pass details
 * and an ownership history list. onCreate wires the controls and builds the adapter over the
 * shared mData list, and setData then fills the views and rewrites that list in place. The give
 * button does nothing by itself and only calls the callback stored by registerListener. Call
 * setData after the popup is created, because the adapter and the bound views are set up there.
 */
package com.valmelio.businessmudule.dialog.nfc

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogNfcScanLegalBinding
import com.valmelio.businessmudule.entity.CardCheckInfo
import com.valmelio.businessmudule.entity.PassTransferInfo
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getAppDefaultResourceImg
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion

/**
 * nfc卡片扫描成功 弹窗
 */
class NfcScanLegalDialog(context: Context) : BottomPopupView(context) {

    private val mBinding: BusinessDialogNfcScanLegalBinding by lazy {
        BusinessDialogNfcScanLegalBinding.bind(popupImplView)
    }

    private val mData: MutableList<PassTransferInfo> = mutableListOf()

    private var mAdapter: PassTransferAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.business_dialog_nfc_scan_legal
    }

    override fun onCreate() {
        super.onCreate()

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.recycler.layoutManager = LinearLayoutManager(context)
        // The adapter holds this same mData instance, so setData can refresh the rows by mutating
        // the list instead of creating a new adapter.
        mAdapter = PassTransferAdapter(mData)
        mBinding.recycler.adapter = mAdapter

        mBinding.tvGive.setOnClickListener {
            // The popup stays open here, so any dismissal is up to the registered callback.
            onSureListener?.invoke()
        }
        // In the simple app version the give button is removed entirely.
        mBinding.tvGive.visibility = if (currentAppIsSimpleVersion()) GONE else VISIBLE

        mBinding.ivScan.setImageDrawable(
            getAppDefaultResourceImg(
                BaseApplication.getInstance().applicationContext,
                com.valmelio.resourcelib.R.drawable.ic_nfc_scan_succes
            )
        )
    }

    /**
     * 设置卡片分配记录
     */
    fun setData(data: Pair<CardCheckInfo, List<PassTransferInfo>>, scheme: String) {

        mBinding.tvNum.text =
            try {
                // A null card number becomes "0", which later selects the zero-card branch.
                // Parsing and printing drops leading zeros, so "0012" shows as "12". If parsing
                // throws, the raw value is shown unchanged.
                ValueOf.toInt(data.first.cardNo ?: "0").toString()
            } catch (e: Exception) {
                data.first.cardNo
            }
        mBinding.tvHash.text = data.first.code

        mBinding.tvPassName.text = data.first.specialInfo?.specialName
        mBinding.tvPassAuthor.text = data.first.specialInfo?.userInfo?.nickname
        mBinding.ivPass.loadImage(data.first.specialInfo?.smallCardFrontCoverUrl)

        mBinding.zeroCardLabel.setOnClickListener {
        }

        // Only a displayed number of exactly "0" counts as a zero card. That case shows the
        // not-encrypted text and the zero-card label, and any other number shows the encrypted
        // text and hides the label.
        if ("0" == mBinding.tvNum.text) {
            mBinding.tvEncrypt.text = getResourceString(context, com.valmelio.resourcelib.R.string.nfc_card_content_is_not_encrypt)
            val drawable = (ResourcesCompat.getDrawable(resources, com.valmelio.resourcelib.R.mipmap.ic_pass_encrypt, null)
            )
            // setCompoundDrawables draws nothing useful without bounds, so the icon is sized to
            // its intrinsic minimum before it is attached.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mBinding.tvEncrypt.setCompoundDrawables(drawable, null, null, null)
            mBinding.zeroCardLabel.visibility = VISIBLE
        } else {
            mBinding.tvEncrypt.text = getResourceString(context, com.valmelio.resourcelib.R.string.nfc_card_content_is_encrypt)
            val drawable = (ResourcesCompat.getDrawable(resources, com.valmelio.resourcelib.R.mipmap.ic_pass_encrypt, null)
            )
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mBinding.tvEncrypt.setCompoundDrawables(drawable, null, null, null)
            mBinding.zeroCardLabel.visibility = GONE
        }

        if (mData.size > 0) mData.clear()
        mData.addAll(data.second)
        // Reversing puts the last record of the supplied list in row 0, which PassTransferAdapter
        // highlights and labels with a nickname.
        mData.reverse()

        // If onCreate has not run yet, mAdapter is null and this is skipped, but the adapter built
        // later still reads the filled mData.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 监听
     */
    private var onSureListener: (() -> Unit)? = null

    fun registerListener(listener: () -> Unit) {
        onSureListener = listener
    }

}
