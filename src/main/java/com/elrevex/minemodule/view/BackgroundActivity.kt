/*
 * Shows a square preview of the user's background image and lets them replace it, either by
 * opening an AI image-creation screen through the router or by taking or choosing a photo with a
 * 1:1 crop. A chosen photo's cropped file is uploaded through the view model, whose getImageUrls
 * LiveData then sends the first URL on to updateBackground along with the stored login id and
 * token. When getBackgroundUrl fires, the preview reloads and the login info is saved again.
 * EventBus events of type "choosed_ai_img" are posted into the same getImageUrls LiveData, so
 * AI-picked images take the same update path. EventBus registration in initData is paired with
 * unregistration in onDestroy.
 */
package com.elrevex.minemodule.view

import android.Manifest
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elrevex.minemodule.dialog.ChooseBackgroundDialog
import com.elrevex.minemodule.entity.PersonInfo
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.loadImage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import al.CacheDirUtils
import al.CropEngine
import al.EditMediaInterceptor
import al.GridItemSelectAnimListener
import al.ImageEngine
import am.Popup
import ji.ActivityBackgroundBinding
import lw.Subscribe
import nj.PassItemBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import w8.RouterHelper
import zk.singleClick
import java.util.ArrayList
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

class BackgroundActivity : BaseActivity<ActivityBackgroundBinding>() {

    /**
     * Its background list is updated and its profile fields are copied into the stored login info,
     * but only while it is non-null. When it is null, saveBackgroundInfo returns without doing
     * anything.
     */
    private var personInfo: PersonInfo? = null

    /**
     * Starts from the "imgUrl" intent extra and is replaced by the first URL from getImageUrls.
     * Its current value is what the edit option passes on as "localUrl".
     */
    private var imgUrl = ""

    /**
     * Shared state: applyWindowAnimationStyle attaches the window animation to it, and the gallery
     * picker receives it as its UI style.
     */
    private val selectorStyle = PictureSelectorStyle()

    /**
     * Lazy, so ViewModelProvider is first asked when the view model is first used, which is inside
     * initData or a later callback. The provider keeps one instance scoped to this activity.
     */
    private val viewModel: PassItemBinding by lazy {
        ViewModelProvider(this).get(PassItemBinding::class.java)
    }

    /**
     * The gallery asks only for the two storage permissions, while the camera path also asks for
     * CAMERA.
     */
    private fun albumOptionClickListener() {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Status 0 opens the picker, and 1 and 2 show two different toasts. Any other status does
        // nothing.
        this@BackgroundActivity.requestPermission(permissions) { status ->
            when (status) {
                0 -> launchPicker(false)
                1 -> ToastUtils.showToast(applicationContext, "未允许该功能所需权限！")
                2 -> ToastUtils.showToast(applicationContext, "请前往设置同意相关应用权限！")
            }
        }
    }

    private fun cameraOptionClickListener() {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        this@BackgroundActivity.requestPermission(permissions) { status ->
            when (status) {
                0 -> launchPicker(true)
                1 -> ToastUtils.showToast(applicationContext, "未允许该功能所需权限！")
                2 -> ToastUtils.showToast(applicationContext, "请前往设置同意相关应用权限！")
            }
        }
    }

