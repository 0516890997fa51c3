/*
 * Shows a bottom popup with a list of string options, one marked as selected. updateOptions can
 * run before or after onCreate: it refills the shared options list and stores the position, which
 * onCreate applies to the new adapter. Tapping an item reports its index and closes the popup, and
 * the confirm button runs its listener and closes it too.
 */
package com.elrevex.resourcelib.dialog.btmlistdialog

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.resourcelib.databinding.DialogCommonBtmSingleChooseBinding
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class CommonBtmSingleChooseDialog(context: Context) : BottomPopupView(context) {

    private var binding: DialogCommonBtmSingleChooseBinding? = null

    private var adapter: SingleChooseAdapter? = null
    /**
     * This list is given to the adapter in onCreate, and updateOptions clears and refills this
     * same instance rather than replacing it.
     */
    private var options :ArrayList<String> = arrayListOf()
    /**
     * Null until updateOptions runs, so a position set before onCreate can still reach the
     * adapter.
     */
    private var selectedPosition: Int? = null

    private var confirmListener : ((() -> Unit))?  = null
    private var itemClickListener: ((Int) -> Unit)? = null

    private fun onConfirmClick(view: View) {
        confirmListener?.invoke()
        dismiss()
    }

    fun updateOptions(itemList: ArrayList<String>, position: Int) {
        options.clear()
        options.addAll(itemList)
        selectedPosition = position
        adapter?.setSelectedPosition(position)
        adapter?.notifyDataSetChanged()
        // Positions 0 and below skip scrolling, so position 0 stays at the top while position 5
        // scrolls.
        if (position < 1) return
        // Before onCreate the binding is null and no scroll is posted.
        binding?.recyclerView?.postDelayed({ scrollToPosition(position) }, 0)
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogCommonBtmSingleChooseBinding.bind(popupImplView)
        // The context must be an Activity, or this cast throws.
        binding?.root!!.setViewPaddingNavigation(context as Activity)
        binding?.apply {
            confirmButton?.setOnClickListener {
                onConfirmClick(it)
            }
        }
        adapter = SingleChooseAdapter(R.layout.dialog_item_common_btm_single_choose, options)
        selectedPosition?.let { adapter?.setSelectedPosition(it) }
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        adapter?.registerItemClickListener {
            itemClickListener?.invoke(it)
            dismiss()
        }
    }

    /**
     * 动态设置List Container高度
     */
    fun setListHeight(height: Int) {
        // Before onCreate the binding is null, so this call returns without changing anything.
        val containerLayoutParams = binding?.container?.layoutParams ?: return
        containerLayoutParams.height = height
        binding?.container?.layoutParams = containerLayoutParams
    }

    /**
     * 设置item的点击回调
     */
    fun setOnItemClickListener(onItemClickListener: ((Int) -> Unit)) {
        itemClickListener = onItemClickListener
    }

    private fun scrollToPosition(position: Int) {
        binding?.recyclerView?.smoothScrollToPosition(position)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_btm_single_choose
    }
}
