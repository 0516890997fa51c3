/*
 * Shows a creator's albums in a pull-to-refresh list and opens album or item screens on taps.
 * initData reads the creator id from the intent, connects two LiveData observers from the view
 * model and asks for the first load. setupViews builds the adapter over the same artistSpecials
 * list that the data observer refills. Every load, whether at start or from a pull, goes through
 * loadData, and either observer ends the refresh spinner.
 */
package com.valmelio.creator.view.album

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.creator.entity.ArtistSpecialsEntity
import com.valmelio.creator.viewmodel.CreatorAlbumListViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.CreatorAlbumListBinding
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
class CreatorAlbumListActivity: BaseActivity<CreatorAlbumListBinding>(), OnRefreshListener{
    private var artistSpecials: ArrayList<ArtistSpecialsEntity> = ArrayList<ArtistSpecialsEntity>()
    private var adapter: ArtistDetailProductAdapter? = null
    /**
     * Used only when the intent carries no non-empty "creatorId" extra; see initData.
     */
    private var creatorId = "632a7f15d082326464ffaac7"
    private var viewModel: CreatorAlbumListViewModel? = null

    override fun createBinding(): CreatorAlbumListBinding {
        return CreatorAlbumListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        intent.getStringExtra("creatorId")?.takeIf { it.isNotEmpty() }?.let { creatorId = it }
        viewModel = ViewModelProvider(this).get(CreatorAlbumListViewModel::class.java)

        //显示提示信息
        viewModel?.toastMessage()?.observe(this) { message ->
            ToastUtils.showToast(applicationContext, message)
            // A message also ends the refresh, so a pull that yields only a toast does not leave
            // the spinner running.
            mBinding.refresh.finishRefresh()
        }
        viewModel?.artistSpecialsData()?.observe(this) { entity ->
            artistSpecials.clear()
            artistSpecials.addAll(entity)
            adapter?.notifyDataSetChanged()
            mBinding.refresh.finishRefresh()
        }

        //加载数据
        loadData()
    }

    override fun setupViews(): Boolean {
        mBinding.backTv.setOnClickListener { finish() }

        adapter = ArtistDetailProductAdapter(artistSpecials)
        // Function references are passed for four kinds of tap. Each receives an adapter position,
        // which the handlers below shift by the header count.
        adapter!!.setClickListeners(::itemProductClickListener, ::itemAmberClickListener, ::itemSJClickListener, ::itemShowStatisticsClickListener)
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.mRecyclerView.adapter = adapter

        adapter?.setEmptyView(R.layout.common_empty_layout)

        setViewPaddingNavigation(mBinding.mRecyclerView, this)
        initRefreshLayout()
        return true
    }

    private fun initRefreshLayout() {
        mBinding.refresh.setEnableRefresh(true)
        // Load-more is off, so every refresh reloads the whole album list through loadData.
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener(this)
        mBinding.refresh.setEnableAutoLoadMore(true)
        mBinding.refresh.setEnableOverScrollDrag(false)
        mBinding.refresh.setEnableScrollContentWhenLoaded(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    private fun loadData() {
        // With no logged-in user, both the user id and the access token are sent as empty strings.
        viewModel?.loadAlbums(creatorId, UserUtils.getLoginInfo()?.id ?: "", UserUtils.getLoginInfo()?.tokens?.access_token ?: "")
    }

    private fun itemProductClickListener(position: Int) {
        // Converts an adapter position to a list index: with one header, position 3 maps to
        // artistSpecials[2].
        val pos = position - (adapter?.headerLayoutCount ?: 0)
        val bundle = Bundle()
        bundle.putString("albumId", artistSpecials[pos].id)
        // activeId and cardId are forwarded unchanged from this screen's own intent, and a missing
        // extra is put as null.
        bundle.putString("activeId", intent.getStringExtra("activeId"))
        bundle.putString("cardId", intent.getStringExtra("cardId"))
        openNewActivity("/AlbumModule/AlbumInfoActivity", bundle)
    }

    private fun itemAmberClickListener(parentPos: Int, childPos: Int) {
        val pos = parentPos - (adapter?.headerLayoutCount ?: 0)
        val bundle = Bundle()
        bundle.putString("mId", artistSpecials[pos].id)
        bundle.putString("id", artistSpecials[pos].entity?.get(childPos)?.id)
        bundle.putString("activeId", intent.getStringExtra("activeId"))
        bundle.putString("cardId", intent.getStringExtra("cardId"))
        // Only material_type "physical" opens the object screen; any other value, including null,
        // opens the detail screen.
        val materialType = artistSpecials[pos].entity?.get(childPos)?.material_type
        if ("physical" == materialType) {
            openNewActivity("/ArtistModule/ArtistObjectActivity", bundle)
        } else {
            openNewActivity("/ArtistModule/ArtistDetailActivity", bundle)
        }
    }

    private fun itemSJClickListener(position: Int) {
        val pos = position - (adapter?.headerLayoutCount ?: 0)

    }

    private fun itemShowStatisticsClickListener(position: Int) {
        val pos = position - (adapter?.headerLayoutCount ?: 0)

    }
}
