/*
 * Lets the signed-in user change their avatar, nickname, signature and cover image, and bind or
 * unbind social and web links shown in a list. Clicks open image pickers, input screens,
 * confirmation dialogs or OAuth flows. Their results come back through picker callbacks,
 * onActivityResult, the Bilibili OAuth callback, an EventBus event or the PlatformActionListener
 * methods, and each becomes a call on PersonalInfoViewModel. The LiveData observers registered in
 * initData then update personInfo, redraw the views and copy the profile into stored login info.
 * Shared flags (uploadIsHeadImg, needSyncWeiboDynamic, isFromOnActivityResult) carry intent from
 * the step that starts an async flow to the step that handles its result.
 */
package com.elrevex.oldprojectmodule.view.personinfo

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bilibili.lib.accountoauth.OAuthManager
import com.bumptech.glide.Glide
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.hjq.toast.Toaster
import com.elrevex.oldprojectmodule.databinding.MineActivityEditPersonInfoBinding
import com.elrevex.oldprojectmodule.entity.LinkDataEntity
import com.elrevex.oldprojectmodule.entity.PersonInfo
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.bindwx.UpdateWeChatHeadImgDialog
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.user.saveLoginInfo
import com.valmelio.businessmudule.utils.sendMessage
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.businessmudule.wechat.ResultEntity
import com.valmelio.businessmudule.wechat.WBChat
import com.valmelio.businessmudule.wechat.WbChatInfo
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.businessmudule.wechat.isWxAppInstalledAndSupported
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.openNewActivityForResult
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements PlatformActionListener so that the current social platform reports its authorization
 * outcome back to onComplete, onError or onCancel.
 */
