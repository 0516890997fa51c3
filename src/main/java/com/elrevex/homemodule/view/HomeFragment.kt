package com.elrevex.homemodule.view

import com.elrevex.homemodule.databinding.FragmentHomeBinding
import com.elrevex.homemodule.databinding.HeaderHomeBinding
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.homemodule.R
import com.elrevex.homemodule.entity.DetailUrls
import com.elrevex.homemodule.entity.HomeHeaderEntity
import com.elrevex.homemodule.entity.HomeSaleBottomEntity
import com.elrevex.homemodule.entity.Slides
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.homemodule.adapter.HomeBannerAdapter
import com.elrevex.homemodule.adapter.HomeBottomAdapter
import com.elrevex.homemodule.adapter.HomeIntroduceAdapter
import com.elrevex.homemodule.utils.Countdown
import com.elrevex.homemodule.viewmodel.HomeViewModel
import com.valmelio.resourcelib.utils.DisplayUtils

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    private val headerBinding: HeaderHomeBinding by lazy {
        HeaderHomeBinding.inflate(layoutInflater)
    }
    /**
     * Lazy, so it reads saleBottomEntities only at first use, after that field (declared below)
     * has been initialized; the adapter keeps this same list, which the sale observer refills in
     * place.
     */
    private val bottomAdapter: HomeBottomAdapter by lazy {
        HomeBottomAdapter(R.layout.home_item_home_bottom, saleBottomEntities).apply {
            addChildClickViewIds(R.id.iv_pre_bg)
            setOnItemChildClickListener { adapter, view, position ->
                val bundle = Bundle()
                bundle.putString("webUrl", Constants.getWebBaseUrl() + "#/copyright")
                openNewActivity("/app/WebActivity", bundle)
            }
        }
    }
    private val saleBottomEntities: MutableList<HomeSaleBottomEntity> = mutableListOf()
    /**
     * Shared with introduceAdapter and only cleared and refilled, never replaced, so the adapter
     * keeps seeing the current items.
     */
    private val detailUrls = mutableListOf<DetailUrls>()
    private val introduceAdapter: HomeIntroduceAdapter by lazy {
        HomeIntroduceAdapter(R.layout.home_item_home_introduce, detailUrls)
    }

    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun createBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Without login info nothing is requested or observed, and the recycler view never gets
        // its layout manager or adapter.
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel.requestHomeHeader(userInfo.id, userInfo.tokens.access_token)
        // Observed with the fragment as lifecycle owner; this runs on every header emission, so
        // each step below must cope with being repeated.
        viewModel.getHomeHeaderData().observe(this, Observer<HomeHeaderEntity> {
            val data = it.topinfo.data
            if (data != null) {
                val slides = data.slides
                // An empty slide list shows the profile image and introduce list instead of the banner
                if (slides != null && slides.isEmpty()) {
                    headerBinding.banner.visibility = View.GONE
                    headerBinding.ivProfile.visibility = View.VISIBLE
                    headerBinding.rvIntroduce.visibility = View.VISIBLE
                    headerBinding.rvIntroduce.adapter = introduceAdapter
                    val urls = data.detail_urls
                    if (urls != null) {
                        val copyUrls = urls.toMutableList()
                        if (copyUrls != null) {
                            if (detailUrls.size > 0) detailUrls.clear()
                            detailUrls.addAll(copyUrls)
                            introduceAdapter.notifyDataSetChanged()
                        }
                    }
                    Glide.with(requireActivity()).load(data.profile_img)
                        .into(headerBinding.ivProfile)
                } else {
                    // Slides that are null, not just non-empty, also land here, giving a banner
                    // with an empty slide list.
                    headerBinding.banner.visibility = View.VISIBLE
                    headerBinding.ivProfile.visibility = View.GONE
                    headerBinding.rvIntroduce.visibility = View.GONE
                    val bannerView = headerBinding.banner
                    bannerView.isAutoLoop(data.autoplay == "1")
                    // The banner adapter and its lifecycle observer are added only on the first
                    // emission; later emissions push the new slides into the existing banner
                    // instead.
                    if (bannerView.adapter == null) {
                        val copySlides = data.slides?.toMutableList()
                            ?: mutableListOf<Slides>()
                        val bannerAdapter = HomeBannerAdapter(copySlides)
                        bannerAdapter.setOnBannerListener { data, position ->
                            val bundle = Bundle()
                            bundle.putString("webUrl", Constants.getWebBaseUrl() + "#/copyright")
                            openNewActivity("/app/WebActivity", bundle)
                        }
                        bannerView.adapter = bannerAdapter
                        bannerView.addBannerLifecycleObserver(this)
                    } else {
                        bannerView.setDatas(data.slides)
                    }

                    // Poster fields are read null-safely, so a missing preposter leaves the time
                    // and title text null.
                    val time = it.preposter?.let { p -> "${p.begin_time} - ${p.end_time}" }
                    headerBinding.tvTime.text = time
                    Glide.with(requireActivity()).load(it.preposter?.img)
                        .into(headerBinding.ivPoster)
                    headerBinding.ivPoster.setOnClickListener { v ->
                        val bundle = Bundle()
                        bundle.putString("webUrl", Constants.getWebBaseUrl() + "#/copyright")
                        openNewActivity("/app/WebActivity", bundle)
                    }
                    headerBinding.tvTitle.text = it.preposter?.title
                    headerBinding.rvIntroduce.adapter = introduceAdapter
                    headerBinding.tvMore.setOnClickListener { v ->
                        startActivity(
                            Intent(
                                requireActivity(),
                                HomeMoreActivity::class.java
                            )
                        )
                    }
                }
            }
            // A new countdown is started on every header emission; each tick passes its value to
            // updateCountdown to fill the hour, minute and second views.
            Countdown.from(0).interval(1000).setTickListener(object : Countdown.TickListener {
                override fun onTick(l: Long) {
                    headerBinding.run {
                        updateCountdown(l, tvHour, tvMinus, tvSecond)
                    }
                }
            }).setFinishListener(object : Countdown.FinishListener {
                override fun onFinish() {
                }
            }).start()
            val view = headerBinding.root
            // Attaches the shared header view to the sale list each time header data arrives.
            bottomAdapter.setHeaderView(view)
        })
        viewModel.requestSaleBottom(userInfo.id, userInfo.tokens.access_token)
        viewModel.getSaleBottomData().observe(this, Observer<List<HomeSaleBottomEntity>> { saleBottomList ->
            if (saleBottomEntities.size > 0) saleBottomEntities.clear()
            saleBottomEntities.addAll(saleBottomList)
            bottomAdapter.notifyDataSetChanged()
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = bottomAdapter
    }

    override fun initView() {
        // Posted to the title bar so it runs on the UI thread after the current pass; it pads
        // topLayout down by the status bar height.
        mBinding.titleBar.post{
            mBinding.topLayout.setPadding(0, DisplayUtils.getStatusHeight(requireActivity()), 0, 0)
        }
    }

    /**
     * Treats l as milliseconds and shows two-digit hours, minutes and seconds; hours wrap at 24,
     * so whole days are dropped. For l = 3,725,000: 3725 s gives 5 s and 62 min, which splits into
     * 2 min and 1 h, shown as 01, 02, 05.
     */
    fun updateCountdown(l: Long, tvHour: TextView, tvMinutes: TextView, tvSeconds: TextView) {
        //计算剩余秒数
        val seconds: Long = l / 1000
        //剩余秒数
        val sec = seconds % 60
        //剩余分钟数
        val minu = seconds / 60
        //剩余分钟取模
        val minute = minu % 60
        //剩余小时数
        val hour = minu / 60
        val h = hour % 24
        // Values 1 to 9 get a leading zero, 10 and above print as they are, and zero becomes "00";
        // seconds and hours below follow the same rule.
        val mm = if (minute > 0) {
            (if (minute > 9) "$minute" else if (minute > 0) "0$minute" else String()).let {
                String() + it
            }
        } else "00"
        val ss = if (sec > 0) {
            (if (sec > 9) "$sec" else if (sec > 0) "0$sec" else String()).let {
                String() + it
            }
        } else "00"
        val hh = if (h > 0) {
            (if (h > 9) "$h" else if (h > 0) "0$h" else String()).let {
                String() + it
            }
        } else "00"
        tvHour.text = hh
        tvMinutes.text = mm
        tvSeconds.text = ss
    }

}
