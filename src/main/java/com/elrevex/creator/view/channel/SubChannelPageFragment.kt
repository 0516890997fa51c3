/*
 * Shows one paged list of channel entries in a RecyclerView inside a pull-to-refresh layout,
 * loading pages through ChannelViewModel and letting the user open or delete entries. initView
 * reads the page type and configures the refresh layout. initData then creates the view model and
 * adapter, subscribes to its LiveData results and requests page 1. The refreshing flag, set by
 * onRefresh and onLoadMore, decides whether an arriving page replaces or extends channelList.
 * updateLoadState compares pageNo with totalPages to switch load-more on or off.
 */
package com.elrevex.creator.view.channel

import com.elrevex.resourcelib.utils.message.navigateTo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.creator.entity.ChannelListEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.Constants
import com.tencent.mm.opensdk.utils.Log
import com.valmelio.creator.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elrevex.creator.viewmodel.channel.ChannelViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.FragmentSubChannelPageBinding

class SubChannelPageFragment : BaseFragment<FragmentSubChannelPageBinding>(),
    OnRefreshListener, OnLoadMoreListener{

    /**
     * Chooses the loader in requestData (0 uses the default list, any other value the other list)
     * and is also handed to the adapter.
     */
    private var pageType : Int = 0//列表类型，由 currentPageType 参数传入
    private var adapter: ChannelAdapter?=null
    private var viewModel: ChannelViewModel? = null

    /**
     * Handed to the adapter at construction; each change here is followed by the matching notify
     * call.
     */
    private var channelList =ArrayList<ChannelListEntity>()
    private var pageNo: Int=1
    private var pageSize:Int=20
    /**
     * Starts at 1 so that, with pageNo 1, load-more stays off until a result reports more pages.
     */
    private var totalPages = 1

    /**
     * True makes the next list result replace channelList; false appends to it.
     */
    private var refreshing = true//是否是刷新操作

    companion object {
        /**
         * Stores the type under "currentPageType", the key initView reads back; a missing argument
         * falls back to 0 there.
         */
        fun newInstance(pageType: Int): SubChannelPageFragment {
            val args = Bundle()
            args.putInt("currentPageType", pageType)
            val fragment = SubChannelPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        pageType = arguments?.getInt("currentPageType") ?: 0
        setupRefreshLayout()
    }

    override fun initData() {
        viewModel =  ViewModelProvider(this).get<ChannelViewModel>(ChannelViewModel::class.java)
        adapter = ChannelAdapter(R.layout.creator_item_view_channel_layout,channelList,pageType)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
        adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)

        adapter?.registerItemClickListener { position ->
            onItemClickListener(position)
        }
        adapter?.registerItemHeadViewClickListener{position1 ->
            onItemHeadViewClickListener(position1)
        }

        adapter?.registerItemDelClickListener{position2 ->
            onItemDelClickListener(position2)
        }

        //加载失败
        viewModel?.getFailMessage()?.observe(this) { fail ->
            (activity as? BaseActivity<*>)?.dismissLoading()
            ToastUtils.showToast(requireContext(),fail)
            // Both failure observers end in updateLoadState so the refresh and load-more spinners
            // stop.
            updateLoadState()
        }

        //请求失败时回退页码
        viewModel?.getPageFailMessage()?.observe(this) { fail ->
            pageNo--
            if (pageNo<=0) pageNo = 1
            ToastUtils.showToast(requireContext(),fail)
            updateLoadState()
        }

        //加载数据成功
        viewModel?.getChannelList()?.observe(this) { dataBean ->
            if(refreshing){
                channelList.clear()
            }
            channelList.addAll(dataBean.data ?:ArrayList())
            // A null totalPage becomes 0, so pageNo >= totalPages holds and load-more is disabled.
            totalPages = dataBean.totalPage?:0
            if (refreshing){
                adapter?.notifyDataSetChanged()
            }else{
                dataBean.data?.let {
                    if (it.size>0){
                        try {
                            // Example: 20 rows are present and 20 arrive, so size is 40 and the
                            // insert starts at 40 - 20 = 20 with count 20.
                            adapter?.notifyItemRangeInserted(channelList.size- it.size, it.size)
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }

            updateLoadState()
        }

        //删除记录的回调
        viewModel?.getDeleteResult()?.observe(this) {
            // The second value is the position passed to deleteRecord by onItemDelClickListener,
            // so the same row is removed.
            channelList.removeAt(it.second)
            adapter?.notifyItemRemoved(it.second)
            ToastUtils.showToast(requireContext(),"删除成功！")
            val handler1 = Handler(Looper.getMainLooper())
            // The loading view closes 800 ms after the delete result.
            handler1.postDelayed({
                (activity as? BaseActivity<*>)?.dismissLoading()
            }, 800)
        }

        // The first load is treated as a refresh of page 1.
        refreshing= true
        pageNo=1
        requestData()
    }

    private fun setupRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load-more starts disabled and is enabled only by updateLoadState when more pages exist.
        mBinding.refreshLayout.setEnableLoadMore(false )
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        // Content is disabled while loading or refreshing, so taps cannot hit rows that are being
        // replaced.
        mBinding.refreshLayout.setDisableContentWhenLoading(true)
        mBinding.refreshLayout.setEnableScrollContentWhenLoaded(false)
        mBinding.refreshLayout.setDisableContentWhenRefresh(true)
    }

    private fun updateLoadState() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // Example: pageNo 2 with totalPages 2 marks no more data; pageNo 1 with totalPages 3
        // enables load-more.
        if(pageNo>=totalPages){
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }else{
            mBinding.refreshLayout.setEnableLoadMore(true)
            mBinding.refreshLayout.setNoMoreData(false)
        }
        adapter?.emptyLayout
    }

    /*删除记录*/
    private fun onItemDelClickListener(pos:Int){
        (activity as? BaseActivity<*>)?.showLoadingView(false)
        // A null record id is sent as an empty string; pos is forwarded so the delete result can
        // remove the row.
        val recordId =channelList[pos].broseRecordId ?:""
        viewModel?.deleteRecord(recordId,pos)

    }

    /*打开艺术家的个人主页*/
    private fun onItemHeadViewClickListener(position:Int){
        val bundle = Bundle()
        bundle.putString(
            "webUrl",
            Constants.getAuthorPageUrlFormat().format(
                channelList[position].artistId
            )
        )
        navigateTo("/app/WebActivity", bundle)
    }

    /*打开special详情页*/
    private fun onItemClickListener(position:Int) {
        // The channel format is filled with specialId first, then artistId.
        val bundle = Bundle()
        bundle.putString(
            "webUrl",
            Constants.channelUrlFormat().format(
                channelList[position].specialId,channelList[position].artistId
            )
        )
        navigateTo("/app/WebActivity", bundle)
    }

    /*下拉刷新*/
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing= true
        pageNo=1
        requestData()
    }

    /*上拉加载*/
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing= false
        // The page is advanced before the request; the page-fail observer steps it back, never
        // below 1.
        pageNo++
        requestData()
    }

    override fun createBinding(): FragmentSubChannelPageBinding {
        return FragmentSubChannelPageBinding.inflate(layoutInflater)
    }

    /*加载数据*/
    private fun requestData() {
        // Both loaders receive the same pageNo and pageSize of 20.
        if (pageType==0){
            viewModel?.loadDefaultTypeList(pageNo,pageSize)
        }else{
            viewModel?.loadOtherTypeList(pageNo,pageSize)
        }
        Log.e("mira", "=====刷新列表了" +pageType)
    }

    /**
     * Re-requests the current pageNo in the current refreshing mode without resetting either.
     */
    fun reloadData(){
        requestData()
    }



}
