/*
 * Shows the user's background image as a full-width square and lets them replace it with a photo
 * from the camera or the album, cropped to 1:1. A picked photo goes through
 * `viewModel.zipImgAndUpload`, and the resulting URL list reaches the `uploadInfoObs` observer,
 * which asks the server to change the background. When `changePersonBgObs` reports success, the
 * new image is displayed and copied into the locally stored login info. An EventBus message of
 * type `choosed_ai_img` posts a URL straight into `uploadInfoObs`, so that path skips compression
 * and upload. EventBus registration in `initData` is paired with unregistration in `onDestroy`.
 */
package com.elrevex.oldprojectmodule.view.personinfo

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.elrevex.oldprojectmodule.databinding.MineActivityBackgroundBinding
import com.elrevex.oldprojectmodule.entity.PersonInfo
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.user.saveLoginInfo
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.lxj.xpopup.XPopup
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BackgroundActivity : BaseActivity<MineActivityBackgroundBinding>() {
    /**
     * Profile copy whose background list is rewritten after a successful change; `saveUserInfo`
     * does nothing while it is null.
     */
    private var personInfo: PersonInfo? = null
    /**
     * Starts as the `imgUrl` intent extra, or "" if absent, and is replaced by the first uploaded
     * URL.
     */
    private var imgUrl = ""
    /**
     * Shared selector style; its window animations are set in `initView` and only the album branch
     * passes it to the picker.
     */
    private val selectorStyle = PictureSelectorStyle()
    private val viewModel: PersonalInfoViewModel by lazy {
        ViewModelProvider(this)[PersonalInfoViewModel::class.java]
    }

    override fun viewBinding(): MineActivityBackgroundBinding {
        return MineActivityBackgroundBinding.inflate(layoutInflater)
    }

    override fun statusBarColor(): Int = Color.BLACK

    override fun initView(savedInstanceState: Bundle?): Boolean {
        val animationStyle = PictureWindowAnimationStyle().apply {
            activityEnterAnimation = R.anim.ps_anim_up_in
            activityExitAnimation = R.anim.ps_anim_down_out
        }
        selectorStyle.windowAnimationStyle = animationStyle
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        imgUrl = intent.getStringExtra("imgUrl") ?: ""
        // Both sides are set to the screen width, so a 1080 px wide screen gives a 1080 x 1080
        // view, matching the 1:1 crop.
        val width = DisplayUtils.getScreenWidth(this)
        val params =
            (mBinding.ivImg.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.height = width
                this.width = width
            }
        mBinding.ivImg.layoutParams = params
        mBinding.ivImg.loadImage(imgUrl)

        mBinding.titleBackBtn.setOnClickListener {
            finish()
        }
        // Opens `ChooseBackgroundDialog`; "upload" closes it and shows a bottom list with camera
        // and album entries, while "aiPic" only closes it.
        mBinding.constraint.setOnClickListener {
            val fragmentManager = supportFragmentManager
            ChooseBackgroundDialog.createInstance().apply {
                onSureListener = (object : ChooseBackgroundDialog.OnSureListener {
                    override fun upload() {
                        dismiss()
                        val dialog = CommonBtmListDialog(
                            this@BackgroundActivity,
                            applicationContext.getResourceString(R.string.phone_choose_title_upload_background),
                            arrayListOf(
                                applicationContext.getResourceString(R.string.phone_choose_from_camera),
                                applicationContext.getResourceString(R.string.phone_choose_from_album)
                            )
                        )
                        // The camera and album handlers are passed in the same order as the two
                        // list entries above.
                        dialog.registerListener(
                            this@BackgroundActivity::cameraOptionClickListener,
                            this@BackgroundActivity::albumOptionClickListener
                        )
                        XPopup.Builder(context).hasNavigationBar(false)
                            .asCustom(dialog)
                            .show()
                    }

                    override fun aiPic() {
                        dismiss()
                    }
                })
                // Any exception thrown by `show` is only logged, with an empty tag, so the tap
                // does nothing instead of crashing.
                try {
                    show(fragmentManager, this::class.java.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }
        }
        // Same flow as the tap on `constraint`, so a change to one listener must be repeated here.
        mBinding.ivMore.setOnClickListener {
            val fragmentManager = supportFragmentManager
            ChooseBackgroundDialog.createInstance().apply {
                onSureListener = (object : ChooseBackgroundDialog.OnSureListener {
                    override fun upload() {
                        dismiss()
                        val dialog = CommonBtmListDialog(
                            this@BackgroundActivity,
                            applicationContext.getResourceString(R.string.phone_choose_title_upload_background),
                            arrayListOf(
                                applicationContext.getResourceString(R.string.phone_choose_from_camera),
                                applicationContext.getResourceString(R.string.phone_choose_from_album)
                            )
                        )
                        dialog.registerListener(
                            this@BackgroundActivity::cameraOptionClickListener,
                            this@BackgroundActivity::albumOptionClickListener
                        )
                        XPopup.Builder(context).hasNavigationBar(false)
                            .asCustom(dialog)
                            .show()
                    }

                    override fun aiPic() {
                        dismiss()
                    }
                })
                try {
                    show(fragmentManager, this::class.java.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }
        }

        // Takes the first URL, or "" for an empty list, and asks the server to make it the
        // background. A missing login sends "" for both id and token.
        viewModel.uploadInfoObs().observe(this) {
            imgUrl = if (it.size > 0) it[0] else ""
            viewModel.changePersonalBgImg(
                getUserLoginInfo()?.id ?: "",
                getUserLoginInfo()?.tokens?.access_token ?: "",
                imgUrl
            )
        }
        // Receives the new background URL: shows a toast, loads it into the square view, stores it
        // as the only entry of `bg_wall_img_url` and persists the login info.
        viewModel.changePersonBgObs().observe(this) {
            Toaster.show(applicationContext.getResourceString(R.string.update_background_img_success))
            Glide.with(applicationContext).asBitmap().load(it).into(mBinding.ivImg)
            personInfo?.bg_wall_img_url = arrayListOf(it)
            saveUserInfo()
        }
    }

    /**
     * 相机图标点击回调
     */
    private fun cameraOptionClickListener() {
        // A callback result of 0 opens the camera; 2 and 1 show different toasts, and any other
        // value does nothing.
        requestPermissions(
            arrayOf(Manifest.permission.CAMERA)
        ) {
            when (it) {
                0 -> {
                    openCameraOrAlbum(true)
                }
                2 -> {
                    Toaster.show(applicationContext.getResourceString(R.string.update_info_need_open_setting))
                }
                1 -> {
                    Toaster.show(applicationContext.getResourceString(R.string.update_info_get_permission_err))
                }
            }
        }
    }

    /**
     * 相册图标点击回调
     */
    private fun albumOptionClickListener() {
        openCameraOrAlbum(false)
    }

    /**
     * 打开本地相册
     * @param camera 是否是相机，true：相机；false：相册
     */
    private fun openCameraOrAlbum(camera: Boolean) {
        // The camera path sets a 1:1 crop engine but no UI style, so `selectorStyle` and its
        // animations are not used here.
        if (camera) {
            PictureSelector.create(this@BackgroundActivity)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(
                    ImageFileCropEngine(
                        applicationContext,
                        1.0f,
                        1.0f
                    )
                )
                .apply {
                    // This writes to the selector's singleton config rather than to this request,
                    // so the portrait lock stays set for later picker sessions.
                    SelectorProviders.getInstance().selectorConfig.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    // Both branches send their result to `zipSelectedImg`; cancelling does
                    // nothing.
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        zipSelectedImg(result)
                    }

                    override fun onCancel() {
                    }
                })
        } else {
            // Single-selection album with the same 1:1 crop, Glide image loading and an edit
            // interceptor that works in the sandbox path.
            PictureSelector.create(this@BackgroundActivity)
                .openGallery(SelectMimeType.ofImage()) //图片类型 全部、图片、音频、视频
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(
                    ImageFileCropEngine(
                        applicationContext,
                        1.0f,
                        1.0f
                    )
                )
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setEditMediaInterceptListener(
                    MeOnMediaEditInterceptListener(
                        getSandboxPath(applicationContext),
                        buildOptions(applicationContext)
                    )
                )
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        zipSelectedImg(result)
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    /**
     * 压缩图片并上传
     */
    private fun zipSelectedImg(result: java.util.ArrayList<LocalMedia?>?) {
        // A null or empty result returns here, so nothing is uploaded. With a one-item list, size
        // 1 passes the check and item 0 is used.
        if ((result?.size ?: 0) < 1) {
            return
        } else {
            // A null first element also ends the call. The cropped file path (`cutPath`) is
            // compressed and uploaded, not the original.
            val selectImg = result?.get(0) ?: return
            viewModel.zipImgAndUpload(
                applicationContext,
                selectImg.cutPath
            )
        }
    }

    /**
     * 保存个人信息
     */
    private fun savePersonalInfo(headImg: String? = null) {
        // Without stored login info nothing is sent. Otherwise the stored fields are resent, and
        // fixed defaults replace a null gender or birthday.
        val userLoginInfo = getUserLoginInfo() ?: return
        viewModel.editUserInfo(
            userLoginInfo.id,
            userLoginInfo.tokens.access_token,
            userLoginInfo.avatarurl,
            userLoginInfo.nickname,
            userLoginInfo.gender ?: "m",
            userLoginInfo.birthday ?: "1990-01-01",
            userLoginInfo.profile_str,
        )
    }

    /**
     * 保存内存中的用户信息
     */
    private fun saveUserInfo() {
        // Copies the profile fields from `personInfo` onto the stored login object; with no stored
        // login, nothing is saved.
        val user = this.personInfo ?: return
        val localUser = getUserLoginInfo()
        localUser?.apply {
            avatarurl = user.avatarurl
            nickname = user.nickname
            profile_str = user.profile_str
            birthday = user.birthday
            gender = user.gender
            wechat_unionid = user.wechat_unionid
            unionid = user.unionid
            bg_wall_img_url = user.bg_wall_img_url
        }
        localUser?.let { saveLoginInfo(it) }
    }

    override fun onDestroy() {
        // Unregisters before `super.onDestroy()`, matching the register call in `initData`, so the
        // bus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: JSInterfaceEvent?) {
        // A null message has a null type and is ignored like any other type.
        if ("choosed_ai_img" != msg?.type) return
        // Feeds the URL into the same observer that normal uploads use, so an AI-picked image goes
        // straight to the background change. A null value becomes "".
        viewModel.uploadInfoObs().postValue(arrayListOf(msg?.value ?: ""))
    }
}
