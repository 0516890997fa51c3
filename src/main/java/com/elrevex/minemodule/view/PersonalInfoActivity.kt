/*
 * Shows a signed-in user's profile and lets them edit it. onResume fetches the profile through the
 * view model, and the LiveData observers in initData copy each result into personInfo, the views
 * and the cached login info. Nickname and profile text are edited in separate input screens that
 * return through onActivityResult; sex and birthday are edited in popups. Every edit ends in
 * submitPersonInfo, which rebuilds the whole update from the text views. For images, the
 * isHeadImage flag set when a dialog opens decides both the crop ratio and how the selected image
 * is uploaded, so it must be set before the picker runs.
 */
package com.elrevex.minemodule.view

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elrevex.minemodule.entity.PersonInfo
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.lxj.xpopupext.popup.TimePickerPopup
import com.lxj.xpopupext.popup.CommonPickerPopup
import com.lxj.xpopupext.listener.CommonPickerListener
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.platform.WeChatInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.elrevex.minemodule.databinding.MineActivityPersonalInfoBinding
import com.elrevex.minemodule.viewmodel.MineCenterViewModel
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.lxj.xpopup.XPopup
import jp.wasabeef.glide.transformations.BlurTransformation
import com.lxj.xpopupext.listener.TimePickerListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * 个人档案
 */
class PersonalInfoActivity : BaseActivity<MineActivityPersonalInfoBinding>() {

    /**
     * Assigned in setupViews; every use goes through ?., so a call made before then silently does
     * nothing.
     */
    private var viewModel: MineCenterViewModel? = null
    /**
     * Last profile received from the view model. It supplies the fallback avatar URL in
     * submitPersonInfo and the source values in syncLoginInfo.
     */
    private var personInfo: PersonInfo? = null
    private var platform: IPlatform? = null
    /**
     * Set in onActivityResult, which runs before onResume, so the next onResume skips one server
     * fetch and then clears the flag.
     */
    private var isReturnedFromEdit = false
    /**
     * These two request codes tell onActivityResult which input screen returned, so they must stay
     * distinct.
     */
    private var requestCodeNickname = 11
    private var requestCodeProfile = 22
    /**
     * Picker positions index this list. submitPersonInfo maps the first entry to "m" and any other
     * text to "f".
     */
    private var sexList = arrayListOf("男", "女")
    private val selectorStyle = PictureSelectorStyle()
    /**
     * Birthdays are shown and submitted in this pattern, for example 1990-05-20.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Shared between the dialog that was opened, the crop ratio and the upload observer. The value
     * in force is whichever dialog was opened last.
     */
    private var isHeadImage = true

    override fun createBinding(): MineActivityPersonalInfoBinding {
        return MineActivityPersonalInfoBinding.inflate(layoutInflater)
    }

    /**
     * Returns -1; the screen's views come from the binding built in createBinding.
     */
    fun getLayoutId(): Int {
        return -1
    }

    /**
     * Wires every click target, obtains the view model, and lifts the save button above the bottom
     * by the status bar height plus 12dp. For example, a 72px status bar plus 12dp at density 3
     * (36px) gives a 108px bottom margin.
     */
    override fun setupViews(): Boolean {
        mBinding.ivBack.setOnClickListener(::onBackClicked)
        mBinding.ivHead.setOnClickListener(::showHeadImgDialog)
        mBinding.btnSave.setOnClickListener(onSaveClicked)
        mBinding.layoutNickname.setOnClickListener(::openNicknameInput)
        mBinding.layoutSex.setOnClickListener(::showSexPicker)
        mBinding.layoutBirthday.setOnClickListener(::showBirthdayPicker)
        mBinding.layoutProfile.setOnClickListener(::openProfileInput)
        mBinding.tvBindWeChat.setOnClickListener(::bindWeChat)
        mBinding.layoutBg.setOnClickListener(::showEditBgDialog)

        // An activity-scoped provider returns the same view model instance across configuration
        // changes.
        viewModel = ViewModelProvider(this)[MineCenterViewModel::class.java]
        (mBinding.btnSave.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0, 0, 0,
            (DisplayUtils.getStatusHeight(this@PersonalInfoActivity)
                    + (DisplayUtils.convertDp2Pixel(12f, applicationContext)).toInt())
        )

        // Assigning flags replaces all existing paint flags, so anti-aliasing has to be switched
        // back on after setting the underline.
        with(mBinding.tvBindWeChat) {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }
        return true
    }

