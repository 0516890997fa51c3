/*
 * Shows an artwork detail screen with fixed sample content. The activity plays a video into
 * videoView, fills the title, info, exhibition and artist labels, and loads the artist avatar
 * through Glide. setupViews moves the title bar below the status bar and builds a three-page
 * ViewPager tied to a tab strip. CancelAdapt opts this activity out of AutoSize screen adaptation.
 */
package com.valmelio.amberdetail.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.valmelio.amberdetail.databinding.DetailActivityAmberDetailBinding as AmberDetailBinding
import com.valmelio.amberdetail.fragment.ArtworkFragments
import com.valmelio.amberdetail.fragment.DetailFragments
import me.jessyan.autosize.internal.CancelAdapt
import com.valmelio.resourcelib.adapter.CommonPageAdapter as TabFragmentAdapter
import com.elrevex.resourcelib.video.ijk.VideoPlayerManager
import com.valmelio.resourcelib.utils.DisplayUtils
class AmberDetailActivity : BaseActivity<AmberDetailBinding>(), CancelAdapt{

    /**
     * The pages are listed in tab order. The first and third pages are separate ArtworkFragments
     * instances.
     */
    private val fragments = ArrayList<BaseFragment<*>>()
    private lateinit var adapter: TabFragmentAdapter<BaseFragment<*>>
    /**
     * Must keep the same length and order as fragments, because setViewPager matches each title to
     * a page by its position.
     */
    private val tabTitles = arrayListOf("专辑","详情","评论")

    override fun initData() {
        VideoPlayerManager.getInstance(this).play("https://video.example/www/20220912173125796.mp4", mBinding.videoView)
        mBinding.tvTitle.text = "这是一个玲珑的title，最多展示两行"
        mBinding.tvInfo.text = "2022/亚克力 画布/45X200cm"
        mBinding.tvExhibition.text = "艺术北京优秀毕业生展"
        mBinding.tvCount.text = "666"

        Glide.with(this).load("https://img2.baidu.com/it/u=3684117954,695988885&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=400").into(mBinding.ivAvatar)
        mBinding.tvArtistName.text = "张三"
        mBinding.tvArtistDesc.text = "当代视觉艺术家"

    }

    override fun createBinding(): AmberDetailBinding {
        return AmberDetailBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        //沉浸状态栏
        mBinding.titleBar.post { adjustTitleMargin(this@AmberDetailActivity) }
        mBinding.ivBack.setOnClickListener { onBackClicked(this@AmberDetailActivity, it) }

        mBinding.videoView.setupListeners(this)
        fragments.add(ArtworkFragments.create())
        fragments.add(DetailFragments.create())
        fragments.add(ArtworkFragments.create())
        adapter = TabFragmentAdapter(this, fragments)
        // With the limit equal to the page count (3 here), every page stays alive when the user
        // switches tabs.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.viewPager.adapter = adapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager,tabTitles.toTypedArray())
        return false
    }

    private fun onBackClicked(activity: AmberDetailActivity, view: View?) {
        activity.finish()
    }

    /**
     * Adds the status bar height to the existing top margin. For example, a top margin of 0 with a
     * 24px status bar becomes 24, so the bar sits below the status bar.
     */
    private fun adjustTitleMargin(activity: AmberDetailActivity) {
        val titleBarLayoutParams = mBinding.titleBar.layoutParams as ConstraintLayout.LayoutParams
        titleBarLayoutParams.setMargins(
            titleBarLayoutParams.leftMargin,
            titleBarLayoutParams.topMargin + DisplayUtils.getStatusHeight(activity),
            titleBarLayoutParams.rightMargin,
            titleBarLayoutParams.bottomMargin
        )
        mBinding.titleBar.layoutParams = titleBarLayoutParams
    }
}
