@file:JvmName("CoterieCircleFragment_Kt")

package com.elrevex.chatmodule.view.coterie.circle

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.widget.ImageView
import com.elrevex.chatmodule.entity.UserTalkSettingInfoEntity
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.changeImgColor

/**
 * Computed once, when this file's class is first loaded: 149dp minus the status bar. For example,
 * at density 3 with a 72px status bar, 447 - 72 = 375px of scroll fades the title in.
 */
val scrollHeightNum = DisplayUtils.convertDp2Pixel(149F, BaseApplication.getInstance().applicationContext) - DisplayUtils.getStatusHeight(BaseApplication.getInstance().applicationContext)

/**
 * 粉丝设置dialog
 */
fun CoterieCircleFragment.showFansSettingDialog(info:UserTalkSettingInfoEntity, pos:Int){
    fansSettingDialog = FansSettingDialog(requireActivity())
    fansSettingDialog?.registerOnOpenCommentClickListener{
        userEnableTalk(false,pos)
    }
    fansSettingDialog?.registerOnCloseCommentClickListener {
        userEnableTalk(true,pos)
    }
    fansSettingDialog?.registerOnHeadImgClickListener {
        // The listener gets an index into chatDataList. A null userId becomes "".
        openArtistHomePage(chatDataList[it].userId?:"")
    }
    XPopup.Builder(requireActivity())
        .navigationBarColor(Color.WHITE)
        .isLightNavigationBar(false)
        .asCustom(fansSettingDialog).show()
    // Identity codes in fixed order: 1 creator, 2 subscriber, 3 pass buyer. Null flags count as
    // false.
    val identityList = ArrayList<Int>().apply {
        if (info.isCreator == true) add(1)
        if (info.subscribe == true) add(2)
        if (info.buyPass == true) add(3)
    }
    fansSettingDialog?.setUserInfo(pos, info.avatarurl?:"", info.nickname?:"", identityList)
    fansSettingDialog?.setSettingStatus(info.muted == true)
}
/**
 * 展示一张图
 */
fun CoterieCircleFragment.showOnlyOneImg(imgView: ImageView,url:String){
    XPopup.Builder(requireActivity())
        .asImageViewer(imgView, 0, listOf(url), { _, _ -> }, SmartGlideImageLoader())
        .isShowSaveButton(false)
        .show()
}
/**
 * 标记点赞并更新点赞数
 */
fun CoterieCircleFragment.itemLoveOperate(pos:Int){
    chatDataList[pos].likeFlag = "true"
    var likeNum = 0
    try {
        // An unparsable count is treated as 0, so liking it shows 1.
        likeNum = ValueOf.toInt(chatDataList[pos].likeCount?:"0")
    } catch (e: Exception) {
    }
    likeNum++
    chatDataList[pos].likeCount = likeNum.toString()
    // Adapter positions include header views, while pos indexes chatDataList.
    chatAdapter?.notifyItemChanged(pos + (chatAdapter?.headerLayoutCount ?: 0))
}
/**
 * 取消点赞并更新点赞数
 */
fun CoterieCircleFragment.itemUnLoveOperate(pos:Int){
    chatDataList[pos].likeFlag = "false"
    var likeNum = 0
    try {
        likeNum = ValueOf.toInt(chatDataList[pos].likeCount?:"0")
    } catch (e: Exception) {
    }
    // Clamped so that unliking a count of 0 stays at 0.
    likeNum--
    if (likeNum < 0) likeNum = 0
    chatDataList[pos].likeCount = likeNum.toString()
    chatAdapter?.notifyItemChanged(pos + (chatAdapter?.headerLayoutCount ?: 0))
}
/**
 * 设置聊天区域布局
 */
fun CoterieCircleFragment.setTalkLayout(isMuted:Boolean, isCreator:Boolean, isAllMuted:Boolean){
    mBinding.btmSendLayout.visibility = View.VISIBLE
    // Creators can always post, whatever the mute flags are.
    if (isCreator){
        mBinding.btnMore.visibility = View.VISIBLE
        mBinding.btnSend.isEnabled = true
        mBinding.tvSend.isEnabled = true
        mBinding.tvSend.text = "我来发一帖～"
    }else{
        mBinding.btnMore.visibility = View.VISIBLE
        mBinding.btnSend.isEnabled = !isMuted && !isAllMuted
        mBinding.tvSend.isEnabled = !isMuted && !isAllMuted
        mBinding.tvSend.text = when{
            // The all-member mute message takes precedence over the personal one.
            isAllMuted -> "全员禁止发帖和评论"
            isMuted -> "您被禁止发帖和评论"
            else -> "我来发一帖～"
        }
    }
}
/**
 * 获取模糊图片
 */
