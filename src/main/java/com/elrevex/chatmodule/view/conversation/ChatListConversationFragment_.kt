/*
 * Extension functions that drive a fragment's two-layer layout: a chat list layer slides
 * vertically while a top layer fades and scales between 0.8 and 1. scrollPage maps a progress
 * value onto the top layer, and the two scrollTo functions finish the motion from a given start
 * position. closeTopPage animates from the fully open position. Every animation shares the single
 * mAnimatorSet field, cancelling whatever runs before replacing it, and stops the recycler's
 * scrolling. Other helpers register or remove the IM conversation listener, post a bottom-menu
 * event and reach topHideFragment methods by reflection after the animation duration.
 */
package com.elrevex.chatmodule.view.conversation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import com.tencent.imsdk.v2.V2TIMManager
import com.valmelio.businessmudule.entity.JSInterfaceEvent

import org.greenrobot.eventbus.EventBus

/**
 * Returns true only when the IM SDK reports the logged-in status; any other login status gives
 * false.
 */
fun ChatListConversationFragment.isLoginIM() = V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED

fun ChatListConversationFragment.openIMConversationListener() {
    // Pair this with removeIMConversationListener using the same conversationListener instance,
    // since removal matches the registered object.
    V2TIMManager.getConversationManager().addConversationListener(conversationListener)
}

fun ChatListConversationFragment.removeIMConversationListener() {
    V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
}

/**
 * 关闭高层页面--通过滑动透明度和缩放变换来关闭
 * @receiver ChatListConversationFragment
 */
fun ChatListConversationFragment.closeTopPage() {
    // The chat layer starts at screenHeight whatever its current position, so this always animates
    // as if the top page were fully open.
    val chatAnimator = ObjectAnimator.ofFloat(mBinding.chatListLayout, "translationY", screenHeight, 0f)
    val morePageAlphaAnim = ObjectAnimator.ofFloat(mBinding.topLayout, "alpha", 1f, 0f)
    val morePageScaleYAnim = ObjectAnimator.ofFloat(mBinding.topLayout, "scaleY", 1f, 0.8f)
    val morePageScaleXAnim = ObjectAnimator.ofFloat(mBinding.topLayout, "scaleX", 1f, 0.8f)
    // Cancelling first stops an earlier set from writing the same properties alongside the new
    // one.
    mAnimatorSet.cancel()
    mAnimatorSet = AnimatorSet()
    mAnimatorSet.playTogether(chatAnimator, morePageAlphaAnim, morePageScaleYAnim, morePageScaleXAnim)
    mAnimatorSet.duration = executeAnimDuration
    mAnimatorSet.start()
    // Stops any fling so the list does not keep moving while the layers animate.
    mBinding.touchRecyclerView.stopScroll()
}

/**
 * 关闭或打开高层页面--滑动页面时通过透明度和缩放变换来关闭及打开
 * @receiver ChatListConversationFragment
 */
fun ChatListConversationFragment.scrollPage(progress: Float) {
    // Progress runs from 0 (closed) to 1 (open). At 0.5 the top layer has alpha 0.5 and scale 0.9,
    // at 0 it has scale 0.8, and at 1 it is full size.
    mBinding.topLayout.alpha = progress * 1.0f
    mBinding.topLayout.scaleX = 0.8f + progress * 0.2f
    mBinding.topLayout.scaleY = 0.8f + progress * 0.2f
}

/**
 * 自动打开高层页面
 * @receiver ChatListConversationFragment
 */
