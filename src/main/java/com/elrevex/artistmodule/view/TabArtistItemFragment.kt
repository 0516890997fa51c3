/*
 * Shows one tab of artists, chosen by the ArtistTagListEntity passed through newInstance. A tag
 * named "关注" gets FollowArtistAdapter and loadFollowedArtists; any other tag gets ArtistAdapter
 * and loadRecommendArtists. initData sends the first request, then observes the view model's
 * LiveData: list results fill the artists list, and follow results flip one row's button. The page
 * field drives both the requests and how results merge, with page 1 replacing the list and later
 * pages appending. Pull-to-refresh, load-more and an EventBus event with id 7 each re-request
 * data.
 */
package com.elrevex.artistmodule.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistHomeEntity
import com.elrevex.artistmodule.entity.ArtistTagListEntity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.platform.EventEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.resourcelib.base.BaseApplication
import org.greenrobot.eventbus.Subscribe
import com.elrevex.artistmodule.viewmodel.ArtistViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.elrevex.artistmodule.adapter.ArtistAdapter
import com.elrevex.artistmodule.adapter.FollowArtistAdapter
import com.elrevex.artistmodule.databinding.TabArtistItemBinding

class TabArtistItemFragment : BaseFragment<TabArtistItemBinding>(){
    /**
     * Set by the click listeners before a follow or unfollow request; the result observers flip
     * isFollow on this entity and redraw row position.
     */
    var selectedArtist: ArtistHomeEntity? = null
    var position = 0
    /**
     * Filled in place by the list observers and passed to the adapter when the adapter is created.
     */
    var artists: MutableList<ArtistHomeEntity> = mutableListOf()
    /**
     * Built on first use, which is initView's adapter assignment, so arguments must already hold
     * the tag by then.
     */
    private val artistAdapter: BaseMultiItemQuickAdapter<ArtistHomeEntity, BaseViewHolder> by lazy {
        val tag = arguments?.getParcelable<ArtistTagListEntity>("tag")
        if (tag?.name=="关注"){
            FollowArtistAdapter(artists, requireActivity()).apply {
                addChildClickViewIds(R.id.tv_follow, R.id.tv_arrow,R.id.iv_background,R.id.container_community)
                setOnItemChildClickListener(FollowTabClickListener(this@TabArtistItemFragment))
            }
        }else{
            (ArtistAdapter(artists, requireActivity())).apply {
                addChildClickViewIds(R.id.tv_follow, R.id.tv_arrow,R.id.iv_background,R.id.container_community)
                setOnItemChildClickListener(RecommendTabClickListener(this@TabArtistItemFragment))
            }
        }
    }

    val viewModel by lazy {
        ViewModelProvider(this).get(ArtistViewModel::class.java)
    }
    /**
     * Page number starting at 1. reloadFirstPage and the id-7 event reset it to 1; loadNextPage
     * increments it before requesting.
     */
    var page = 1
    companion object{
        /**
         * Stores the tag under the key tag, where the adapter, initData and onEvent read it back.
         */
        fun newInstance(tag: ArtistTagListEntity):TabArtistItemFragment{
            val fragment = TabArtistItemFragment()
            val bundle = Bundle()
            bundle.putParcelable("tag",tag)
            fragment.arguments = bundle
            return fragment
        }
    }
    private fun reloadFirstPage(
        entity: ArtistTagListEntity?,
        userInfo: LoginInfo,
        refreshLayout: RefreshLayout
    ) {
        page=1
        // let runs even when the tag or its name is null; a null name does not equal "关注", so the
        // recommend request is sent.
        entity?.name.let {
            if (it == "关注"){
                viewModel.loadFollowedArtists(userInfo.id,userInfo.tokens.access_token,it,"",page.toString())
            }else{
                viewModel.loadRecommendArtists(userInfo.id,userInfo.tokens.access_token,it,page.toString())
            }
        }
    }

