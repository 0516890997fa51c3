/*
 * Lets the signed-in user edit their profile (avatar, nickname, bio and background image) and
 * manage a list of social links that can be bound, unbound or typed in by hand. User actions call
 * methods on EditPersonInfoViewModel, and the LiveData observers registered in initData write the
 * results back into personInfo, linkList and the views. After each profile change they also copy
 * the profile fields into the stored login info. Third-party grants come back three ways: the
 * Weibo platform listener methods, onActivityResult for the bilibili manager and forwarded Weibo
 * results, and an EventBus subscription that binds Douyin. initData has to run before any tap
 * handler, because it creates the Weibo platform and the OAuth manager those handlers use and
 * registers the EventBus subscriber that onDestroy later removes.
 */
package com.elrevex.minemodule.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bilibili.lib.accountoauth.OAuthManager
import com.bumptech.glide.Glide
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.elrevex.minemodule.R
import com.elrevex.minemodule.dialog.SyncWbDynamicDialog
import com.elrevex.minemodule.dialog.UnbindWbTipDialog
import com.elrevex.minemodule.entity.LinkDataEntity
import com.elrevex.minemodule.entity.PersonInfo
import com.elrevex.resourcelib.R as ResR
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ResultEntity
import com.elrevex.resourcelib.platform.WBChat
import com.elrevex.resourcelib.platform.WbChatInfo
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.loadImage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.commonlibrary.base.BaseApplication
import viewbinding.EditPersonInfoBinding
import linkdialog.LinkInputDialog
import linkdialog.AccountInputDialog
import viewmodel.EditPersonInfoViewModel
import adapters.LinkAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picture.PictureImageEngine
import picture.GridItemSelectAnimListener
import picture.ImageCropEngine
import picture.EditMediaInterceptor
import picture.CacheDirUtils
import popup.XPopup
import douyin.DouyinAuthManager
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.ext.setViewPaddingStatus

