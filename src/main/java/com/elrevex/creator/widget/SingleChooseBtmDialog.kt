/*
 * Shows a bottom popup that lists ItemCopyrightCodeEntity options for a single choice, with
 * defaultOptions passed on to SingleChooseAdapter. The adapter is given this class's own options
 * list, so updateOptions changes that list in place and works both before and after onCreate.
 * Tapping an item sends its index to the registered listener and then dismisses the popup.
 */
package com.elrevex.creator.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.elrevex.creator.entity.ItemCopyrightCodeEntity
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.creator.R

import com.valmelio.creator.databinding.CreatorDialogSingleChooseBtmListBinding


class SingleChooseBtmDialog(context: Context,var defaultOptions:String) : BottomPopupView(context) {
    private var binding: CreatorDialogSingleChooseBtmListBinding? = null
    private var adapter: SingleChooseAdapter?=null
    private var itemClickListener : ((index:Int) -> Unit)? = null
    private var options=ArrayList<ItemCopyrightCodeEntity>()
    fun updateOptions(options:ArrayList<ItemCopyrightCodeEntity>)
    {
        this.options.clear()
        // Clearing and refilling keeps the same list object that the adapter was built with,
        // instead of replacing it.
        this.options.addAll(options)
        // Before onCreate the adapter is still null, so only the list is filled, and the adapter
        // picks it up when it is created.
        adapter?.notifyDataSetChanged()
    }


    override fun onCreate() {
        super.onCreate()

        // The binding exists only after onCreate, so setTitle calls made earlier do nothing.
        binding = CreatorDialogSingleChooseBtmListBinding.bind(popupImplView)

        binding?.btnCancel?.setOnClickListener { dismiss() }
        adapter=SingleChooseAdapter(R.layout.creator_item_single_choose_layout,options,defaultOptions)
        binding?.recyclerView?.layoutManager=LinearLayoutManager(context)
        binding?.recyclerView?.adapter=adapter
        adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_little_empty_layout)
        adapter?.registerItemClickListener {
            // The listener is read when a tap happens, so setItemClickListener can be called
            // before or after the popup is created.
            itemClickListener?.invoke(it)
            dismiss()
        }


    }

    //内置一个bottomLayout的布局
    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_single_choose_btm_list
    }

    fun setItemClickListener(itemClick:(Int)->Unit)
    {
        itemClickListener=itemClick
    }


    fun setTitle(title:String)
    {
        binding?.tvTitle?.text=title
    }


}
