/*
 * Extension functions that give ChatListReversionFragment three jobs: shutting down the IM SDK,
 * registering and removing its conversation listener, and animating between the chat list and the
 * top recommendation page. Every page animation shares mAnimatorSet, cancelling the running set
 * and replacing it, so only one page animation runs at a time. Progress values from 0 to 1 drive
 * the top page, mapping to alpha 0 to 1 and scale 0.8 to 1. scrollPage uses this mapping during a
 * drag, and the release animations start from the same values. The JvmName sets the Java class
 * name that holds these top-level functions.
 */
@file:JvmName("ChatListReversionFragment_Kt")

package com.elrevex.chatmodule.view.chatlist

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import com.tencent.imsdk.v2.V2TIMManager
import com.valmelio.businessmudule.entity.JSInterfaceEvent

import org.greenrobot.eventbus.EventBus

/**
 * Removes the fragment's imSDKListener and then uninitialises the IM SDK through its shared
 * singleton, so the shutdown is not limited to this fragment.
 */
fun ChatListReversionFragment.unInit(){
    V2TIMManager.getInstance().removeIMSDKListener(imSDKListener)
    V2TIMManager.getInstance().unInitSDK()
}

/**
 * 监听会话
 */
fun ChatListReversionFragment.openIMConversationListener(){
    // Pair with removeIMConversationListener using the same conversationListener instance, because
    // removal is done by that object.
    V2TIMManager.getConversationManager().addConversationListener(conversationListener)
}

/**
 * 释放会话监听
 */
fun ChatListReversionFragment.removeIMConversationListener(){
    V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
}

/**
 * 打开最上面的那一页
 */
fun ChatListReversionFragment.openTopPage(){
    //ChatListLayout位移动画
    val objectAnimator1 = ObjectAnimator.ofFloat(mBinding.chatListLayout, "translationY", 0f, screenHeight)
    //顶部推荐关注页，透明度由0-1
    val objectAnimator2: ObjectAnimator = ObjectAnimator.ofFloat(mBinding.topLayout, "alpha", 0f, 1.0f)
    //顶部推荐关注页，高度由0.8-1
    val objectAnimator3: ObjectAnimator = ObjectAnimator.ofFloat(mBinding.topLayout, "scaleY", 0.8f, 1.0f)
    //顶部推荐关注页，宽度由0.8-1
    val objectAnimator4: ObjectAnimator = ObjectAnimator.ofFloat(mBinding.topLayout, "scaleX", 0.8f, 1.0f)
    // The chat list slides down one full screen height while the top page fades in and grows from
    // 80% to full size. Each page animation here starts on a fresh mAnimatorSet.
    mAnimatorSet.cancel()
    mAnimatorSet = AnimatorSet()
    mAnimatorSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4)
    // The full executeAnimDuration is used here and in closeTopPage, while the release animations
    // after a drag use half of it.
    mAnimatorSet.duration = executeAnimDuration
    mAnimatorSet.start()
}
/**
 * 关闭最上面的那一页
 */
fun ChatListReversionFragment.closeTopPage(){
    //ChatListLayout位移动画
    val objectAnimator1 = ObjectAnimator.ofFloat(mBinding.chatListLayout, "translationY", screenHeight, 0f)
    //顶部推荐关注页，透明度由1-0
    val objectAnimator2: ObjectAnimator = ObjectAnimator.ofFloat(mBinding.topLayout, "alpha", 1.0f, 0f)
    //顶部推荐关注页，高度由1-0.8
    val objectAnimator3: ObjectAnimator = ObjectAnimator.ofFloat(mBinding.topLayout, "scaleY", 1.0f, 0.8f)
    //顶部推荐关注页，宽度由1-0.8
    val objectAnimator4: ObjectAnimator = ObjectAnimator.ofFloat(mBinding.topLayout, "scaleX", 1.0f, 0.8f)
    mAnimatorSet.cancel()
    mAnimatorSet = AnimatorSet()
    // Mirrors openTopPage: the list slides back from screenHeight to 0 while the top page fades to
    // alpha 0 and shrinks to 80%.
    mAnimatorSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4)
    mAnimatorSet.duration = executeAnimDuration
    mAnimatorSet.start()
    // Stops any scroll still in progress on touchRecyclerView so it does not keep moving while the
    // page closes.
    mBinding.touchRecyclerView.stopScroll()
}

/**
 * 滑动时，顶部推荐关注页做动画
 * @param progress 0-1
 */
