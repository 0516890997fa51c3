/*
 * Lets the user create or edit an album with a name, an intro and a horizontal cover. On start it
 * restores the last album cached in shared preferences into the fields. Tapping the cover opens a
 * camera or album choice, asks for permissions, opens PictureSelector, previews the picked image
 * and uploads it; the view model then posts the uploaded URL back into coverUrl. Submit validates
 * the fields and calls updateSpecial when an album is cached, or addSpecial otherwise. The add
 * result is cached and leads to one of two album screens.
 */
package com.valmelio.creator.view

import com.elrevex.resourcelib.utils.message.navigateTo
import android.Manifest
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valmelio.creator.viewmodel.CreateSpecialViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.utils.SPUtils
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.loadImage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.lxj.xpopup.XPopup
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.CreatorActivityCreateSpecialBinding
import java.io.File

class CreateSpecialActivity : BaseActivity<CreatorActivityCreateSpecialBinding>() {

    companion object

    /**
     * Shared by every gallery opening; initData sets its window animation before any picker can be
     * opened.
     */
    private val selectorStyle: PictureSelectorStyle = PictureSelectorStyle()

    /**
     * Empty means no cover yet. It is filled from the cached album, then replaced by each upload
     * result, and onSaveClick sends whatever it holds at that moment.
     */
    private var coverUrl = ""

    /**
     * ViewModelProvider scoped to this activity returns the same view model across configuration
     * changes, so observers added in initData keep receiving its data.
     */
    private val viewModel: CreateSpecialViewModel by lazy {
        ViewModelProvider(this).get(CreateSpecialViewModel::class.java)
    }
    override fun createBinding(): CreatorActivityCreateSpecialBinding {
        return CreatorActivityCreateSpecialBinding.inflate(layoutInflater)
    }

    fun isStatusBarDarkFont(): Boolean {
        return false
    }

    override fun setupViews(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return -1
    }

