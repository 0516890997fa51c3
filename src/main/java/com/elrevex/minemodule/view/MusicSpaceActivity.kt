/*
 * The musician space screen: it wires its buttons to navigation routes and dialogs, and observes
 * the view model's LiveData streams for the account, pushed passes, on-sale passes, refresh
 * requests and unread count. Each onResume reloads the account, the pushed-pass list and the
 * unread count. Every pushed-pass list delivered to the observer starts the publishing flow: no
 * pass shows a prompt, one pass is used directly, and several open a chooser. That flow ends in a
 * video-or-image dialog, then permissions, then the picture selector, then the upload route.
 * specialId is set from the chosen pass before the media dialog opens, so the upload bundle
 * carries it.
 */
package com.elrevex.minemodule.view

import android.content.pm.ActivityInfo
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.jzvd.Jzvd
import com.elrevex.minemodule.dialog.GoToMusicPcDialog
import com.elrevex.minemodule.dialog.MonthSubscribePriceDialog
import com.elrevex.minemodule.entity.OnSalePass
import com.elrevex.minemodule.entity.UserAccountEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.ChoosePublishPassDialog
import com.elrevex.resourcelib.dialog.ChooseVideoAndImgDialog
import com.elrevex.resourcelib.dialog.CommonPromptDialog
import com.elrevex.resourcelib.entity.PushedPassListEntity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.commonlibrary.base.BaseApplication
import databinding.ActivityMusicSpaceBinding
import dialogs.PassPlaySpecialDialog
import kotlin.Pair
import selector.CacheDirUtils
import selector.EditMediaInterceptor
import selector.GridItemSelectAnimListener
import selector.SelectorImageEngine
import util.ArouterNavigator
import viewmodel.MusicSpaceViewModel
import java.io.File
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

class MusicSpaceActivity : BaseActivity<ActivityMusicSpaceBinding>() {

    /**
     * Lazy, so the provider is resolved on first use in initData or onResume, after the activity
     * exists, and the same instance is then reused.
     */
    private val viewModel by lazy { ViewModelProvider(this)[MusicSpaceViewModel::class.java] }

    /**
     * Stays false until the first account arrives, so a subscribe click before that opens the
     * price dialog.
     */
    private var memberOpen: Boolean = false
    /**
     * Kept as a field so the sure callback can dismiss the same instance it belongs to. Each
     * openMonthSubscribePrice call replaces it.
     */
    private var subscribePriceDialog: MonthSubscribePriceDialog? = null

    private var musicianStatus: String? = null
    /**
     * Holds the chosen pass's id for the upload bundle. A null or empty id from the entity is
     * stored as "".
     */
    private var specialId: String = ""

    /**
     * 图片选择器样式
     */
    private val selectorStyle = PictureSelectorStyle()

    override fun inflateBinding(): ActivityMusicSpaceBinding = ActivityMusicSpaceBinding.inflate(layoutInflater)

    /**
     * applyWindowAnimation runs first so selectorStyle already has its animations before any
     * gallery can be opened.
     */
    override fun initListeners(): Boolean {
        applyWindowAnimation()

        mBinding.ttvBack.setOnClickListener(::onBackClick)
        mBinding.btnGotoMusicpc.setOnClickListener(::onGotoMusicianPcListener)
        mBinding.tvUnreadCount.setOnClickListener(::onUnreadClick)
        mBinding.imgRefresh.setOnClickListener(::onRefreshClick)
        mBinding.imgAllpass.setOnClickListener(::onAllPassClick)
        mBinding.viewAccount.setOnClickListener(::onAccountClick)
        mBinding.viewCoterie.setOnClickListener(::onCoterieClick)
        mBinding.viewSubscribe.setOnClickListener(::onSubscribeClick)
        return true
    }

