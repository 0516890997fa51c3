/*
 * Shows a bottom popup offering video upload, image upload and a link to the user's web home page,
 * and reports the upload choice through a callback. onCreate binds the popup layout and wires each
 * row. Every row dismisses the popup first, then acts.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.content.Context
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.DialogChooseVideoAndImgBinding
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants

/**
 * 内容底部对话框
 */
class ChooseVideoAndImgDialog(context: Context) : BottomPopupView(context) {
    private var mBinding: DialogChooseVideoAndImgBinding? = null
    private var itemClickListener: ((isUploadVideo: Boolean) -> Unit)? = null


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_video_and_img
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogChooseVideoAndImgBinding.bind(popupImplView)
        mBinding?.btnClose?.setOnClickListener {
            dismiss()
        }
        mBinding?.btnUploadVideo?.setOnClickListener {
            dismiss()
            // true means video; the image row below passes false to the same callback.
            itemClickListener?.invoke(true)
        }
        mBinding?.btnUploadImg?.setOnClickListener {
            dismiss()
            itemClickListener?.invoke(false)
        }
        mBinding?.tvPersonInfo?.setOnClickListener {
            dismiss()
            //完善个人信息，跳转个人主页
            openHomePage()
        }
    }

    fun registerItemClickListener(itemClickListener: (isUploadVideo: Boolean) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    /**
     * This only works after onCreate has bound the layout; before that mBinding is null and the
     * call does nothing.
     */
    fun setVisiblePersonInfo(isVisiblePerson: Boolean) {
        mBinding?.tvPersonInfo?.visibility = if (isVisiblePerson)View.VISIBLE else View.GONE
    }

    /**
     * 跳转个人主页
     */
    private fun openHomePage() {
        // Formats Constants.H5_PERSONAL_HOME_PAGE with the logged-in user's id, stores it under
        // webUrl and opens the web activity route through ARouter.
        val bundle = Bundle()
        bundle.putString(
            "webUrl", String.format(
                Constants.H5_PERSONAL_HOME_PAGE,
                getUserLoginInfo()?.id
            )
        )
        ARouter.getInstance().build("/OldProjectModule/WebActivity").with(bundle)
            .navigation()
    }
}