    override fun initData() {

        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in)
        windowAnimationStyle.setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out)
        selectorStyle.windowAnimationStyle = windowAnimationStyle

        // Without login info initData stops here, before any click listener or observer is set up.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        val binding = mBinding

        binding.btnBack.setOnClickListener {
            onBackClick(it)
        }

        // Only non-null cached fields overwrite the views; a null field leaves that view as
        // inflated.
        val special = loadSavedSpecial()

        special?.run {
            if (name != null) {
                binding.etSpecialName.setText(name)
            }
            if (img != null) {
                // Seeding coverUrl lets a resubmit without a new picture send the cached cover
                // URL.
                coverUrl = img
                binding.ivCreatorLoadHorizontalImg.loadImage(img)
            }
            if (intro != null) {
                binding.etSpecialIntro.setText(intro)
            }
        }

        binding.ivCreatorLoadHorizontalImg.setOnClickListener {
            onCoverClick(binding, loginInfo, it)
        }
        binding.btnSubmit.setOnClickListener {
            // The cache is read on each tap, so an album saved earlier on this screen is updated
            // rather than created again.
            onSaveClick(binding, loadSavedSpecial(), loginInfo, it)
        }

        // The preview changes at once in onCoverClick, but coverUrl changes only when this upload
        // result arrives, so a submit in between sends the previous value.
        viewModel.getCoverUrlData().observe(this) {
            coverUrl = it
        }

        // The result is cached first, so the next submit finds its specialId and updates the album
        // instead of creating it. A null amberCount counts as 0 and opens AddAmberActivity; 3
        // opens AddAmberHasListActivity.
        viewModel.getAddSpecialData().observe(this) {
            saveSpecialCache(
                Gson().toJson(
                Special(
                    it.name,
                    it.profileImg,
                    it.profileStr,
                    it.id
                )
                )
            )

            val bundle = Bundle()
            bundle.putString("specialName", it.name)
            bundle.putString("specialCover", it.profileImg)
            bundle.putString("specialId", it.id)
            if ((it.amberCount ?: 0) > 0) {
                navigateTo("/CreatorModule/AddAmberHasListActivity", bundle)
            } else {
                navigateTo("/CreatorModule/AddAmberActivity", bundle)
            }
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    /**
     * The checks run in order name, cover, intro, and the first failure shows a toast and returns.
     * The cover check passes when the cached album has a non-null img or coverUrl is non-empty.
     */
    fun onSaveClick(
        binding: CreatorActivityCreateSpecialBinding,
        special: Special?,
        loginInfo: LoginInfo,
        view: View
    ) {
        val name = binding.etSpecialName.text.toString()
        val intro = binding.etSpecialIntro.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请填写专辑名称")
            return
        }
        if (special?.img == null && TextUtils.isEmpty(coverUrl)) {
            ToastUtils.showToast(this, "请添加专辑横版封面")
            return
        }

        if (TextUtils.isEmpty(intro)) {
            ToastUtils.showToast(this, "请输入专辑简介")
            return
        }

        // A cached album with a null specialId is updated with an empty id.
        if (special != null) {
            viewModel.updateSpecial(
                loginInfo.id,
                loginInfo.tokens.access_token,
                special.specialId ?: "", name, coverUrl, intro
            )
        } else {
            viewModel.addSpecial(
                loginInfo.id,
                loginInfo.tokens.access_token,
                "636a066401f6b37fb591ea7d",
                name, coverUrl, intro
            )
        }
    }

    /**
     * Type 0 restricts the picker to images; the local file is shown with Glide before its upload
     * starts.
     */
    fun onCoverClick(
        binding: CreatorActivityCreateSpecialBinding,
        loginInfo: LoginInfo,
        view: View
    ) {
        showCameraOrAlbumDialog("专辑横版封面", 0) {
            Glide.with(this).load(it).into(binding.ivCreatorLoadHorizontalImg)
            viewModel.uploadCover(
                loginInfo.id,
                loginInfo.tokens.access_token,
                it.absolutePath
            )
        }
    }

    /**
     * The first listener passed to registerListener opens the camera and the second the album,
     * matching the order of the two list entries; touching outside does not close the dialog.
     */
    private fun showCameraOrAlbumDialog(
        title: String,
        type: Int,
        callBack: (File) -> Unit
    ) {
        val dialog = CommonBtmListDialog(
            this,
            title,
            mutableListOf("相机", "相册")
        )
        dialog.registerListener({
            checkPermissionAndPick(true, type, callBack)
        }, {
            checkPermissionAndPick(false, type, callBack)
        })
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(dialog)
            .show()
    }

    /**
     * The same camera and storage permissions are requested for both camera and album, and picking
     * starts only on result 0.
     */
    private fun checkPermissionAndPick(isCamera: Boolean, type: Int, callBack: (File) -> Unit) {
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            // 0: granted, 1: denied, 2: denied permanently
            when (it) {
                0 -> {
                    pickMedia(isCamera, type, callBack)
                }
                1 -> ToastUtils.showToast(
                    applicationContext,
                    "未允许该功能所需权限！"
                )
                2 -> ToastUtils.showToast(
                    applicationContext,
                    "请前往设置同意相关应用权限！"
                )
            }
        }
    }

    /**
     * Maps 0 to images, 1 to videos and any other value to all media types.
     */
    private fun getMimeType(type: Int): Int {
        return when (type) {
            0 -> SelectMimeType.ofImage()
            1 -> SelectMimeType.ofVideo()
            else -> SelectMimeType.ofAll()
        }
    }

    /**
     * Both paths hand only the first result to callBack and ignore a null or empty list; a null
     * realPath becomes File(""). The gallery path also allows a single selection only and routes
     * edits through the sandbox path.
     */
    private fun pickMedia(isCamera: Boolean, type: Int, callBack: (File) -> Unit) {
        val selector = PictureSelector.create(this)
        if (isCamera) {
            selector.openCamera(getMimeType(type))
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        if (result.isNullOrEmpty()) return
                        val media = result[0]
                        callBack(File(media?.realPath ?: ""))
                    }

                    override fun onCancel() {
                        // do nothing
                    }
                })
        } else {
            selector
                .openGallery(getMimeType(type))
                .setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setEditMediaInterceptListener(
                    MeOnMediaEditInterceptListener(
                        getSandboxPath(applicationContext),
                        buildOptions(applicationContext)
                    )
                )
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        if (result.isNullOrEmpty()) return
                        val media = result[0]
                        callBack(File(media?.realPath ?: ""))
                    }

                    override fun onCancel() {
                        // do nothing
                    }
                })
        }
    }

    /**
     * 加载缓存的已选择专辑信息
     */
    private fun loadSavedSpecial(): Special? {
        val cacheJson = SPUtils.mInstance.getString("save_create_special")
        return try {
            Gson().fromJson(cacheJson, Special::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 缓存已选择专辑信息
     */
    fun saveSpecialCache(specialJson: String) {
        SPUtils.mInstance.put("save_create_special", specialJson)
    }

    /**
     * 专辑信息缓存实体
     */
    data class Special(
        val name: String?,
        val img: String?,
        val intro: String?,
        val specialId: String?
    )
}