    /**
     * Both branches crop at a 1:1 ratio, which matches the square preview, and both send the
     * result to onImageSelected. Cancelling does nothing.
     */
    private fun launchPicker(openCamera: Boolean) {
        val picker = PictureSelector.create(this)
        if (openCamera) {
            picker.openCamera(SelectMimeType.ofImage())
                .setCropEngine(CropEngine(applicationContext, 1f, 1f))
                .apply { PictureSelectionConfig.getInstance().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) = onImageSelected(result)
                    override fun onCancel() = Unit
                })
        } else {
            // The gallery is limited to selecting a single image, and its edit interceptor writes
            // edited files into the app sandbox path from CacheDirUtils.
            picker.openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngine.getInstance())
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(CropEngine(applicationContext, 1f, 1f))
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setEditMediaInterceptListener(
                    EditMediaInterceptor(
                        CacheDirUtils.getSandboxPath(applicationContext),
                        CacheDirUtils.buildCropOptions(applicationContext)
                    )
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) = onImageSelected(result)
                    override fun onCancel() = Unit
                })
        }
    }

    private fun onImageSelected(result: ArrayList<LocalMedia>?) {
        // A null or empty result returns early, so no upload starts.
        if ((result?.size ?: 0) < 1) {
            return
        }
        // Only the first item is used, and its cutPath (the cropped output) is the file that gets
        // uploaded.
        result?.get(0)?.let { media ->
            viewModel.uploadImage(applicationContext, media.cutPath)
        }
    }

    /**
     * Puts the up-in and down-out animations on selectorStyle and returns true.
     */
    override fun applyWindowAnimationStyle(): Boolean {
        val style = PictureWindowAnimationStyle().apply {
            setActivityEnterAnimation(R.anim.ps_anim_up_in)
            setActivityExitAnimation(R.anim.ps_anim_down_out)
        }
        selectorStyle.setWindowAnimationStyle(style)
        return true
    }

    override fun initData() {
        // Has to be balanced by the unregister in onDestroy, or the activity would stay registered
        // after it is destroyed.
        EventBus.getDefault().register(this)
        // A missing extra becomes an empty string.
        imgUrl = intent.getStringExtra("imgUrl") ?: ""

        // Width and height are both set to the screen width, which makes the preview square. For
        // example, a 1080 px wide screen gives a 1080×1080 view.
        val size = DisplayUtils.getScreenWidth(this)
        val layoutParams = mBinding.ivImg.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = size
        layoutParams.width = size
        mBinding.ivImg.layoutParams = layoutParams

        mBinding.ivImg.loadImage(imgUrl)

        mBinding.ivBack.setOnClickListener {
            closeActivity(it)
        }

        // Tapping this area and tapping ivMore build the same dialog with the same handling.
        mBinding.constraint.singleClick { view: View ->
            val dialog = ChooseBackgroundDialog.newInstance()
            val activity = this
            dialog.setListener(object : ChooseBackgroundDialog.BackgroundListener {
                override fun onEdit() {
                    dialog.dismiss()

                    val bundle = Bundle()
                    bundle.putString(
                        "localUrl",
                        activity.imgUrl
                    )
                    // The edit screen receives the current imgUrl under the key "localUrl". Any
                    // image chosen there comes back through onMessageEvent.
                    RouterHelper.getInstance().build("/CreatorModule/AIImageCreateActivity").with(bundle).navigation()
                }

                // The option listeners are given in camera-then-album order, matching the order of
                // the two list labels.
                override fun onCopyright() {
                    dialog.dismiss()

                    val list = arrayListOf(
                        "相机",
                        "相册"
                    )
                    val bottomListDialog = CommonBtmListDialog(activity, "上传背景", list)
                    bottomListDialog.setOptionListeners(
                        activity::cameraOptionClickListener,
                        activity::albumOptionClickListener
                    )

                    // Because dismissOnTouchOutside is false, tapping outside the popup does not
                    // close it.
                    Popup.Builder(dialog.context)
                        .dismissOnTouchOutside(false)
                        .custom(bottomListDialog)
                        .show()
                }
            })
            try {
                // If showing the dialog fails, the exception is only logged and the tap has no
                // effect.
                dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }

        }

        // Same dialog and flow as the constraint-area handler above.
        mBinding.ivMore.singleClick { view: View ->
            val dialog = ChooseBackgroundDialog.newInstance()
            val activity = this
            dialog.setListener(object : ChooseBackgroundDialog.BackgroundListener {
                override fun onEdit() {
                    dialog.dismiss()

                    val bundle = Bundle()
                    bundle.putString(
                        "localUrl",
                        activity.imgUrl
                    )
                    RouterHelper.getInstance().build("/CreatorModule/AIImageCreateActivity").with(bundle).navigation()
                }

                override fun onCopyright() {
                    dialog.dismiss()

                    val list = arrayListOf(
                        "相机",
                        "相册"
                    )
                    val bottomListDialog = CommonBtmListDialog(activity, "上传背景", list)
                    bottomListDialog.setOptionListeners(
                        activity::cameraOptionClickListener,
                        activity::albumOptionClickListener
                    )

                    Popup.Builder(dialog.context)
                        .dismissOnTouchOutside(false)
                        .custom(bottomListDialog)
                        .show()
                }
            })
            try {
                dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }

        // An empty list leaves url empty, and updateBackground is still called with it. With no
        // stored login, the id and token are sent as empty strings.
        viewModel.getImageUrls().observe(this) {
            var url = ""
            if (it.size > 0) {
                url = it[0]
            }
            imgUrl = url
            viewModel.updateBackground(
                UserUtils.getLoginInfo()?.id ?: "",
                UserUtils.getLoginInfo()?.tokens?.access_token ?: "",
                imgUrl
            )
        }

        // Runs once the view model publishes the updated background URL. It shows a success toast,
        // reloads the preview as a bitmap and replaces personInfo's wall list with that single URL
        // before saving.
        viewModel.getBackgroundUrl().observe(this) {
            ToastUtils.showToast(applicationContext, "成功更新背景！")
            Glide.with(applicationContext).asBitmap().load(it).into(mBinding.ivImg)

            personInfo?.bg_wall_img_url = arrayListOf(it)

            // 更新本地数据
            saveBackgroundInfo()
        }
    }

    private fun saveBackgroundInfo() {
        if (personInfo == null) {
            return
        }

        // Copies the profile fields, including the updated bg_wall_img_url, from personInfo into
        // the stored LoginInfo. It saves only when login info exists.
        personInfo!!.let { bean ->
            val loginInfo: LoginInfo? = UserUtils.getLoginInfo()
            loginInfo?.let {
                loginInfo.avatarurl = bean.avatarurl
                loginInfo.nickname = bean.nickname
                loginInfo.profile_str = bean.profile_str
                loginInfo.birthday = bean.birthday
                loginInfo.gender = bean.gender
                loginInfo.wechat_unionid = bean.wechat_unionid
                loginInfo.unionid = bean.unionid
                loginInfo.bg_wall_img_url = bean.bg_wall_img_url
            }

            loginInfo?.let {
                UserUtils.saveLoginInfo(it)
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a finished activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN thread mode delivers events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        // Only "choosed_ai_img" is handled. Its value, or an empty string if it is null, is posted
        // as a one-item list, which triggers the same getImageUrls observer that a picker upload
        // does.
        when (event?.type) {
            "choosed_ai_img" -> {
                val list = arrayListOf(
                    event?.value ?: ""
                )
                viewModel.getImageUrls().postValue(list)
            }
        }
    }

    private fun closeActivity(view: View) {
        finish()
    }

    override fun initBinding(): ActivityBackgroundBinding {
        return ActivityBackgroundBinding.inflate(layoutInflater)
    }

    override fun statusBarColor(): Int {
        return -16777216
    }
}