    /**
     * Calendar months are zero-based, so the range runs from 1 January 1970 to 1 February 2022.
     * The default date equals the range start, so the picker opens at 1970 whatever birthday is
     * currently shown.
     */
    private fun showBirthdayPicker(v: View) {
        val selectedDate = Calendar.getInstance().apply {
            set(1970, 0, 1)
        }
        val endDate = Calendar.getInstance().apply {
            set(2022, 1, 1)
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .borderRadius(30f)
            .asCustom(
                TimePickerPopup(this).let {
                    it.setMode(TimePickerPopup.Mode.YMD).setDefaultDate(selectedDate)
                        .setDateRange(selectedDate, endDate)
                        .setTimePickerListener(object : TimePickerListener {
                            // The chosen date goes into the text view first, because
                            // submitPersonInfo reads the birthday from that view.
                            override fun onTimeConfirm(date: Date, v: View?) {
                                val birthday = dateFormat.format(date)
                                mBinding.tvBirthday.text = birthday
                                submitPersonInfo()
                            }

                            override fun onTimeChanged(date: Date) {

                            }

                            override fun onCancel() {
                            }
                        })
                }
            )
            .show()
    }

    /**
     * Marks the next selected image as an avatar. The listeners are registered in the same order
     * as the options, camera first and album second.
     */
    private fun showHeadImgDialog(v: View) {
        isHeadImage = true
        XPopup.Builder(this)
            .hasShadowBg(false)
            .asCustom(
                CommonBtmListDialog(
                    this,
                    "上传头像",
                    arrayListOf("相机", "相册")
                ).apply {
                    registerListener(
                        ::cameraOptionClickListener,
                        ::albumOptionClickListener,
                    )
                }
            )
            .show()
    }

    /**
     * Marks the next selected image as a background, which switches the crop to 4:3 and the upload
     * to the background route.
     */
    private fun showEditBgDialog(v: View) {
        this.isHeadImage = false
        XPopup.Builder(this)
            .hasShadowBg(false)
            .asCustom(
                CommonBtmListDialog(
                    this,
                    "上传背景",
                    arrayListOf("相机", "相册")
                ).apply {
                    registerListener(
                        ::cameraOptionClickListener,
                        ::albumOptionClickListener,
                    )
                }
            )
            .show()
    }

    /**
     * Passes the label and the current nickname to the input screen. The edited text comes back
     * under "editInfo" in onActivityResult.
     */
    private fun openNicknameInput(v: View) {
        val arguments = Bundle().apply {
            putString("title", mBinding.tvNicknameLabel.text.toString())
            putString("defaultValue", mBinding.tvNickname.text.toString())
        }
        openNewActivityForResult(
            "/MineModule/CommonInputActivity",
            arguments, requestCodeNickname
        )
    }

    /**
     * Same flow as the nickname, but opens the multi-line screen under its own request code.
     */
    private fun openProfileInput(view: View) {
        val arguments = Bundle().apply {
            putString("title", mBinding.tvProfileLabel.text.toString())
            putString("defaultValue", mBinding.tvProfile.text.toString())
        }
        openNewActivityForResult(
            "/MineModule/MultiLineInputActivity",
            arguments, requestCodeProfile
        )
    }

    private fun showSexPicker(v: View) {
        val popup = CommonPickerPopup(this).setPickerData(sexList)
        popup.setCommonPickerListener(object : CommonPickerListener {
            // pos indexes sexList, so the shown text is exactly what submitPersonInfo compares
            // against.
            override fun onItemSelected(pos: Int, data: String) {
                mBinding.tvSex.text = sexList[pos]
                submitPersonInfo()
            }

            override fun onCancel() {
            }
        })
        val builder = XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .borderRadius(30f)
            .asCustom(popup)
        builder.show()
    }

    /**
     * Does nothing when the profile already has a WeChat union id. Otherwise it creates the WeChat
     * platform once, reuses it on later taps, and starts a login whose outcome arrives in
     * platformActionListener.
     */
    private fun bindWeChat(v: View) {
        if (!TextUtils.isEmpty(personInfo?.wechat_unionid)) {
            return
        }
        if (this.platform == null || this.platform !is WeChat) {
            this.platform = WeChat().initData(application).observe(this)
                .setPlatFormActionListener(platformActionListener)
        }
        this.platform?.login()
    }

    /**
     * Shows the cached avatar right away, then registers the observers. Without stored login info
     * it returns before registering any observer or setting the selector animation.
     */
    override fun initData() {
        val loginInfo = UserUtils.getLoginInfo() ?: return
        Glide.with(this).load(loginInfo.avatarurl)
            .error(R.mipmap.ic_default_head_img)
            .into(mBinding.ivHead)

        viewModel?.personInfoLiveData?.observe(this) { personInfo ->
            this.personInfo = personInfo
            refreshPersonInfoViews()
            syncLoginInfo()
        }
        // A successful save replaces the profile, hides the loader shown by submitPersonInfo, and
        // refreshes the views and the cache.
        viewModel?.saveSuccessLiveData?.observe(this) {
            getLoaderOrNull()?.hide()
            personInfo = it
            ToastUtils.showToast(applicationContext, "保存成功！")
            personInfo?.apply {
                bg_wall_img_url = it.bg_wall_img_url
            }
            refreshPersonInfoViews()
            syncLoginInfo()
        }
        // Failure path: besides the toast, refreshing from personInfo puts back the last server
        // values, dropping any edit that was just typed or picked.
        viewModel?.messageLiveData?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
            refreshPersonInfoViews()
            getLoaderOrNull()?.hide()
        }

        viewModel?.selectedImagesLiveData?.observe(this) {
            // Background images are uploaded directly; avatars go through the profile update
            if (!isHeadImage) {
                // An empty list sends an empty URL, while a list such as ["x"] sends "x".
                val url = if (it.size > 0) {
                    it[0]
                } else {
                    ""
                }
                viewModel?.uploadAvatarUrl(
                    UserUtils.getLoginInfo()?.id.orEmpty(),
                    UserUtils.getLoginInfo()?.tokens?.access_token.orEmpty(),
                    url
                )
                return@observe
            }
            // Avatars go through the full profile update with the new URL; an empty list does
            // nothing.
            if (it.size > 0) {
                submitPersonInfo(it[0])
            }
        }
        // Applies the bound account's data directly to the views. Unlike refreshPersonInfoViews,
        // it sets no error image for the avatar and leaves the background unchanged.
        viewModel?.bindWeChatLiveData?.observe(this) {
            ToastUtils.showToast(applicationContext, "绑定成功！")
            personInfo = it
            Glide.with(applicationContext).load(it.avatarurl).into(mBinding.ivHead)
            mBinding.tvIdNumber.text = it.idnumber
            mBinding.tvPhone.text = it.phonenumber
            mBinding.tvNickname.text = it.nickname
            mBinding.tvSex.text = if ("m" == it.gender) {
                "男"
            } else {
                "女"
            }
            mBinding.tvBirthday.text = it.birthday
            mBinding.tvProfile.text = it.profile_str
            mBinding.bindWxLayout.visibility =
                if (TextUtils.isEmpty(it.wechat_unionid)) View.VISIBLE else View.GONE
            syncLoginInfo()
        }

        // Shows the new background blurred with radius 25 and replaces the stored background list
        // with a single element, so the cache keeps only this URL.
        viewModel?.bgLiveData?.observe(this) {
            ToastUtils.showToast(applicationContext, "成功更新背景！")
            Glide.with(applicationContext).asBitmap()
                .load(it).transform(BlurTransformation(25)).into(mBinding.ivBg)
            personInfo?.apply {
                val bgUrls = arrayOf(it)
                bg_wall_img_url = arrayListOf(*bgUrls)
            }
            syncLoginInfo()
        }

        // This animation is applied only to the gallery picker, through selectorStyle.
        val windowStyle = PictureWindowAnimationStyle()
        windowStyle.activityEnterAnimation = R.anim.ps_anim_up_in
        windowStyle.activityExitAnimation = R.anim.ps_anim_down_out
        selectorStyle.windowAnimationStyle = windowStyle
    }

