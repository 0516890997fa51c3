/*
 * Bottom-anchored dialog that shows where the user's bid ranks, together with a list of leading
 * entries. After its view is created, it requests the success list for the amberId argument and
 * the signed-in user id. Its LiveData observer then sets rank, amount, nickname and avatar, picks
 * a rank badge, and refills the items list that LeadListAdapter draws. The close and confirm
 * buttons forward to a Listener set through setPurchaseListener, and neither one dismisses the
 * dialog itself. With no login info, onViewCreated returns early, so the list, buttons and
 * observer are never set up.
 */
package com.elrevex.artistmodule.dialog.purchase

import com.elrevex.artistmodule.adapter.LeadListAdapter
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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistLeadListEntity
import com.elrevex.artistmodule.entity.ListEntity
import com.elrevex.artistmodule.viewmodel.ArtistDetailViewModel
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.artistmodule.databinding.PurchaseSuccessLayoutBinding
import com.elrevex.resourcelib.R as ResourceR

class PurchaseSuccessDialog() : DialogFragment() {
    /**
     * Null until setPurchaseListener is called, and while it is null both buttons do nothing.
     */
    private var listener: Listener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ResourceR.style.commonDialogAnim)
    }

    private lateinit var mBinding: PurchaseSuccessLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = PurchaseSuccessLayoutBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    private val viewModel by lazy { ViewModelProvider(this).get(ArtistDetailViewModel::class.java) }
    /**
     * Backing list for LeadListAdapter; the observer empties and refills it on each update instead
     * of assigning a new list.
     */
    private var items: MutableList<ListEntity> = mutableListOf()
    private val adapter by lazy { LeadListAdapter(items) }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let { dnm ->

            dnm.setCancelable(false)
            dnm.setCanceledOnTouchOutside(false)
            val que = dnm.window?.attributes

            que?.dimAmount = 0.5f
            dnm.window?.attributes = que
            dnm.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            que?.apply {
                flags = que.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            dnm.window?.attributes = que
            dnm.window?.setGravity(Gravity.BOTTOM) //显示在底部
            // Lets the window resize when the soft keyboard appears, a setting the purchase dialog
            // does not make.
            dnm.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        dialog?.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        // Returning here skips the fetch, the observer, the list setup and both button listeners,
        // leaving the back key as the only working control.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        // No fetch happens when arguments are absent, and a missing amberId key reaches the view
        // model as null.
        arguments?.let {
            viewModel.fetchSuccessList(
                it.getString("amberId"),
                loginInfo.id
            )
        }
        viewModel.getLeadList().observe(
            this
        ) { entity: ArtistLeadListEntity ->
            mBinding.rankText.text = "${entity.info.sort}"
            mBinding.amountText.text = "￥${entity.info.amounts}"
            mBinding.nicknameText.text = entity.info.nickname
            Glide.with(requireActivity()).load(entity.info.avatarurl)
                .into(
                    mBinding.avatarImage
                )
            mBinding.rankLabelText.text = "我的出价当前排在  "
            mBinding.rankPositionText.text = "第${entity.info.sort}名 "
            // Ranks 1 to 3 each get their own badge background; any other rank, for example 7,
            // gets the shared ic_sort_all badge.
            when (entity.info.sort) {
                1 -> mBinding.rankText.background =
                    ContextCompat.getDrawable(requireContext(), ResourceR.mipmap.ic_sort_1)
                2 -> mBinding.rankText.background =
                    ContextCompat.getDrawable(requireContext(), ResourceR.mipmap.ic_sort_2)
                3 -> mBinding.rankText.background =
                    ContextCompat.getDrawable(requireContext(), ResourceR.mipmap.ic_sort_3)
                else -> mBinding.rankText.background =
                    ContextCompat.getDrawable(requireContext(), ResourceR.mipmap.ic_sort_all)
            }

            if (items.size > 0) {
                items.clear()
            }
            // A null page list is treated as empty, so the list view is cleared instead of keeping
            // the old rows.
            items.addAll(entity.page.list ?: ArrayList())
            adapter.notifyDataSetChanged()
        }

        mBinding.closeButton.setOnClickListener { onCloseClick(it) }
        mBinding.leadListView.run {

            layoutManager = LinearLayoutManager(requireContext())
            // Qualified with the dialog because inside run a bare adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@PurchaseSuccessDialog.adapter
        }
        mBinding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * Closing is left to the listener, because this dialog does not dismiss itself here.
     */
    private fun onCloseClick(view: View) {
        listener?.close()
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
    }

    fun setPurchaseListener(listener: Listener?) {
        this.listener = listener
    }

    interface Listener {
        fun onConfirm()
        fun close()
    }

    companion object {
        /**
         * Stores amberId in the arguments under the key that onViewCreated reads for the fetch.
         */
        fun newInstance(
            amberId: String,
        ): PurchaseSuccessDialog {
            val purchaseSuccessDialog = PurchaseSuccessDialog()
            val bundle = Bundle()
            bundle.putString("amberId", amberId)
            purchaseSuccessDialog.arguments = bundle
            return purchaseSuccessDialog
        }

    }
}
