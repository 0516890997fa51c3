package com.elrevex.oldprojectmodule.web

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import com.elrevex.oldprojectmodule.databinding.AppActivityWebBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.ShareParams
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.addUrlTimeParams
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import org.json.JSONObject
import java.io.File

class WebActivity : BaseActivity<AppActivityWebBinding>(), PlatformActionListener {

    private val selectorStyle = PictureSelectorStyle()

    private var platform: IPlatform? = null

    private var originUrl: String = ""

    private var currentWebUrl: String = ""

    private var acceptTypes: Array<String>? = null

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private fun initCamera() {
        val animationStyle = PictureWindowAnimationStyle()
        animationStyle.activityEnterAnimation = R.anim.ps_anim_up_in// 相册启动退出动画
        animationStyle.activityExitAnimation = R.anim.ps_anim_down_out
        // This style is applied only by the gallery path in openCameraOrAlbum.
        selectorStyle.windowAnimationStyle = animationStyle
    }

    fun cameraOptionClickListener() {
        // Every result except a grant answers the chooser with null.
        requestPermissions(arrayOf(Manifest.permission.CAMERA)) {
            // 0 授权，1 拒绝，2 拒绝并不再询问
            when (it) {
                0 -> {
                    openCameraOrAlbum(true)
                }
                1 -> {
                    ToastUtils.showToast(
                        applicationContext,
                        "\u672a\u5141\u8bb8\u8be5\u529f\u80fd\u6240\u9700\u6743\u9650\uff01"
                    )
                    filePathCallback?.onReceiveValue(null)
                }
                2 -> {
                    ToastUtils.showToast(
                        applicationContext,
                        "\u8bf7\u524d\u5f80\u8bbe\u7f6e\u540c\u610f\u76f8\u5173\u5e94\u7528\u6743\u9650\uff01"
                    )
                    filePathCallback?.onReceiveValue(null)
                }
                else -> {
                    filePathCallback?.onReceiveValue(null)
                }
            }
        }
    }

    fun albumOptionClickListener() {
        requestPermissions(arrayOf(Manifest.permission.CAMERA)) {
            // 0 授权，1 拒绝，2 拒绝并不再询问
            when (it) {
                0 -> {
                    openCameraOrAlbum(false)
                }
                1 -> {
                    ToastUtils.showToast(
                        applicationContext,
                        "\u672a\u5141\u8bb8\u8be5\u529f\u80fd\u6240\u9700\u6743\u9650\uff01"
                    )
                    filePathCallback?.onReceiveValue(null)
                }
                2 -> {
                    ToastUtils.showToast(
                        applicationContext,
                        "\u8bf7\u524d\u5f80\u8bbe\u7f6e\u540c\u610f\u76f8\u5173\u5e94\u7528\u6743\u9650\uff01"
                    )
                    filePathCallback?.onReceiveValue(null)
                }
                else -> {
                    filePathCallback?.onReceiveValue(null)
                }
            }
        }
    }

