/*
 * Bottom popup that shows one member's avatar, name and identity badges with a pair of open/close
 * comment buttons, and reports taps to the caller as the list position stored by setUserInfo.
 * onCreate binds the layout and wires the clicks. setUserInfo and setSettingStatus write into that
 * binding, so their view changes only take effect after onCreate has run, though the position is
 * stored either way. Each register method holds one callback, and a later call replaces the
 * earlier one.
 */
package com.elrevex.chatmodule.view.coterie.circle

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatDialogFansSettingLayoutBinding
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.resourcelib.base.BaseApplication

@SuppressLint("ViewConstructor")
class FansSettingDialog(context: Context): BottomPopupView(context) {

    /**
     * Null until onCreate binds the inflated popup view; every access uses safe calls, so view
     * updates made before that are silently skipped.
     */
    private var mBinding: ChatDialogFansSettingLayoutBinding? = null

    /**
     * Position handed to every callback; stays 0 until setUserInfo sets it.
     */
    private var operatePosition: Int = 0

    private var onOpenCommentClickListener: ((position: Int)->Unit)? = null

    private var onCloseCommentClickListener: ((position: Int)->Unit)? = null

    private var onHeadImgClickListener: ((position: Int)->Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.chat_dialog_fans_setting_layout

    override fun onCreate() {
        super.onCreate()

        mBinding = ChatDialogFansSettingLayoutBinding.bind(popupImplView)

        mBinding?.btnClose?.setOnClickListener { dismiss() }
        mBinding?.btnOpenComment?.setOnClickListener(this::btnOpenClickListener)
        mBinding?.btnCloseComment?.setOnClickListener(this::btnCloseClickListener)
        mBinding?.userHeadImgCard?.setOnClickListener { onHeadImgClickListener(it) }
        mBinding?.tvUserName?.setOnClickListener { onHeadImgClickListener(it) }
    }

    /**
     * Tapping the button that is already selected does nothing, so the callback only fires on a
     * change of state. The popup stays open, and the selection changes only through
     * setSettingStatus.
     */
    private fun btnOpenClickListener(view: View){
        if(mBinding?.btnOpenComment?.isSelected == true) {
            return
        } else {
            onOpenCommentClickListener?.invoke(operatePosition)
        }
    }

    private fun btnCloseClickListener(view: View){
        if(mBinding?.btnCloseComment?.isSelected == true) {
            return
        } else {
            onCloseCommentClickListener?.invoke(operatePosition)
        }
    }

    /**
     * Shared by the avatar card and the name; unlike the comment buttons, it reports the position
     * and then closes the popup.
     */
    private fun onHeadImgClickListener(view: View){
        onHeadImgClickListener?.invoke(operatePosition)
        dismiss()
    }

    fun registerOnOpenCommentClickListener(onOpenCommentClickListener: (position: Int) -> Unit){
        this.onOpenCommentClickListener = onOpenCommentClickListener
    }

    fun registerOnCloseCommentClickListener(onCloseCommentClickListener: (position: Int) -> Unit){
        this.onCloseCommentClickListener = onCloseCommentClickListener
    }

    fun registerOnHeadImgClickListener(onHeadImgClickListener: (position: Int) -> Unit){
        this.onHeadImgClickListener = onHeadImgClickListener
    }

    /**
     * Keeps exactly one button selected: true selects open and deselects close, and false does the
     * reverse.
     */
    fun setSettingStatus(isSelectedOpenComment: Boolean){
        mBinding?.btnOpenComment?.isSelected = isSelectedOpenComment
        mBinding?.btnCloseComment?.isSelected = isSelectedOpenComment.not()
    }

    fun setUserInfo(operatePosition: Int, headImg: String, nickName: String, identityList: ArrayList<Int>?){
        this.operatePosition = operatePosition

        // indexOf gives -1 when a code is absent, and a null list also gives -1. Code 2 shows
        // ic_type_subscribe and code 3 shows ic_type_pass; for example, [3] shows only the pass
        // badge.
        val index1 = identityList?.indexOf(2) ?: -1
        val index2 = identityList?.indexOf(3) ?: -1
        val isSubscribe = index1 >= 0
        val isPass = index2 >= 0
        mBinding?.icTypeSubscribe?.visibility = if(isSubscribe) View.VISIBLE else View.GONE
        mBinding?.icTypePass?.visibility = if(isPass) View.VISIBLE else View.GONE
        mBinding?.userHeadImg?.let {
            // The image request is tied to the application rather than to this popup's lifecycle.
            Glide.with(BaseApplication.instance)
                    .load(headImg)
                    .into(it)
        }
        mBinding?.tvUserName?.text = nickName
    }

}