fun CoterieCircleFragment.getBlurBitmap(radius:Int,bgBitmap:Bitmap,context: Context,isEnd:Boolean = false):Bitmap{
    //创建RenderScript
    val renderScript = RenderScript.create(context)
    //创建一个ScriptIntrinsicBlur内置脚本，用于模糊
    val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    //创建soruce内核，传递数据，输入内存分配
    val allocationSrc = Allocation.createFromBitmap(renderScript, bgBitmap)
    //创建一个dst内核，输出内存分配
    val allocationDst = Allocation.createTyped(renderScript, allocationSrc.type)
    //设置模糊半径
    scriptIntrinsicBlur.setRadius(radius.toFloat())
    //执行模糊
    scriptIntrinsicBlur.setInput(allocationSrc)
    // The result is copied back into bgBitmap, so the caller's bitmap changes in place. The first
    // call recurses once, giving two passes. ScriptIntrinsicBlur accepts radii above 0 and up to
    // 25.
    scriptIntrinsicBlur.forEach(allocationDst)
    //将输出的分配传给输出数据
    allocationDst.copyTo(bgBitmap)
    //首次调用时再模糊一次
    return if (!isEnd) getBlurBitmap(radius,bgBitmap,context,true) else bgBitmap
}
/**
 * 设置标题栏的透明度
 */
fun CoterieCircleFragment.setTitleLayoutAlpha(scrollY:Float){
    // The fade ratio is clamped to 0..1. With scrollHeightNum 375, scrollY 187.5 gives 0.5, and
    // negative scrolls give 0. Icons are tinted from white to black by the same fraction.
    var height = scrollY / scrollHeightNum
    if (height < 0) height = 0F
    if (height > 1) height = 1F
    mBinding.constraintTitleBg.alpha = height
    mBinding.titleBackBtn.setImageDrawable(changeImgColor(requireContext(),R.mipmap.ic_white_back,Color.WHITE,Color.BLACK,height))
    mBinding.btnMore.setImageDrawable(changeImgColor(requireContext(),R.mipmap.ic_title_white_more,Color.WHITE,Color.BLACK,height))
    mBinding.tvTitle.alpha = height
}
/**
 * 动态设置标题栏透明度
 */
fun CoterieCircleFragment.animSetTitleLayoutAlpha(){
    // Only the background alpha is animated, from its current value to 0. Icons and title reset to
    // transparent at once.
    val animator = ObjectAnimator.ofFloat(mBinding.constraintTitleBg, "alpha", 0F)
    mAnimatorSet.playTogether(animator)
    mAnimatorSet.duration = executeAnimDuration
    mAnimatorSet.start()
    mBinding.titleBackBtn.setImageDrawable(changeImgColor(requireContext(),R.mipmap.ic_white_back,Color.WHITE,Color.BLACK,0F))
    mBinding.btnMore.setImageDrawable(changeImgColor(requireContext(),R.mipmap.ic_title_white_more,Color.WHITE,Color.BLACK,0F))
    mBinding.tvTitle.alpha = 0F
    transparentStatusBar(false)
}
/**
 * 透明化状态栏
 */
fun CoterieCircleFragment.transparentStatusBar(isBlack:Boolean){
    (requireActivity() as BaseActivity<*>).changeStatusBarStyle(true, isBlack = isBlack)
}
fun CoterieCircleFragment.setStatusBarTextMode(){
    // Above 0.5 alpha the bar uses black text. The style is re-applied only when the cached
    // statusBarTextIsBlack flag changes.
    val isBlackText = mBinding.constraintTitleBg.alpha > 0.5F
    if (isBlackText != statusBarTextIsBlack){
        statusBarTextIsBlack = isBlackText
        transparentStatusBar(statusBarTextIsBlack)
    }
}
fun CoterieCircleFragment.resetStatusBarTextMode(){
    // Always re-applies the style and leaves the statusBarTextIsBlack cache untouched.
    val isBlackText = mBinding.constraintTitleBg.alpha > 0.5F
    transparentStatusBar(isBlackText)
}
fun CoterieCircleFragment.openArtistHomePage(id: String){

}
