package com.elrevex.artistmodule.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistDetailEntity
import com.elrevex.artistmodule.entity.ArtistSpecialListEntity
import com.elrevex.artistmodule.viewmodel.ArtistDetailViewModel
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.platform.EventEntity
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.resourcelib.base.BaseApplication
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.elrevex.artistmodule.adapter.SpecialsAdapter
import com.elrevex.artistmodule.databinding.ArtistDetailSpecialsBinding
import com.elrevex.artistmodule.databinding.SpecialHeaderBinding
import com.valmelio.resourcelib.utils.DisplayUtils

class ArtistDetailSpecialsFragment : BaseFragment<ArtistDetailSpecialsBinding>() {

    /**
     * Scoped to this fragment, so the fetch started in initData and the list observed there come
     * from the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[ArtistDetailViewModel::class.java]
    }

    /**
     * Handed to SpecialsAdapter as its data; the observer empties and refills it in place instead
     * of replacing it, so the adapter keeps the same list object.
     */
    val specials: MutableList<ArtistSpecialListEntity> = ArrayList()

    private val specialHeaderLayout by lazy {
        SpecialHeaderBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Lazy, so the adapter and its click wiring are built on first use in initData; only taps on a
     * row's container view are handled, passing code 4 and that row's id to sendMessage.
     */
    private val adsAdapter by lazy {
        SpecialsAdapter(specials).apply {
            addChildClickViewIds(R.id.container)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.container -> {
                        sendMessage(4, (adapter.getItem(position) as ArtistSpecialListEntity).id)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Either value may be null; initData then falls back to empty strings for the special id
         * and type.
         */
        fun newInstance(source: String?, entity: ArtistDetailEntity?): ArtistDetailSpecialsFragment {
            val fragment = ArtistDetailSpecialsFragment()
            val bundle = Bundle()
            bundle.putString("activeId", source)
            bundle.putParcelable("amberEntity", entity)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun openAlbumInfo(albumId: String?) {
        val bundle = Bundle().apply {
            putString("albumId", albumId)
        }
        openNewActivity("/AlbumModule/AlbumInfoActivity", bundle)

    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initData() {
        // The guard keeps a repeated initData from registering twice; onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // With no logged-in user nothing below runs: no fetch, no adapter setup and no header
        // content.
        val user = UserUtils.getLoginInfo() ?: return
        val activeId = arguments?.getString("activeId")
        val amberEntity = arguments?.getParcelable<ArtistDetailEntity>("amberEntity")

        val specialId: String = amberEntity?.special?.id?: ""
        val amberType: String = amberEntity?.amber?.copyrightType ?: ""


        // Types "creator" and "corp" use the creator fetch, which takes no activeId; any other
        // value, including the empty fallback, uses the general fetch.
        if (amberType == "creator" || amberType == "corp") {
            viewModel.fetchCreatorSpecialVideos(specialId, user.id, user.tokens.access_token)
        } else {
            viewModel.fetchSpecialVideos(specialId, user.id, user.tokens.access_token, activeId)
        }

        viewModel.getSpecialList().observe(viewLifecycleOwner) {
            // specials is the adapter's own backing list, so a full notify is enough to show the
            // new items.
            specials.clear()
            specials.addAll(it)
            adsAdapter.notifyDataSetChanged()
        }

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adsAdapter.apply {
                if (amberType != "creator" && amberType != "corp") {//不是创作人
                    setHeaderView(specialHeaderLayout.root)
                }
            }
        }


        //专题
        specialHeaderLayout.title.text = amberEntity?.special?.name
        specialHeaderLayout.profile.text = amberEntity?.special?.profileStr

        // Prices show only when priceinfo exists and its average is non-zero; for example, a
        // minimum of 10.0 and a maximum of 25.0 show as "10.0-25.0".
        if (amberEntity?.priceinfo != null && amberEntity.priceinfo.specialAmberAvgPrice != 0.0) {
            specialHeaderLayout.priceLabel.visibility = View.VISIBLE
            specialHeaderLayout.priceUnit.visibility = View.VISIBLE
            specialHeaderLayout.priceRange.text = amberEntity.priceinfo.specialAmberMinPrice.toString() + "-" + amberEntity.priceinfo.specialAmberMaxPrice.toString()
            specialHeaderLayout.priceAvg.text = amberEntity.priceinfo.specialAmberAvgPrice.toString()
        } else {
            specialHeaderLayout.priceLabel.visibility = View.GONE
            specialHeaderLayout.priceUnit.visibility = View.GONE
        }

        specialHeaderLayout.albumEntry.setOnClickListener {
            // Opens the album screen keyed by the special id read above.
            openAlbumInfo(specialId)
        }

    }

    override fun createBinding() = ArtistDetailSpecialsBinding.inflate(layoutInflater)

    override fun initView() {

    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(entity: EventEntity) {
        when (entity.id) {
            13 -> {
                // Posted to the container's message queue, so the padding is set on a later
                // main-thread pass rather than inside the event call.
                mBinding.listContainer.post {
                    // 动态修改列表底部内边距
                    mBinding.listContainer.setPadding(0, 0, 0, DisplayUtils.convertDp2Pixel(60f, BaseApplication.getInstance().applicationContext).toInt())
                }
            }

        }
    }

}
