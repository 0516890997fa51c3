/*
 * A bottom sheet listing pass entities horizontally, with one item highlighted at a time. The
 * dialog owns the list object and the selected position, and the adapter keeps its own copy of
 * that position. So every selection change calls setSelectedPosition and then refreshes two items.
 * Callers fill the list with updatePassList, may preselect with defaultSelectedPass, and hear
 * about taps through registerOnItemClickListener. The person-info link closes the sheet and opens
 * a web page.
 */
package com.valmelio.businessmudule.dialog.choosepass

import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogChoosePublishPassLayoutBinding
import com.valmelio.businessmudule.entity.PushedPassListEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.ext.openNewActivity

class ChoosePublishPassDialog(context: Context) : BottomPopupView(context) {
    private var adapter: ChoosePublishPassDialogAdapter? = null
    private var mBinding: BusinessDialogChoosePublishPassLayoutBinding? = null
    /**
     * The same object is handed to the adapter in onCreate, so data given before the sheet is
     * built still shows once it is.
     */
    private var dataList: ArrayList<PushedPassListEntity> = ArrayList()
    /**
     * Starts at 0, matching the adapter's default, so the first item begins highlighted.
     */
    private var currentSelectedPosition: Int = 0
    private var itemClickListener: ((Int) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.business_dialog_choose_publish_pass_layout
    }


    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessDialogChoosePublishPassLayoutBinding.bind(popupImplView)
        adapter = ChoosePublishPassDialogAdapter(R.layout.business_item_dialog_choose_publis_pass,dataList)
        mBinding?.passListRecyclerView?.layoutManager= LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        mBinding?.passListRecyclerView?.adapter = adapter
        mBinding?.btnClose?.setOnClickListener {
            dismiss()
        }
        // Example: with item 0 highlighted, tapping item 2 rebinds item 0 as unselected and item 2
        // as selected, then stores 2 and passes it to the caller.
        adapter?.registerOnItemClickListener {
            adapter?.setSelectedPosition(it)
            adapter?.notifyItemChanged(currentSelectedPosition)
            adapter?.notifyItemChanged(it)
            currentSelectedPosition = it
            itemClickListener?.invoke(it)
        }

        mBinding?.tvPersonInfo?.setOnClickListener {
            dismiss()
            openHomePage()
        }
    }
    //刷新通证列表
    fun updatePassList(dataList: ArrayList<PushedPassListEntity>) {
        // Cleared and refilled rather than reassigned, so the object the adapter was given stays
        // the one holding the data.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        adapter?.notifyDataSetChanged()
        // Scrolls so the highlighted item is still visible after the refresh; any exception is
        // printed and ignored.
        try {
            mBinding?.passListRecyclerView?.scrollToPosition(currentSelectedPosition)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Uses the same refresh steps as a tap but never calls the listener; a position that is
     * already selected returns at once.
     */
    fun  defaultSelectedPass(pos:Int){
        if(pos == currentSelectedPosition)return
        adapter?.setSelectedPosition(pos)
        adapter?.notifyItemChanged(currentSelectedPosition)
        adapter?.notifyItemChanged(pos)
        currentSelectedPosition = pos
    }
    fun registerOnItemClickListener(itemClickListener: ((Int) -> Unit)){
        this.itemClickListener=itemClickListener
    }

    fun updateTitle(title:String){
        mBinding?.tvTitle?.text=title
    }

    private fun openHomePage() {
        var bundle = Bundle()
        // Fills the personal page template with the logged-in user's id and passes it as webUrl to
        // the web activity route.
        bundle.putString(
            "webUrl", String.format(
                Constants.H5_PERSONAL_HOME_PAGE,
                getUserLoginInfo()?.id
            )
        )
        openNewActivity("/OldProjectModule/WebActivity", bundle)

    }
    /**
     * Shows or removes the person-info link; GONE also frees its layout space.
     */
    fun setVisiblePersonInfo(isVisiblePerson:Boolean){
        mBinding?.tvPersonInfo?.visibility = if(isVisiblePerson
        ) VISIBLE else GONE
    }
}