    private fun loadNextPage(
        entity: ArtistTagListEntity?,
        userInfo: LoginInfo,
        refreshLayout: RefreshLayout
    ){
        // Example: after page 1 is shown, a load-more sets page to 2, and the list observer
        // appends the result instead of replacing the rows.
        page += 1
        entity?.name.let {
            if (it == "关注"){
                viewModel.loadFollowedArtists(userInfo.id,userInfo.tokens.access_token,it,"",page.toString())
            }else{
                viewModel.loadRecommendArtists(userInfo.id,userInfo.tokens.access_token,it,page.toString())
            }
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // With no login, nothing is requested and no observers or refresh listeners are attached.
        val userInfo = UserUtils.getLoginInfo()?:return

        val entity = arguments?.getParcelable<ArtistTagListEntity>("tag")
        entity?.name.let {
            if (it == "关注"){
                viewModel.loadFollowedArtists(userInfo.id,userInfo.tokens.access_token,it,"",page.toString())
            }else{
                viewModel.loadRecommendArtists(userInfo.id,userInfo.tokens.access_token,it,page.toString())
            }
        }
        viewModel.artistListData.observe(this){
            // Clearing only on page 1 makes a refresh replace the rows. For example, 20 shown rows
            // plus a page-1 result of 15 leaves 15, while pages 2 and up append.
            if (artists.size>0 && page==1){
                artists.clear()
            }
            if (it.content.size>0){
                artists.addAll(it.content)
            }else{
                // An empty result on any page sets the empty-state layout.
                artistAdapter.setEmptyView(R.layout.artist_empty_follow_layout)
            }
            artistAdapter.notifyDataSetChanged()
            if (page == 1) {
                // finishRefresh takes a delay in milliseconds before the refresh header closes.
                mBinding.refreshLayout.finishRefresh(1000)
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
        }

        // Handled the same way as artistListData.
        viewModel.moreArtistListData.observe(this){
            if (artists.size>0 && page==1){
                artists.clear()
            }
            if (it.content.size>0){
                artists.addAll(it.content)
            }else{
                artistAdapter.setEmptyView(R.layout.artist_empty_follow_layout)
            }
            artistAdapter.notifyDataSetChanged()
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh(1000)
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
        }

        // Only a true result flips the stored artist's state.
        viewModel.followResult.observe(this){
            if (it){
                // Flip the cached follow state of the tapped artist before redrawing its button
                selectedArtist?.isFollow = !(selectedArtist?.isFollow == true)
                artistAdapter.notifyItemChanged(position,"btn")
            }
        }

        // Uses the selectedArtist and position stored by the click listener and redraws the row
        // with the same btn payload.
        viewModel.unfollowResult.observe(this){
            selectedArtist?.isFollow = !(selectedArtist?.isFollow == true)
            artistAdapter.notifyItemChanged(position,"btn")
        }
        mBinding.refreshLayout.apply {
            // Both listeners capture the entity and userInfo read when initData ran.
            setOnRefreshListener { reloadFirstPage(entity,userInfo,it) }
            setOnLoadMoreListener({loadNextPage(entity,userInfo,it) })
        }
    }

    override fun initView() {
        // Change animations are turned off so that a payload update of a single row redraws
        // without a cross-fade.
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(BaseApplication.getInstance()!!.applicationContext)
            adapter = artistAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // The check stops a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        EventBus.getDefault().let {
            if (!it.isRegistered(this)) {
                it.register(this)
            }
        }
    }

    override fun createBinding(): TabArtistItemBinding {
        return TabArtistItemBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here ends event delivery to onEvent for this fragment.
        EventBus.getDefault().let {
            if (it.isRegistered(this)) {
                it.unregister(this)
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        event.id?.let {
            // Reloads page 1 with the same request as initData; the list observers then replace
            // the current rows.
            if (it == 7) {
                page = 1
                val userInfo = UserUtils.getLoginInfo()?:return
                val entity = arguments?.getParcelable<ArtistTagListEntity>("tag")
                entity?.name.let {
                    if (it == "关注"){
                        viewModel.loadFollowedArtists(userInfo.id,userInfo.tokens.access_token,it,"",page.toString())
                    }else{
                        viewModel.loadRecommendArtists(userInfo.id,userInfo.tokens.access_token,it,page.toString())
                    }
                }
            }
        }
    }
}
