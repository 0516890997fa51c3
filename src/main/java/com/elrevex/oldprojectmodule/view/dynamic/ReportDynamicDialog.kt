/*
 * Shows a bottom sheet where the user picks at most one report reason from a three-column grid and
 * submits it. reportContentList holds label and flag pairs, and lastSelectedIndex points at the
 * flagged entry or is -1. The adapter's item click handler flips these flags, refreshes only the
 * rows that changed, and enables the commit button whenever a row is selected. Committing
 * dismisses the popup and then passes the chosen label to the callback set through
 * registerOnBtnCommitClickListener.
 */
package com.elrevex.oldprojectmodule.view.dynamic

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.ArtistDialogReportDynamicBinding
import com.lxj.xpopup.core.BottomPopupView

class ReportDynamicDialog(context: Context) : BottomPopupView(context) {
    private var mBinding: ArtistDialogReportDynamicBinding? = null
    private val reportContentList = arrayListOf<Pair<String, Boolean>>()
    private var reportAdapter: ReportDialogAdapter? = null
    private var onBtnCommitClickListener: ((String?) -> Unit)? = null
    /**
     * Index of the one entry whose flag is true, or -1 when nothing is selected. It is updated
     * together with reportContentList so that at most one row is marked.
     */
    private var lastSelectedIndex: Int = -1

    override fun getImplLayoutId(): Int = R.layout.artist_dialog_report_dynamic

    override fun onCreate() {
        super.onCreate()
        mBinding = ArtistDialogReportDynamicBinding.bind(popupImplView)
        reportContentList.addAll(arrayListOf(
            "涉黄信息" to false,
            "有害信息" to false,
            "违法信息" to false,
            "侵犯个人权益" to false,
            "不良价值引导" to false,
            "违规营销" to false
        ))

        reportAdapter = ReportDialogAdapter(R.layout.artist_item_dialog_report_dynamic, reportContentList).apply {
            registerItemClickListener {
                // There are three cases. Tapping the selected row clears it (tap 2 twice gives
                // -1). Tapping another row while one is selected moves the mark (selected 1, tap 4
                // refreshes rows 1 and 4 and leaves 4). Otherwise the tapped row becomes the first
                // selection.
                when {
                    lastSelectedIndex == it -> {
                        reportContentList[it] = reportContentList[it].first to false
                        this@apply.notifyItemChanged(it)
                        lastSelectedIndex = -1
                    }
                    lastSelectedIndex >= 0 -> {
                        reportContentList[lastSelectedIndex] = reportContentList[lastSelectedIndex].first to false
                        reportContentList[it] = reportContentList[it].first to true
                        this@apply.notifyItemChanged(lastSelectedIndex)
                        this@apply.notifyItemChanged(it)
                        lastSelectedIndex = it
                    }
                    else -> {
                        reportContentList[it] = reportContentList[it].first to true
                        this@apply.notifyItemChanged(it)
                        lastSelectedIndex = it
                    }
                }
                mBinding?.btnCommit?.isEnabled = lastSelectedIndex >= 0
            }
        }
        mBinding?.reportTypeRecyclerView?.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = reportAdapter
        }
        mBinding?.btnClose?.setOnClickListener { dismiss() }
        mBinding?.btnCommit?.setOnClickListener {
            dismiss()
            // The label is looked up by lastSelectedIndex after dismiss(), so it depends on a row
            // being selected when the button is pressed; nothing is sent if no listener was
            // registered.
            onBtnCommitClickListener?.invoke(reportContentList[lastSelectedIndex].first)
        }

    }

    fun registerOnBtnCommitClickListener(onBtnCommitClickListener: (String?) -> Unit) {
        this.onBtnCommitClickListener = onBtnCommitClickListener
    }
}
