/*
 * Shows a bottom-anchored list of referees fetched through CoinBillViewModel, lets the user mark
 * one, and passes that referee's userId to a RefereeSelectListener on confirm. onViewCreated sets
 * up the window and binds the RecyclerView to an adapter over the referees list. It then calls
 * loadReferees and observes getRefereeList, and each emission clears and refills that list in
 * place. A tap on an item's root records selectedPosition and sets isRecomUser on every entry so
 * that only the tapped one is true. Confirming does not close the dialog; only cancel and back do.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.RefereeListEntity
import com.valmelio.resourcelib.base.BaseApplication
import com.elrevex.minemodule.adapter.RefereeAdapter
import com.elrevex.minemodule.databinding.MineDialogChooseRefereeLayoutBinding
import com.elrevex.minemodule.viewmodel.CoinBillViewModel
import com.valmelio.resourcelib.utils.DisplayUtils
@SuppressLint("NotifyDataSetChanged")
class ChooseRefereeDialog : DialogFragment() {

    companion object {
        /**
         * The dialog takes no parameters, so its arguments are an empty Bundle.
         */
        fun newInstance() = ChooseRefereeDialog().apply {
            arguments = Bundle()
        }
    }

    private lateinit var binding: MineDialogChooseRefereeLayoutBinding
    /**
     * Created on first access, which happens in loadReferees during onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[CoinBillViewModel::class.java]
    }
    /**
     * Never reassigned: the observer clears and refills it, the click handler flips its flags, and
     * onSureClick indexes into it with selectedPosition.
     */
    private val referees: MutableList<RefereeListEntity> = ArrayList()
    /**
     * Starts at 0, so confirming without a tap picks the first entry; a reloaded list does not
     * reset it.
     */
    private var selectedPosition: Int = 0
    private var listener: RefereeSelectListener? = null
    private val adapter: RefereeAdapter by lazy {
        RefereeAdapter(referees).apply {
            addChildClickViewIds(R.id.root)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.root) {
                    // For example, tapping position 2 in a list of four leaves the flags false,
                    // false, true, false and selectedPosition at 2.
                    selectedPosition = position
                    referees.forEachIndexed { index, refereeListEntity ->
                        if (index == position) {
                            refereeListEntity.isRecomUser = true
                        } else {
                            refereeListEntity.isRecomUser = false
                        }
                    }
                    // A full rebind redraws both the newly selected row and the one that lost its
                    // flag.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MineDialogChooseRefereeLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dlg = dialog
        if (dlg != null) {
            // Outside touches cannot cancel the dialog; the back key is handled by the key
            // listener set below instead.
            dlg.setCancelable(false)
            dlg.setCanceledOnTouchOutside(false)
            val wlp = dialog?.window?.attributes
            wlp?.dimAmount = 0.5f
            dlg.window?.attributes = wlp
            dlg.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            if (wlp != null) {
                wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            // Full screen width combined with bottom gravity anchors the dialog as a sheet along
            // the bottom edge; the attributes are assigned again because the width and dim flag
            // changed after the first assignment.
            wlp?.width = DisplayUtils.getScreenWidth(BaseApplication.getInstance())
            dlg.window?.attributes = wlp
            dlg.window?.setGravity(Gravity.BOTTOM)
            // The check ignores the event action, so both the down and up events of back call
            // dismiss and are consumed; other keys get default handling.
            dlg.setOnKeyListener { dialog, keyCode, event ->
                return@setOnKeyListener if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    true
                } else {
                    false
                }
            }
        }
        binding.btnCancel.setOnClickListener(::onCancelClick)
        binding.tvSure.setOnClickListener(::onSureClick)
        val emptyView = LayoutInflater.from(
            BaseApplication.getInstance().applicationContext
        ).inflate(R.layout.mine_empty_choose_referee, null)
        adapter.setEmptyView(emptyView)
        binding.recyclerView.layoutManager = LinearLayoutManager(BaseApplication.getInstance())
        binding.recyclerView.adapter = adapter
        // The load request is sent before the observer is attached; the observer handles whatever
        // getRefereeList emits.
        loadReferees()
        viewModel.getRefereeList().observe(this) { list ->
            if (referees.size > 0) referees.clear()
            referees.addAll(list)
            // An empty result hides the confirm button, so it cannot be pressed while referees is
            // empty.
            binding.tvSure.visibility = if (referees.size <= 0) View.GONE else View.VISIBLE
            adapter.notifyDataSetChanged()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        // A null userId is passed on as an empty string.
        listener?.onRefereeSelected(referees[selectedPosition].userId ?: "")
    }

    private fun loadReferees() {
        viewModel.loadRefereeList()
    }

    fun setOnRefereeSelectListener(listener: RefereeSelectListener?) {
        this.listener = listener
    }

    interface RefereeSelectListener {
        fun onRefereeSelected(referee: String)
    }

}
