/*
 * Bottom sheet listing number cards as selectable tags. setTags collects the card names on a
 * thread pool, posts the list back to the main thread, and there fills tagsView, preselects the
 * tag at defaultPos and handles taps. A tap marks the tag selected, clears the previously selected
 * one tracked in lastSelectedView, reports the position to itemClickListener and dismisses the
 * sheet.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemNumCardListEntity
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.minemodule.databinding.MineDialogMoreNumCardBinding

class MoreNumCardActiveDialog(
    context: Context, var defaultPos: Int = 0
) : BottomPopupView(context) {

    /**
     * Null until onCreate binds it; the safe calls in setTags do nothing while it is still null.
     */
    var mBinding: MineDialogMoreNumCardBinding? = null

    var lastSelectedView: View? = null

    private var itemClickListener: ((Int) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        mBinding = MineDialogMoreNumCardBinding.bind(popupImplView)
        mBinding?.ivClose?.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_more_num_card
    }

    fun setOnItemClickListener(itemClickListener: (Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    fun setTags(dataList: ArrayList<ItemNumCardListEntity>) {
        loadTagNames(dataList) { tagList ->
            mBinding?.tagsView?.setTags(tagList)
            // Selected state moves from the previous tag to the tapped one; tapping the tag that
            // is already selected leaves it selected.
            mBinding?.tagsView?.setTagClickListener { position ->
                val clickItem = mBinding?.tagsView?.getChildAt(position)
                clickItem?.isSelected = true
                if (clickItem != lastSelectedView) {
                    lastSelectedView?.isSelected = false
                    lastSelectedView = clickItem
                }
                itemClickListener?.invoke(position)
                dismiss()
            }
            // Deferred with post so it runs after tagsView has handled setTags; if defaultPos has
            // no child the lookup yields null and nothing is preselected.
            mBinding?.tagsView?.post {
                mBinding?.tagsView?.getChildAt(defaultPos).apply {
                    this?.isSelected = true
                    lastSelectedView = this
                }
            }
        }
    }

    fun loadTagNames(
        list: ArrayList<ItemNumCardListEntity>, callback: (ArrayList<String>) -> Unit
    ) {
        val threadPoolUtils = ThreadPollUtils.instance
        threadPoolUtils.execute {
            collectNames(list, callback)
        }
    }

    private fun collectNames(
        dataList: ArrayList<ItemNumCardListEntity>, callBack: (ArrayList<String>) -> Unit
    ) {
        val tagList = arrayListOf<String>().apply {
            dataList.forEach { data ->
                add(data.name)
            }
        }
        // Built off the main thread, then handed to the callback on the main looper because the
        // callback touches views.
        Handler(Looper.getMainLooper()).post { callBack(tagList) }
    }
}
