/*
 * Screen where the user titles and describes a local video, uploads it through
 * UploadVideoViewModel and then submits the metadata. setupViews reads the video path and wires
 * the views. initData creates the view model and observes its streams. A valid click locks the
 * inputs and starts uploadVideo. The progress stream drives the bar until it reports completion,
 * and then submitVideo is sent with the returned uuid and path. The error and save-failure streams
 * restore the retry state, while a successful save closes the screen. onDestroy cancels any upload
 * still running.
 */
package com.elrevex.creator.view.upload

import com.elrevex.resourcelib.utils.message.navigateTo
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.valmelio.creator.databinding.UploadVideoBinding
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.creator.viewmodel.upload.UploadVideoViewModel
import java.io.File
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class UploadVideoActivity : BaseActivity<UploadVideoBinding>() {

    /**
     * Null until initData runs. Every call uses ?. so view model calls made before then do
     * nothing.
     */
    internal var viewModel: UploadVideoViewModel? = null

    /**
     * Filled from the "localVideoPath" extra and shared by the cover preview, validation and
     * upload.
     */
    internal var localVideoPath = ""

    override fun createBinding() = UploadVideoBinding.inflate(layoutInflater)

    fun getTitleBarLayoutId(): Int = -1

    fun shouldShowTitleBar(): Boolean = false

    override fun setupViews(): Boolean {
        localVideoPath = intent?.extras?.getString("localVideoPath", "") ?: ""
        mBinding.ivBack.setOnClickListener { finish() }
        setViewPaddingNavigation(mBinding.uploadBtnLayout, this)
        mBinding.btnUpload.setOnClickListener { onUploadClick(it) }
        mBinding.btnReupload.setOnClickListener { onUploadClick(it) }
        mBinding.btnCancel.setOnClickListener { onCancelClick(it) }
        mBinding.tvProtocol.setOnClickListener { openWebPage(it) }

        // Glide loads the preview image from the local video file.
        Glide.with(applicationContext).load(File(localVideoPath)).into(mBinding.ivVideoCover)
        // With false, the progress layout is shown and the reupload button is hidden.
        showUploadProgress(false)

        mBinding.etVideoTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 100, for example "12/100" after 12 characters. No
                // limit is enforced here.
                mBinding.tvTitleCount.text = "${mBinding.etVideoTitle.text.length}/100"
            }
        })
        mBinding.etVideoDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mBinding.tvDesCount.text = "${mBinding.etVideoDes.text.length}/500"
            }
        })
        // Setting the text fires afterTextChanged, which sets the counters to 0/100 and 0/500 at
        // start.
        mBinding.etVideoTitle.setText("")
        mBinding.etVideoDes.setText("")
        return true
    }

    /**
     * Handles both btnUpload and btnReupload.
     */
    internal fun onUploadClick(view: View) {
        if (!isInputValid()) {
            ToastUtils.showToast(applicationContext, "请完善必填字段！")
            return
        }
        showUploadProgress(false)
        mBinding.btnUpload.text = "上传中"
        mBinding.btnUpload.isEnabled = false
        setInputEnabled(false)
        viewModel?.uploadVideo(localVideoPath)
    }

    internal fun onCancelClick(view: View) {
        viewModel?.cancelUpload()
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(UploadVideoViewModel::class.java)
        viewModel?.toastMessage()?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
        }
        // Restores the retry state: the button is enabled with the retry label, progress is reset
        // to 0, reupload is shown and the inputs are re-enabled.
        viewModel?.uploadError()?.observe(this) {
            ToastUtils.showToast(applicationContext, "上传失败，$it")
            mBinding.btnUpload.isEnabled = true
            mBinding.btnUpload.text = "重新上传"
            mBinding.progressView.setProgress(0f)
            showUploadProgress(true)
            setInputEnabled(true)
        }
        // In the Triple, first is the progress, second is the (uuid, path) pair and third is the
        // completion flag. Completion skips the progress update and submits the metadata instead.
        viewModel?.uploadProgress()?.observe(this) {
            if (!it.third) {
                mBinding.progressView.setProgress(it.first)
            } else {
                val uuid = it.second?.first ?: ""
                val path = it.second?.second ?: ""
                submitUpload(uuid, path)
            }
        }
        // false restores the same retry state as an upload error, but without a toast. true shows
        // a success toast and closes the screen.
        viewModel?.saveResult()?.observe(this) {
            if (!it) {
                mBinding.btnUpload.isEnabled = true
                mBinding.btnUpload.text = "重新上传"
                mBinding.progressView.setProgress(0f)
                showUploadProgress(true)
                setInputEnabled(true)
                return@observe
            }
            ToastUtils.showToast(applicationContext, "保存成功！")
            finish()
        }
    }

    private fun showUploadProgress(show: Boolean) {
        mBinding.btnReupload.visibility = if (show) View.VISIBLE else View.GONE
        mBinding.progressLayout.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun setInputEnabled(enabled: Boolean) {
        mBinding.etVideoTitle.isEnabled = enabled
        mBinding.etVideoDes.isEnabled = enabled
    }

    /**
     * Requires a video path and a title. The description may be empty.
     */
    internal fun isInputValid(): Boolean = !TextUtils.isEmpty(localVideoPath)
            && !TextUtils.isEmpty(mBinding.etVideoTitle.text.toString())

    /**
     * Argument order is uuid, path, description, then title.
     */
    private fun submitUpload(uuid: String, path: String) {
        viewModel?.submitVideo(
            uuid, path, mBinding.etVideoDes.text.toString(), mBinding.etVideoTitle.text.toString()
        )
    }

    /**
     * Opens the WebActivity route with the creator agreement URL under "webUrl".
     */
    fun openWebPage(view: View?) {
        val bundle = Bundle()
        bundle.putString("webUrl", Constants.getCreatorAgreementUrl())
        navigateTo("/app/WebActivity", bundle)
    }

    /**
     * The upload is cancelled before super so that no transfer outlives the screen.
     */
    override fun onDestroy() {
        viewModel?.cancelUpload()
        super.onDestroy()
    }
}
