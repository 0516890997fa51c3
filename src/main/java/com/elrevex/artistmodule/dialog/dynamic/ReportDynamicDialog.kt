/*
 * Shows a bottom popup listing report reasons in a three-column grid and allows at most one to be
 * picked before committing. reasons holds each label with its selected flag and is shared with
 * ReportDialogAdapter, while selectedIndex tracks the checked row, with -1 meaning none. Each item
 * click updates both, refreshes only the rows it touched and enables commit while something is
 * selected. Commit dismisses and hands the chosen label to the listener.
 */
package com.elrevex.artistmodule.dialog.dynamic

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.elrevex.artistmodule.R
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.oldprojectmodule.databinding.ArtistDialogReportDynamicBinding
import com.elrevex.oldprojectmodule.view.dynamic.ReportDialogAdapter

class ReportDynamicDialog(context: Context) : BottomPopupView(context) {

    var mBinding: ArtistDialogReportDynamicBinding? = null
    var reasons = ArrayList<Pair<String, Boolean>>()
    var adapter: ReportDialogAdapter? = null
    private var onCommitListener: ((String) -> Unit)? = null
    /**
     * onCommitClick indexes reasons with this value, so it must be in range when commit is
     * clicked. The item handler keeps commit enabled only while the value is 0 or more.
     */
    var selectedIndex = -1

    private fun onCommitClick(view: View) {
        dismiss()
        onCommitListener?.invoke(reasons[selectedIndex].first)
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = ArtistDialogReportDynamicBinding.bind(popupImplView)
        // The list is filled here, before the adapter is built, so the adapter starts with all six
        // entries unselected.
        reasons.addAll(
            listOf(
                "涉黄信息" to false,
                "有害信息" to false,
                "违法信息" to false,
                "侵犯个人权益" to false,
                "不良价值引导" to false,
                "违规营销" to false
            )
        )
        adapter = ReportDialogAdapter(R.layout.artist_item_dialog_report_dynamic, reasons)
        adapter?.registerItemClickListener {
            // Three cases. Clicking the selected row clears it (2 then 2 gives -1). Clicking
            // another row moves the flag (2 then 4 clears 2, sets 4, refreshes both). Clicking
            // with none selected just sets it.
            if (selectedIndex == it) {
                // Pairs are immutable, so a row is replaced with a new pair rather than changed in
                // place.
                reasons[it] = reasons[it].first to false
                adapter?.notifyItemChanged(it)
                selectedIndex = -1
            } else if (selectedIndex >= 0) {
                reasons[selectedIndex] = reasons[selectedIndex].first to false
                reasons[it] = reasons[it].first to true
                adapter?.notifyItemChanged(selectedIndex)
                adapter?.notifyItemChanged(it)
                selectedIndex = it
            } else {
                reasons[it] = reasons[it].first to true
                adapter?.notifyItemChanged(it)
                selectedIndex = it
            }
            mBinding?.btnCommit?.isEnabled = selectedIndex >= 0
        }
        mBinding?.reportTypeRecyclerView?.run {
            // Three columns place the six reasons in two rows.
            this.layoutManager = GridLayoutManager(context, 3)
            this.adapter = this@ReportDynamicDialog.adapter
        }
        mBinding?.btnClose?.setOnClickListener {
            onCloseClick(it)
        }
        mBinding?.btnCommit?.setOnClickListener {
            onCommitClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.artist_dialog_report_dynamic
    }

    fun setOnCommitListener(onCommitListener: (String) -> Unit) {
        this.onCommitListener = onCommitListener
    }
}
