/*
 * Lists the fan groups the user can manage, using CoterieGroupAdapter on a list the fragment owns.
 * A reload goes through CoterieGroupViewModel.getGroupList and starts on resume, on becoming
 * visible again, or on pull-to-refresh. The ViewModel's LiveData results replace the list
 * contents. Both the success and the error path hide the loading view and end the refresh. Tapping
 * a row routes to a different screen depending on the group's type.
 */
package com.elrevex.chatmodule.view.coterie.group

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatFragmentCoterieGroupBinding
import com.elrevex.chatmodule.entity.ItemCoterieSpecial
import com.elrevex.chatmodule.viewmodel.CoterieGroupViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingStatus

class CoterieGroupFragment : BaseFragment<ChatFragmentCoterieGroupBinding>(), OnRefreshListener {

    companion object {
        /**
         * Creates the fragment with an empty argument Bundle; nothing is read from it here.
         */
        fun getInstances(): CoterieGroupFragment {
            val fragment = CoterieGroupFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var viewModel: CoterieGroupViewModel? = null
    private var adapter: CoterieGroupAdapter? = null
    /**
     * This is the same list instance handed to the adapter, so it must be changed in place and
     * never reassigned, or the adapter would stop seeing updates.
     */
    private var groupList: ArrayList<ItemCoterieSpecial> = arrayListOf()
    /**
     * Updated in onHiddenChanged so that onResume skips reloading while the fragment is hidden.
     */
    private var currentPageIsHide = false
    override fun viewBinding(): ChatFragmentCoterieGroupBinding {
        return ChatFragmentCoterieGroupBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rootLayout.setViewPaddingStatus(requireActivity())
        mBinding.titleBackBtn.setOnClickListener { requireActivity().finish() }
        adapter = CoterieGroupAdapter(R.layout.chat_item_view_coterie_group, groupList)
            .apply { setOnItemClickListener(::onItemClickListener) }
        mBinding.contentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.contentRecyclerView.adapter = adapter
        adapter?.setEmptyView(View.inflate(requireContext(), com.valmelio.resourcelib.R.layout.common_new_empty_layout, null).apply {
            findViewById<TextView>(com.valmelio.resourcelib.R.id.emptyPageDes)?.text = "暂无粉丝群可管理"
        })
        initRefreshLayout()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(CoterieGroupViewModel::class.java)
        // The ViewModel is created here; getGroupList uses a safe call, so a request made while
        // viewModel is still null does nothing.
        viewModel?.let { vm ->
            vm.getGroupErrObs.observe(this) {
                hideLoadingView()
                ToastUtils.showToast(requireContext(), it)
                mBinding.mSmartRefreshLayout.finishRefresh()
            }
            vm.groupListObs?.observe(this) {
                hideLoadingView()
                // The whole list is replaced, so notifyDataSetChanged is used instead of notifying
                // a range of items.
                groupList.clear()
                groupList.addAll(it)
                adapter?.notifyDataSetChanged()
                mBinding.mSmartRefreshLayout.finishRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // While the fragment is hidden, a resume does not reload; onHiddenChanged reloads once it
        // is shown again.
        if(currentPageIsHide){
            return
        }
        getGroupList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getGroupList()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        currentPageIsHide = hidden
        if (hidden){
            return
        }
        getGroupList()
    }

    private fun initRefreshLayout() {
        // Only pull-to-refresh is enabled; the list cannot be touched while it is refreshing or
        // loading.
        mBinding.mSmartRefreshLayout.apply {
            setEnableRefresh(true)//是否启用下拉刷新功能
            setEnableLoadMore(false)//是否启用上拉加载功能
            setOnRefreshListener(this@CoterieGroupFragment)
            setDisableContentWhenLoading(true)//是否在加载的时候禁止列表的操作
            setEnableScrollContentWhenRefreshed(false)//刷新完成时是否滚动列表显示新的内容
            setDisableContentWhenRefresh(true)//是否在刷新的时候禁止列表的操作
        }
    }

    private fun getGroupList() {
        viewModel?.getGroupList()
    }

    private fun onItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // pos indexes groupList, which is also the adapter's data. Type "3" opens the hidden chat
        // list. Every other type opens SendMoreActivity, and isSubscribeAlbum is true only for
        // type "2".
        if("3" == groupList[pos].type){
            openNewActivity("/ChatModule/HideChatListActivity",Bundle().apply {
                putString("titleName",groupList[pos].groupName)
            })
        }else{
            val bundle = Bundle()
            bundle.putString("specialId", groupList[pos].groupId)
            bundle.putString("specialName", groupList[pos].groupName)
            bundle.putBoolean("isSubscribeAlbum", "2" == groupList[pos].type)
            ARouter.getInstance().build("/ChatModule/SendMoreActivity")
                .with(bundle).navigation()
        }
    }

}
