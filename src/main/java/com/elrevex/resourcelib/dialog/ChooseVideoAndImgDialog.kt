/*
 * A bottom popup that offers a choice between uploading a video or an image, plus a link to the
 * logged-in user's artist info page. onCreate binds the layout and wires four views, and each of
 * them dismisses the popup before it reports the choice or navigates. The binding stays null until
 * onCreate runs, so setVisiblePersonInfo changes nothing if it is called earlier.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.utils.UserUtils
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.oldprojectmodule.databinding.DialogChooseVideoAndImgBinding
import com.elrevex.resourcelib.utils.message.navigateTo

class ChooseVideoAndImgDialog(context: Context) : BottomPopupView(context) {

    private var binding: DialogChooseVideoAndImgBinding? = null
    /**
     * The upload video button passes true and the upload image button passes false. When this is
     * null, those buttons only close the popup.
     */
    private var onItemClickListener: ((isVideo: Boolean) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogChooseVideoAndImgBinding.bind(popupImplView)
        binding?.btnClose?.setOnClickListener(this::onCloseClick)
        binding?.btnUploadVideo?.setOnClickListener(this::onPositiveClick)
        binding?.btnUploadImg?.setOnClickListener(this::onNegativeClick)
        binding?.tvPersonInfo?.setOnClickListener(this::onPersonInfoClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onPositiveClick(view: View) {
        dismiss()
        onItemClickListener?.invoke(true)
    }

    private fun onNegativeClick(view: View) {
        dismiss()
        onItemClickListener?.invoke(false)
    }

    private fun onPersonInfoClick(view: View) {
        dismiss()
        navigateToArtistInfo()
    }

    /** 跳转到艺人个人信息 */
    fun navigateToArtistInfo() {
        // queryUserID is the logged-in user's id, or null when there is no login info. The two
        // flags travel with it in the same bundle to the route given to navigateTo.
        val bundle = Bundle()
        val loginInfo = UserUtils.getLoginInfo()
        bundle.putString("queryUserID", loginInfo?.id)
        bundle.putBoolean("canDragTopLayout", false)
        bundle.putBoolean("isShowEdit", true)
        navigateTo("/ArtistModule/ArtistInfoPageActivity", bundle)
    }

    /**
     * 是否显示个人信息
     */
    fun setVisiblePersonInfo(visible: Boolean) {
        binding?.tvPersonInfo?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_video_and_img
    }

    fun setOnItemClickListener(itemClickListener: (isVideo: Boolean) -> Unit) {
        this.onItemClickListener = itemClickListener
    }
}
