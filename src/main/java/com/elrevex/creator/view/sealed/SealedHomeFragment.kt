/*
 * Shows the creator's home screen, made of a profile header and a paged list of their works. Each
 * work's action button opens a dialog or page chosen by that work's combineStatus. Requests go
 * through SealedHomeViewModel, and five LiveData observers registered in observeData fill the
 * header, replace or append list pages, show messages and react to shelf and share results. The
 * pageIndex field is shared between the request side and the list observer, which uses it to
 * decide whether to clear the list and which refresh indicator to finish. Uploading a video runs a
 * chain: a camera-or-album sheet, a permission request, the picture selector, and then a 30-second
 * minimum duration check before the upload page opens.
 */
package com.elrevex.creator.view.sealed

import com.elrevex.resourcelib.utils.message.navigateTo
import com.elrevex.creator.adapter.WorkListAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrevex.creator.entity.MyWorkListEntity
import com.elrevex.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.loadImage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R
import com.valmelio.creator.databinding.SealedHomeBinding
import com.valmelio.creator.databinding.SealedHomeHeaderBinding
import com.elrevex.creator.dialog.AuditFailDialog
import com.elrevex.creator.dialog.CopyrightCodeDialog
import com.elrevex.creator.dialog.OfflineVideoDialog
import com.elrevex.creator.dialog.ReviewingDialog
import com.elrevex.creator.dialog.VideoCheckDialog
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils
import com.elrevex.creator.viewmodel.sealed.SealedHomeViewModel
import java.io.File
import java.util.ArrayList

/**
 * reload runs on every resume and whenever the fragment is shown again after being hidden, so the
 * list restarts from page 1 each time the user comes back.
 */
class SealedHomeFragment : BaseFragment<SealedHomeBinding>() {

    /**
     * Shared style for the gallery picker. initWindowAnimation fills in its window animations, and
     * pickMedia hands it to the gallery branch only, not the camera branch.
     */
    private val selectorStyle = PictureSelectorStyle()
    /**
     * Backing list handed to workAdapter. Page 1 results replace its contents and later pages
     * append to it, followed each time by notifyDataSetChanged.
     */
    private var workList = mutableListOf<MyWorkListEntity>()
    /**
     * Page number of the latest request, where 1 is the first page. The work list observer reads
     * this field, not the page that was actually requested, to choose between clearing and
     * appending.
     */
    private var pageIndex = 1
    /**
     * Entity of the last item whose child view was tapped. The dialog callbacks and the
     * shelf-status update read it later, so it must still hold the right item when those run.
     */
    private var currentEntity: MyWorkListEntity? = null

    /**
     * Read once on first use and cached for the fragment's life, so loadWorks and loadUserSummary
     * keep using that snapshot. The retry branch below reads login info afresh instead.
     */
    private val userInfo: LoginInfo? by lazy { com.elrevex.resourcelib.utils.UserUtils.getLoginInfo() }

    private val viewModel by lazy {
        ViewModelProvider(this).get(SealedHomeViewModel::class.java)
    }

    private val headerLayout by lazy {
        SealedHomeHeaderBinding.inflate(layoutInflater)
    }

