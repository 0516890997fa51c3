package com.elrevex.creator.view.upload

import com.elrevex.resourcelib.utils.message.navigateTo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.creator.entity.VideoManagerBasicInfoEntity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.dialog.CommonPromptDialog
import com.elrevex.resourcelib.utils.Constants
import com.luck.picture.lib.style.PictureSelectorStyle
import com.lxj.xpopup.XPopup
import com.valmelio.creator.databinding.CreatorListBinding
import com.elrevex.resourcelib.video.ijk.VideoPlayerManager
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.creator.viewmodel.sealed.VideoInfoViewModel

class BasicInformationFragment : BaseFragment<CreatorListBinding>() {
    companion object {
        /**
         * Stores the video id under the "videoID" argument key, which initView reads back. A
         * missing key there yields an empty id.
         */
        fun newInstance(videoID: String): BasicInformationFragment {
            val fragment = BasicInformationFragment()
            val bundle = Bundle()
            bundle.putString("videoID", videoID)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null until initData assigns it. Every call goes through a safe call, so any call made
     * before then silently does nothing.
     */
    private var viewModel: VideoInfoViewModel? = null
    /**
     * Filled from the arguments in initView. It is used for loading, preview upload and shelf
     * changes, and as the fallback id for the web page.
     */
    private var videoId: String = ""
    val pictureStyle = PictureSelectorStyle()

    /**
     * 封面图片
     */
    private var coverPath = ""

    /**
     * 预览片段
     */
    private var previewPath = ""

    /**
     * 预览片段上传状态
     */
    private var previewUploading = false

    /**
     * 上传图片服务器地址
     */
    private var coverUrl = ""

    /**
     *  上传预览片段服务器地址
     */
    private var previewUrl = ""

    override fun createBinding(): CreatorListBinding {
        return CreatorListBinding.inflate(layoutInflater)
    }

    /**
     * Wires each ViewModel LiveData to the UI with the fragment as lifecycle owner, then requests
     * the video info. The request uses videoId, so initView must already have read it from the
     * arguments, or an empty string is sent.
     */
    override fun initData() {
        viewModel = ViewModelProvider(this)[VideoInfoViewModel::class.java]

        // The emitted value is cast to String with a hard cast, so any other type throws
        // ClassCastException.
        viewModel?.errorMessage()?.observe(this, Observer { info ->
            val error = info as String
            ToastUtils.showToast(requireContext(), error)
        })
        viewModel?.coverUploadFailed()?.observe(this, Observer {
            ToastUtils.showToast(requireContext(), "上传视频封面失败！")
            // Passes false, undoing the true that onCoverClick sets when an upload starts. The
            // completion path in coverUploadProgress does the same.
            mBinding.setEditButtonEnabled(false)
        })

        viewModel?.previewUploadFailed()?.observe(this, Observer {
            // Clears the in-progress flag so submitInfo stops blocking saves after a failed
            // preview upload.
            previewUploading = false
            ToastUtils.showToast(requireContext(), "上传视频预览片段失败！")
            mBinding.setSecondEditButtonEnabled(false)
        })

        // The Triple is read as (fraction, server url, finished). When finished, the server url
        // becomes coverUrl and the local file is displayed. Otherwise the fraction is shown as a
        // percentage, e.g. 0.456 gives "上传中... 45%" because toInt truncates.
        viewModel?.coverUploadProgress()?.observe(this, Observer { info ->
            val progress = info as Triple<Float, String, Boolean>
            if (progress.third) {
                mBinding.setEditButtonEnabled(false)
                loadCoverImage(coverPath)
                coverUrl = progress.second
            } else {
                mBinding.btnChangeCover.text = "上传中... ${(progress.first * 100).toInt()}%"
            }
        })

        viewModel?.previewUploadProgress()?.observe(this, Observer { info ->
            val progress = info as Triple<Float, String, Boolean>
            if (progress.third) {
                previewUploading = false
                mBinding.setSecondEditButtonEnabled(false)
                // Releases the shared VideoPlayerManager before the freshly uploaded local file is
                // set up. previewPath is passed as both the cache and the origin path.
                VideoPlayerManager.getInstance(requireContext()).release()
                playMainVideo(previewPath, previewPath)
                previewUrl = progress.second
            } else {
                mBinding.btnChangeMinVideo.text = "上传中... ${(progress.first * 100).toInt()}%"
            }

        })

        // Seeds coverUrl and previewUrl from the server values, so saving without a new upload
        // resends the existing media. Null fields become empty strings, which isInputValid later
        // rejects.
        viewModel?.videoInfo()?.observe(this, Observer { info ->
            val entity = info as VideoManagerBasicInfoEntity
            bindVideoCovers(entity)
            coverUrl = entity.coverUrl ?: ""
            previewUrl = entity.videoPreviewUrl ?: ""
            // The full video url goes to playPreviewVideo, which drives mainVideoController. The
            // preview url goes to playMainVideo, which drives previewVideoController.
            playPreviewVideo(entity.videoUrl ?: "", entity.videoUrl ?: "")
            loadCoverImage(entity.coverUrl ?: "")
            playMainVideo(entity.videoPreviewUrl ?: "", entity.videoPreviewUrl ?: "")
            mBinding.etVideoTitle.setText(entity.title)
            mBinding.etVideoDes.setText(entity.description)
            updateShelfButton(entity)
        })

        // Save, delete and a reported shelf change each show a toast and finish the host activity.
        viewModel?.saveResult()?.observe(this, Observer {
            ToastUtils.showToast(requireContext(), "保存成功！")
            activity?.finish()
        })

        viewModel?.deleteResult()?.observe(this, Observer {
            ToastUtils.showToast(requireContext(), "删除成功！")
            activity?.finish()
        })

        viewModel?.shelfResult()?.observe(this, Observer { info ->
            val pair = info as Pair<Boolean, Boolean>
            val isShelf = pair.first
            val isOff = pair.second
            if (isOff) {
                return@Observer
            }
            ToastUtils.showToast(
                requireContext(),
                if (isShelf) {
                    "上架成功！"
                } else {
                    "下架成功！"
                }
            )
            activity?.finish()
        })

        viewModel?.loadVideoInfo(videoId)
    }

    override fun initView() {
        // The "" default plus the elvis operator yields an empty id whether the key is missing or
        // arguments is null.
        videoId = arguments?.getString("videoID","") ?: ""

        // Function references route each click to a handler that takes the clicked View.
        mBinding.btnChangeCover.setOnClickListener(::onCoverClick)
        mBinding.btnChangeMinVideo.setOnClickListener(::onPreviewClick)
        mBinding.btnOpenWeb.setOnClickListener(::openWebPage)
        mBinding.btnSave.setOnClickListener(::submitInfo)
        mBinding.btnRacking.setOnClickListener(::handleShelfAction)
        mBinding.tvCoverImgVideoCover.setOnClickListener(::ignoreClick)

        mBinding.etVideoTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Shows the current length over a fixed cap, e.g. 12 characters gives "12/100".
                // The cap is only displayed here, not enforced.
                mBinding.tvVideoTitleCount.text = mBinding.etVideoTitle.text.length.toString() + "/100"
            }
        })

