/*
 * Hosts three pages in a ViewPager2 under titled tabs and puts a dot on the second tab when the
 * view model reports circle content as unread. Pages come from factory lambdas that
 * FragmentStateAdapter calls each time it creates a page. readAllIMMessage runs once in initData.
 * The unread status is queried on every resume, so returning to the tab updates the dot.
 */
package com.elrevex.chatmodule.view.musician

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrevex.chatmodule.databinding.ChatFragmentMusicianPageBinding
import com.elrevex.chatmodule.view.coterie.circle.CoterieCircleFragment
import com.elrevex.chatmodule.viewmodel.MusicianPageViewModel
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.openNewActivity

/**
 * 音乐人 Tab：聊天、朋友圈、我的关注三页；朋友圈有未读内容时其标签显示小红点
 */
class MusicianPageFragment : BaseFragment<ChatFragmentMusicianPageBinding>() {

    private var viewModel: MusicianPageViewModel? = null
    /**
     * Must line up with pages by position: three titles for three pages.
     */
    private val titles = arrayOf("聊天", "朋友圈", "关注")

    override fun viewBinding(): ChatFragmentMusicianPageBinding {
        return ChatFragmentMusicianPageBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each lambda runs inside createFragment, so a page is made only when the pager needs it,
        // and again if it is recreated.
        val pages: List<() -> Fragment> = listOf(
            { SubConversationListFragment.getInstance() },
            { CoterieCircleFragment.getInstances() },
            { SubFocusOnListFragment.getInstance() },
        )
        mBinding.contentViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size
            override fun createFragment(position: Int): Fragment = pages[position]()
        }
        // Bound after the adapter is set, so the tab layout can read the page count.
        mBinding.tabLayout.setViewPager(mBinding.contentViewPager, titles)
        mBinding.btnSearch.setOnClickListener {
            openNewActivity("/ChatModule/CoterieChatSearchActivity")
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[MusicianPageViewModel::class.java]
        viewModel?.circleUnReadStatusObs?.observe(this) {
            // Index 1 is the second tab, the circle page, matching the order of pages.
            if (it) mBinding.tabLayout.showDot(1) else mBinding.tabLayout.hideMsg(1)
        }
        viewModel?.readAllIMMessage()
    }

    override fun onResume() {
        super.onResume()
        // Queried on each resume rather than once, since the status can change while another
        // screen is in front.
        viewModel?.queryCircleUnReadStatus()
    }
}
