/*
 * Adds a page layered behind the inherited one-to-one chat list. After ChatListFragment builds the
 * list, it puts topHideFragment into top_layout and hooks the list's pull gestures. Opening makes
 * the layer visible and calls refreshTopHidePage. Closing, by gesture or by the back button, hides
 * it and calls defaultTopHidePage, so the page goes back to its default state on every close.
 */
package com.elrevex.chatmodule.view.conversation

import android.animation.AnimatorSet
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.elrevex.artistmodule.view.tabdynamic.TopHideFragment
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.view.chatlist.ChatListFragment

/**
 * 会话列表：下拉列表打开列表上层的页面（top_layout 中的 topHideFragment），点返回或上推收起
 */
class ChatListConversationFragment : ChatListFragment() {
    var mAnimatorSet = AnimatorSet()
    val executeAnimDuration = 300L
    var screenHeight = 0f
    val mainHandler = Handler(Looper.getMainLooper())

    /** The page under the list; its closeMorePage and requestTopDataList are called when the list closes or opens. */
    var topHideFragment: Fragment? = TopHideFragment()

    override fun initView(savedInstanceState: Bundle?) {
        // Must run first, since the parent sets up the adapter and hides the back button on the
        // same binding.
        super.initView(savedInstanceState)
        screenHeight = resources.displayMetrics.heightPixels.toFloat()
        // The layer starts invisible and becomes visible only when the open listener fires.
        mBinding.topLayout.alpha = 0f
        // replace, rather than add, keeps a single fragment in top_layout. Nothing is attached if
        // topHideFragment is set to null before initView.
        topHideFragment?.let { childFragmentManager.beginTransaction().replace(R.id.top_layout, it).commit() }
        mBinding.chatListLayout.registerOnScrollProgressListener { scrollPage(it) }
        mBinding.chatListLayout.registerOnOpenListener { startY, progress ->
            scrollToOpenOrClosePage(startY, progress)
            mBinding.topLayout.alpha = 1f
            hideHomePageBtmMenu()
            refreshTopHidePage()
        }
        mBinding.chatListLayout.registerOnCloseListener { startY, progress ->
            scrollToClosePage(startY, progress)
            mBinding.topLayout.alpha = 0f
            hideHomePageBtmMenu()
            defaultTopHidePage()
        }
        // The back button follows the same close steps as the close gesture, so both leave the top
        // page in the same state.
        mBinding.btnClickBack.setOnClickListener {
            closeTopPage()
            mBinding.topLayout.alpha = 0f
            hideHomePageBtmMenu()
            defaultTopHidePage()
        }
    }

}