    /**
     * Built lazily so the child click handler is attached only once. The listener records the
     * tapped entity, then branches first on which view was tapped and then on combineStatus.
     */
    private val workAdapter by lazy {
        WorkListAdapter(workList).apply {
            addChildClickViewIds(R.id.tv_up_and_down, R.id.tv_manage, R.id.container)
            setOnItemChildClickListener { adapter, view, position ->
                currentEntity = adapter.getItem(position) as MyWorkListEntity
                when (view.id) {
                    R.id.tv_up_and_down -> {
                        // combineStatus values 0 to 3 each get their own dialog or action. Any
                        // other value, or a null entity, does nothing on this button.
                        when (currentEntity?.combineStatus) {
                            0 -> {
                                // 待上传
                                val dialog = CopyrightCodeDialog.newInstance()
                                dialog.setActionListener(object :
                                    CopyrightCodeDialog.ActionListener {
                                    override fun onConfirm() {
                                        if (currentEntity?.ccCodeStatus == 0) {
                                            // 去钱包授权
                                            val bundle = Bundle()
                                            bundle.putString(
                                                "videoUrl",
                                                currentEntity?.videoUrl
                                            )
                                            bundle.putParcelable("entity", currentEntity)
                                            navigateTo(
                                                "/CreatorModule/CopyrightCodeWalletActivity",
                                                bundle
                                            )
                                        } else {
                                            //去上传 第一步
                                            val bundle = Bundle()
                                            bundle.putParcelable("entity", currentEntity)
                                            bundle.putInt("page", 1)
                                            bundle.putString("code", currentEntity?.ccCode)
                                            navigateTo(
                                                "/CreatorModule/CopyRightInfoActivity",
                                                bundle
                                            )
                                        }
                                        // On both branches the dialog is dismissed after
                                        // navigation has been requested.
                                        dialog.dismiss()
                                    }
                                })
                                // show can throw, for example once the fragment manager has saved
                                // its state. The exception is only logged, so the dialog simply
                                // does not appear instead of crashing the screen.
                                try {
                                    dialog.show(
                                        parentFragmentManager,
                                        dialog.javaClass.simpleName
                                    )
                                } catch (e: Exception) {
                                    android.util.Log.e("", "$e")
                                }
                            }

                            1 -> {
                                // 审核中
                                val dialog = ReviewingDialog.newInstance()
                                try {
                                    dialog.show(
                                        parentFragmentManager,
                                        dialog.javaClass.simpleName
                                    )
                                } catch (e: Exception) {
                                    android.util.Log.e("", "$e")
                                }
                            }

                            2 -> {
                                // 审核失败
                                val dialog = AuditFailDialog.newInstance(currentEntity?.auditFailReason)
                                dialog.setActionListener(object :
                                    AuditFailDialog.ActionListener {
                                    override fun onConfirm() {
                                        //重新上传
                                        dialog.dismiss()
                                        val bundle = Bundle()
                                        bundle.putParcelable("entity", currentEntity)
                                        bundle.putInt("page", 2)
                                        bundle.putString("code", currentEntity?.ccCode)
                                        navigateTo(
                                            "/CreatorModule/CopyRightInfoActivity",
                                            bundle
                                        )
                                    }
                                })
                                try {
                                    dialog.show(
                                        parentFragmentManager,
                                        dialog.javaClass.simpleName
                                    )
                                } catch (e: Exception) {
                                    android.util.Log.e("", "$e")
                                }
                            }

                            3 -> {
                                // Reads login info again rather than using the cached userInfo
                                // field. A missing token or id becomes an empty string before the
                                // retry request.
                                val userInfo = com.elrevex.resourcelib.utils.UserUtils.getLoginInfo()
                                val access_token = userInfo?.tokens?.access_token ?: ""
                                val userId = userInfo?.id ?: ""
                                // Sends the tapped work's id, or an empty id when it is null,
                                // together with the fixed arguments 0 and true.
                                viewModel.retryCombine(access_token, userId, 0, currentEntity?.id ?: "", true)
                            }
                        }
                    }

                    R.id.tv_manage -> {
                        // 管理作品
                        navigateTo(
                            "/CreatorModule/ManageActivity",
                            Bundle().apply { this.putString("id", currentEntity?.id) }
                        )
                    }

                    R.id.container -> {
                        // Tapping the card opens the artist detail page only when combineStatus is
                        // 3. It passes amberId as id and the work's own id as mId, and every other
                        // status ignores the tap.
                        if (currentEntity?.combineStatus == 3) {
                            //生成作品成功
                            val bundle = Bundle()
                            bundle.putString("id", currentEntity?.amberId)
                            bundle.putString("mId", currentEntity?.id)
                            navigateTo(
                                "/ArtistModule/ArtistDetailActivity",
                                bundle
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 滚动监听 - 显示/隐藏顶部栏
     */
    private fun setupScrollListener() {

        // Visibility depends only on the sign of dy: negative shows the top bar, while
        // positive hides it.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A dy of 0 matches neither branch, so the bar keeps whatever visibility it
                // already had.
                if (dy < 0) {
                    //向上
                    mBinding.topBar.visibility = View.VISIBLE
                } else if (dy > 0) {
                    //向下
                    mBinding.topBar.visibility = View.GONE
                }
            }
        })
    }

    override fun createBinding(): SealedHomeBinding {
        return SealedHomeBinding.inflate(layoutInflater)
    }

    /**
     * Left empty because data is loaded by reload, which onResume and onHiddenChanged trigger.
     */
    override fun initData() {
    }

    /**
     * setupRecyclerView adds the header and sizes the top bar, setupRefresh wires the pull and
     * load-more gestures, and the observers are registered last. No request is sent from here.
     */
    override fun initView() {
        setupRecyclerView()
        setupRefresh()
        initWindowAnimation()
        observeData()
    }

    /**
     * Only a switch from hidden to shown reloads the summary and the first page; becoming hidden
     * does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // 显示，刷新数据
            reload()
        }
    }

    override fun onResume() {
        super.onResume()
        reload()
    }

    /**
     * pageIndex is reset to 1 before fetching, so the list observer clears the old items instead
     * of appending to them.
     */
    private fun reload() {
        loadUserSummary()
        pageIndex = 1
        loadWorks(pageIndex)
    }

    private fun initWindowAnimation() {
        // 动态设置activityWindow启动动画效果
        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.activityEnterAnimation = com.valmelio.resourcelib.R.anim.ps_anim_up_in
        windowAnimationStyle.activityExitAnimation = com.valmelio.resourcelib.R.anim.ps_anim_down_out
        // This must run before the gallery opens, because pickMedia passes selectorStyle as the
        // gallery's UI style.
        selectorStyle.windowAnimationStyle = windowAnimationStyle
    }

    private fun setupRefresh() {
        mBinding.refreshLayout.apply {
            setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
            setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
        }
    }

    /**
     * Unlike reload, this sends the list request before the summary request. The refreshLayout
     * argument is unused because the work list observer finishes the refresh.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        loadWorks(pageIndex)
        loadUserSummary()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The shared pageIndex is advanced first, so when page 2's results arrive the observer
        // appends them and finishes load-more rather than refresh.
        pageIndex++
        loadWorks(pageIndex)
    }

    /**
     * The parameter shadows the field of the same name. The page goes out as a string under
     * pagNum, with the token and user id taken from the cached login info, or empty when missing.
     */
    private fun loadWorks(pageIndex: Int) {
        val access_token = userInfo?.tokens?.access_token ?: ""
        val userId = userInfo?.id ?: ""
        viewModel.fetchWorks(
            pagNum = pageIndex.toString(),
            accessToken = access_token,
            userId = userId
        )
    }

    private fun setupRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(BaseApplication.getInstance().applicationContext)
        // The header binding's root becomes the adapter header, and headerWithEmptyEnable keeps
        // that header visible while the empty view is showing.
        workAdapter.setHeaderView(headerLayout.root)
        workAdapter.headerWithEmptyEnable = true
        mBinding.recyclerView.adapter = workAdapter
        // The top bar's height is the status bar height plus 44 dp converted to pixels. toInt
        // truncates the converted value before the two are added.
        val stateHeight = DisplayUtils.getStatusHeight(BaseApplication.getInstance().applicationContext)
        val param = mBinding.topBar.layoutParams as ConstraintLayout.LayoutParams
        param.height = stateHeight + DisplayUtils.convertDp2Pixel(44f, BaseApplication.getInstance().applicationContext).toInt()
        mBinding.topBar.layoutParams = param
        // The scroll listener is attached once, after the adapter is in place.
        setupScrollListener()
    }

    /**
     * The token and user id fall back to empty strings when no cached login info exists.
     */
    private fun loadUserSummary() {
        val access_token = userInfo?.tokens?.access_token ?: ""
        val userId = userInfo?.id ?: ""
        viewModel.fetchSummary(access_token, userId)
    }

    @SuppressLint("NotifyDataSetChanged", "InflateParams", "SetTextI18n")
    private fun observeData() {
        // The observers use the fragment itself as lifecycle owner. Each summary update reloads
        // the avatar and background and reassigns the header click listeners, replacing the
        // earlier ones.
        viewModel.userInfoData().observe(this) { userInfo ->
            headerLayout.ivAvatar.loadImage(
                userInfo.avatarUrl ?: "",
                com.elrevex.resourcelib.R.mipmap.ic_default_head_img,
                radius = DisplayUtils.convertDp2Pixel(30f, BaseApplication.getInstance().applicationContext).toInt()
            )

            // Only the first background wall image is used. A null or empty list falls back to an
            // empty URL, with mine_top_bg as the placeholder.
            headerLayout.ivBackground.loadImage(
                userInfo.bgWallImgUrl?.getOrNull(0) ?: "",
                com.elrevex.resourcelib.R.mipmap.mine_top_bg
            )

            headerLayout.apply {
                tvNickname.text = userInfo.nickname
                tvProfile.text = userInfo.profileStr
                tvSealedCount.text = userInfo.sealedCount.toString()
                tvCollectCount.text = userInfo.collectAmberCount.toString()
                tvCopyrightBalance.text = "￥" + userInfo.copyrightBalance.toString()
                tvAccountId.text = "账号: " + userInfo.idNumber
                layoutPersonalInfo.setOnClickListener {
                    openNewActivity("/MineModule/PersonalInfoActivity")
                }
                tvUpload.setOnClickListener {
                    launchVideoUpload()
                }

                layoutSubscribe.setOnClickListener {
                    openNewActivity("/CreatorModule/SubscribeAccountActivity")
                }
            }
        }

        // Example: page 1 with 10 records clears the list, shows the works section, adds the 10
        // items and finishes refresh. Page 2 with 0 records appends nothing, marks no more data
        // and finishes load-more. Page 1 with 0 records hides the works section and installs an
        // empty view with an upload shortcut.
        viewModel.workListData().observe(this) { records ->
            if (pageIndex == 1) workList.clear()
            if (records.size == 0 && pageIndex == 1) {
                headerLayout.layoutWorks.visibility = View.GONE
                val emptyView = LayoutInflater.from(BaseApplication.getInstance().applicationContext)
                    .inflate(R.layout.creator_empty_hide_my_work, null)
                emptyView.findViewById<TextView>(R.id.tv_add_video).setOnClickListener {
                    launchVideoUpload()
                }
                workAdapter.setEmptyView(emptyView)
            } else {
                headerLayout.layoutWorks.visibility = View.VISIBLE
                workList.addAll(records)
            }
            // An empty result on any page marks the list as having no more data.
            if (records.size == 0) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            workAdapter.notifyDataSetChanged()
            if (pageIndex == 1) mBinding.refreshLayout.finishRefresh() else mBinding.refreshLayout.finishLoadMore()
        }

        // Only this exact message text opens the offline-video dialog; every other message is
        // shown as a toast.
        viewModel.messageData().observe(this) { msg ->
            if ("您的视频已被系统下架、请联系客服咨询详情" == msg) {
                val dialog = OfflineVideoDialog.newInstance()
                dialog.setActionListener(object : OfflineVideoDialog.ActionListener {
                    override fun onConfirm() {
                        dialog.dismiss()
                        // On confirm, the dialog closes and then the view model is told to clear
                        // the offline state.
                        viewModel.clearOffline()
                    }
                })
                try {
                    dialog.show(parentFragmentManager, dialog.javaClass.simpleName)
                } catch (e: Exception) {
                    android.util.Log.e("", "$e")
                }
            } else {
                ToastUtils.showToast(BaseApplication.getInstance().applicationContext, msg)
            }

        }

        // Only a true result acts: the last tapped entity is marked shelfStatus 1 and the whole
        // list redraws. A false result is ignored.
        viewModel.shelfData().observe(this) {
            if (it) {
                ToastUtils.showToast(requireActivity(), "上架成功")
                currentEntity?.shelfStatus = 1
                workAdapter.notifyDataSetChanged()
            }
        }

        viewModel.shareData().observe(this) {
            // The pair's second element is passed to the mini program launcher, or an empty string
            // when it is null. The first element is not used here.
            MiniProgramLauncher.launch(requireActivity(), it.second ?: "")
        }
    }

    private fun launchVideoUpload() {
        // mineType 1 limits the picker to videos.
        showCameraOrAlbumDialog("上传视频", 1) { file ->
            //校验视频时间//  10000 * 3
            val dddd = getVideoDuration(file.absolutePath)
            // The minimum length is 30 seconds: a 29,999 ms clip shows VideoCheckDialog, while a
            // 30,000 ms clip goes on to the upload page. A file whose duration cannot be read
            // counts as 0 ms and is rejected.
            if (dddd < 30 * 1000) {
                // The check dialog is posted to the main thread to show 500 ms later rather than
                // immediately.
                Handler(Looper.getMainLooper()).postDelayed({
                    val dialog = VideoCheckDialog.newInstance()
                    try {
                        dialog.show(parentFragmentManager, dialog.javaClass.simpleName)
                    } catch (e: Exception) {
                        android.util.Log.e("", "$e")
                    }
                }, 500)
                return@showCameraOrAlbumDialog
            }
            val bundle = Bundle()
            // The upload page receives only the absolute local path.
            bundle.putString("localVideoPath", file.absolutePath)
            navigateTo("/CreatorModule/UploadVideoActivity", bundle)
        }
    }

    /**
     * Returns the duration in milliseconds from the file's metadata. If the duration key is
     * missing, the non-null assertion throws, and the catch turns that into 0, just as it does for
     * unreadable files.
     */
    private fun getVideoDuration(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path) // path 是视频的绝对路径
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            // The retriever is released on every path. A failure during release is printed and
            // swallowed, so the value already chosen is still returned.
            try { retriever.release() } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * 调用系统相机或者相册
     */
    private fun showCameraOrAlbumDialog(
        title: String,
        mineType: Int,
        callBack: (File) -> Unit
    ) {
        // The options are listed camera first, then album. The first listener below handles the
        // camera and the second handles the album.
        val commonBtmListDialog = CommonBtmListDialog(
            requireActivity(), title, arrayListOf("相机", "相册")
        )
        commonBtmListDialog.registerListener({
            // 使用系统相机拍照
            // 检查相机权限并处理
            requestMediaPermission(true, mineType, callBack)
        }, {
            // 使用系统相册获取图片
            // 检查相册权限并处理
            requestMediaPermission(false, mineType, callBack)
        })
        // The popup that wraps the sheet has dragging turned off.
        val dialog = XPopup.Builder(requireActivity())
            .enableDrag(false)
            .asCustom(commonBtmListDialog)
        dialog.show()
    }

    private fun requestMediaPermission(isCamera: Boolean, mineType: Int, callBack: (File) -> Unit) {
        // Asks for the camera and both storage permissions whether the camera or the album was
        // chosen. Result 0 continues to the picker, 1 and 2 show different toasts, and any other
        // value does nothing.
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
        ) { result: Int ->
            when (result) {
                0 -> {
                    pickMedia(isCamera, mineType, callBack)
                }

                1 -> ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "未允许该功能所需权限！")
                2 -> ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请前往设置同意相关应用权限！")
            }
        }
    }

    /**
     * Both branches deliver only the first selected item's real path as a File. Cancelling or an
     * empty result never calls callBack.
     */
    private fun pickMedia(
        isCamera: Boolean,
        mineType: Int,
        callBack: (File) -> Unit
    ) {
        if (isCamera) {
            PictureSelector.create(this)
                .openCamera(selectMimeType(mineType))
                .apply {
                    // Forces portrait for the camera by writing to the selector config obtained
                    // from SelectorProviders, since this branch sets no orientation through the
                    // builder.
                    SelectorProviders.getInstance().selectorConfig.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onCancel() {

                    }

                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        if (result.isNullOrEmpty()) return
                        callBack(File(result[0]?.realPath ?: ""))
                    }
                })
        } else {
            // The gallery uses Glide for images, single selection, the styled window animations,
            // and an edit interceptor that writes to the app's sandbox path.
            PictureSelector.create(this)
                .openGallery(selectMimeType(mineType)) // 全部.ofAll()、图片.ofImage()、视频.ofVideo()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 设置横屏或竖屏
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener()) // 自定义选择动画
                .setEditMediaInterceptListener(
                    MeOnMediaEditInterceptListener(
                        getSandboxPath(BaseApplication.getInstance().applicationContext),
                        buildOptions(BaseApplication.getInstance().applicationContext)
                    )
                )
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onCancel() {

                    }

                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        if (result.isNullOrEmpty()) return
                        callBack(File(result[0]?.realPath ?: ""))
                    }
                })
        }
    }

    /**
     * 0 maps to images, 1 to videos, and any other value to all media types.
     */
    private fun selectMimeType(mineType: Int): Int {
        return when (mineType) {
            0 -> {
                SelectMimeType.ofImage()
            }

            1 -> {
                SelectMimeType.ofVideo()
            }

            else -> SelectMimeType.ofAll()
        }
    }
}