    private fun openCameraOrAlbum(isCamera: Boolean) {
        if (isCamera) {
            PictureSelector.create(this).openCamera(getAlbumSelectMimeType()).apply {
                // Portrait is set on the shared PictureSelectionConfig instance rather than
                // through the camera builder.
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
            //相册
            PictureSelector.create(this).openGallery(getAlbumSelectMimeType())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setEditMediaInterceptListener(
                    MeOnMediaEditInterceptListener(
                        applicationContext.getSandboxPath(),
                        applicationContext.buildOptions()
                    )
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        callBackPhotoForWebView(result)
                    }

                    override fun onCancel() {
                        filePathCallback?.onReceiveValue(null)
                    }
                })
        }
    }

    private fun callBackPhotoForWebView(result: MutableList<LocalMedia>?) {
        // A null or empty result answers null so the chooser is not left waiting.
        if (null == result || result.size < 1) {
            filePathCallback?.onReceiveValue(null)
            return
        }
        try {
            // Uri.EMPTY only fills the array until the loop sets each slot.
            val images = Array(result.size) { Uri.EMPTY }
            for (i in result.indices) {
                images[i] = Uri.fromFile(File(result[i]?.realPath ?: ""))
            }
            if (null == filePathCallback && images.isNotEmpty()) {
                mBinding.mWebView.loadUrl("javascript:sendMessageChat(${JSONObject.quote(images[0].toString())})")
            } else {
                filePathCallback?.onReceiveValue(images)
            }
        } catch (e: Exception) {
            filePathCallback?.onReceiveValue(null)
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Back steps through web history only after the page has left the start URL and the
        // current URL has no "login". Otherwise it closes the activity.
        if (originUrl != currentWebUrl && !currentWebUrl.contains("login")) {
            if (mBinding.mWebView.canGoBack()) {
                mBinding.mWebView.goBack()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    fun share(entity: Share, resource: Bitmap?) {
        // The platform is built on the first share and reused by later shares.
        if (platform == null) {
            platform = WeChat().initData(this.application)
                .observe(this)
                .setPlatFormActionListener(this)
        }
        platform?.share(
            ShareParams(
                title = entity.title,
                url = entity.link.addUrlTimeParams(),
                desc = entity.desc,
                bitmap = resource
            )
        )
    }

    fun share(
        entity: Share,
        resource: Bitmap?,
        isFriendShare: Boolean,
        onlyShareImg: Boolean = false
    ) {
        if (platform == null) {
            platform = WeChat().initData(this.application)
                .observe(this)
                .setPlatFormActionListener(this)
        }
        var sharePosterTitle = ""
        if (onlyShareImg) {
            platform?.shareImg(
                ShareParams(
                    title = entity.title,
                    url = entity.link,
                    desc = entity.desc,
                    bitmap = resource,
                    shareScene = if (isFriendShare) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
                )
            )
            // An image-only share saves the title keyed by the poster's specialId, or an empty key
            // if none is observed.
            sharePosterTitle =
                viewModelForWebView.sharePosterTitleObs().value?.first?.specialId ?: ""
            viewModelForWebView.saveWXShareTitle(sharePosterTitle, entity.title)
            // Returning here stops the image-only path from also sending a link share.
            return
        }
        platform?.share(
            ShareParams(
                title = entity.title,
                url = entity.link,
                desc = entity.desc,
                bitmap = resource,
                shareScene = if (isFriendShare) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            )
        )
        // Falls back to the value set above, which is empty on this path.
        sharePosterTitle = viewModelForWebView.shareTitleObs().value?.first?.second ?: sharePosterTitle
        viewModelForWebView.saveWXShareTitle(sharePosterTitle, entity.title)
    }

    /**
     * 开启文件选择器
     */
    private fun takeImage(filePathCallback: ValueCallback<Array<Uri>>?) {
        // Kept so every outcome (cancel, denial, empty result, error) can answer the WebView. A
        // WebView file chooser that never gets onReceiveValue will not open again.
        this.filePathCallback = filePathCallback
        val dialog = CommonBtmListDialog(
            this,
            applicationContext.getResourceString(R.string.phone_choose_title_upload_photo),
            arrayListOf(
                applicationContext.getResourceString(R.string.phone_choose_from_camera),
                applicationContext.getResourceString(R.string.phone_choose_from_album)
            )
        )
        dialog.registerListener(
            {
                cameraOptionClickListener()
            },
            {
                albumOptionClickListener()
            }
        )
        dialog.registerDismissForOutListener {
            //如果选择框被关闭
            filePathCallback?.onReceiveValue(null)
        }
        XPopup.Builder(this).hasNavigationBar(false).asCustom(dialog).show()
    }

    private fun openPhotoByApi(acceptType: String) {
        // A null callback sends the picked image to the page script instead of a file input, as
        // callBackPhotoForWebView shows.
        this.filePathCallback = null
        this.acceptTypes = arrayOf(acceptType)
        val dialog = CommonBtmListDialog(
            this,
            applicationContext.getResourceString(R.string.phone_choose_title_upload_photo),
            arrayListOf(
                applicationContext.getResourceString(R.string.phone_choose_from_camera),
                applicationContext.getResourceString(R.string.phone_choose_from_album)
            )
        )
        dialog.registerListener(
            {
                cameraOptionClickListener()
            },
            {
                albumOptionClickListener()
            }
        )
        dialog.registerDismissForOutListener {
            //如果选择框被关闭
        }
        XPopup.Builder(this).hasNavigationBar(false).asCustom(dialog).show()
    }

    override fun onStart() {
        // videoPlay is only sent once a start URL has been set, and it runs before super.onStart.
        if (!TextUtils.isEmpty(originUrl)) {
            try {
                mBinding.mWebView.loadUrl("javascript:videoPlay()")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onStart()
    }

    override fun onPause() {
        try {
            // Playback is left running while the full-screen frame is visible.
            if (mBinding.fullScreenFrame.visibility != View.VISIBLE) {
                mBinding.mWebView.loadUrl("javascript:videoPause()")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }


}