    /**
     * All observers are bound to this activity's lifecycle. The loads started in onResume and
     * refreshAll deliver their results through these.
     */
    override fun initData() {
        viewModel.userAccountLiveData.observe(this, this::onUserAccountChanged)
        viewModel.needRefreshLiveData.observe(this, this::onNeedRefresh)
        viewModel.onSalePassListLiveData.observe(this, this::onOnSalePassListChanged)
        viewModel.pushedPassListLiveData.observe(this, this::onPushedPassListChanged)
        viewModel.unreadCountLiveData.observe(this, this::onUnreadChanged)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onUnreadClick(view: View) {
        viewModel.markUnreadRead("")
    }

    private fun onRefreshClick(view: View) {
        viewModel.refreshAll()
    }

    private fun onAllPassClick(view: View) {
        ArouterNavigator.navigate("/MineModule/AllPassActivity")
    }

    private fun onAccountClick(view: View) {
        ArouterNavigator.navigate("/MineModule/MyAccountPageActivity")
    }

    private fun onCoterieClick(view: View) {
        navigateTo("/ChatModule/CoterieMainPageActivity")
    }

    /**
     * memberOpen comes from the last observed account: an open membership goes to the detail page,
     * otherwise the price dialog opens.
     */
    private fun onSubscribeClick(view: View) {
        if (memberOpen) {
            navigateTo("/MineModule/SubscribeDetailActivity")
        } else {
            openMonthSubscribePrice()
        }
    }

    private fun onUserAccountChanged(entity: UserAccountEntity) {
        // A null status counts as not open.
        memberOpen = entity.memberOpenStatus ?: false
        musicianStatus = entity.musician_status
    }

    /**
     * Both cases open the same web route under the "webUrl" key. A non-empty list uses the on-sale
     * URL; an empty one uses the empty-pass URL.
     */
    private fun onOnSalePassListChanged(data: List<OnSalePass>) {
        if (data.size > 0) {
            val bundle = Bundle()
            bundle.putString("webUrl", Constants.onSalePassWebUrl())
            ArouterNavigator.navigate("/app/WebActivity", bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("webUrl", Constants.emptyPassWebUrl())
            ArouterNavigator.navigate("/app/WebActivity", bundle)
        }
    }

    private fun onUnreadChanged(count: String?) {

        // Shown for any value other than "0", so "0" hides the badge and "5" or "12" shows it.
        mBinding.tvMusicUnRead.visibility = if ((count != "0")) View.VISIBLE else View.GONE
        mBinding.tvMusicUnRead.text = count

        // The 4 dp padding is applied left and right only for counts that are not exactly one
        // character. "7" gets zero padding, while "12" gets pad on both sides.
        val pad = DisplayUtils.convertDp2Pixel(4f, this).toInt()
        DisplayUtils.convertDp2Pixel(3f, this)

        if (count?.length == 1) {
            mBinding.tvMusicUnRead.setPadding(0, 0, 0, 0)
        } else {
            mBinding.tvMusicUnRead.setPadding(pad, 0, pad, 0)
        }
    }

    private fun ignoreRecordAudio(fragment: Fragment, type: Int) {}

    /**
     * 相册选择结果监听
     */
    private class GalleryResultListener(
        private val callBack: (ArrayList<LocalMedia>) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        /**
         * Null or empty results never reach callBack, so callers can read media[0] without
         * checking the size.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (result != null && result.size != 0) callBack(result)
        }

        /**
         * Cancelling does nothing, so a dialog that the caller dismisses only inside callBack
         * stays open.
         */
        override fun onCancel() {}
    }

    /**
     * 相机录制结果监听
     */
    private class CameraResultListener(
        private val callBack: (ArrayList<LocalMedia>) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        /**
         * Filters results the same way as GalleryResultListener: camera results reach callBack
         * only when there is at least one item.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (result != null && result.size != 0) callBack(result)
        }

        override fun onCancel() {}
    }

    /**
     * 将自定义选择类型转换为PictureSelector可识别的类型
     */
    private fun Int.mapMediaType(): Int = when (this) {
        // Only 0, 1 and 3 have their own types. Any other code, including 2, opens all media
        // types.
        0 -> SelectMimeType.ofImage()
        1 -> SelectMimeType.ofVideo()
        3 -> SelectMimeType.ofAudio()
        else -> SelectMimeType.ofAll()
    }

    /**
     * 检查所需权限后打开图片选择器
     */
    private fun checkPermission(
        isCamera: Boolean,
        type: Int,
        callBack: (ArrayList<LocalMedia>) -> Unit
    ) {
        // All four permissions are requested together. Code 0 opens the selector; 1 and 2 only
        // show a toast, so callBack never runs when a permission is refused.
        requestPermission(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.RECORD_AUDIO
        ) { code ->
            when (code) {
                0 -> openPictureSelector(isCamera, type, callBack)

                1 -> {
                    ToastUtils.showToast(
                        BaseApplication.getInstance().applicationContext, "未允许该功能所需权限！"
                    )
                }

                2 -> ToastUtils.showToast(
                    BaseApplication.getInstance().applicationContext, "请前往设置同意相关应用权限！"
                )
            }
        }
    }

    /**
     * 图片选择方法
     * @param isCamera 是否打开相机
     * @param entrance 媒体类型(0-图片，1-视频，3-音频，其他-全部)
     * @param callBack 结果回调
     */

    private fun openPictureSelector(
        isCamera: Boolean,
        entrance: Int,
        callBack: (ArrayList<LocalMedia>) -> Unit
    ) {
        val selector = PictureSelector.create(this)

        if (isCamera) {
            // The portrait orientation is written to the PictureSelectionConfig singleton inside
            // apply, not through a builder call, before forResult starts the camera.
            selector.openCamera(entrance.mapMediaType()).apply {
                PictureSelectionConfig.getInstance().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }.forResult(CameraResultListener(callBack))
        } else {
            // The gallery allows up to 30 items and uses selection mode 2 for images (entrance 0)
            // and 1 for every other type. Edits go through EditMediaInterceptor using the app's
            // sandbox path and options.
            selector.openGallery(entrance.mapMediaType())
                .setImageEngine(SelectorImageEngine.createEngine()).setRequestedOrientation(-1)
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(if (entrance == 0) 2 else 1)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener()).setMaxSelectNum(30)
                .setEditMediaInterceptListener(
                    EditMediaInterceptor(
                        CacheDirUtils.getSandboxPath(BaseApplication.getInstance().applicationContext),
                        CacheDirUtils.buildOptions(BaseApplication.getInstance().applicationContext)
                    )
                ).setRecordAudioInterceptListener(::ignoreRecordAudio)
                .forResult(GalleryResultListener(callBack))
        }
    }


    /**
     * Attaches the enter and exit animations to the shared selectorStyle, which
     * openPictureSelector hands to the gallery.
     */
    private fun applyWindowAnimation() {
        with(PictureWindowAnimationStyle()) {
            setActivityEnterAnimation(R.anim.ps_anim_up_in)
            setActivityExitAnimation(R.anim.ps_anim_down_out)
            selectorStyle.setWindowAnimationStyle(this)
        }
    }

    /**
     * Confirming dismisses the dialog first, then starts the scan permission flow.
     */
    private fun onGotoMusicianPcListener(v: View) {
        val dialog = GoToMusicPcDialog(this)
        dialog.setSureCallback {
            dialog.dismiss()
            scan()
        }
        am.a_2.a_3(this).a(dialog).show()
    }

    /**
     * The value the dialog hands to its sure callback is passed straight to subscribeMonthPrice
     * after the dialog is dismissed.
     */
    private fun openMonthSubscribePrice() {
        subscribePriceDialog = MonthSubscribePriceDialog(this)
        subscribePriceDialog?.setSureCallback {
            subscribePriceDialog?.dismiss()
            viewModel.subscribeMonthPrice(it)
        }
        am.a_2.a_3(this).p(true).a(subscribePriceDialog).show()

    }

    /**
     * Reloading the pushed-pass list here means each resume that delivers a list to the observer
     * opens one of the publishing dialogs again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadUserAccount()
        viewModel.loadPushedPassList()
        viewModel.loadUnreadCount()
    }


    /**
     * Requests the same permissions as checkPermission except RECORD_AUDIO. On grant it opens the
     * scan route with an empty specialId, not the field.
     */
    private fun scan() {
        requestPermission(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        ) { code ->
            when (code) {
                0 -> {
                    val bundle = Bundle().apply { putString("specialId", "") }
                    navigateTo("/CreatorModule/ScanActivity", bundle)
                }

                1 -> {
                    ToastUtils.showToast(
                        BaseApplication.getInstance().applicationContext, "未允许该功能所需权限！"
                    )
                }

                2 -> ToastUtils.showToast(
                    BaseApplication.getInstance().applicationContext, "请前往设置同意相关应用权限！"
                )
            }
        }
    }

    /**
     * Opens the gallery, not the camera, and passes entrance through as the media-type code.
     */
    private fun selectPublishMedia(entrance: Int, callBack: (ArrayList<LocalMedia>) -> Unit) {
        if (entrance == 1) {
            checkPermission(false, entrance, callBack)

        } else {
            checkPermission(false, entrance, callBack)
        }
    }

    /**
     * Only true triggers a reload, and it reloads the account and pass list but not the unread
     * count.
     */
    private fun onNeedRefresh(v: Boolean) {
        if (v) {
            viewModel.loadUserAccount()
            viewModel.loadPushedPassList()
        }
    }

    /**
     * Branches on the list size. 0 shows the no-pass prompt, 1 takes that pass's specialId
     * directly, and 2 or more open the chooser.
     */
    private fun onPushedPassListChanged(data: Pair<Int, ArrayList<PushedPassListEntity>>) {
        val size = data.second.size
        if (size == 0) {
            showNoPassDialog()
        } else {
            if (size != 1) {
                onBtnChoosePassClickListener()
            } else {
                specialId = if (data.second[0].specialId.isNullOrEmpty()) "" else data.second[0].specialId!!
                showPublishPassTypeDialog()
            }
        }
    }

    /**
     * Reads the list from the LiveData value rather than a parameter and returns quietly if
     * nothing has been posted yet.
     */
    private fun onBtnChoosePassClickListener() {
        val data = viewModel.pushedPassListLiveData.value ?: return
        val dialog = ChoosePublishPassDialog(this)
        am.a_2.a_3(this).s(-1).h(true).a(dialog).show()
        dialog.setVisiblePersonInfo(true)
        dialog.setOnChooseListener {
            dialog.dismiss()
            // Reads the value again at choose time. `it` is the chosen position and indexes into
            // data.second.
            val data = viewModel.pushedPassListLiveData.value ?: return@setOnChooseListener

            specialId = if (data.second[it].specialId.isNullOrEmpty()) "" else data.second[it].specialId!!
            showPublishPassTypeDialog()
        }
        // The pair's first element goes in as the total count and its second as the list shown.
        dialog.setTotalCount(data.first)
        dialog.setPassList(data.second)


    }

    /**
     * Tells the user to create a PASS before posting PASS updates. The primary button opens the
     * logged-in user's artist page with dragging disabled.
     */
    private fun showNoPassDialog() {

        val promptDialog = CommonPromptDialog(this)
        am.a_2.a_3(this).p(true)
            .q(DisplayUtils.convertDp2Pixel(320f, applicationContext).toInt())
            .a(promptDialog).show()
        promptDialog.setTitle("提示").setContentText(
            "\n请先创建一个PASS，才能发布PASS动态\n如要发布个人动态，请前往个人主页\n"
        ).setPrimaryText("发布个人动态").setContentGravity(Gravity.CENTER)
            .setContentTextSize(14f).setContentLineSpacing(DisplayUtils.convertDp2Pixel(5f, applicationContext))
            .setContentColor(q4.a_2.c(applicationContext, R.color.color_333333)).setCloseVisible(true)
            .setPrimaryAndDividerVisible(true).setPrimaryListener {
                val bundle = Bundle()
                // If there is no login info, a null id is put under "queryUserID".
                bundle.putString("queryUserID", UserUtils.getLoginInfo()?.id)
                bundle.putBoolean("canDrag", false)
                ArouterNavigator.navigate("/ArtistModule/ArtistInfoPageActivity", bundle)
            }
    }

    private fun showPublishPassTypeDialog() {
        val dialog = ChooseVideoAndImgDialog(this)
        // The video choice selects media type 1; the other choice selects type 0 (images).
        dialog.setOnItemClickListener { isVideo ->
            if (isVideo) {
                selectPublishMedia(1) { media ->
                    dialog.dismiss()

                    // Only the first selected item is used. The result listeners guarantee at
                    // least one item.
                    val selectedFile = media[0]?.realPath?.let { File(it) }
                    val fileSize = selectedFile?.length()
                    val videoDuration = getVideoDuration(selectedFile?.absolutePath)

                    // Durations come in milliseconds, so only clips from 15 s to 3 h pass, as long
                    // as the file is not over 2,147,483,648 bytes. A 10 s clip (10000) is
                    // rejected, and so is a failed read, which returns 0.
                    if (videoDuration < 15000 || videoDuration > 10_800_000 ||
                        (fileSize != null && fileSize > 2_147_483_648)) {

                        // The special dialog is posted 500 ms later on the main thread. An
                        // exception from show, such as FragmentManager refusing after state is
                        // saved, is logged instead of crashing.
                        Handler(Looper.getMainLooper()).postDelayed({
                            val specialDialog = PassPlaySpecialDialog.newInstance()
                            try {
                                specialDialog.show(supportFragmentManager, specialDialog.javaClass.simpleName)
                            } catch (e: Exception) {
                                Log.e("", e.toString())
                            }
                        }, 500)

                    } else {
                        // The upload route receives the video path, the current specialId and
                        // video mode set to true.
                        val data = Bundle().apply {
                            putString("localVideoPath", selectedFile?.absolutePath)
                            putString("specialId", specialId)
                            putBoolean("isUploadVideoMode", true)
                        }
                        navigateTo("/CreatorModule/UploadPassDynamicActivity", data)
                        Jzvd.l()
                    }
                }
            }else{
                selectPublishMedia(0) { media ->
                    dialog.dismiss()
                    // Each selected item adds one path in selection order, with "" for an item
                    // that has no realPath, so the list size matches the selection.
                    val imgList = arrayListOf<String>()
                    media.forEach { item ->
                        val file = item?.realPath?.let { File(it) }
                        val path = file?.absolutePath ?: ""
                        imgList.add(path)
                    }
                    val data = Bundle().apply {
                        putStringArrayList("imgList", imgList)
                        putBoolean("isUploadVideoMode", false)
                        putString("specialId", specialId)
                    }
                    navigateTo("/CreatorModule/UploadPassDynamicActivity", data)
                    Jzvd.l()

                }
            }



        }

        am.a_2.a_3(this).s(-1).h(true).a(dialog).show()
        dialog.setVisiblePersonInfo(true)
    }

    /**
     * Returns the duration in milliseconds from the file's metadata. A missing key, a bad path or
     * any exception from setDataSource yields 0. release has its own catch, so a release failure
     * cannot replace the returned value.
     */
    private fun getVideoDuration(videoPath: String?): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
