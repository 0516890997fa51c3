/*
 * A bottom-anchored dialog that cannot be cancelled by touch shows the signed-in user's current
 * bid rank, amount, nickname and avatar above a list of other entries for one item. create puts
 * the item id into the arguments. onViewCreated reads it and asks AuctionViewModel to fetch data
 * for that id and the login id. It then observes leadInfo to fill the views and to refill
 * leadList, which the adapter reads by reference. The close and confirm buttons only forward to
 * the Listener given to setListener, while the back key dismisses the dialog directly.
 */
package com.elrevex.minemodule.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.minemodule.R as MineR
import com.elrevex.minemodule.entity.ListEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.adapter.LeadListAdapter
import com.elrevex.minemodule.databinding.MineDialogPurchaseSuccessLayoutBinding
import com.elrevex.minemodule.viewmodel.AuctionViewModel
import androidx.core.content.ContextCompat
class PurchaseSuccessDialog : DialogFragment() {

    /**
     * The dialog never dismisses itself for either callback, so the host decides what close and
     * onSure do, including hiding the dialog.
     */
    interface Listener {
        fun close()
        fun onSure()
    }

    /**
     * This is null until setListener is called, and button clicks before then do nothing. It is a
     * plain field, not stored in the arguments, so a recreated fragment loses it.
     */
    private var listener: Listener? = null
    private lateinit var mBinding: MineDialogPurchaseSuccessLayoutBinding

    /**
     * The adapter is built over this same list instance. The observer changes it in place and then
     * notifies the adapter, so it must never be reassigned.
     */
    private val leadList = mutableListOf<ListEntity>()

    /**
     * The ViewModel is scoped to this fragment's own store, not to the host activity, so its data
     * is not shared with the screen that opened the dialog.
     */
    private val viewModel: AuctionViewModel by lazy { ViewModelProvider(this)[AuctionViewModel::class.java] }

    private val leadListAdapter: LeadListAdapter by lazy {
        LeadListAdapter(leadList)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called here
        // and not in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.commonDialogAnim)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = MineDialogPurchaseSuccessLayoutBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window gets half-strength dimming, which needs FLAG_DIM_BEHIND to show. The
        // background is transparent so the layout's own shape shows through. The dialog sits at
        // the bottom and resizes when the soft keyboard opens.
        dialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            val layoutParams: LayoutParams? = it.window?.attributes
            layoutParams?.dimAmount = 0.5F
            it.window?.attributes = layoutParams
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            layoutParams?.let { params -> params.flags = params.flags or LayoutParams.FLAG_DIM_BEHIND }
            it.window?.attributes = layoutParams
            it.window?.setGravity(Gravity.BOTTOM)
            it.window?.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Because setCancelable(false) blocks the default back handling, this listener is the only
        // way the back key closes the dialog.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            onBackPressed(dialog, keyCode, event)
        }
        // Without login info the method returns here. Nothing is fetched, no observer is added,
        // and neither the buttons nor the list are wired up.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        arguments?.let {
            viewModel.fetchLeadList(it.getString(AMBER_ID), loginInfo.id)
        }
        // Each emission overwrites every field and replaces the whole list, so the screen always
        // matches the latest response.
        viewModel.leadInfo.observe(this) {
            mBinding.tvRank.text = it.info.sort.toString()
            mBinding.tvAmount.text = "￥" + it.info.amounts.toString()
            mBinding.tvNickname.text = it.info.nickname
            Glide.with(requireActivity()).load(it.info.avatarurl).into(mBinding.ivAvatar)
            mBinding.tvRankLabel.text = "我的出价当前排在  "
            mBinding.tvRankText.text = "第" + it.info.sort + "名 "
            // Ranks 1 to 3 get their own badge backgrounds. Any other value, such as 5, or 0 if no
            // rank comes back, uses ic_sort_all.
            when (it.info.sort) {
                1 -> {
                    mBinding.tvRank.background = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_1)
                }
                2 -> {
                    mBinding.tvRank.background = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_2)
                }
                3 -> {
                    mBinding.tvRank.background = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_3)
                }
                else -> {
                    mBinding.tvRank.background = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_all)
                }
            }
            // Clearing before addAll replaces the rows instead of appending to them. A null page
            // list gives an empty list, which also clears the rows shown before.
            if (leadList.size > 0) {
                leadList.clear()
            }
            leadList.addAll(it.page.list ?: arrayListOf())
            leadListAdapter.notifyDataSetChanged()
        }
        mBinding.btnClose.setOnClickListener {
            onCloseClick(it)
        }
        mBinding.rvLeadList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = leadListAdapter
        }
        mBinding.btnSure.setOnClickListener {
            onSureClick(it)
        }
    }

    /**
     * Any event whose key code is back dismisses the dialog and returns true to consume it. Every
     * other key returns false so default handling still runs.
     */
    private fun onBackPressed(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            return true
        }
        return false
    }

    private fun onCloseClick(view: View?) {
        listener?.close()
    }

    private fun onSureClick(view: View?) {
        listener?.onSure()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    companion object {
        const val AMBER_ID = "amberId"

        /**
         * Use this factory instead of the constructor, because the id travels in the arguments and
         * survives when the fragment is recreated.
         */
        fun create(amberId: String): PurchaseSuccessDialog {
            return PurchaseSuccessDialog().apply {
                arguments = Bundle().apply {
                    putString(AMBER_ID, amberId)
                }
            }
        }
    }
}