fun ChatListConversationFragment.scrollToOpenOrClosePage(startY: Float, progress: Float) {
    // Finishes opening in half the normal duration: the chat layer moves from startY to
    // screenHeight, and the top layer goes from its current values to alpha 1 and scale 1.
    val chatAnimator = ObjectAnimator.ofFloat(mBinding.chatListLayout, "translationY", startY, screenHeight)
    val morePageAlphaAnimator = ObjectAnimator.ofFloat(mBinding.topLayout, "alpha", progress, 1f)
    // Uses the same formula as scrollPage so the animation starts where the drag left off; a
    // progress of 0.25 gives 0.85.
    val scale = 0.8f + progress * 0.2f
    val morePageScaleYAnim = ObjectAnimator.ofFloat(mBinding.topLayout, "scaleY", *floatArrayOf(scale, 1f))
    val morePageScaleXAnim = ObjectAnimator.ofFloat(mBinding.topLayout, "scaleX", *floatArrayOf(scale, 1f))
    mAnimatorSet.cancel()
    mAnimatorSet = AnimatorSet()
    mAnimatorSet.playTogether(chatAnimator, morePageAlphaAnimator, morePageScaleYAnim, morePageScaleXAnim)
    mAnimatorSet.duration = executeAnimDuration / 2
    mAnimatorSet.start()
    mBinding.touchRecyclerView.stopScroll()
}

/**
 * 自动关闭高层页面
 * @receiver ChatListConversationFragment
 */
fun ChatListConversationFragment.scrollToClosePage(startY: Float, progress: Float) {
    // Mirrors the opening animation: the chat layer returns to 0, and the top layer goes to alpha
    // 0 and scale 0.8.
    val chatAnimator = ObjectAnimator.ofFloat(mBinding.chatListLayout, "translationY", startY, 0f)
    val morePageAlphaAnimator = ObjectAnimator.ofFloat(mBinding.topLayout, "alpha", progress, 0f)
    val scale = 0.8f + progress * 0.2f
    val morePageScaleYAnim = ObjectAnimator.ofFloat(mBinding.topLayout, "scaleY", *floatArrayOf(scale, 0.8f))
    val morePageScaleXAnim = ObjectAnimator.ofFloat(mBinding.topLayout, "scaleX", *floatArrayOf(scale, 0.8f))
    mAnimatorSet.cancel()
    mAnimatorSet = AnimatorSet()
    mAnimatorSet.playTogether(chatAnimator, morePageAlphaAnimator, morePageScaleYAnim, morePageScaleXAnim)
    mAnimatorSet.duration = executeAnimDuration / 2
    mAnimatorSet.start()
    mBinding.touchRecyclerView.stopScroll()
}

/**
 * 隐藏或显示首页底部菜单
 * @receiver ChatListConversationFragment
 */
fun ChatListConversationFragment.hideHomePageBtmMenu() {
    // The top layer counts as open only above alpha 0.9. The event carries "true" or "false", and
    // the back button shows only while the layer is open.
    val alpha = mBinding.topLayout.alpha > 0.9f
    EventBus.getDefault().post(JSInterfaceEvent("hide_or_show_btm_menu", alpha.toString()))
    mBinding.btnClickBack.visibility = if (alpha) View.VISIBLE else View.GONE
}

/**
 * 延迟通过反射调用高层页面的 closeMorePage
 * @receiver ChatListConversationFragment
 */
fun ChatListConversationFragment.defaultTopHidePage() {
    // The call runs after executeAnimDuration, once the animation has finished. Nothing happens if
    // topHideFragment is null at that time, and invoke reads the field again.
    mainHandler.postDelayed({
        topHideFragment?.let {
            it.javaClass?.let {
                // getDeclaredMethod searches only the runtime class itself, not its superclasses.
                // It throws NoSuchMethodException if that class declares no no-argument
                // closeMorePage.
                val method = it.getDeclaredMethod("closeMorePage")
                method.isAccessible = true
                method.invoke(topHideFragment)
            }
        }
    }, executeAnimDuration)

}

/**
 * 延迟通过反射调用高层页面的 requestTopDataList 刷新数据
 * @receiver ChatListConversationFragment
 */
fun ChatListConversationFragment.refreshTopHidePage() {
    mainHandler.postDelayed({
        topHideFragment?.let {
            it.javaClass?.let {
                // Same reflective pattern as above, calling requestTopDataList so the top page
                // reloads its data after the animation.
                val method = it.getDeclaredMethod("requestTopDataList")
                method.isAccessible = true
                method.invoke(topHideFragment)
            }
        }
    }, executeAnimDuration)

}