class EditPersonInfoActivity : BaseActivity<MineActivityEditPersonInfoBinding>() ,
    PlatformActionListener {

    /**
     * Latest profile from the server. It stays null until the first response, and until then
     * resetPersonInfo and saveUserInfo do nothing.
     */
    private var personInfo: PersonInfo? = null
    /**
     * Chooses the crop ratio and where an uploaded image goes. When true, the crop is 1:1 and the
     * URL is saved as the avatar. When false, the crop is 4:3 and the URL is sent as the
     * background image.
     */
    private var uploadIsHeadImg = true

    /**
     * Current social platform (WBChat or WeChat). initWB and initWX replace it only when it is of
     * the other kind.
     */
    private var platform: IPlatform? = null
    /**
     * When true, the next successful Weibo authorization is used to sync dynamics instead of
     * binding the account. Every authorization outcome clears it.
     */
    var needSyncWeiboDynamic = false

    internal val viewModel: PersonalInfoViewModel by lazy {
        ViewModelProvider(this).get(PersonalInfoViewModel::class.java)
    }

    /**
     * Bilibili OAuth client. It stays null if construction throws, and then every Bilibili action
     * becomes a no-op.
     */
    private var manager: OAuthManager? = null
    /**
     * Set when returning from the nickname or signature input screens. It makes the next onResume
     * skip its profile reload, which would otherwise let resetPersonInfo overwrite the freshly
     * edited text before the save completes.
     */
    private var isFromOnActivityResult = false
    private var isClickToAuth = false

    companion object {
        const val RES_CODE_NICKNAME = 11
        const val RES_CODE_PERSONAL_SIGN = 22
        const val RES_CODE_AUTH_BILIBILI = 101

        const val RES_CODE_AUTH_WB = 32973
    }

    override fun viewBinding() = MineActivityEditPersonInfoBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        // Opens the focus-on reply settings screen. In the simple app version this button and the
        // link list are hidden.
        mBinding.btnFocusOn.setOnClickListener {
            openNewActivity("/ChatModule/FocusOnReplySettingActivity")
        }

        if (currentAppIsSimpleVersion()) {
            mBinding.btnFocusOn.visibility = View.GONE
            mBinding.linkLayout.visibility = View.GONE
        }
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        setViewPaddingNavigation(mBinding.rootView, this)
        // Needed for onMessageEvent to receive events. It is balanced by unregister in onDestroy.
        EventBus.getDefault().register(this)
        // Creates the Weibo platform up front, so a sync whose token has expired can re-authorize
        // through platform right away.
        initWB()
        initBilibili()

        // The gallery path of openCameraOrAlbum uses this animation through selectorStyle, a field
        // that is already initialized at construction.
        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in)
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out)
        selectorStyle.windowAnimationStyle = windowAnimationStyle

        mBinding.titleBackBtn.setOnClickListener { finish() }
        mBinding.constraintAvatar.setOnClickListener(headImgClickListener)
        mBinding.constraintNickname.setOnClickListener(nickNameClickListener)
        mBinding.constraintIntro.setOnClickListener(signClickListener)
        mBinding.ivCover.setOnClickListener(this::editBgClickListener)

        mBinding.recycler.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = linkAdapter
        }

        // Each profile response updates the views and the stored login. The focus button shows
        // only when musician_status is "2" and the app is not the simple version.
        viewModel.personInfoObs().observe(this) {
            hideLoadingView()
            personInfo = it
            resetPersonInfo()
            saveUserInfo()
            mBinding.btnFocusOn.setVisibility(if ("2" == it.musician_status && !currentAppIsSimpleVersion()) View.VISIBLE else View.GONE)
        }

        // The list is replaced in place because the adapter was built on this same linkData
        // instance. A new list would not reach it.
        viewModel.linkDataEntityObs().observe(this) {
            if (linkData.size > 0) {
                linkData.clear()
            }
            linkData.addAll(it)
            linkAdapter.notifyDataSetChanged()
        }

        // A successful edit replaces personInfo with the server result and redraws the views and
        // stored login from it.
        viewModel.editPersonInfoObs().observe(this) {
            hideLoadingView()
            personInfo = it
            Toaster.show(applicationContext.getResourceString(R.string.update_person_info_success))
            personInfo?.let { info ->
                info.bg_wall_img_url = it.bg_wall_img_url
            }
            resetPersonInfo()
            saveUserInfo()
        }

        // On failure the views are redrawn from the last personInfo. This reverts a nickname or
        // signature that onActivityResult had already written into the text views.
        viewModel.errorMsg().observe(this) {
            hideLoadingView()
            ToastUtils.showToast(applicationContext, it)
            resetPersonInfo()
            hideLoadingView()
        }

        // Receives the uploaded URLs and uses only the first. For a background, an empty list
        // still calls changePersonalBgImg with "". For an avatar, an empty list is ignored;
        // otherwise savePersonalInfo(url) sends the URL as the new avatar.
        viewModel.uploadInfoObs().observe(this) {
            if (!uploadIsHeadImg) {
                viewModel.changePersonalBgImg(
                    getUserLoginInfo()?.id ?: "",
                    getUserLoginInfo()?.tokens?.access_token ?: "",
                    if (it.size > 0) {
                        it[0]
                    } else "")
            } else {
                if (it.size > 0) {
                    savePersonalInfo(it[0])
                }
            }
        }

        // Shows the new cover at once and stores it as a one-element list, so saveUserInfo
        // persists it.
        viewModel.changePersonBgObs().observe(this) {
            Toaster.show(applicationContext.getResourceString(R.string.update_background_img_success))
            Glide.with(applicationContext).load(it).into(mBinding.ivCover)
            personInfo?.let { ps ->
                ps.bg_wall_img_url = arrayListOf(it)
            }
            saveUserInfo()
        }

        // Adding, saving, removing or binding a link each reload the link list through userLink.
        viewModel.linkAddObs().observe(this) { viewModel.userLink() }
        viewModel.saveWbObs().observe(this) { viewModel.userLink() }

        viewModel.linkRemoveObs().observe(this) {
            Toaster.show(applicationContext.getResourceString(R.string.update_person_info_operate_ok))
            viewModel.userLink()
        }

        viewModel.bindDouYinObs().observe(this) {
            Toaster.show(applicationContext.getResourceString(R.string.update_person_info_operate_ok))
            viewModel.userLink()
        }

        // When the server reports an expired Weibo token, re-authorization starts.
        // needSyncWeiboDynamic is still true, so onComplete retries getSyncWb with the new token.
        // Otherwise the sync is done and the flag is cleared.
        viewModel.syncWbObs().observe(this) {
            if (it.tokenOutOfDate == true) {
                this.platform?.auth(this, "")
            } else {
                needSyncWeiboDynamic = false
                Toaster.show(applicationContext.getResourceString(R.string.update_person_info_sync_ok))
            }
        }

        viewModel.bindBiliYinObs().observe(this) { viewModel.userLink() }

        // After the WeChat head-image update, the profile is fetched again so the avatar view and
        // stored login pick it up.
        viewModel.updateWxHeadImgObs().observe(this) {
            hideLoadingView()
            getUserLoginInfo()?.let { f ->
                viewModel.getUserInfo(f.id, f.tokens.access_token)
            }
        }

        checkDefaultHeadImg()
    }

    private fun initBilibili() {
        // Any exception leaves manager null, so getBilibiliCode and the Bilibili branch of
        // onActivityResult do nothing.
        try {
            this.manager = OAuthManager(this, "YOUR_BILIBILI_APP_KEY", packageName)
            manager?.setOAuthCallback(object : OAuthManager.IOauthCallback {
                // The authorization code goes to biliBind. Its observer, bindBiliYinObs, reloads
                // the links.
                override fun onGetCode(code: String, msg: String) {
                    viewModel.biliBind(code)
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initWB() {
        // Reuses an existing WBChat, so repeated clicks on the Weibo link keep one instance with
        // this activity as its listener.
        if (platform !is WBChat) {
            platform = WBChat().initData(application).observe(this)
                .setPlatFormActionListener(this)
        }
    }

    private fun initWX() {
        // Same reuse rule as initWB, but for WeChat. Calling it replaces a WBChat held in
        // platform.
        if (platform !is WeChat) {
            platform = WeChat().initData(application).observe(this)
                .setPlatFormActionListener(this)
        }
    }

    override fun onDestroy() {
        // Unregisters from EventBus and releases the OAuth client before the base teardown.
        EventBus.getDefault().unregister(this)
        this.manager?.finish()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Skips exactly one resume after an input result. Clearing the flag lets later resumes
        // reload again.
        if (isFromOnActivityResult) {
            isFromOnActivityResult = false
            return
        }
        // With no stored login, nothing is requested. Otherwise the profile and the links are
        // refreshed on every resume.
        getUserLoginInfo() ?: return
        getUserLoginInfo()?.let { f ->
            viewModel.getUserInfo(f.id, f.tokens.access_token)
            viewModel.userLink()
        }
    }

    /**
     * 同步用户信息信息
     */
    private fun resetPersonInfo() {
        // Does nothing until a profile has arrived.
        val user = personInfo ?: return

        // Avatar corner radius of 20dp in pixels. For example, at density 3 it is 60 px.
        val cornerRadius = DisplayUtils.convertDp2Pixel(20f, applicationContext)
        mBinding.ivAvatar.loadImage(user.avatarurl, R.mipmap.ic_default_head_img, cornerRadius = cornerRadius.toInt())
        mBinding.tvNickname.text = user.nickname
        mBinding.tvIntro.text = user.profile_str
        // The cover is loaded only when at least one background URL exists. Otherwise the current
        // cover image stays.
        if ((user.bg_wall_img_url?.size ?: 0) > 0) {
            Glide.with(applicationContext).asBitmap().load(user.bg_wall_img_url?.get(0) ?: "").into(mBinding.ivCover)
        }
    }

    /**
     * Copies profile fields into the stored login info. Null strings become "", while birthday,
     * gender and background list are copied as they are. It returns early if personInfo or the
     * stored login is missing.
     */
    private fun saveUserInfo() {
        personInfo ?: return
        val user = getUserLoginInfo()
        user?.avatarurl = personInfo?.avatarurl ?: ""
        user?.nickname = personInfo?.nickname ?: ""
        user?.profile_str = personInfo?.profile_str ?: ""
        user?.birthday = personInfo?.birthday
        user?.gender = personInfo?.gender
        user?.wechat_unionid = personInfo?.wechat_unionid ?: ""
        user?.unionid = personInfo?.unionid ?: ""
        user?.bg_wall_img_url = personInfo?.bg_wall_img_url
        user?.let {
            saveLoginInfo(it)
        }
    }

    /**
     * 选取照片
     */
    private fun openCameraOrAlbum(isOpenCamera: Boolean) {
        val w: Float
        val h: Float
        // Crop ratio: 4:3 for a background, 1:1 for an avatar.
        if (!uploadIsHeadImg) {
            w = 4F
            h = 3F
        } else {
            w = 1F
            h = 1F
        }
        val cAction = PictureSelector.create(this)
        if (isOpenCamera) {
            cAction.openCamera(SelectMimeType.ofImage())
                .setCropEngine(ImageFileCropEngine(applicationContext, w, h))
                .apply {
                    // Forces portrait on the selector's config before the camera result is
                    // requested.
                    SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    forResult(object : OnResultCallbackListener<LocalMedia?> {
                        override fun onResult(result: ArrayList<LocalMedia?>?) {
                            zipSelectedImg(result)
                        }

                        override fun onCancel() {
                        }
                    })
                }
        } else {
            // The gallery is single-select with the same crop ratio. Edited files are written to
            // the app sandbox path.
            cAction.openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(ImageFileCropEngine(applicationContext, w, h))
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setEditMediaInterceptListener(MeOnMediaEditInterceptListener(getSandboxPath(applicationContext), buildOptions(applicationContext)))
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        zipSelectedImg(result)
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    private fun zipSelectedImg(result: ArrayList<LocalMedia?>?) {
        // Uses only the first result, and its cropped file path, for compression and upload. Empty
        // or null results and cancels do nothing.
        if ((result?.size ?: 0) < 1) return
        result?.get(0)?.let { m ->
            viewModel.zipImgAndUpload(applicationContext, m.cutPath)
        }
    }

    /**
     * 选择拍照
     */
    private val headImgClickListener = View.OnClickListener {
        // Marks the next pick as an avatar before the dialog opens, so both the crop ratio and the
        // upload observer treat it that way.
        uploadIsHeadImg = true
        CommonBtmListDialog(
            this,
            applicationContext.getResourceString(R.string.phone_choose_title_upload_avatar),
            arrayListOf(
                applicationContext.getResourceString(R.string.phone_choose_from_camera),
                applicationContext.getResourceString(R.string.phone_choose_from_album)
            )
        ).apply {
            // Passes the camera and album handlers in the same order as the two option labels.
            registerListener(this@EditPersonInfoActivity::cameraOptionClickListener, this@EditPersonInfoActivity::albumOptionClickListener)
        }.let {
            XPopup.Builder(this).hasNavigationBar(false).asCustom(it).show()
        }
    }

    internal fun cameraOptionClickListener() {
        requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            { res ->
                when (res) {
                    // The result code chooses the action: 0 opens the camera, 1 shows a permission
                    // error, 2 asks the user to open settings. Other codes do nothing.
                    0 -> openCameraOrAlbum(true)
                    1 -> Toaster.show(applicationContext.getResourceString(R.string.update_info_get_permission_err))
                    2 -> Toaster.show(applicationContext.getResourceString(R.string.update_info_need_open_setting))
                }
            }
        )
    }

    internal fun albumOptionClickListener() {
        openCameraOrAlbum(false)
    }

    /**
     * 更改昵称
     */
    private val nickNameClickListener = View.OnClickListener {
        // Passes the field label as the title and the current nickname as the default. The result
        // returns under RES_CODE_NICKNAME.
        openNewActivityForResult(
            "/OldProjectModule/CommonInputActivity",
            Bundle().apply {
                putString("title", mBinding.tvNicknameTxt.text.toString())
                putString("defaultValue", mBinding.tvNickname.text.toString())
            },
            RES_CODE_NICKNAME
        )
    }

    /**
     * 个性签名
     */
    private val signClickListener = View.OnClickListener {
        // Same pattern as the nickname, for the multi-line signature under RES_CODE_PERSONAL_SIGN.
        openNewActivityForResult(
            "/OldProjectModule/MultiLineInputActivity",
            Bundle().apply {
                putString("title", mBinding.tvIntroTxt.text.toString())
                putString("defaultValue", mBinding.tvIntro.text.toString())
            },
            RES_CODE_PERSONAL_SIGN
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data or extras are dropped. This also applies to the Bilibili and Weibo
        // results forwarded below.
        data ?: return
        data.extras ?: return
        Log.d("-----------", requestCode.toString())
        when (requestCode) {
            RES_CODE_NICKNAME -> {
                isFromOnActivityResult = true
                // The edited text goes into the view first, because savePersonalInfo reads both
                // nickname and signature from the views. For example, entering "Ann" sends
                // nickname "Ann" with the current signature.
                mBinding.tvNickname.text = data.extras!!.get("editInfo")?.toString()
                savePersonalInfo()
            }
            RES_CODE_PERSONAL_SIGN -> {
                isFromOnActivityResult = true
                mBinding.tvIntro.text = data.extras!!.get("editInfo")?.toString()
                savePersonalInfo()
            }
            // Hands the Bilibili OAuth result to the manager, which then calls onGetCode. Nothing
            // happens if manager is null.
            RES_CODE_AUTH_BILIBILI -> manager?.onActivityResult(requestCode, resultCode, data)
            // Wraps the result in a ResultEntity with this activity and passes it to sendMessage.
            32973 -> sendMessage(25, ResultEntity(requestCode, resultCode, data, this))
        }
    }

    /**
     * 保存用户信息相关
     */
    private fun savePersonalInfo(headImg: String? = null) {
        // Sends a full profile update and shows loading until the edit or error observer hides it.
        // The avatar comes from headImg, then the current avatar, then "". A missing gender
        // becomes "m", and a missing birthday gets a fixed default date.
        val user = getUserLoginInfo() ?: return
        showLoadingView()
        viewModel.editUserInfo(
            user.id,
            user.tokens.access_token,
            headImg ?: personInfo?.avatarurl ?: "",
            mBinding.tvNickname.text.toString(),
            user.gender ?: "m",
            user.birthday ?: "1990-01-01",
            mBinding.tvIntro.text.toString())
    }

    /**
     * 更改背景
     */
    private fun editBgClickListener(v: View) {
        // Opens the background screen with the first cover URL, or "" if there is none.
        openNewActivity("/OldProjectModule/BackgroundActivity", Bundle().apply {
            putString("imgUrl", personInfo?.bg_wall_img_url?.getOrNull(0) ?: "")
        })
    }

    private val selectorStyle = PictureSelectorStyle()
    /**
     * Shared with linkAdapter by reference, so it must be changed in place.
     */
    private val linkData = arrayListOf<LinkDataEntity>()
    /**
     * Built lazily on first access in initData. It handles clicks on an item's root and on its
     * sync text.
     */
    private val linkAdapter by lazy {
        LinkAdapter(linkData).apply {
            addChildClickViewIds(com.elrevex.oldprojectmodule.R.id.rootView, com.elrevex.oldprojectmodule.R.id.tv_sync_dynamic)
            setOnItemChildClickListener { adapter, view, position ->
                val itemData = adapter.getItem(position) as LinkDataEntity
                when (view.id) {
                    com.elrevex.oldprojectmodule.R.id.rootView -> {
                        // Items are matched by linkName. Three names go through platform
                        // authorization; every other name edits a link URL in dialogs.
                        when (itemData.linkName) {
                            "\u6296\u97f3" -> {
                                // For this escaped name, a non-empty link means it is bound, so a
                                // confirmation leads to removeLink. An empty link starts
                                // authorization through getTikTokCode.
                                if (TextUtils.isEmpty(itemData.socialLink).not()) {
                                    UnbindWbTipDialog(this@EditPersonInfoActivity, "\u6296\u97f3").apply {
                                        registerListener {
                                            this.dismiss()
                                            viewModel.removeLink("\u6296\u97f3")
                                        }
                                    }.let {
                                        // The confirmation is shown as a popup at most 320dp wide.
                                        XPopup.Builder(BaseApplication.getInstance())
                                            .maxWidth(DisplayUtils.convertDp2Pixel(320f, adapter.context).toInt())
                                            .asCustom(it).show()
                                    }
                                } else {
                                    getTikTokCode()
                                }
                            }
                            "\u5fae\u535a" -> {
                                if (TextUtils.isEmpty(itemData.socialLink).not()) {
                                    UnbindWbTipDialog(this@EditPersonInfoActivity, "\u5fae\u535a").apply {
                                        registerListener {
                                            this.dismiss()
                                            viewModel.removeLink("\u5fae\u535a")
                                        }
                                    }.let {
                                        XPopup.Builder(BaseApplication.getInstance())
                                            .maxWidth(DisplayUtils.convertDp2Pixel(320f, adapter.context).toInt())
                                            .asCustom(it).show()
                                    }
                                } else {
                                    // Unbound Weibo: clearing needSyncWeiboDynamic makes
                                    // onComplete bind the account instead of syncing. initWB makes
                                    // sure platform is a WBChat before auth.
                                    isClickToAuth = true
                                    needSyncWeiboDynamic = false
                                    initWB()
                                    platform?.auth(this@EditPersonInfoActivity, "")
                                }
                            }
                            "bilibili" -> {
                                // For Bilibili, "none" also counts as unbound. For example,
                                // socialLink "none" leads to getBilibiliCode.
                                if (TextUtils.isEmpty(itemData.socialLink).not() && itemData.socialLink != "none") {
                                    UnbindWbTipDialog(this@EditPersonInfoActivity, "bilibili").apply {
                                        registerListener {
                                            this.dismiss()
                                            viewModel.removeLink("bilibili")
                                        }
                                    }.let {
                                        XPopup.Builder(BaseApplication.getInstance())
                                            .maxWidth(DisplayUtils.convertDp2Pixel(320f, adapter.context).toInt())
                                            .asCustom(it).show()
                                    }
                                } else {
                                    getBilibiliCode()
                                }
                            }
                            else -> {
                                // With no link yet, a dialog collects a URL and userLinkCreate
                                // stores it. If createInstance returns null, nothing is shown.
                                if (TextUtils.isEmpty(itemData.socialLink)) {
                                    EditLinkDialog.createInstance(itemData.linkName)?.let { dialog ->
                                        dialog.onSureListener = (object : EditLinkDialog.OnSureListener {
                                            override fun onSure(value: String) {
                                                dialog.dismiss()
                                                viewModel.userLinkCreate(itemData.linkName, value)
                                            }
                                        })
                                        try {
                                            // Exceptions thrown by show are only logged, so the
                                            // click simply does nothing.
                                            dialog.show(supportFragmentManager, dialog::class.java.simpleName)
                                        } catch (e: Exception) {
                                            Log.e("", e.toString())
                                        }
                                    }

                                } else {
                                    // An existing link opens a change dialog. Confirming opens a
                                    // fresh input dialog for the new URL. Deleting passes the
                                    // dialog's value to userLinkCreate.
                                    EditChangeLinkDialog.createInstance(itemData.linkName, itemData.socialLink ?: "")?.let { dialog ->
                                        dialog.onSureListener = (object : EditChangeLinkDialog.OnSureListener {
                                            override fun onSure() {
                                                dialog.dismiss()
                                                EditLinkDialog.createInstance(itemData.linkName)?.let { dialog ->
                                                    dialog.onSureListener = (object : EditLinkDialog.OnSureListener {
                                                        override fun onSure(value: String) {
                                                            dialog.dismiss()
                                                            viewModel.userLinkCreate(itemData.linkName, value)
                                                        }
                                                    })
                                                    try {
                                                        dialog.show(supportFragmentManager, dialog::class.java.simpleName)
                                                    } catch (e: Exception) {
                                                        Log.e("", e.toString())
                                                    }
                                                }
                                            }

                                            override fun onDelete(value: String) {
                                                dialog.dismiss()
                                                viewModel.userLinkCreate(itemData.linkName, value)
                                            }

                                        })

                                        try {
                                            dialog.show(supportFragmentManager, dialog::class.java.simpleName)
                                        } catch (e: Exception) {
                                            Log.e("", e.toString())
                                        }
                                    }

                                }
                            }
                        }
                    }
                    com.elrevex.oldprojectmodule.R.id.tv_sync_dynamic -> {
                        // The sync text on an item starts the Weibo dynamic sync confirmation.
                        onSyncWbListener()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
        // Only WBChat results are handled here.
        when (platform) {
            is WBChat -> {
                val user = resp as WbChatInfo
                // A pending sync calls getSyncWb with the token, uid and expiry as a string. It
                // clears the flag and returns.
                if (needSyncWeiboDynamic) {
                    viewModel.getSyncWb(user.accessToken ?: "", user.uid ?: "", user.expiresIn.toString())
                    needSyncWeiboDynamic = false
                    return
                } else {
                    // Otherwise the account is bound. A profile URL built from the uid is stored
                    // as the link, and the uid and token are saved. Both observers reload the
                    // links.
                    val wb = "https://weibo.com/u/${user.uid}"
                    viewModel.userLinkCreate("\u5fae\u535a", wb)

                    viewModel.saveWB(user.uid ?: "", user.accessToken ?: "")
                }
            }
        }
        // Clears the flag after any outcome, so a later authorization is not mistaken for a sync.
        // onError and onCancel do the same.
        needSyncWeiboDynamic = false
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
        needSyncWeiboDynamic = false
    }

    override fun onCancel(platform: IPlatform) {
        needSyncWeiboDynamic = false
    }

    private fun getTikTokCode() {
        // Starts authorization with the requested scopes. This class receives an event of type
        // "authorization_for_tiktok" in onMessageEvent and passes its value to bindDouYin.
        val api = DouYinOpenApiFactory.create(this)
        val req = Authorization.Request()
        req.scope = "trial.whitelist,user_info"
        req.clientKey = "YOUR_DOUYIN_CLIENT_KEY"
        api.authorize(req)
    }

    /**
     * Delivered on the main thread. A null event, or one with a null value, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(activityEvent: JSInterfaceEvent?) {
        when (activityEvent?.type) {
            "authorization_for_tiktok" -> {
                viewModel.bindDouYin(activityEvent?.value ?: return)
            }
            else -> {
            }
        }
    }

    private fun onSyncWbListener() {
        // After the user confirms, the flag is set before getSyncWb is called. If the server
        // reports an expired token, the syncWbObs observer starts Weibo authorization and
        // onComplete completes the sync.
        val dialog = SyncWbDynamicDialog(this)
        dialog.registerListener {
            dialog.dismiss()
            needSyncWeiboDynamic = true
            viewModel.getSyncWb()
        }

        XPopup.Builder(this)
            .isViewMode(true)
            .maxWidth(DisplayUtils.convertDp2Pixel(320f, this).toInt())
            .asCustom(dialog)
            .show()
    }

    private fun getBilibiliCode() {
        // Does nothing if the OAuth client failed to initialize.
        manager?.startOauth()
    }

    /**
     * Remembers the last head-image dialog, so showBindWxDialog does not stack a second one.
     */
    private var mUpdateWeChatHeadImgDialog: UpdateWeChatHeadImgDialog? = null

    private fun checkDefaultHeadImg() {
        // The dialog is offered only when the stored avatar is the default image and WeChat is
        // installed. It is shown after a 300 ms delay posted to the main looper.
        val isInstalledWx = isWxAppInstalledAndSupported(BaseApplication.getInstance())

        if (checkIsDefaultImg() && isInstalledWx) {
            Handler(Looper.getMainLooper()).postDelayed({
                showBindWxDialog()
            }, 300)
        }
    }

    private fun showBindWxDialog() {
        // Returns while a dialog is already showing.
        if (mUpdateWeChatHeadImgDialog?.isShow == true) {
            return
        }
        // Creates, stores and shows the dialog. It is destroyed on dismiss. When the dialog
        // reports success, the profile is fetched again.
        UpdateWeChatHeadImgDialog(this).also { d ->
            mUpdateWeChatHeadImgDialog = d
        }.also { d ->
            XPopup.Builder(this)
                .navigationBarColor(Color.WHITE)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .asCustom(d)
                .show()
        }.also { d ->
            mUpdateWeChatHeadImgDialog?.registerOnOperateResultListener {
                if (it) {
                    getUserLoginInfo()?.let { f ->
                        viewModel.getUserInfo(f.id, f.tokens.access_token)
                    }
                }
            }
        }
    }

    private fun checkIsDefaultImg(): Boolean {
        // Returns false when there is no stored login. Otherwise it compares the stored avatar
        // with the fixed default image URL.
        val loginInfo = getUserLoginInfo() ?: return false
        return loginInfo.avatarurl == "https://assets.example/user.png"
    }
}