    private val onSaveClicked: (View) -> Unit = {
        submitPersonInfo()
    }

    /**
     * The url argument overrides the avatar, falling back to the current profile's avatar and then
     * to "". All other fields come from the text views. The loader shown here is hidden by the
     * save-success or message observer.
     */
    private fun submitPersonInfo(url: String? = null) {
        val loginInfo = UserUtils.getLoginInfo() ?: return
        getLoaderOrNull()?.show()
        viewModel?.also {
            it.updatePersonInfo(
                loginInfo.id,
                loginInfo.tokens.access_token,
                url ?: personInfo?.avatarurl ?: "",
                mBinding.tvNickname.text.toString(),
                if ("男" == mBinding.tvSex.text.toString()) "m" else "f",
                mBinding.tvBirthday.text.toString(),
                mBinding.tvProfile.text.toString()
            )
        }
    }

    /**
     * Writes the server profile into the cached login info and saves it. The id number and phone
     * number are not copied, and nothing happens while personInfo is null.
     */
    private fun syncLoginInfo() {
        val personInfo = personInfo ?: return
        val loginInfo = UserUtils.getLoginInfo()
        loginInfo?.also {
            it.avatarurl = personInfo.avatarurl
            it.nickname = personInfo.nickname
            it.profile_str = personInfo.profile_str
            it.birthday = personInfo.birthday
            it.gender = personInfo.gender
            it.wechat_unionid = personInfo.wechat_unionid
            it.unionid = personInfo.unionid
            it.bg_wall_img_url = personInfo.bg_wall_img_url
        }
        if (loginInfo != null) {
            UserUtils.saveLoginInfo(loginInfo)
        }
    }

