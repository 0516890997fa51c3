/*
 * Lists the host album's items in a RecyclerView and opens a detail screen when an item or its buy
 * button is tapped. activeId and cardId come from the arguments set in newInstance. The album id
 * is read from the host AlbumInfoActivity and loaded through AlbumListViewModel. initView creates
 * the view model, and the observers and load in initData only take effect if that has already
 * happened.
 */
package com.elrevex.albummodule.view

import com.elrevex.albummodule.adapter.AlbumListAdapter
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.albummodule.entity.ItemAlbumInfo
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.albummodule.databinding.FragmentAlbumListBinding
import com.elrevex.albummodule.viewmodel.AlbumListViewModel
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**
 * 专辑信息中的第一个列表
 */
class AlbumListFragment : BaseFragment<FragmentAlbumListBinding>() {

    companion object Factory{
        fun newInstance(activeId: String?, cardId: String?): AlbumListFragment {
            val fragment = AlbumListFragment()
            val args = Bundle().apply {
                putString("activeId", activeId)
                putString("cardId", cardId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private  var adapter: AlbumListAdapter? = null
    private  var viewModel: AlbumListViewModel? = null;
    /**
     * The same list object is given to the adapter, so it is refilled in place and never replaced.
     */
    private  var albumList = ArrayList<ItemAlbumInfo>()
    private var albumId = ""
    private var activeId:String = ""


    override fun createBinding(): FragmentAlbumListBinding {
        return FragmentAlbumListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val bundle = arguments;
        activeId = bundle?.getString("activeId","")?:""
        adapter = AlbumListAdapter(albumList, {
            itemClickListener(it);
        }, {
            itemBuyClickListener(it);
        })
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.mRecyclerView.adapter = adapter
        adapter?.setEmptyView(R.layout.common_empty_layout)
        viewModel?.toastMessage?.observe(this) { message ->
            ToastUtils.showToast(getActivity(), message);
        }
        viewModel?.albumList?.observe(this) {
            // An empty result keeps the items already shown. A non-empty one replaces them all and
            // stamps each item's sortIndex with its position, so the third item gets 2.
            if (it.size > 0){
              albumList.clear()
                it.forEachIndexed { index, itemAlbumInfo ->
                    it[index].sortIndex = index;
                    albumList.add((it[index]))
                }
                adapter?.notifyDataSetChanged()
            }
        }
        // The cast assumes the host is AlbumInfoActivity, whose albumId is set in that activity's
        // initData.
        loadAlbumList((activity as AlbumInfoActivity).albumId);
    }

    /**
     * Both handlers get an adapter position and index albumList with it, so the position must be
     * inside the current list.
     */
    fun itemBuyClickListener(pos : Int){
        navigateToDetail(albumList[pos]);
    }

    fun itemClickListener(pos : Int){

        navigateToDetail(albumList[pos]);
    }
    fun navigateToDetail(info: ItemAlbumInfo?) {
        val bundle = getArguments();
       val cardId =  bundle?.getString("cardId")?:""
        val args = Bundle().apply {
            putString("id", info?.id)
            putString("mId", albumId)
            putString("activeId", activeId)
            putString("cardId", cardId)
        }
        // Only material_type "physical" opens the object screen; every other type, and a null
        // info, opens the detail screen.
        if (info?.material_type == "physical") {
            openNewActivity("/ArtistModule/ArtistObjectActivity", args)
        } else {
            openNewActivity("/ArtistModule/ArtistDetailActivity", args)
        }
    }
    override fun initView() {
        viewModel = ViewModelProvider(this).get(AlbumListViewModel::class.java)
        setViewPaddingNavigation(mBinding.mRecyclerView, requireActivity())
    }
    /**
     * Without login info, it returns before storing albumId, so later detail screens get an empty
     * mId.
     */
    fun loadAlbumList (h : String){
        val loginInfo = UserUtils.getLoginInfo() ?: return
        albumId = h;
        viewModel?.loadAlbumList(loginInfo.id,loginInfo.tokens.access_token,h,activeId)
    }
}
