package com.elrevex.oldprojectmodule.web

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import com.elrevex.oldprojectmodule.databinding.AppFragmentWebBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.ShareParams
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.addUrlTimeParams
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import java.io.File

// This excerpt is part of the WebFragment class. It covers the camera and album
// choices, the photo callback to the web view, the share helpers, the picker
// dialogs, and the start and pause hooks. The members below live in other parts
// of the class and are used here:
//   fun getViewModelForWebView(): WebViewViewModel
//   fun pauseAllDownloadingStatus(userID: String)
//   private fun getAlbumSelectMimeType(): Int
class WebFragment : BaseFragment<AppFragmentWebBinding>(),  PlatformActionListener {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var originUrl: String = ""
    private var platform: IPlatform? = null
    private var acceptTypes: Array<String>? = null
    private val selectorStyle = PictureSelectorStyle()

    /**
     * The animations built here reach the gallery only through selectorStyle, which
     * openCameraOrAlbum passes to setSelectorUIStyle.
     */
    private fun initCamera() {
        val selectorWindowAnimationStyle = PictureWindowAnimationStyle()
        selectorWindowAnimationStyle.setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in)
        selectorWindowAnimationStyle.setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out)
        //设置相册启动和关闭动画
        selectorStyle.setWindowAnimationStyle(selectorWindowAnimationStyle)
    }

    internal fun cameraOptionClickListener() {
        // Any non-zero result answers the stored callback with null, so the web page is not left
        // waiting on a chooser.
        requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA)) {
            when (it) {
                0 -> {
                    //打开拍照相机
                    openCameraOrAlbum(true)
                }
                1 -> {
                    ToastUtils.showToast(requireContext(), "未允许该功能所需权限！")
                    filePathCallback?.onReceiveValue(null)
                }
                2 -> {
                    ToastUtils.showToast(requireContext(), "请前往设置同意相关应用权限！")
                    filePathCallback?.onReceiveValue(null)
                }
                else -> {
                    filePathCallback?.onReceiveValue(null)
                }
            }
        }
    }

    internal fun albumOptionClickListener() {
        requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA)) {
            when (it) {
                0 -> {
                    //打开相册
                    openCameraOrAlbum(false)
                }
                1 -> {
                    ToastUtils.showToast(requireContext(), "未允许该功能所需权限！")
                    filePathCallback?.onReceiveValue(null)
                }
                2 -> {
                    ToastUtils.showToast(requireContext(), "请前往设置同意相关应用权限！")
                    filePathCallback?.onReceiveValue(null)
                }
                else -> {
                    filePathCallback?.onReceiveValue(null)
                }
            }

        }
    }

    private fun openCameraOrAlbum(isCamera: Boolean) {
        val picSelector = PictureSelector.create(this)
        if (isCamera) {
            picSelector.openCamera(getAlbumSelectMimeType())
                .apply {
                    // The camera path sets portrait orientation by writing the shared
                    // PictureSelectionConfig instance, not through a builder call.
                    PictureSelectionConfig.getInstance().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        callBackPhotoForWebView(result)
                    }

                    override fun onCancel() {
                        filePathCallback?.onReceiveValue(null)
                    }
                })
        } else {
            // Gallery selection is single-item, so the result list normally holds one entry.
            picSelector.openGallery(getAlbumSelectMimeType())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setEditMediaInterceptListener(MeOnMediaEditInterceptListener(
                    requireContext().getSandboxPath(),
                    requireContext().buildOptions()
                ))
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        callBackPhotoForWebView(result)
                    }

                    override fun onCancel() {
                        filePathCallback?.onReceiveValue(null)
                    }
                })
        }
    }

    private fun callBackPhotoForWebView(result: ArrayList<LocalMedia>?) {
        // Every exit answers the WebView callback, with null when nothing was picked, so the
        // page's pending file chooser is always released.
        if (result == null || result.size < 1) {
            filePathCallback?.onReceiveValue(null)
            return
        }
        try {
            // Slots start as Uri.EMPTY and are all overwritten. A missing realPath becomes a file
            // Uri built from an empty path.
            val uris = Array(result.size) { Uri.EMPTY }
            for (i in result.indices) {
                uris[i] = Uri.fromFile(File(result[i]?.realPath ?: ""))
            }
            // A null callback means the request came from openPhotoByApi, which clears it. The
            // picked file is then handed to the page's sendMessageChat function instead, and only
            // the first Uri is sent.
            if (filePathCallback == null && uris.isNotEmpty()) {
                // Single quotes are escaped so the Uri stays inside the JavaScript string literal.
                // For example, a path ending in a'b.jpg is sent as a\'b.jpg.
                WebFragment@ this.mBinding.mWebView.loadUrl("javascript:sendMessageChat('${uris[0].toString().replace("'", "\\'")}')")
            } else {
                filePathCallback?.onReceiveValue(uris)
            }
        } catch (e: Exception) {
            filePathCallback?.onReceiveValue(null)
            e.printStackTrace()
        }
    }

    internal fun share(share: Share, resource: Bitmap?) {
        if (platform == null) {
            // The platform is created once, on first share, and reused afterwards. This fragment
            // receives its action callbacks.
            platform = WeChat().initData(this.requireContext()).observe(this)
                .setPlatFormActionListener(this)
        }
        // Only this overload passes the link through addUrlTimeParams. The four-argument overload
        // sends share.link unchanged.
        platform?.share(
            ShareParams(
                share.title,
                share.link.addUrlTimeParams(),
                share.desc,
                resource
            )
        )
    }

    internal fun share(
        share: Share,
        resource: Bitmap?,
        isFriendShare: Boolean,
        onlyShareImg: Boolean
    ) {
        if (platform == null) {
            platform = WeChat().initData(this.requireContext()).observe(this)
                .setPlatFormActionListener(this)
        }
        // In both branches, 0 is passed when isFriendShare is true and 1 otherwise.
        if (onlyShareImg) {
            platform?.shareImg(
                ShareParams(
                    share.title,
                    share.link,
                    share.desc,
                    resource,
                    if (isFriendShare) 0 else 1
                )
            )

            // The specialId comes from the first element of the poster title value. It falls back
            // to an empty string when no value is held.
            val platform = getViewModelForWebView().sharePosterTitleObs().value

            getViewModelForWebView().saveWXShareTitle(
                specialId = platform?.first?.specialId ?: "",
                title = share.title
            )
        } else {
            platform?.share(
                ShareParams(
                    share.title,
                    share.link,
                    share.desc,
                    resource,
                    if (isFriendShare) 0 else 1
                )
            )
            // Here the specialId is read from first.second of the share title value, and it is
            // empty when no value is held.
            val platform = getViewModelForWebView().shareTitleObs().value
            getViewModelForWebView().saveWXShareTitle(
                specialId = platform?.first?.second ?: "",
                title = share.title
            )
        }

    }


    /**
     * 上传相片
     */
    private fun takeImage(filePathCallback: ValueCallback<Array<Uri>>?) {
        // This stored callback is the one that camera results, album results, cancels and
        // permission refusals all answer.
        this.filePathCallback = filePathCallback
        CommonBtmListDialog(
            requireActivity(),
            getResourceString(requireContext(), com.valmelio.resourcelib.R.string.phone_choose_title_upload_photo),
            arrayListOf(
                getResourceString(requireContext(), com.valmelio.resourcelib.R.string.phone_choose_from_camera),
                getResourceString(requireContext(), com.valmelio.resourcelib.R.string.phone_choose_from_album)
            )
        ).apply {
            registerListener({
                //打开拍照相机
                cameraOptionClickListener()
            }, {
                //从相册选择
                albumOptionClickListener()
            })
            // Closing the dialog by tapping outside counts as a cancel and answers null.
            registerDismissForOutListener {
                filePathCallback?.onReceiveValue(null)
            }
            XPopup.Builder(requireActivity())
                .hasNavigationBar(false)
                .asCustom(this)
                .show()
        }

    }

    /**
     * 判断打开相机权限
     */
    private fun openPhotoByApi(acceptTypes: String) {
        // Clearing the callback here sends the later camera or album result to the sendMessageChat
        // branch of callBackPhotoForWebView.
        filePathCallback = null
        this.acceptTypes = arrayOf(acceptTypes)
        CommonBtmListDialog(
            requireActivity(),
            getResourceString(requireContext(), com.valmelio.resourcelib.R.string.phone_choose_title_upload_photo),arrayListOf(
                getResourceString(requireContext(), com.valmelio.resourcelib.R.string.phone_choose_from_camera),
                getResourceString(requireContext(), com.valmelio.resourcelib.R.string.phone_choose_from_album)
            )
        ).apply {
            registerListener({

                //打开拍照相机
                requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA)) {
                    // Code 0 is the granted case and does nothing here. Every other code clears
                    // the pending state.
                    when (it) {
                        0 -> {

                        }
                        1 -> {
                            ToastUtils.showToast(requireContext(), "未允许该功能所需权限！")
                            filePathCallback = null
                            this@WebFragment.acceptTypes = null
                        }
                        2 -> {
                            ToastUtils.showToast(requireContext(), "请前往设置同意相关应用权限！")
                            filePathCallback = null
                            this@WebFragment.acceptTypes = null
                        }
                        else -> {
                            filePathCallback = null
                            this@WebFragment.acceptTypes = null
                        }
                    }

                }
                //打开相机
                openCameraOrAlbum(true)
            }, {
                //从相册选择
                openCameraOrAlbum(false)

            })
            registerDismissForOutListener {
            }
            XPopup.Builder(requireActivity())
                .hasNavigationBar(false)
                .asCustom(this)
                .show()
        }
    }

    override fun onStart() {
        try {
            // videoPlay is sent only after originUrl has been set. A failure to reach the web view
            // is logged and does not stop onStart.
            if (!TextUtils.isEmpty(originUrl)) {
                mBinding.mWebView.loadUrl("javascript:videoPlay()")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A logged-out user, or a user without an id, is passed as an empty userID.
        getUserLoginInfo()?.let {
            pauseAllDownloadingStatus(it.id ?: "")
        } ?: pauseAllDownloadingStatus("")
        super.onStart()
    }

    override fun onPause() {
        try {
            // 视频全屏播放的时候，视频播放不需要暂停播放
            if (mBinding.fullScreenFrame.visibility != View.VISIBLE) {
                this@WebFragment.mBinding.mWebView.loadUrl("javascript:videoPause()")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

}
