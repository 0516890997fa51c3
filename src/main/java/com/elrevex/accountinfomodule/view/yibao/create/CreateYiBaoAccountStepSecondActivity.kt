/*
 * Second step of the account-creation flow, where the user picks ID card front and back photos,
 * uploads them and then moves on. `inputInfo` arrives as the "inputInfo" extra and is the shared
 * state: upload results are written into it, it is passed to the third step, and it is returned to
 * the previous screen on back. Photos go out through the view model's upload calls. The results
 * come back through its observed pairs, which refresh the preview, the stored fields and the
 * submit button.
 */
package com.elrevex.accountinfomodule.view.yibao.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.databinding.AccountActivityCreateYiBaoStepSecondBinding
import com.elrevex.accountinfomodule.entity.YiBaoAccountInputInfo
import com.elrevex.accountinfomodule.viewmodel.yibao.CreateYiBaoAccountViewModel
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivityForResult
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.utils.album.PhotoAlbumUtils

/**
 * 创建易宝账户 - 上传身份证照片
 */
class CreateYiBaoAccountStepSecondActivity :
    BaseActivity<AccountActivityCreateYiBaoStepSecondBinding>() {
    private var viewModel: CreateYiBaoAccountViewModel? = null
    /**
     * Carries the whole form across steps. `setDefaultInputContent` reads it, so the extra must
     * already be read when `initData` runs.
     */
    private var inputInfo: YiBaoAccountInputInfo? = null

    override fun viewBinding(): AccountActivityCreateYiBaoStepSecondBinding =
        AccountActivityCreateYiBaoStepSecondBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.btnSubmitLayout.setViewPaddingNavigation(this)

        intent?.extras?.getParcelable<YiBaoAccountInputInfo>("inputInfo")?.run {
            inputInfo = this
        }

        mBinding.btnBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.frontImgCardView.setOnClickListener(::onFrontImgCardViewClickListener)
        mBinding.backImgCardView.setOnClickListener(::onBackImgCardViewClickListener)
        mBinding.btnSubmit.setOnClickListener(::onBtnSubmitClickListener)
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The view model must exist before `setDefaultInputContent` and the observers below use
        // it.
        viewModel = ViewModelProvider(this).get(CreateYiBaoAccountViewModel::class)

        setDefaultInputContent()

        // A failed upload ends the loading state and shows the error. The button is then
        // re-checked against whatever `inputInfo` already holds.
        viewModel?.uploadImgErrObs()?.observe(this) {
            hideLoadingView()
            Toaster.show(it)
            mBinding.btnSubmit.isEnabled = checkInputStatus()
        }

        // In each pair, `first` is the local path shown in the preview and stored as the local
        // field. `second` is the value that `checkInputStatus` requires.
        viewModel?.idCardFrontImgObs()?.observe(this) { pair ->
            hideLoadingView()
            mBinding.imgFrontCard.load(pair?.first)
            inputInfo?.frontIdCardImg = pair?.second
            inputInfo?.frontIdCardImgLocal = pair?.first
            mBinding.btnSubmit.isEnabled = checkInputStatus()
        }

        viewModel?.idCardBackImgObs()?.observe(this) { pair ->
            hideLoadingView()
            mBinding.imgBackCard.load(pair?.first)
            inputInfo?.backIdCardImg = pair?.second
            inputInfo?.backIdCardImgLocal = pair?.first
            mBinding.btnSubmit.isEnabled = checkInputStatus()
        }

    }

    /**
     * Returns `inputInfo` with RESULT_OK even on back, so the previous step keeps any photos
     * already uploaded here.
     */
    override fun onBackPressed() {
        val intent = intent
        intent.putExtra("inputInfo", inputInfo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The third step hands back its edited `inputInfo`, which replaces this one. The request code
     * is not checked, and no view is refreshed here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.extras?.let {
            it.getParcelable<YiBaoAccountInputInfo>("inputInfo")?.run {
                inputInfo = this
            }
        }
    }

    private fun onFrontImgCardViewClickListener(view: View) {
        chooseAndUploadImg(true)
    }

    private fun onBackImgCardViewClickListener(view: View) {
        chooseAndUploadImg(false)
    }

    private fun onBtnSubmitClickListener(view: View) {
        val bundle = Bundle().apply {
            putParcelable("inputInfo", inputInfo)
        }
        openNewActivityForResult(
            this,
            "/AccountInfoModule/CreateYiBaoAccountStepThirdActivity",
            bundle,
            0
        )
    }

    /**
     * 设置默认输入内容
     */
    private fun setDefaultInputContent() {
        // Replays saved values through the same observers used after uploads. This restores
        // previews and the button state when returning to this step; missing values become empty
        // strings.
        viewModel?.idCardFrontImgObs()?.postValue(
            Pair(
                inputInfo?.frontIdCardImgLocal ?: "",
                inputInfo?.frontIdCardImg ?: ""
            )
        )
        viewModel?.idCardBackImgObs()?.postValue(
            Pair(
                inputInfo?.backIdCardImgLocal ?: "",
                inputInfo?.backIdCardImg ?: ""
            )
        )
    }

    /**
     * 检查输入状态
     */
    private fun checkInputStatus(): Boolean {
        // Only the uploaded values are checked, not the local paths, so a picked but failed photo
        // keeps submit disabled.
        if (inputInfo?.frontIdCardImg.isNullOrEmpty()) {
            return false
        }
        if (inputInfo?.backIdCardImg.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * 选择并上传图片
     */
    private fun chooseAndUploadImg(isFront: Boolean) {
        PhotoAlbumUtils.mInstance.showCameraOrAlbumDialog(
            this,
            applicationContext.getResourceString(
                if (isFront) R.string.create_yiba_activity_front_card_img
                else R.string.create_yiba_activity_back_card_img
            ),
            0
        ) { file ->
            if (!file.exists()) {
                return@showCameraOrAlbumDialog
            }
            // Loading is shown only once a real file exists. The error, front or back observer
            // hides it when the upload finishes.
            showLoadingView()
            //上传上来
            if (isFront) {
                viewModel?.uploadFrontIdCardImg(file.absolutePath)
            } else {
                viewModel?.uploadBackIdCardImg(file.absolutePath)
            }
        }
    }
}