        mBinding.etVideoDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Same counter for the description, e.g. 230 characters gives "230/500".
                mBinding.tvVideoDesCount.text = mBinding.etVideoDes.text.length.toString() + "/500"
            }
        })
    }

    // Consumes clicks on the cover hint without any action
    private fun ignoreClick(view: View) {

    }

    private fun onCoverClick(view: View) {
        // The chosen file's upload starts first, then its local path is recorded.
        // coverUploadProgress loads that path into the cover view once the upload finishes.
        showCameraOrAlbumDialog("上传封面", 0, Pair(16f, 9f)) { file ->
            viewModel?.uploadCover(requireActivity(), file.absolutePath)
            coverPath = file.absolutePath
            mBinding.setEditButtonEnabled(true)
        }
    }

    private fun onPreviewClick(view: View) {
        // The flag is raised before uploading, so submitInfo refuses to save until the progress
        // observer reports completion or the failure observer clears it.
        showCameraOrAlbumDialog("上传预览片段", 1) { file ->
            previewUploading = true
            viewModel?.uploadPreview(file.absolutePath, videoId)
            previewPath = file.absolutePath
            mBinding.setSecondEditButtonEnabled(true)
        }
    }

    private fun openWebPage(view: View) {
        val param = Bundle()
        // If the video info has not loaded yet, videoId is passed to the format instead.
        val webUrl =
            String.format(Constants.getVideoWebUrl(), (viewModel?.videoInfo()?.value as? VideoManagerBasicInfoEntity)?.id ?: videoId)
        // The formatted address is handed to the "/app/WebActivity" route under the "webUrl" key.
        param.putString("webUrl", webUrl)
        navigateTo("/app/WebActivity", param)
    }

    private fun handleShelfAction(view: View) {
        // The action is picked from the button's current text, as set by updateShelfButton. Any
        // other text does nothing.
        when (mBinding.btnRacking.text.toString()) {
            "上架" -> viewModel?.changeShelfStatus(true, videoId)

            "下架" -> {
                val cardStatus =
                    (viewModel?.videoInfo()?.value as? VideoManagerBasicInfoEntity)?.cardStatus
                // When the loaded entity's cardStatus is "1", no off-shelf request is sent and a
                // prompt dialog is shown instead. A missing entity or any other value goes ahead
                // with the request.
                if ("1" == cardStatus) {
                    showOffShelfFailure()
                } else {
                    viewModel?.changeShelfStatus(false, videoId)
                }
            }

            "删除" -> {
                // Deletes by the loaded entity's id. If the info has not loaded, an empty id is
                // passed.
                val id =
                    (viewModel?.videoInfo()?.value as? VideoManagerBasicInfoEntity)?.id.orEmpty()
                viewModel?.deleteVideo(id)
            }
        }

    }

    /**
     * Checks run in order: upload still in progress, then isInputValid, then loaded entity. A
     * missing entity returns silently, with no toast.
     */
    private fun submitInfo(view: View) {
        if (previewUploading) {
            ToastUtils.showToast(requireContext(), "请等待预览视频上传完成~")
            return
        }
        if (!isInputValid()) return
        val currentEntity =
            viewModel?.videoInfo()?.value as? VideoManagerBasicInfoEntity
                ?: return

        // coverUrl and previewUrl are either the loaded server values or the urls from uploads
        // that finished afterwards.
        viewModel?.saveVideoInfo(
            currentEntity.id ?: "",
            coverUrl,
            previewUrl,
            mBinding.etVideoTitle.text.toString(),
            mBinding.etVideoDes.text.toString()
        )
    }

    private fun playMainVideo(cachePath: String, originPath: String) {
        mBinding.previewVideoController.setupPlayer(requireActivity(), cachePath, originPath)
    }

    private fun playPreviewVideo(cachePath: String, originPath: String) {
        mBinding.mainVideoController.setupPlayer(requireActivity(), cachePath, originPath)
    }

    /**
     * Uses a custom ImageViewTarget so the drawable is set only in onResourceReady, which also
     * hides the cover hint text. onLoadFailed shows the hint again.
     */
    private fun loadCoverImage(imagePath: String): ImageViewTarget<Drawable> {
        return Glide.with(requireContext()).load(imagePath).into(
            object : ImageViewTarget<Drawable>(mBinding.imgVideoCover) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    super.onResourceReady(resource, transition)
                    mBinding.tvCoverImgVideoCover.visibility = View.GONE
                    mBinding.imgVideoCover.setImageDrawable(resource)
                }

                // Left empty, so placeholders or cleared resources passed here by Glide do not
                // change the image.
                override fun setResource(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    mBinding.tvCoverImgVideoCover.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Maps the two status strings to the button. Shelf "0" with cc "3" gives "上架" and selected.
     * Shelf "0" with cc "0" or "2" gives "删除" and unselected. Any other shelf value with cc "3"
     * gives "下架" and selected. Every other combination, including nulls, hides the button.
     */
    private fun updateShelfButton(entity: VideoManagerBasicInfoEntity) {
        val shelfStatus = entity.shelfStatus
        val ccStatus = entity.ccStatus
        if ("0" == shelfStatus) {
            if ("3" == ccStatus) {
                mBinding.btnRacking.text = "上架"
                mBinding.btnRacking.visibility = View.VISIBLE
                mBinding.btnRacking.isSelected = true
                return
            }
            if ("0" == ccStatus || "2" == ccStatus) {
                mBinding.btnRacking.text = "删除"
                mBinding.btnRacking.visibility = View.VISIBLE
                mBinding.btnRacking.isSelected = false
                return
            }
            mBinding.btnRacking.visibility = View.GONE
            return
        }
        if ("3" == ccStatus) {
            mBinding.btnRacking.text = "下架"
            mBinding.btnRacking.visibility = View.VISIBLE
            mBinding.btnRacking.isSelected = true
            return
        }
        mBinding.btnRacking.visibility = View.GONE
    }

    private fun bindVideoCovers(videoManagerInfo:VideoManagerBasicInfoEntity) {
        // A videoStatus of "1" hides the main cover overlay. Otherwise the overlay is shown and
        // filled from coverUrl; the preview overlay below also loads coverUrl.
        if ("1" == videoManagerInfo.videoStatus) {
            mBinding.imgMainVideoCover.visibility = View.GONE
            mBinding.tvMainVideoCover.visibility = View.GONE
        } else {
            mBinding.imgMainVideoCover.visibility = View.VISIBLE
            mBinding.tvMainVideoCover.visibility = View.VISIBLE
            Glide.with(requireContext()).load(videoManagerInfo.coverUrl).into(mBinding.imgMainVideoCover)
        }
        // The change-preview button is visible only when previewStatus is "1", the case in which
        // the preview overlay is hidden.
        if ("1" == videoManagerInfo.previewStatus) {
            mBinding.imgPreviewVideoCover.visibility = View.GONE
            mBinding.tvPreviewVideoCover.visibility = View.GONE
            mBinding.btnChangeMinVideo.visibility = View.VISIBLE
        } else {
            mBinding.imgPreviewVideoCover.visibility = View.VISIBLE
            mBinding.tvPreviewVideoCover.visibility = View.VISIBLE
            mBinding.btnChangeMinVideo.visibility = View.GONE
            Glide.with(requireContext()).load(videoManagerInfo.coverUrl).into(mBinding.imgPreviewVideoCover)
        }
    }

    /**
     * The first failing check shows its toast and returns false. The description is not checked
     * and may be empty.
     */
    private fun isInputValid(): Boolean {
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtils.showToast(requireContext(), "请重新上传视频封面！")
            return false
        }
        if (TextUtils.isEmpty(previewUrl)) {
            ToastUtils.showToast(requireContext(), "请重新上传预览视频！")
            return false
        }
        if (TextUtils.isEmpty(mBinding.etVideoTitle.text.toString())) {
            ToastUtils.showToast(requireContext(), "请填写视频标题！")
            return false
        }
        return true
    }

    private fun showOffShelfFailure() {
        val dialog = CommonPromptDialog(requireActivity())
        // The dialog is shown first and its texts are set on the same instance afterwards.
        XPopup.Builder(requireActivity()).isDestroyOnDismiss(true).asCustom(dialog).show()
        dialog.setTitle("下架失败").setContentText("该琥珀观影权正在售卖中\n无法下架琥珀")
            .setPrimaryText("我知道了")
    }

    override fun onDestroy() {
        // Releases the shared player and clears ViewModel data before handing off to
        // super.onDestroy.
        VideoPlayerManager.getInstance(requireContext()).release()
        viewModel?.clearData()
        super.onDestroy()
    }
}