    /**
     * Only results that carry extras are handled, and resultCode is not checked. A missing
     * "editInfo" sets null text, which then gets submitted as an empty string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.extras?.also {
            when (requestCode) {
                requestCodeNickname -> {
                    isReturnedFromEdit = true
                    mBinding.tvNickname.text = it.get("editInfo")?.toString()
                    submitPersonInfo()
                }
                requestCodeProfile -> {
                    isReturnedFromEdit = true
                    mBinding.tvProfile.text = it.get("editInfo")?.toString()
                    submitPersonInfo()
                }
            }
        }
    }

    /**
     * Refetches the profile on every resume except the one right after an edit screen returns,
     * when the submitted values would otherwise be raced by a fetch.
     */
    override fun onResume() {
        super.onResume()
        if (isReturnedFromEdit) {
            isReturnedFromEdit = false
            return
        }
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.fetchPersonInfo(
            loginInfo.id,
            loginInfo.tokens.access_token
        )
    }

    private val platformActionListener = object : PlatformActionListener {
        // Only a WeChatInfo response leads to binding; any other response type is ignored.
        override fun onComplete(platform: IPlatform, resp: PlatformResp) {
            when (resp) {
                is WeChatInfo -> bindWeChatAccount(resp)
                else -> {}
            }
        }

        override fun onError(platform: IPlatform, throwable: Throwable) {
            ToastUtils.showToast(applicationContext, throwable.message)
        }

        override fun onCancel(platform: IPlatform) {
            ToastUtils.showToast(applicationContext, "取消绑定")
        }
    }

    /**
     * Sends the WeChat union id and open id together with the cached user's id, token and phone
     * number.
     */
    private fun bindWeChatAccount(resp: WeChatInfo) {
        val loginInfo = UserUtils.getLoginInfo() ?: return
        this.viewModel?.requestBindWeChat(
            loginInfo.id,
            loginInfo.tokens.access_token,
            loginInfo.phonenumber,
            resp.unionid,
            resp.openid
        )
    }

