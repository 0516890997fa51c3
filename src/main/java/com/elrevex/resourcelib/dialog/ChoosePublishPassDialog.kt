/*
 * A bottom popup that lists passes in a horizontal RecyclerView and highlights one item at a time.
 * The dialog and its adapter share the same publishPassList instance, so updatePassList refills
 * that list in place and refreshes the adapter. selectedIndex mirrors the adapter's own
 * selectedIndex: a tap or updateSelection redraws the old and new rows, and only a tap reports the
 * index to itemClickListener. The info text closes the popup and opens the artist info page for
 * the logged-in user.
 */
package com.elrevex.resourcelib.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.entity.PushedPassListEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.lxj.xpopup.core.BottomPopupView

import com.elrevex.resourcelib.databinding.CreatorDialogChoosePublishPassLayoutBinding
import com.elrevex.resourcelib.utils.message.navigateTo

class ChoosePublishPassDialog(context: Context) : BottomPopupView(context) {

    private var binding: CreatorDialogChoosePublishPassLayoutBinding? = null

    private var adapter: PublishPassAdapter? = null

    /**
     * The adapter receives this list by reference, so it must be changed in place rather than
     * reassigned.
     */
    private var publishPassList = arrayListOf<PushedPassListEntity>()

    /**
     * Starts at 0 and is kept equal to the adapter's selectedIndex; it marks the row that is
     * redrawn as unselected on the next change.
     */
    private var selectedIndex = 0

    private var itemClickListener: ((index: Int) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()

        binding = CreatorDialogChoosePublishPassLayoutBinding.bind(popupImplView)

        adapter = PublishPassAdapter(R.layout.creator_item_dialog_choose_publis_pass, publishPassList)

        binding?.passRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        binding?.passRecycler?.adapter = adapter

        binding?.cancelImage?.setOnClickListener(::onCancelClick)

        adapter?.setOnItemClickListener {index ->

            adapter?.selectedIndex = index

            // selectedIndex still holds the old row here, so both rows redraw; moving from 0 to 3,
            // for example, refreshes rows 0 and 3. A tap on the row that is already selected still
            // invokes itemClickListener.
            adapter?.notifyItemChanged(selectedIndex)

            adapter?.notifyItemChanged(index)

            selectedIndex = index

            this.itemClickListener?.invoke(index)
        }

        binding?.infoText?.setOnClickListener(::onInfoClick)
    }

    private fun onCancelClick(view: View) {
        this.dismiss()
    }

    private fun onInfoClick(view: View) {
        this.dismiss()
        this.openArtistInfoPage()
    }

    fun openArtistInfoPage() {

        val bundle = Bundle()

        val loginInfo = UserUtils.getLoginInfo()
        // If no login info is stored, queryUserID is put as null.
        bundle.putString("queryUserID", loginInfo?.id)
        bundle.putBoolean("canDragTopLayout", false)
        bundle.putBoolean("isShowEdit", true)
        navigateTo("/ArtistModule/ArtistInfoPageActivity", bundle)
    }

    fun updateSelection(index: Int) {

        // Repeating the current index does nothing, and this path never calls itemClickListener.
        if (index == this.selectedIndex) {
            return
        }

        adapter?.selectedIndex = index

        adapter?.notifyItemChanged(selectedIndex)

        adapter?.notifyItemChanged(index)

        this.selectedIndex = index
    }

    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_choose_publish_pass_layout
    }

    fun setItemClickListener(itemClickListener: (index: Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatePassList(dataList: ArrayList<PushedPassListEntity>) {

        publishPassList.clear()
        publishPassList.addAll(dataList)

        // selectedIndex is kept, so the highlight stays on the same position for the new data.
        adapter?.notifyDataSetChanged()

        try {
            binding?.passRecycler?.scrollToPosition(selectedIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setVisiblePersonInfo(isVisible: Boolean) {

        binding?.infoText?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setTitleText(title: String) {

        binding?.titleText?.text = title
    }
}