fun ChatListReversionFragment.scrollPage(progress: Float){
    //顶部推荐关注页，透明度由0-1
    mBinding.topLayout.alpha = 1.0f*progress
    //顶部推荐关注页，高度由0.8-1
    mBinding.topLayout.scaleY = 0.8f+0.2f*progress
    //顶部推荐关注页，宽度由0.8-1
    mBinding.topLayout.scaleX = 0.8f+0.2f*progress
}

/**
 * 当松手后，选择自动打开上一页
 * @param startY
 * @param progress
 */
fun ChatListReversionFragment.scrollToOpenOrClosePage(startY: Float, progress: Float){
    //ChatListLayout位移动画
    val rightPageViewObjAnimator = ObjectAnimator.ofFloat(mBinding.chatListLayout, "translationY", startY, screenHeight)
    //顶部推荐关注页，透明度由当前值到1
    val leftPageViewObjAnimator: ObjectAnimator =  ObjectAnimator.ofFloat(mBinding.topLayout,"alpha",progress,1f)
    //顶部推荐关注页，高度缩放到1
    val leftPageViewObjAnimator2: ObjectAnimator =  ObjectAnimator.ofFloat(mBinding.topLayout,"scaleY",0.8f+0.2f*progress,1f)
    //顶部推荐关注页，宽度缩放到1
    val leftPageViewObjAnimator3: ObjectAnimator =  ObjectAnimator.ofFloat(mBinding.topLayout,"scaleX",0.8f+0.2f*progress,1f)
    // Start values reuse scrollPage's mapping, so the top page carries on from where the drag left
    // it without a jump. For example, progress 0.5 starts at alpha 0.5 and scale 0.9, and the list
    // starts from startY rather than 0.
    mAnimatorSet.cancel()
    mAnimatorSet = AnimatorSet()
    mAnimatorSet.playTogether(rightPageViewObjAnimator,leftPageViewObjAnimator, leftPageViewObjAnimator2, leftPageViewObjAnimator3)
    // Half of executeAnimDuration, which is shorter than the button-driven openTopPage and
    // closeTopPage.
    mAnimatorSet.duration = executeAnimDuration/2
    mAnimatorSet.start()

    mBinding.touchRecyclerView.stopScroll()
}

/**
 * 松手后，自动选择关闭上一页
 * @param startY
 * @param progress
 */
fun ChatListReversionFragment.scrollToClosePage(startY: Float, progress: Float){
    //ChatListLayout位移动画
    val rightPageViewObjAnimator = ObjectAnimator.ofFloat(mBinding.chatListLayout, "translationY", startY, 0f)
    //顶部推荐关注页，透明度由当前值到0
    val leftPageViewObjAnimator: ObjectAnimator =  ObjectAnimator.ofFloat(mBinding.topLayout,"alpha",progress,0f)
    //顶部推荐关注页，高度缩放到0.8
    val leftPageViewObjAnimator2: ObjectAnimator =  ObjectAnimator.ofFloat(mBinding.topLayout,"scaleY",0.8f+0.2f*progress,0.8f)
    //顶部推荐关注页，宽度缩放到0.8
    val leftPageViewObjAnimator3: ObjectAnimator =  ObjectAnimator.ofFloat(mBinding.topLayout,"scaleX",0.8f+0.2f*progress,0.8f)
    // Sends the drag back to closed: the list returns to translationY 0 and the top page goes to
    // alpha 0 and scale 0.8, starting from the same progress mapping as scrollPage.
    mAnimatorSet.cancel()
    mAnimatorSet = AnimatorSet()
    mAnimatorSet.playTogether(rightPageViewObjAnimator, leftPageViewObjAnimator, leftPageViewObjAnimator2, leftPageViewObjAnimator3)
    mAnimatorSet.duration = executeAnimDuration/2
    mAnimatorSet.start()

    mBinding.touchRecyclerView.stopScroll()
}

/**
 * 当翻页后，需要隐藏首页的底部tab
 */
fun ChatListReversionFragment.hideHomePageBtmMenu(){
    // Alpha is read at call time, so the result depends on how far any running animation has got.
    // Above 0.9 counts as the top page being open: alpha 1.0 gives true and 0.5 gives false.
    val isNeed = mBinding.topLayout.alpha > 0.9f
    // The boolean is sent as the string "true" or "false" inside a JSInterfaceEvent posted on the
    // default EventBus.
    EventBus.getDefault().post(JSInterfaceEvent("hide_or_show_btm_menu", isNeed.toString()))
    // The back button is visible only while the top page counts as open, and is removed from
    // layout otherwise.
    mBinding.btnClickBack.visibility = if (isNeed) View.VISIBLE else View.GONE
}
