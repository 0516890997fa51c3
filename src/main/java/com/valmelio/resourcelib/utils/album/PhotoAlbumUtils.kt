/*
 * Offers a bottom-sheet choice between the camera and the device album, then passes the chosen
 * media file to a caller's callback. showCameraOrAlbumDialog pops a two-item list with XPopup, and
 * each item goes through checkPermission and then openCameraOrAlbum, which configures
 * PictureSelector. The type value picks images, videos or all media, and a crop ratio turns on
 * cropping only for images. One selector style, held by the lazily created shared instance, gives
 * the album screen its slide-in and slide-out animations.
 */
package com.valmelio.resourcelib.utils.album

import android.Manifest
import android.content.pm.ActivityInfo
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.getResourceString
import java.io.File
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

class PhotoAlbumUtils {

    companion object {

        /**
         * Created on first access. SYNCHRONIZED makes concurrent first calls share one object.
         */
        val mInstance: PhotoAlbumUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PhotoAlbumUtils()
        }

    }

    /**
     * Built once and reused by every album launch. The camera path never applies it.
     */
    private val selectorStyle = PictureSelectorStyle().also {
        it.windowAnimationStyle = PictureWindowAnimationStyle().apply {
            activityEnterAnimation = R.anim.ps_anim_up_in
            activityExitAnimation = R.anim.ps_anim_down_out
        }
    }

    /**
     * type 0 means images, 1 means videos and any other value means all media. cutRatio is passed
     * to the crop engine as width and height, and only when type is 0. callBack gets the first
     * result's file, and nothing is called when the user cancels.
     */
    fun showCameraOrAlbumDialog(activity: BaseActivity<*>,
                                title: String,
                                type: Int,
                                cutRatio: Pair<Float, Float>? = null,
                                callBack:(File)->Unit){
        val list = arrayListOf(
            activity.getResourceString(R.string.phone_choose_from_camera),
            activity.getResourceString(R.string.phone_choose_from_album)
        )
        CommonBtmListDialog(context = activity,title = title,list = list).apply {
            // The first listener takes the camera path and the second takes the album path,
            // matching the order of the list above.
            registerListener({
                checkPermission(activity,true,type,cutRatio = cutRatio,callBack = callBack)
            },{
                checkPermission(activity,false,type,cutRatio = cutRatio,callBack = callBack)
            })
        }.apply {
            // apply returns the dialog itself, so this is the configured dialog handed to XPopup.
            XPopup.Builder(activity)
                .hasNavigationBar(false)
                .asCustom(this).show()
        }
    }

    private fun checkPermission(activity: BaseActivity<*>,
                                isCamera: Boolean,
                                type: Int,
                                cutRatio: Pair<Float, Float>? = null,
                                callBack:(File)->Unit){
        // CAMERA permission is requested before camera launches only; the album opens directly. Code
        // 0 opens the picker, code 1 shows a toast, and any other code does nothing.
        if (!isCamera) return openCameraOrAlbum(activity, false, type, cutRatio = cutRatio, callBack = callBack)
        activity.requestPermissions(arrayOf(Manifest.permission.CAMERA)){ code->
            when(code){
                0->{
                    openCameraOrAlbum(activity, isCamera, type, cutRatio = cutRatio, callBack = callBack)
                }
                1->{
                    Toaster.show("未允许该功能所需全部权限！")
                }
            }
        }
    }

    private fun openCameraOrAlbum(activity: BaseActivity<*>,
                                  camera: Boolean,
                                  type: Int,
                                  cutRatio: Pair<Float, Float>? = null,
                                  callBack:(File)->Unit){
        PictureSelector.create(activity).run {
            if (camera){
                // The limit 2L*1024*1024*1024 caps selectable files at 2 GiB. The Long literal
                // keeps the product from overflowing Int.
                openCamera(getAlbumSelectMimeType(type))
                    .setSelectMaxFileSize(2L*1024*1024*1024)
                    .apply {
                        if (type==0 && cutRatio!=null)
                            setCropEngine(ImageFileCropEngine(activity,cutRatio.first,cutRatio.second))
                    }.also {
                        // The camera builder gets portrait orientation by writing into the shared
                        // SelectorProviders config. This happens before forResult launches the
                        // camera.
                        SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }.forResult(object : OnResultCallbackListener<LocalMedia>{
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            if (!result.isNullOrEmpty()){
                                // Prefers the cropped file, then the real path, and if both are
                                // null an empty path is passed on. Later items in the result are
                                // ignored.
                                val applyRoute = result[0]?.cutPath?:result[0]?.realPath?:""
                                callBack(File(applyRoute))
                            }
                        }
                        override fun onCancel() {}
                    })
            }else{
                // Unlike the camera path, this adds Glide image loading, the shared style, single
                // selection, the grid select animation and an edit interceptor. The edit
                // interceptor writes into the sandbox directory using buildOptions defaults, which
                // give a square circular crop because x = y = 1 and circle is true.
                openGallery(getAlbumSelectMimeType(type))
                    .apply {
                        if (type==0 && cutRatio!=null)
                            setCropEngine(ImageFileCropEngine(activity,cutRatio.first,cutRatio.second))
                    }.setImageEngine(GlideEngine.createGlideEngine())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .setSelectorUIStyle(selectorStyle)
                    .setSelectMaxFileSize(2L*1024*1024*1024)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                    .setEditMediaInterceptListener(MeOnMediaEditInterceptListener(getSandboxPath(activity),
                        buildOptions(activity)))
                    .forResult(object : OnResultCallbackListener<LocalMedia>{
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            if (!result.isNullOrEmpty()){
                                // Same choice as the camera path: the crop output first, then the
                                // original path.
                                val applyRoute = result[0]?.cutPath?:result[0]?.realPath?:""
                                callBack(File(applyRoute))
                            }
                        }
                        override fun onCancel() {}
                    })
            }
        }
    }

    /**
     * 照片/视频类型
     */
    private fun getAlbumSelectMimeType(type: Int) =
        when(type){
            // Type 0 is also the only type for which openCameraOrAlbum sets a crop engine.
            0->SelectMimeType.ofImage()
            1->SelectMimeType.ofVideo()
            else->SelectMimeType.ofAll()
        }

}
