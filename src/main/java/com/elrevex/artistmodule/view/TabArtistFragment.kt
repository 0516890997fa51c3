/*
 * Shows a ViewPager2 of pages, one per artist tag, under a MagicIndicator tab strip. initView pads
 * the header for the status bar, asks ArtistViewModel to load tags for the logged-in user, and on
 * each emission refills the shared tags list and rebuilds both the navigator and the pager adapter
 * from it. EventBus registration starts in initView and ends in onDestroy; an event with id 5
 * reloads the tags, and the result flows back through the same observer.
 */
package com.elrevex.artistmodule.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.elrevex.artistmodule.entity.ArtistTagListEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.platform.EventEntity
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.elrevex.artistmodule.viewmodel.ArtistViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import com.elrevex.artistmodule.adapter.TabArtistPagerAdapter
import com.elrevex.artistmodule.databinding.FragmentTabArtistBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import com.valmelio.resourcelib.utils.DisplayUtils
import androidx.core.content.ContextCompat
import com.valmelio.logicroutermodule.LogicRouter

/**
 *    desc   : 发现艺人模块的主页面  不同tag  viewPager跳转
 */
class TabArtistFragment : BaseFragment<FragmentTabArtistBinding>() {
    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes with the fragment.
     */
    val viewModel by lazy { ViewModelProvider(this).get(ArtistViewModel::class.java) }
    /**
     * Handed to the pager adapter and read on demand by the navigator for its count and titles, so
     * it is refilled in place rather than replaced.
     */
    val tags: MutableList<ArtistTagListEntity> = mutableListOf()
    override fun createBinding(): FragmentTabArtistBinding {
        return FragmentTabArtistBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // initView can run again while registration lasts until onDestroy, and EventBus throws
        // when one subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 设置状态栏高度的顶部内边距和背景
        mBinding.clRoot.post {
            mBinding.plClTab.apply {
                setPadding(
                    0,
                    DisplayUtils.getStatusHeight(BaseApplication.getInstance()!!.applicationContext),
                    0,
                    0
                )
                setBackgroundColor(
                    ContextCompat.getColor(
                        BaseApplication.getInstance()!!.applicationContext,
                        R.color.color_FFFFFF
                    )
                )
            }
        }
        // With no login this returns from all of initView, so no tags load, no observer is
        // attached and the search button below gets no click listener.
        val userEntity = UserUtils.getLoginInfo() ?: return
        viewModel.loadArtistTags(userEntity.id, userEntity.tokens.access_token)
        // Each emission rebuilds the navigator and adapter from scratch, because the navigator's
        // count and titles come from the list just replaced.
        viewModel.getArtistTags().observe(this) {
            if (tags.size > 0) tags.clear()
            tags.addAll(it)
            val magicIndicator = mBinding.ttiTabArtist
            val commonNavigator = createNavigator()
            magicIndicator.navigator = commonNavigator
            val titleContainer = commonNavigator.titleContainer
            titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            titleContainer.dividerDrawable = DividerDrawable()
            // Plays the indicator's move between tabs with a 200 ms linear animation whenever a
            // page is selected.
            val helper = FragmentContainerHelper(magicIndicator)
            helper.setInterpolator(LinearInterpolator())
            helper.setDuration(200)
            mBinding.vpArtistContainer.apply {
                offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                adapter = createAdapter()
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    //选中
                    override fun onPageSelected(position: Int) {
                        // Posts event id 7 on every page change, then moves the indicator to
                        // match.
                        sendMessage(7)
                        helper.handlePageSelected(position, false)
                        super.onPageSelected(position)
                    }
                })
            }
            // Starts on index 1, the second tag. Indicator and pager are both set so they agree;
            // ViewPager2 clamps the index if there is only one tag.
            mBinding.ttiTabArtist.onPageSelected(1)
            mBinding.vpArtistContainer.setCurrentItem(1)
        }
        mBinding.ivFatsSearch.setOnClickListener {
            startActivity(Intent(requireActivity(),ArtistSearchListActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread because the reload's results feed LiveData observed by the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        if (event.id==5){
            val userEntity = UserUtils.getLoginInfo() ?: return
            viewModel.loadArtistTags(userEntity.id, userEntity.tokens.access_token)
        }
    }


    /**
     * 创造 viewPager 适配器
     */
    fun createAdapter() = TabArtistPagerAdapter(
        childFragmentManager,
        lifecycle,
        tags
    )


    /**
     * 创造顶部导航器
     */
    fun createNavigator() = CommonNavigator(requireContext()).apply {
        adapter = object : CommonNavigatorAdapter() {
            // Read when the navigator lays out its titles, so the list must be filled first, as
            // the observer does.
            override fun getCount() = tags.size

            override fun getTitleView(context: Context, index: Int): ColorTransitionPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                with(simplePagerTitleView) {
                    textSize = 14f
                    selectedColor =
                        ContextCompat.getColor(context, R.color.color_000000)
                    normalColor =
                        ContextCompat.getColor(context, R.color.color_4A000000)
                    text = tags[index].name
                    // Tapping a title only moves the pager; the page callback then updates the
                    // indicator through the helper.
                    setOnClickListener {
                        mBinding.vpArtistContainer.currentItem = index
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    lineHeight = 4f
                    setColors(ContextCompat.getColor(context!!, R.color.color_FF9328))
                    // Makes the underline as wide as the title's text rather than the whole tab.
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    roundRadius = 4f
                }
            }
        }
    }

    /**
     * Reports a page visit through LogicRouter with this fragment's path as the page key.
     */
    override fun initData() {
        //页面打点
        //数据统计-埋点-统计页面访问
        LogicRouter.asynExecute(
            "数据统计-埋点-统计页面访问",
            mapOf(
                "page" to "/ArtistModule/TabArtistFragment"
            )
        )
    }

    //自定义divider
    private class DividerDrawable : ColorDrawable() {
        /**
         * The title container draws this between titles and uses its intrinsic width as the gap,
         * so 12 sets the spacing between tabs.
         */
        override fun getIntrinsicWidth(): Int {
            return 12
        }
    }

    companion object
}