class EditPersonInfoActivity : BaseActivity<EditPersonInfoBinding>(), PlatformActionListener {
    private var platform: IPlatform? = null
    private var authorizing = false
    private lateinit var manager: OAuthManager
    /**
     * Controls two things. It sets the crop ratio in openImagePicker, 1:1 when true and 4:3 when
     * false. It also decides where an uploaded image goes in the uploadImgData observer: an avatar
     * save when true, a background update when false.
     */
    private var useSquareCrop = true
    /**
     * Set when a nickname or bio edit comes back, so the next onResume skips the server reload.
     * onActivityResult runs before onResume, and a reload there would overwrite the just-edited
     * text before the save finishes.
     */
    private var resultReturned = false
    private val viewModel by lazy { ViewModelProvider(this).get(EditPersonInfoViewModel::class.java) }
    private var personInfo: PersonInfo? = null
    private val selectorStyle = PictureSelectorStyle()
    /**
     * The adapter is built on this same list instance, so updates have to change it in place with
     * clear and addAll. Assigning a new list would never reach the adapter.
     */
    private val linkList: MutableList<LinkDataEntity> = ArrayList()
    /**
     * True while a Weibo dynamic sync is in progress. It makes onComplete carry on the sync with
     * the fresh token instead of binding a new link. onCancel, onError and onComplete all reset it
     * to false.
     */
    private var bindingWeibo = false
    /**
     * Row taps are routed by link name. The three platform names start an authorization when the
     * stored link is empty and offer an unbind dialog otherwise. Any other name opens text dialogs
     * to enter or change the link by hand.
     */
    private val linkAdapter: LinkAdapter by lazy {
        LinkAdapter(linkList).apply {
            addChildClickViewIds(R.id.rootView, R.id.tv_sync_dynamic)
            setOnItemChildClickListener { adapter, view, position ->
                val linkData = adapter.getItem(position) as LinkDataEntity
                when (view.id) {
                    R.id.tv_sync_dynamic -> {
                        // The sync button only asks for confirmation here; the actual sync starts
                        // in onSyncWbListener.
                        onSyncWbListener()
                    }
                    R.id.rootView -> {
                        when (linkData.linkName) {
                            "微博" -> {
                                // No stored link means the account is not yet bound. The grant
                                // returns through onComplete, which saves the link and calls
                                // bindWeibo.
                                if (linkData.socialLink.isNullOrEmpty()) {
                                    authorizing = true
                                    platform?.auth(this@EditPersonInfoActivity, "")
                                } else {
                                    val unbindWbTipDialog =
                                        UnbindWbTipDialog(
                                            this@EditPersonInfoActivity, "微博"
                                        )
                                    // The dialog is dismissed before the unbind call, so a second
                                    // tap cannot queue a second unbind for the same entry.
                                    unbindWbTipDialog.setSureClickListener {
                                        unbindWbTipDialog.dismiss()
                                        viewModel.unbindLink("微博")
                                    }
                                    // The popup width is capped at 320dp, converted to pixels for
                                    // the current screen density.
                                    XPopup.Builder(BaseApplication.getAppContext())
                                        .maxWidth(DisplayUtils.convertDp2Pixel(320f, context).toInt())
                                        .asCustom(unbindWbTipDialog).show()
                                }
                            }
                            "抖音" -> {
                                if (linkData.socialLink.isNullOrEmpty()) {
                                    startDouyinAuth()
                                } else {
                                    val unbindWbTipDialog =
                                        UnbindWbTipDialog(
                                            this@EditPersonInfoActivity, "抖音"
                                        )
                                    unbindWbTipDialog.setSureClickListener {
                                        unbindWbTipDialog.dismiss()
                                        viewModel.unbindLink("抖音")
                                    }
                                    XPopup.Builder(BaseApplication.getAppContext())
                                        .maxWidth(DisplayUtils.convertDp2Pixel(320f, context).toInt())
                                        .asCustom(unbindWbTipDialog).show()
                                }
                            }
                            "bilibili" -> {
                                // Unlike the other two platforms, bilibili also treats the literal
                                // value "none" as unbound, so an entry holding it starts an OAuth
                                // login instead of the unbind dialog.
                                if (linkData.socialLink.isNullOrEmpty() || linkData.socialLink == "none") {
                                    startOAuthLogin()
                                } else {
                                    val unbindWbTipDialog =
                                        UnbindWbTipDialog(
                                            this@EditPersonInfoActivity, "bilibili"
                                        )
                                    unbindWbTipDialog.setSureClickListener {
                                        unbindWbTipDialog.dismiss()
                                        viewModel.unbindLink("bilibili")
                                    }
                                    XPopup.Builder(BaseApplication.getAppContext())
                                        .maxWidth(DisplayUtils.convertDp2Pixel(320f, context).toInt())
                                        .asCustom(unbindWbTipDialog).show()
                                }
                            }
                            else -> {
                                // Manual links: an empty entry opens a single input dialog, and
                                // whatever the user types is saved as the link through saveLink.
                                if (linkData.socialLink.isNullOrEmpty()) {
                                    val supportFragmentManager = supportFragmentManager
                                    val linkInputDialog = LinkInputDialog.newInstance(linkData.linkName)
                                    linkInputDialog.setOnInputListener(object : LinkInputDialog.OnInputListener {
                                        override fun onInput(account: String) {
                                            linkInputDialog.dismiss()
                                            viewModel.saveLink(linkData.linkName, account)
                                        }
                                    })
                                    // The show call is wrapped so that an exception thrown by the
                                    // fragment manager is logged rather than ending the activity.
                                    try {
                                        linkInputDialog.show(
                                            supportFragmentManager,
                                            linkInputDialog.javaClass.simpleName
                                        )
                                    } catch (e: Exception) {
                                        Log.e("", e.toString())
                                    }
                                } else {
                                    val supportFragmentManager = supportFragmentManager
                                    // An existing link first shows its current value. Confirming
                                    // saves the value as it is now; choosing change swaps to an
                                    // empty input dialog.
                                    val accountInputDialog =
                                        AccountInputDialog.newInstance(linkData.linkName, linkData.socialLink)
                                    accountInputDialog.setOnActionListener(object : AccountInputDialog.OnActionListener {
                                        override fun onChangeClick() {
                                            accountInputDialog.dismiss()
                                            val linkInputDialog = LinkInputDialog.newInstance(linkData.linkName)
                                            linkInputDialog.setOnInputListener(object : LinkInputDialog.OnInputListener {
                                                override fun onInput(account: String) {
                                                    linkInputDialog.dismiss()
                                                    viewModel.saveLink(linkData.linkName, account)
                                                }
                                            })
                                            try {
                                                linkInputDialog.show(
                                                    supportFragmentManager,
                                                    linkInputDialog.javaClass.simpleName
                                                )
                                            } catch (e: Exception) {
                                                Log.e("", e.toString())
                                            }
                                        }

                                        override fun onConfirm(account: String) {
                                            accountInputDialog.dismiss()
                                            viewModel.saveLink(linkData.linkName, account)
                                        }
                                    })
                                    try {
                                        accountInputDialog.show(
                                            supportFragmentManager,
                                            accountInputDialog.javaClass.simpleName
                                        )
                                    } catch (e: Exception) {
                                        Log.e("", e.toString())
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // The steps run in this order because the tap handlers registered below need the EventBus
        // registration, the Weibo platform and the OAuth manager to already exist.
        setViewPaddingStatus(binding.rootView, this)
        EventBus.getDefault().register(this)
        initWbChat()
        initOAuthManager()
        // This animation style is stored in selectorStyle and applied only when the gallery picker
        // is opened in openImagePicker.
        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.setActivityEnterAnimation(ResR.anim.ps_anim_up_in)
        windowAnimationStyle.setActivityExitAnimation(ResR.anim.ps_anim_down_out)
        selectorStyle.setWindowAnimationStyle(windowAnimationStyle)
        binding.ivBack.setOnClickListener { finish() }
        binding.layoutAvatar.setOnClickListener {
            // Reset to square before the sheet opens, so that both camera and album produce a 1:1
            // crop and the upload is treated as an avatar.
            useSquareCrop = true
            val listener = CommonBtmListDialog(
                this@EditPersonInfoActivity,
                "上传头像",
                arrayListOf("相机", "相册")
            )
            listener.setOptionClickListeners(
                this@EditPersonInfoActivity::cameraOptionClickListener,
                this@EditPersonInfoActivity::albumOptionClickListener
            )
            XPopup.Builder(this@EditPersonInfoActivity).dismissOnTouchOutside(false).asCustom(listener).show()
        }
        binding.layoutNickname.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", binding.tvNicknameTitle.text.toString())
            bundle.putString("defaultValue", binding.tvNickname.text.toString())
            // Request code 11 is matched in onActivityResult, which writes the returned text into
            // the nickname view and saves the profile.
            this@EditPersonInfoActivity.startActivityForRoute(
                "/MineModule/CommonInputActivity",
                bundle,
                11
            )
        }
        binding.layoutProfile.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", binding.tvProfileTitle.text.toString())
            bundle.putString("defaultValue", binding.tvProfile.text.toString())
            // Request code 22 is the bio counterpart of 11, opening the multi-line editor; its
            // result goes to tvProfile.
            this@EditPersonInfoActivity.startActivityForRoute(
                "/MineModule/MultiLineInputActivity",
                bundle,
                22
            )
        }
        binding.ivBackground.setOnClickListener {
            this@EditPersonInfoActivity.openBackgroundSelect(it)
        }
        with(binding.rvLink) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EditPersonInfoActivity.linkAdapter
        }
        // Every load of the profile replaces the cached personInfo, redraws the views and writes
        // the fields into the stored login info.
        viewModel.personInfoData.observe(this, Observer {
            this@EditPersonInfoActivity.personInfo = it
            this@EditPersonInfoActivity.showUserInfo()
            this@EditPersonInfoActivity.syncLoginInfo()
            // The button shows only when musician_status equals "2"; any other value, or a null
            // info, hides it.
            binding.btnFocusOn.visibility = if ("2" == it?.musician_status) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })
        // Refills the shared list in place; see linkList for why the instance is kept.
        viewModel.linkListData.observe(this, Observer {
            if (this@EditPersonInfoActivity.linkList.size > 0) {
                this@EditPersonInfoActivity.linkList.clear()
            }
            this@EditPersonInfoActivity.linkList.addAll(it)
            this@EditPersonInfoActivity.linkAdapter.notifyDataSetChanged()
        })
        // A successful save replaces personInfo with the server's copy, then redraws and persists
        // it, the same as a fresh load.
        viewModel.profileSavedData.observe(this, Observer {
            this@EditPersonInfoActivity.dialog?.hide()
            this@EditPersonInfoActivity.personInfo = it
            ToastUtils.showToast(this@EditPersonInfoActivity.applicationContext, "保存成功！")
            this@EditPersonInfoActivity.personInfo?.bg_wall_img_url =
                it?.bg_wall_img_url
            this@EditPersonInfoActivity.showUserInfo()
            this@EditPersonInfoActivity.syncLoginInfo()
        })
        // Redrawing from personInfo puts back the last saved nickname and bio. onActivityResult
        // wrote the unsaved edit straight into the views, so after a failed save they would
        // otherwise show text the server never stored.
        viewModel.errorMsgData.observe(this, Observer {
            ToastUtils.showToast(this@EditPersonInfoActivity.applicationContext, it)
            this@EditPersonInfoActivity.showUserInfo()
            this@EditPersonInfoActivity.dialog?.hide()
        })
        // For an avatar only the first URL is used, and an empty list does nothing. For a
        // background the first URL is sent, or "" if the list is empty, together with the stored
        // id and token, each defaulting to "".
        viewModel.uploadImgData.observe(this, Observer {
            if (this@EditPersonInfoActivity.useSquareCrop) {
                if (it.size > 0) {
                    this@EditPersonInfoActivity.saveProfile(it[0])
                }
            } else {
                this@EditPersonInfoActivity.viewModel.updateBgWall(
                    UserUtils.getLoginInfo()?.id ?: "",
                    UserUtils.getLoginInfo()?.tokens?.access_token ?: "",
                    if (it.size > 0) it[0] else ""
                )
            }
        })
        // Shows the new background at once and stores it as a one-element list, so that
        // openBackgroundSelect and syncLoginInfo pick it up as the first entry.
        viewModel.bgWallData.observe(this, Observer {
            ToastUtils.showToast(
                this@EditPersonInfoActivity.applicationContext,
                "成功更新背景！"
            )
            Glide.with(this@EditPersonInfoActivity.applicationContext)
                .load(it).into(binding.ivBackground)
            this@EditPersonInfoActivity.personInfo?.bg_wall_img_url =
                arrayListOf(it)
            this@EditPersonInfoActivity.syncLoginInfo()
        })
        // This observer and those for linkRefreshData, operateSuccessData, operateResultData and
        // authRefreshData all reload the link list. Any bind, unbind or save therefore shows up
        // through linkListData.
        viewModel.linkSavedData.observe(this, Observer {
            this@EditPersonInfoActivity.viewModel.loadLinkList()
        })
        viewModel.linkRefreshData.observe(this, Observer {
            this@EditPersonInfoActivity.viewModel.loadLinkList()
        })
        viewModel.operateSuccessData.observe(this, Observer {
            ToastUtils.showToast(this@EditPersonInfoActivity, "操作成功")
            this@EditPersonInfoActivity.viewModel.loadLinkList()
        })
        viewModel.operateResultData.observe(this, Observer {
            ToastUtils.showToast(this@EditPersonInfoActivity, "操作成功")
            this@EditPersonInfoActivity.viewModel.loadLinkList()
        })
        // An expired token starts a new Weibo authorization. bindingWeibo is still true at that
        // point, so onComplete resumes the sync with the new token instead of binding.
        viewModel.syncWbData.observe(this, Observer {
            if (it.tokenOutOfDate == true) {
                this@EditPersonInfoActivity.platform?.auth(this@EditPersonInfoActivity, "")
            } else {
                this@EditPersonInfoActivity.bindingWeibo = false
                ToastUtils.showToast(
                    this@EditPersonInfoActivity.applicationContext,
                    "同步成功"
                )
            }
        })
        viewModel.authRefreshData.observe(this, Observer {
            this@EditPersonInfoActivity.viewModel.loadLinkList()
        })
    }

    private fun cameraOptionClickListener() {
        // The camera path asks for the camera permission as well as storage; the album path asks
        // for storage only.
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            // The callback passes 0 to open the picker, while 1 and 2 each show a different toast
            // and open nothing.
            when (it) {
                0 -> {
                    openImagePicker(true)
                }
                1 -> {
                    ToastUtils.showToast(applicationContext, "未允许该功能所需权限！")
                }
                2 -> {
                    ToastUtils.showToast(applicationContext, "请前往设置同意相关应用权限！")
                }
            }
        }
    }

    private fun albumOptionClickListener() {
        requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            when (it) {
                0 -> {
                    openImagePicker(false)
                }
                1 -> {
                    ToastUtils.showToast(applicationContext, "未允许该功能所需权限！")
                }
                2 -> {
                    ToastUtils.showToast(applicationContext, "请前往设置同意相关应用权限！")
                }
            }
        }
    }

    private fun openBackgroundSelect(view: View) {
        val bundle = Bundle()
        // Passes the first background URL, or "" when there is none or personInfo has not loaded
        // yet.
        bundle.putString("imgUrl", personInfo?.bg_wall_img_url?.getOrNull(0) ?: "")
        startActivityByRoute("/MineModule/BackgroundActivity", bundle)
    }

    private fun initOAuthManager() {
        manager = OAuthManager(this, "YOUR_BILIBILI_APP_KEY", packageName)
        // Only the authorization code is passed on; the state value is ignored, and bindBilibili
        // is called even when the code is null.
        manager.setOAuthCallback(object : OAuthManager.IOauthCallback {
            override fun onGetCode(code: String?, state: String?) {
                viewModel.bindBilibili(code)
            }
        })
    }

    private fun initWbChat() {
        val platform: IPlatform? = this.platform
        // Creates and wires up a WBChat only when the field does not already hold one, so repeated
        // calls keep the existing platform and listener.
        if (platform !is WBChat) {
            this@EditPersonInfoActivity.platform =
                WBChat().initData(application).observe(this)
                    .setPlatFormActionListener(
                        this
                    )
        }
    }

    private fun onSyncWbListener() {
        val syncWbDynamicDialog = SyncWbDynamicDialog(this)
        syncWbDynamicDialog.setSureClickListener {
            syncWbDynamicDialog.dismiss()
            // The flag is set before the sync call, so that a token-expired reply in the
            // syncWbData observer leads onComplete to resume the sync instead of binding.
            bindingWeibo = true
            viewModel.syncWbDynamic()
        }
        XPopup.Builder(this).hasShadowBg(true)
            .maxWidth(DisplayUtils.convertDp2Pixel(320f, this).toInt())
            .asCustom(syncWbDynamicDialog)
            .show()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handled only when the returned intent has extras; a result without extras is
        // ignored for every request code.
        if (data != null) {
            val extras = data.extras
            if (extras != null) {
                Log.d("-----------", requestCode.toString())
                when (requestCode) {
                    11 -> {
                        // Marks that the next onResume must skip the reload; see resultReturned.
                        resultReturned = true
                        val editInfo = extras.get("editInfo")
                        binding.tvNickname.text = editInfo?.toString()
                        // No image is passed, so saveProfile keeps the current avatar URL and
                        // sends the edited text from the views.
                        this.saveProfile()
                    }
                    22 -> {
                        resultReturned = true
                        val editInfo = extras.get("editInfo")
                        binding.tvProfile.text = editInfo?.toString()
                        this.saveProfile()
                    }
                    // bilibili authorization result
                    101 -> {
                        manager.onActivityResult(requestCode, resultCode, data)
                    }
                    // Weibo authorization result, handed to the platform handler
                    32973 -> {
                        sendMessage(
                            25,
                            ResultEntity(requestCode, resultCode, data, this@EditPersonInfoActivity)
                        )
                    }
                }
            }
        }
    }

    override fun onCancel(platform: IPlatform) {
        bindingWeibo = false
    }

    /**
     * Once Weibo authorization finishes, there are two paths. If a sync was pending, the sync
     * continues with the token, uid and expiry and returns right away. Otherwise a profile URL is
     * built from the uid, saved as the Weibo link, and the account is bound with the uid and
     * token.
     */
    override fun onComplete(platform: IPlatform, platformResp: PlatformResp) {
        if (platform is WBChat) {
            val wbChatInfo = platformResp as WbChatInfo
            if (bindingWeibo) {
                viewModel.syncWbDynamic(
                    wbChatInfo.accessToken ?: "",
                    wbChatInfo.uid ?: "",
                    wbChatInfo.expiresIn.toString()
                )
                bindingWeibo = false
                return
            }
            val socialLink = "https://weibo.com/u/${wbChatInfo.uid}"
            viewModel.saveLink("微博", socialLink)
            viewModel.bindWeibo(
                wbChatInfo.uid ?: "",
                wbChatInfo.accessToken ?: ""
            )
        }
        // Non-Weibo platforms land here too, so the flag is cleared on every completion.
        bindingWeibo = false
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
        bindingWeibo = false
    }

    public override fun onDestroy() {
        // Undoes what initData set up: the EventBus registration first, then the OAuth manager's
        // finish call.
        EventBus.getDefault().unregister(this)
        manager.finish()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(jSInterfaceEvent: JSInterfaceEvent?) {
        // Only events of type "authorization_for_tiktok" with a non-null value are handled. The
        // value is passed to bindDouyin, the only Douyin binding call in this class.
        if ("authorization_for_tiktok" == jSInterfaceEvent?.type) {
            jSInterfaceEvent?.value?.let {
                viewModel.bindDouyin(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Consumes the flag once. Every other resume reloads both the profile and the link list,
        // but only while login info is stored.
        if (resultReturned) {
            resultReturned = false
        } else {
            val loginInfo = UserUtils.getLoginInfo()
            if (loginInfo != null) {
                viewModel.loadPersonInfo(
                    loginInfo.id,
                    loginInfo.tokens.access_token
                )
                viewModel.loadLinkList()
            }
        }
    }

    private fun openImagePicker(isCamera: Boolean) {
        var aspectRatioWidth: Float
        var aspectRatioHeight: Float
        // Example: an avatar gets a 1.0 by 1.0 crop, while the non-square case gets 4.0 by 3.0.
        if (this.useSquareCrop) {
            aspectRatioWidth = 1.0f
            aspectRatioHeight = 1.0f
        } else {
            aspectRatioWidth = 4.0f
            aspectRatioHeight = 3.0f
        }
        val pictureSelector = PictureSelector.create(this)
        if (isCamera) {
            val cameraModel = pictureSelector.openCamera(SelectMimeType.ofImage())
            cameraModel.setCropEngine(
                ImageCropEngine(
                    applicationContext,
                    aspectRatioWidth,
                    aspectRatioHeight
                )
            )
            // This sets the orientation on the library's shared config instance, not on the camera
            // model, so it also applies to later picker sessions.
            PictureSelectionConfig.getInstance().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            cameraModel.forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                    this@EditPersonInfoActivity.handleCroppedAvatar(result)
                }

                override fun onCancel() {
                }
            })
        } else {
            // The gallery path adds an image engine, the selector style set up in initData, an
            // animation listener, and an edit interceptor that writes to the app's sandbox cache
            // directory.
            val selectionModel = pictureSelector.openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureImageEngine.createEngine())
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(1)
            selectionModel.setCropEngine(
                ImageCropEngine(
                    applicationContext,
                    aspectRatioWidth,
                    aspectRatioHeight
                )
            )
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setEditMediaInterceptListener(
                    EditMediaInterceptor(
                        CacheDirUtils.getSandboxPath(applicationContext),
                        CacheDirUtils.buildCropOptions(
                            applicationContext
                        )
                    )
                )
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                        this@EditPersonInfoActivity.handleCroppedAvatar(result)
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    private fun showUserInfo() {
        // Does nothing until personInfo is loaded. The avatar is drawn with a 20dp corner radius
        // and a default head image as fallback.
        val info: PersonInfo = personInfo ?: return
        val avatarRadius = DisplayUtils.convertDp2Pixel(20f, applicationContext).toInt()
        binding.ivAvatar.loadImage(
            info.avatarurl,
            ResR.mipmap.ic_default_head_img,
            radius = avatarRadius
        )
        binding.tvNickname.text = info.nickname
        binding.tvProfile.text = info.profile_str
        // The background is loaded only when the list has at least one URL; with an empty list the
        // image view keeps whatever it showed before.
        if ((info.bg_wall_img_url?.size ?: 0) > 0) {
            Glide.with(applicationContext).asBitmap()
                .load(info.bg_wall_img_url?.get(0) ?: "")
                .into(binding.ivBackground)
        }
    }

    private fun saveProfile(img: String? = null) {
        val loginInfo = UserUtils.getLoginInfo() ?: return
        this@EditPersonInfoActivity.dialog?.show()
        // Example: called with no image while personInfo.avatarurl is null, the avatar argument
        // becomes "". Gender and birthday come from login info, with "m" and "1990-01-01" as
        // defaults when absent.
        viewModel.updateProfile(
            loginInfo.id,
            loginInfo.tokens.access_token,
            img ?: personInfo?.avatarurl ?: "",
            binding.tvNickname.text.toString(),
            loginInfo.gender ?: "m",
            loginInfo.birthday ?: "1990-01-01",
            binding.tvProfile.text.toString()
        )
    }

    private fun syncLoginInfo() {
        // Copies the profile fields into the stored login info and saves it, so that code reading
        // UserUtils sees the updated values. It does nothing when personInfo or login info is
        // null.
        val pInfo = personInfo ?: return
        val loginInfo = UserUtils.getLoginInfo()
        if (loginInfo != null) {
            loginInfo.avatarurl = pInfo.avatarurl
            loginInfo.nickname = pInfo.nickname
            loginInfo.profile_str = pInfo.profile_str
            loginInfo.birthday = pInfo.birthday
            loginInfo.gender = pInfo.gender
            loginInfo.wechat_unionid = pInfo.wechat_unionid
            loginInfo.unionid = pInfo.unionid
            loginInfo.bg_wall_img_url = pInfo.bg_wall_img_url
        }
        if (loginInfo != null) {
            UserUtils.saveLoginInfo(loginInfo)
        }
    }

    private fun handleCroppedAvatar(result: ArrayList<LocalMedia?>?) {
        // A null or empty result returns at once. Otherwise only the first item's cutPath, the
        // cropped file, is uploaded. The resulting URL comes back through the uploadImgData
        // observer.
        if ((if (result != null) result.size else 0) < 1) {
            return
        }
        val localMedia: LocalMedia? = result?.get(0)
        if (localMedia != null) {
            viewModel.uploadImage(applicationContext, localMedia.cutPath)
        }
    }

    private fun startOAuthLogin() {
        manager.startOauth()
    }

    override fun initView(): Boolean {
        // The focus button opens its settings screen here, while its visibility is set by the
        // personInfoData observer.
        binding.btnFocusOn.setOnClickListener {
            this@EditPersonInfoActivity.startActivityByRoute("/ChatModule/FocusOnReplySettingActivity")
        }
        return true
    }

    private fun startDouyinAuth() {
        DouyinAuthManager.create(this).let {
            // The request asks for the two scopes listed and is sent through the manager created
            // for this activity.
            Authorization.Request().apply {
                scope = "trial.whitelist,user_info"
                clientKey = "YOUR_DOUYIN_CLIENT_KEY"
                it.authorize(this)
            }
        }
    }

    @ColorInt
    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun createBinding(): EditPersonInfoBinding {
        val from =
            EditPersonInfoBinding.inflate(layoutInflater)
        return from
    }

    companion object
}
