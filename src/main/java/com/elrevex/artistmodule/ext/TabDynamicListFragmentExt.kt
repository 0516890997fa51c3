package com.elrevex.artistmodule.ext

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ancestors
import androidx.core.view.doOnAttach
import com.elrevex.artistmodule.view.tabdynamic.TabDynamicListFragment
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.resourcelib.utils.DisplayUtils
import org.greenrobot.eventbus.EventBus

/*
 * The post list's page over the list (top_layout, the creators page TopHideFragment): pulling the list (top_touch)
 * down fades and grows it in; past half way the list slides off and the page stays open, until the back button, a
 * fold or an upward pull slides the list back.
 */

/** The page over the list starts closed: transparent and shrunk to 0.8, with no back button. */
fun TabDynamicListFragment.initTopPage() {
    setScrollRatio(0f)
    mBinding.btnClickBack.visibility = View.GONE
}

/** While the list is pulled, the page over it follows: ratio 0..1 gives alpha 0..1 and scale 0.8..1. */
fun TabDynamicListFragment.setScrollRatio(ratio: Float) {
    mBinding.topLayout.alpha = ratio
    mBinding.topLayout.scaleX = 0.8f + ratio * 0.2f
    mBinding.topLayout.scaleY = 0.8f + ratio * 0.2f
}

/** Released past half way: the list slides down off the screen from where the finger left it, and the page opens. */
fun TabDynamicListFragment.setTopScroll(shift: Float, ratio: Float) = animateTopPage(shift, touchThreshold, ratio, 1f)

/** Released before half way: the list slides back from where the finger left it, and the page closes. */
fun TabDynamicListFragment.setTopRelease(delta: Float, ratio: Float) = animateTopPage(delta, 0f, ratio, 0f)

/** The back button or the page's fold: the open page closes as the list slides back from below the screen. */
fun TabDynamicListFragment.foldTopPage() = animateTopPage(mBinding.topTouch.translationY, 0f, 1f, 0f)

private fun TabDynamicListFragment.animateTopPage(fromY: Float, toY: Float, fromRatio: Float, toRatio: Float) {
    // A new set each time (the page's set keeps only its end listener), so earlier runs' animators do not play again.
    val set = AnimatorSet()
    primaryAnimatorSet.listeners?.forEach { set.addListener(it) }
    set.playTogether(
        ObjectAnimator.ofFloat(mBinding.topTouch, "translationY", fromY, toY),
        ObjectAnimator.ofFloat(mBinding.topLayout, "alpha", fromRatio, toRatio),
        ObjectAnimator.ofFloat(mBinding.topLayout, "scaleX", 0.8f + fromRatio * 0.2f, 0.8f + toRatio * 0.2f),
        ObjectAnimator.ofFloat(mBinding.topLayout, "scaleY", 0.8f + fromRatio * 0.2f, 0.8f + toRatio * 0.2f)
    )
    set.duration = delayMillis
    set.start()
    mBinding.touchRecyclerView.stopScroll()
}

/** The page is open when the list has slid off: then it shows whole and the back button shows. */
fun TabDynamicListFragment.onTopAnimationEnd() {
    setScrollRatio(if (mBinding.topTouch.translationY > 0f) 1f else 0f)
    updateBackButton()
}

/** The back button shows while the page over the list is open; the home page's bottom menu hides meanwhile. */
fun TabDynamicListFragment.updateBackButton() {
    val open = mBinding.topLayout.alpha > 0.9f
    mBinding.btnClickBack.visibility = if (open) View.VISIBLE else View.GONE
    EventBus.getDefault().post(JSInterfaceEvent("hide_or_show_btm_menu", open.toString()))
}

/** The title bar's background fades in over the first title height that the list scrolls. */
fun TabDynamicListFragment.setTopOffset(offset: Float) {
    val height = mBinding.titleLayout.height.takeIf { it > 0 } ?: return
    mBinding.titleBackground.alpha = (offset / height).coerceIn(0f, 1f)
}

/** Far down the list (or on the way back to its top) the title bar stays opaque. */
fun TabDynamicListFragment.setTopVisible(visible: Boolean) {
    if (visible) mBinding.titleBackground.alpha = 1f
}

/** Far down the list the home page's "back to the top" entry is offered (the posts tab's menu item turns to it). */
fun TabDynamicListFragment.setBottomVisible(visible: Boolean) {
    EventBus.getDefault().post(JSInterfaceEvent("update_dynamic_menu_back_top", visible.toString()))
}

/** A reload from the top of the list shows the loading dialog until the page comes. */
fun TabDynamicListFragment.setLoading(loading: Boolean) {
    if (loading) showLoadingView() else dismissDialog()
}

/** A creator's home page. */
fun BaseFragment<*>.openUserPage(userId: String?) {
    if (userId.isNullOrEmpty()) return
    val bundle = Bundle()
    bundle.putString("queryUserID", userId)
    openNewActivity("/ArtistModule/ArtistInfoPageActivity", bundle)
}

fun isWeiboInstalled(context: Context): Boolean =
    context.packageManager.getLaunchIntentForPackage("com.sina.weibo") != null

/** A Weibo post in the Weibo app. */
fun BaseFragment<*>.openWeibo(weiboId: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sinaweibo://detail?mblogid=$weiboId"))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

/** Dark status bar text over a light page (true), light text over a dark one (false). */
fun BaseActivity<*>.setStatusBarDark(dark: Boolean) {
    val decor = window.decorView
    decor.systemUiVisibility = if (dark) {
        decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/** Room for the status bar above a view's content, for a page drawn under it: once attached, what its parents' top padding leaves of the bar. */
fun View.fitStatusBarPadding(activity: Activity) = doOnAttach {
    setPadding(paddingLeft, paddingTop + statusBarLeft(activity), paddingRight, paddingBottom)
}

private fun View.statusBarLeft(activity: Activity) =
    (DisplayUtils.getStatusHeight(activity) - ancestors.sumOf { (it as? View)?.paddingTop ?: 0 }).coerceAtLeast(0)

/** Room for the status bar above a view, as [fitStatusBarPadding] counts it. */
fun View.fitStatusBarMargin(activity: Activity) = doOnAttach {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin += statusBarLeft(activity)
        layoutParams = it
    }
}