    private fun cameraOptionClickListener() {
        // The camera needs the camera permission plus both storage permissions. In the callback, 0
        // opens the camera, and 1 and 2 show different toasts, the second pointing the user to
        // settings.
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            when (it) {
                1 -> ToastUtils.showToast(applicationContext, "未允许该功能所需权限！")
                2 -> ToastUtils.showToast(applicationContext, "请前往设置同意相关应用权限！")
                0 -> openPictureSelector(true)
            }
        }
    }

    private fun albumOptionClickListener() {
        // The album needs only the storage permissions; the result codes are handled as in the
        // camera path.
        requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
        ) {
            when (it) {
                1 -> ToastUtils.showToast(applicationContext, "未允许该功能所需权限！")
                2 -> ToastUtils.showToast(applicationContext, "请前往设置同意相关应用权限！")
                0 -> openPictureSelector(false)
            }
        }
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    /**
     * finishAfterTransition lets any activity transition run in reverse before closing.
     */
    override fun onBackPressed() {
        finishAfterTransition()
    }

    /**
     * Crops avatars at 1:1 and backgrounds at 4:3. Both paths send results to onCameraResult, and
     * cancelling does nothing.
     */
    private fun openPictureSelector(isCamera: Boolean) {
        var cropWidth = 1
        var cropHeight = 1
        if (!isHeadImage) {
            cropWidth = 4
            cropHeight = 3
        }
        if (isCamera) {
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                .setCropEngine(ImageFileCropEngine(applicationContext, cropWidth.toFloat(), cropHeight.toFloat()))
                .apply {
                    // Sets portrait orientation on the picker library's shared config object, not
                    // on this builder alone.
                    SelectorProviders.getInstance().selectorConfig.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        onCameraResult(result)
                    }

                    override fun onCancel() {

                    }
                })
        } else {
            // Gallery picking is single-select and uses the app's Glide engine, UI style and edit
            // interceptor.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(ImageFileCropEngine(applicationContext, cropWidth.toFloat(), cropHeight.toFloat()))
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setEditMediaInterceptListener(
                    MeOnMediaEditInterceptListener(
                        getSandboxPath(applicationContext),
                        buildOptions(applicationContext)
                    )
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        onCameraResult(result)
                    }

                    override fun onCancel() {

                    }
                })
        }
    }

    /**
     * Uploads the cropped file path of the first item and ignores any others; a null or empty
     * result returns early.
     */
    private fun onCameraResult(result: ArrayList<LocalMedia>?) {
        if ((result?.size ?: 0) < 1) {
            return
        }
        result?.get(0)?.also { selectImg ->
            viewModel?.uploadAvatarFile(applicationContext, selectImg.cutPath)
        }
    }

    /**
     * Rebuilds all views from personInfo. When the background list is empty or null, the
     * background already shown is left in place.
     */
    private fun refreshPersonInfoViews() {
        personInfo?.also {
            Glide.with(applicationContext).load(it.avatarurl)
                .error(R.mipmap.ic_default_head_img)
                .into(mBinding.ivHead)
            mBinding.tvIdNumber.text = it.idnumber
            mBinding.tvPhone.text = it.phonenumber
            mBinding.tvNickname.text = it.nickname
            mBinding.tvSex.text = if ("m" == it.gender) {
                "男"
            } else {
                "女"
            }
            mBinding.tvBirthday.text = it.birthday
            mBinding.tvProfile.text = it.profile_str
            mBinding.bindWxLayout.visibility =
                if (TextUtils.isEmpty(it.wechat_unionid)) View.VISIBLE else View.GONE
            if ((it.bg_wall_img_url?.size ?: 0) > 0) {
                Glide.with(applicationContext)
                    .asBitmap()
                    .load(it.bg_wall_img_url?.get(0) ?: "")
                    .transform(BlurTransformation(25))
                    .into(mBinding.ivBg)
            }
        }
    }
}
