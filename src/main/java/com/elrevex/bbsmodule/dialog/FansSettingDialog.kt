/*
 * Bottom popup for one fan. setData fills the avatar, nickname and two badges, and stores the user
 * id that each callback receives. The open-comment and close-comment buttons act as a two-way
 * switch whose state is set only by setSettingStatus. A tap on the already selected side is
 * ignored, and neither tap changes the selection. binding is assigned in onCreate, so view updates
 * before then are skipped.
 */
package com.elrevex.bbsmodule.dialog

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.elrevex.bbsmodule.R
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.resourcelib.base.BaseApplication
import com.elrevex.bbsmodule.databinding.FansSettingBinding

class FansSettingDialog(context:Context):BottomPopupView(context) {

     private var binding: FansSettingBinding? = null
    private var headImgClickListener:((Int) -> Unit)? = null
    private var openCommentListener:((Int) ->Unit )? = null
    private var closeCommentListener:((Int) ->Unit)? = null
    private var userId:Int = 0


    override fun onCreate() {
        super.onCreate()
        binding = FansSettingBinding.bind(popupImplView)
        binding?.closeIv?.setOnClickListener {
            dismiss()
        }
        //开启评论
        binding?.openCommentTv?.setOnClickListener {
            onOpenCommentClick(it)
        }
        //关闭评论
        binding?.closeCommentTv?.setOnClickListener {
            onCloseCommentClick(it)
        }
        binding?.headImgLayout?.setOnClickListener {
            onHeadImgClick(it)
        }
        binding?.nicknameTv?.setOnClickListener {
            onHeadImgClick(it)
        }
    }

    fun setSettingStatus(isOpen:Boolean){
        binding?.openCommentTv?.isSelected = isOpen
        binding?.closeCommentTv?.isSelected = !isOpen
    }

    fun setData(id:Int,headImg:String,nickname:String,groupId:ArrayList<Int>?){
        this.userId = id
        // indexOf serves only as a membership test. Group 2 shows tagView, group 3 shows
        // guardView, and a null list hides both.
        val tag = groupId?.indexOf(2) ?:-1
        val guard = groupId?.indexOf(3) ?:-1
        binding?.tagView?.visibility = if(tag>=0)View.VISIBLE else View.GONE
        binding?.guardView?.visibility = if(guard>=0)View.VISIBLE else View.GONE
        binding?.headImgIv?.run {
            // The image loads through the application context rather than this popup.
            Glide.with(BaseApplication.getInstance()).load(headImg).into(this)
        }
        binding?.nicknameTv?.text = nickname
    }

    override fun getImplLayoutId() = R.layout.bbs_dialog_fans_setting_layout

    fun onHeadImgClick(view: View) {
        // The avatar and the nickname both route here. The callback runs before the popup is
        // dismissed.
        headImgClickListener?.invoke(userId)
        dismiss()
    }

    fun onOpenCommentClick(view: View) {
        // A null binding is not equal to true, so the callback still fires when no view exists
        // yet.
        if (binding?.openCommentTv?.isSelected == true) return
        openCommentListener?.invoke(userId)
    }

    fun onCloseCommentClick(view: View) {
        if (binding?.closeCommentTv?.isSelected == true) return
        closeCommentListener?.invoke(userId)
    }

    fun setHeadImgClickListener(onHeadImgClickListener: (Int) -> Unit) {
        this.headImgClickListener = onHeadImgClickListener
    }

    fun setOpenCommentClickListener(onOpenCommentClickListener: (Int) ->Unit ){
        this.openCommentListener = onOpenCommentClickListener
    }

    fun setCloseCommentClickListener(onCloseCommentClickListener: (Int)->Unit){
        this.closeCommentListener = onCloseCommentClickListener
    }


}
