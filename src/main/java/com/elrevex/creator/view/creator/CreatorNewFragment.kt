/*
 * Runs a creator screen that switches between a banner state with a create button and a channel
 * state that shows a channel strip, a channel header and a list of works, depending on whether the
 * special list the view model returns is empty. Taps on list children and header views open
 * dialogs; their callbacks call CreatorViewModel methods, and the LiveData results usually trigger
 * loadSpecialList or loadAmberList(specialId), so data flows view model, then observer, then
 * adapter list, then notify. The selected channel index, specialId, selectedAmber and
 * selectedAudit are set on a tap before a dialog opens, and later callbacks read them. Media
 * picking passes through a permission request and PictureSelector into callbacks that open upload
 * screens. Sharing builds a ShareImgInfo from the scheme result and sends it through an editable
 * share popup and the WeChat SDK.
 */
package com.elrevex.creator.view.creator

import com.elrevex.resourcelib.utils.message.navigateTo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.oldprojectmodule.view.passdynamic.AllDiscussDialog
import com.elrevex.oldprojectmodule.view.passdynamic.ReplayDiscussDialog
import com.elrevex.creator.entity.MySpecial
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.Constants
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valmelio.resourcelib.base.BaseApplication
import java.io.File
import com.elrevex.creator.dialog.AmberConfirmDialog
import com.elrevex.creator.dialog.AmberRemoveDialog
import com.elrevex.creator.dialog.ChooseMethodDialog
import com.elrevex.creator.dialog.ConfirmDialog
import com.elrevex.creator.dialog.MoreOptionsDialog
import com.elrevex.creator.dialog.PasswordDialog
import com.elrevex.creator.dialog.SpecialPriceDialog
import com.elrevex.creator.dialog.VideoTipDialog
import com.elrevex.creator.adapter.AuditAdapter
import com.elrevex.creator.adapter.BannerAdapter
import com.elrevex.creator.adapter.BottomAmberAdapter
import com.elrevex.creator.adapter.ChannelAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.elrevex.minemodule.dialog.CopyrightCodeWalletDialog
import com.elrevex.creator.entity.AuditVideoList
import com.elrevex.creator.entity.BottomAmberListEntity
import com.elrevex.creator.entity.CommentList
import com.elrevex.creator.entity.ShareEntity
import com.elrevex.creator.entity.UserSpecialList
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.share.EditShareDialog
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyText
import com.elrevex.resourcelib.utils.loadImage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.utils.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valmelio.creator.R as CreatorR
import com.valmelio.creator.databinding.ChannelEmptyHeaderBinding
import com.valmelio.creator.databinding.ChannelHeaderBinding
import com.valmelio.creator.databinding.CreatorNewBinding
import com.elrevex.creator.dialog.NameReasonDialog
import com.elrevex.creator.dialog.ReasonDialog
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.net.URLDecoder
import java.util.Date
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.lxj.xpopup.XPopup
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.commonlibrary.utils.ToastUtils as ToastHelper
import com.elrevex.creator.viewmodel.CreatorViewModel

/**
 * The fragment registers itself as the PlatformActionListener of the WeChat platform it creates
 * for sharing, so the three platform callbacks below receive share results. The nested listener
 * classes hold a reference to the fragment and reach its private viewModel, specialId and
 * selection fields.
 */
class CreatorNewFragment : BaseFragment<CreatorNewBinding>(),
    PlatformActionListener {


    /**
     * Installed as the refreshListener of AllDiscussDialog when a work's discussion is opened. It
     * reads specialId at the moment of the refresh, so a channel switch made while the dialog is
     * open changes which id is reloaded.
     */
    internal class AllDiscussListener(private val composer: CreatorNewFragment) :
        AllDiscussDialog.OnRefreshListener {
        override fun onRefresh() {
            composer.viewModel.loadDiscuss(composer.specialId)

        }
    }

    /**
     * Here composer is the reply dialog itself. After a delete the dialog is dismissed first, and
     * loadDiscuss is then called with the fragment's current specialId.
     */
    internal class ReplayDiscussListener(
        private val composer: ReplayDiscussDialog,
        private val activity: CreatorNewFragment
    ) : ReplayDiscussDialog.OnClickListener {
        override fun onDelete() {
            composer.dismiss()
            activity.viewModel.loadDiscuss(activity.specialId)

        }
    }



    /**
     * The dialog reports name before password, but updatePassword takes them in the other order,
     * with password first and name second.
     */
    internal class PasswordDialogListener(
        private val specialInfoDialog: PasswordDialog,
        private val activity: CreatorNewFragment
    ) :
        PasswordDialog.Listener {
        override fun onConfirm(name: String, password: String) {
            specialInfoDialog.dismiss()
            activity.viewModel.updatePassword(password, name)

        }
    }

    /**
     * The special is captured when the listener is built, so a later change to the current channel
     * does not change the id sent. A null special sends an empty id. The four price and count
     * strings pass through unchanged.
     */
    internal class SpecialPriceDialogListener(
        private val composer: SpecialPriceDialog,
        private val activity: CreatorNewFragment,
        private val special: MySpecial?
    ) :
        SpecialPriceDialog.Listener {
        override fun onConfirm(
            initPrice: String,
            initNum: String,
            etMaxNum: String,
            etUpNum: String
        ) {
            composer.dismiss()
            activity.viewModel.updateSpecialPrice(
                special?.specialId ?: "",
                initPrice,
                initNum,
                etMaxNum,
                etUpNum
            )

        }

        override fun onRuleClick() {
            val bundle = Bundle()
            // Uses the same "webUrl" key as the other web-page openings in this fragment, so the
            // web screen reads the address the same way whether it is opened from this dialog or
            // from the header.
            bundle.putString("webUrl", Constants.getRuleUrl())
            navigateTo("/app/WebActivity", bundle)

        }

    }

    /**
     * Menu listener for audit items. Delete goes through a confirmation whose
     * AuditVideoConfirmListener deletes the video held in the fragment's selectedAudit, so that
     * field must already hold the tapped item.
     */
    internal class CopyRightActionListener(
        private val composer: MoreOptionsDialog,
        private val activity: CreatorNewFragment
    ) : MoreOptionsDialog.Listener {
        override fun onEditClick() {
            TODO("Not yet implemented")
        }

        override fun onDeleteClick() {
            composer.dismiss()

            // The menu is dismissed before the confirmation opens, and the confirmation is shown
            // on the menu's parent manager so that it does not depend on the closing menu.
            // DialogFragment.show can throw IllegalStateException once the manager has saved its
            // state, so the call is wrapped and any failure is only logged.
            val fm = composer.parentFragmentManager
            val specialInfoDialog: ConfirmDialog = ConfirmDialog.newInstance()
            specialInfoDialog.setListener(
                AuditVideoConfirmListener(
                    specialInfoDialog, activity
                )
            )
            try {
                specialInfoDialog.show(
                    fm,
                    specialInfoDialog.javaClass.simpleName
                )
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }

        override fun onCopyRightClick() {
            composer.dismiss()
            navigateTo("/CreatorModule/CopyRightInfoActivity")

        }

        override fun onShareClick() {
            TODO("Not yet implemented")
        }

        override fun onDownloadClick() {
            TODO("Not yet implemented")
        }

        override fun onReportClick() {
            TODO("Not yet implemented")
        }

    }

    /**
     * Menu listener for work items. Every action reads activity.selectedAmber when it runs rather
     * than capturing it, so it acts on whichever work was tapped last.
     */
    internal class CcStatusActionListener(
        private val composer: MoreOptionsDialog,
        private val activity: CreatorNewFragment
    ) : MoreOptionsDialog.Listener {

        /**
         * Builds a ConfirmDialog whose listener calls confirmAmber on the selected work's id. The
         * flow is otherwise the same as the audit delete above.
         */
        override fun onDeleteClick() {
            composer.dismiss()
            val fm = composer.parentFragmentManager
            val specialInfoDialog: ConfirmDialog = ConfirmDialog.newInstance()
            specialInfoDialog.setListener(
                AmberConfirmDialogListener(
                    specialInfoDialog, activity
                )
            )
            try {
                specialInfoDialog.show(
                    fm,
                    specialInfoDialog.javaClass.simpleName
                )
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }

        override fun onCopyRightClick() {
            composer.dismiss()
            val bundle = Bundle()

            // The branch is chosen by ccStatus. 0 opens the info page as page 1 with a file URL, 2
            // opens it as page 2 without one, and 3 saves the certificate image. Any other value,
            // including null, does nothing beyond the menu that was already dismissed.
            when (activity.selectedAmber?.ccStatus) {
                0 -> {
                    bundle.putString("title", activity.selectedAmber?.amberName)
                    bundle.putString("sourceId", activity.selectedAmber?.sourceId)
                    var mUrl: String?
                    mUrl = if (activity.selectedAmber?.mediaType == 0) {
                        activity.selectedAmber?.amberVideoUrl
                    } else {
                        if (activity.selectedAmber?.imgAllUrlList != null && activity.selectedAmber?.imgAllUrlList?.size!! > 0) {
                            activity.selectedAmber?.imgAllUrlList?.get(0)
                        } else {
                            ""
                        }
                    }
                    bundle.putString("fileUrl", mUrl)
                    bundle.putInt("page", 1)
                    navigateTo("/CreatorModule/CopyRightInfoActivity", bundle)
                }
                2 -> {
                    bundle.putString("title", activity.selectedAmber?.amberName)
                    bundle.putString("sourceId", activity.selectedAmber?.sourceId)
                    bundle.putInt("page", 2)
                    navigateTo("/CreatorModule/CopyRightInfoActivity", bundle)
                }
                3 -> {
                    //store photo
                    if (activity.selectedAmber?.certificateUrl?.isNotEmpty() == true) {
                        // The bitmap is loaded with the application context, so Glide does not
                        // bind the request to this fragment's lifecycle. When it arrives,
                        // CertificateImageTarget passes it to saveBitmapToAlbum, which writes it
                        // on a worker thread. An empty or null certificateUrl shows a toast
                        // instead.
                        Glide.with(BaseApplication.instance).asBitmap()
                            .load(activity.selectedAmber?.certificateUrl)
                            .into(CertificateImageTarget(activity))
                    } else {
                        Toast.makeText(
                            composer.requireActivity(),
                            "没有存证证书",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }


        }

        override fun onShareClick() {
            TODO("Not yet implemented")
        }

        override fun onDownloadClick() {
            TODO("Not yet implemented")
        }

        override fun onReportClick() {
            TODO("Not yet implemented")
        }

        override fun onEditClick() {
            TODO("Not yet implemented")
        }

        /**
         * Glide target that only forwards the decoded bitmap. Because no view holds the bitmap,
         * onLoadCleared has nothing to release, and a failed load only runs the default handling,
         * so the user sees no message.
         */
        internal class CertificateImageTarget(private val activity: CreatorNewFragment) :
            CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                activity.saveBitmapToAlbum(resource)

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }

        /**
         * Confirmation listener for the work menu's delete. It dismisses its dialog and then calls
         * confirmAmber with the selected work's id, or "" when nothing is selected.
         */
        internal class AmberConfirmDialogListener(
            private val confirmDialog: ConfirmDialog,
            private val activity: CreatorNewFragment
        ) :
            ConfirmDialog.Listener {
            override fun onConfirm() {
                confirmDialog.dismiss()
                activity.viewModel.confirmAmber(activity.selectedAmber?.amberId ?: "")

            }
        }

    }

    /**
     * Same effect as the nested confirmation listener, but attached to an AmberConfirmDialog. The
     * id is read from selectedAmber when confirm is pressed.
     */
    internal class AmberConfirmListener(
        private val amberConfirmDialog: AmberConfirmDialog,
        private val activity: CreatorNewFragment
    ) :
        AmberConfirmDialog.Listener {
        override fun onConfirm() {
            amberConfirmDialog.dismiss()
            activity.viewModel.confirmAmber(activity.selectedAmber?.amberId ?: "")

        }
    }

    /**
     * Dismisses the remove dialog and calls removeAmber with the selected work's id, falling back
     * to "" when there is no selection.
     */
    internal class AmberRemoveListener(
        private val removeDialog: AmberRemoveDialog,
        private val activity: CreatorNewFragment
    ) :
        AmberRemoveDialog.Listener {
        override fun onConfirm() {
            removeDialog.dismiss()
            activity.viewModel.removeAmber(activity.selectedAmber?.amberId ?: "")

        }
    }



    /**
     * Filters the picker result before the callback runs: a null or empty list returns early. This
     * lets OpenVideoCallback read path[0] without a size check. A cancel is ignored.
     */
    internal class VideoPickResultListener(
        private val composer: (ArrayList<LocalMedia>) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (result == null || result.size == 0) {
                return
            }
            composer.invoke(result)

        }

        override fun onCancel() {
        }
    }

    /**
     * The same guard for image picks. Only a non-empty list reaches the callback.
     */
    internal class ImagePickResultListener(
        private val composer: (ArrayList<LocalMedia>) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (result == null || result.size == 0) {
                return
            }
            composer.invoke(result)
        }

        override fun onCancel() {
        }
    }

    /**
     * Callable that handles a video pick. Only the first selected item is used, and the chooser
     * dialog is passed in so it can be closed after the pick.
     */
    class OpenVideoCallback(
        private val composer: CreatorNewFragment,
        private val chooseDialog: ChooseMethodDialog
    ) :
        (ArrayList<LocalMedia>) -> Unit {

        override fun invoke(path: ArrayList<LocalMedia>) {
            val file = path[0]?.realPath?.let { File(it) }
            // Duration is in milliseconds, and the accepted range is 15,000 to 1,200,000
            // inclusive, that is 15 seconds to 20 minutes. For example, 14,999 ms shows the tip
            // dialog and 60,000 ms opens the upload screen. A null realPath becomes "", and if
            // reading the duration fails, getVideoDuration returns 0, which falls outside the
            // range.
            val duration = composer.getVideoDuration(file?.absolutePath ?: "")
            if (duration in 15000..1200000) {
                // The chooser is closed 500 ms later on the main looper. It is looked up by its
                // class simple name, the tag chooseMethod shows it under. dismissAllowingStateLoss
                // avoids an exception if the state is saved by then. The upload navigation below
                // runs at once and does not wait for this delay.
                Handler(Looper.getMainLooper()).postDelayed({
                    val fm = chooseDialog.parentFragmentManager
                    val videoChooseTempFragment =
                        fm.findFragmentByTag(ChooseMethodDialog::class.java.simpleName)
                    if (videoChooseTempFragment is DialogFragment) {
                        val fragment =
                            fm.findFragmentByTag(ChooseMethodDialog::class.java.simpleName)
                        if (fragment is DialogFragment) {
                            fragment.dismissAllowingStateLoss()
                        }
                    }

                }, 500)

                val bundle = Bundle()
                bundle.putString("localVideoPath", file?.absolutePath)
                bundle.putString("channelID", composer.specialId)
                navigateTo("/CreatorModule/UploadReversionActivity", bundle)


            } else {
                // In the rejected case the chooser dismissal and the VideoTipDialog both run
                // inside the same delayed block, so the tip appears only after the chooser has
                // been removed from the same manager.
                Handler(Looper.getMainLooper()).postDelayed({
                    val fm = chooseDialog.parentFragmentManager
                    val videoChooseTempFragment =
                        fm.findFragmentByTag(ChooseMethodDialog::class.java.simpleName)
                    if (videoChooseTempFragment is DialogFragment) {
                        val fragment =
                            fm.findFragmentByTag(ChooseMethodDialog::class.java.simpleName)
                        if (fragment is DialogFragment) {
                            fragment.dismissAllowingStateLoss()
                        }
                    }
                    val videoTempFragment = VideoTipDialog.newInstance()
                    try {
                        videoTempFragment.show(
                            fm, videoTempFragment.javaClass.simpleName
                        )
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }

                }, 500)


            }
        }
    }

    /**
     * Maps every picked item to its absolute path, or to "" when realPath is null, so imgList
     * keeps one entry per selected item. The channel id is sent under "specialId", while the video
     * path uses "channelID".
     */
    class OpenPictureCallback(
        private val composer: CreatorNewFragment,
    ) : (ArrayList<LocalMedia>) -> Unit {
        override fun invoke(path: ArrayList<LocalMedia>) {
            val strList = ArrayList<String>()
            path.forEach {
                strList.add(if (it?.realPath != null) File(it.realPath).absolutePath else "")
            }
            val bundle = Bundle()
            bundle.putString("specialId", composer.specialId)
            bundle.putStringArrayList("imgList", strList)
            navigateTo("/CreatorModule/UploadImageActivity", bundle)

        }

    }
    internal class VideoChooseListener(
        private val composer: ChooseMethodDialog,
        private val activity: CreatorNewFragment
    ) : ChooseMethodDialog.Composer {
        /**
         * An empty camera handler: tapping camera in this chooser has no effect.
         */
        override fun onOpenCameraClick() {
        }

        /**
         * choose from locale
         */
        override fun onOpenLocaleClick() {
            // Wraps OpenVideoCallback in VideoPickResultListener, so an empty pick never reaches
            // the path[0] read.
            PictureSelectManager.selectGalleryVideo(
                activity,
                VideoPickResultListener(OpenVideoCallback(activity, composer))
            )

        }

        override fun onDraftAboxClick() {
            val bundle = Bundle()
            // The drafts screen gets fromseries 10 from this video chooser and 0 from the image
            // chooser below. series and ccSeiresID are sent explicitly as null.
            bundle.putInt("fromseries", 10)
            bundle.putParcelable("series", null)
            bundle.putString("ccSeiresID", null)
            navigateTo("/CreatorModule/DraftsBoxActivity", bundle)

        }
    }

    internal class AmberSquareImageChooseListener(
        private val composer: ChooseMethodDialog,
        private val activity: CreatorNewFragment
    ) : ChooseMethodDialog.Composer {
        override fun onOpenCameraClick() {
        }

        /**
         * choose from locale
         */
        override fun onOpenLocaleClick() {
            // Image picks from this chooser go through ImagePickResultListener, so
            // OpenPictureCallback only runs for a non-empty selection.
            PictureSelectManager.selectGalleryImages(
                activity,
                ImagePickResultListener(OpenPictureCallback(activity))
            )
        }

        override fun onDraftAboxClick() {
            val bundle = Bundle()
            bundle.putInt("fromseries", 0)
            bundle.putParcelable("series", null)
            bundle.putString("ccSeiresID", null)
            navigateTo("/CreatorModule/DraftsBoxActivity", bundle)

        }
    }



    internal class AuditVideoConfirmListener(
        private val confirmDialog: ConfirmDialog,
        private val activity: CreatorNewFragment
    ) :
        ConfirmDialog.Listener {
        /**
         * Deletes the audit video held in selectedAudit, which onAuditItemChildClick sets before
         * the menu opens. A null selection sends an empty id.
         */
        override fun onConfirm() {
            confirmDialog.dismiss()
            activity.viewModel.deleteAuditVideo(activity.selectedAudit?.videoId ?: "")

        }
    }

    /**
     * Created on first use by whichever share path runs first, then reused by both. The fragment
     * is its action listener.
     */
    private var platform: IPlatform? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this). viewModelOf(fragment) asks the same
     * provider for the same class, so it returns this same instance.
     */
    private val viewModel: CreatorViewModel by lazy {
        ViewModelProvider(this)[CreatorViewModel::class.java]
    }

    override fun createBinding() = CreatorNewBinding.inflate(layoutInflater)

    /**
     * Set by the item click handlers just before a dialog opens. Dialog callbacks and the like,
     * unlike and content-status observers read it later to find the target row.
     */
    private var selectedAmber: BottomAmberListEntity? = null
    private var selectedSpecial: UserSpecialList? = null
    private var selectedAudit: AuditVideoList? = null
    /**
     * Kept across reloads of the special list, so the same channel stays selected after refreshes.
     * It is clamped when a shorter list arrives.
     */
    private var selectedSpecialIndex = 0
    private var currentSpecial: MySpecial? = null
    private var shareDialog: EditShareDialog? = null
    /**
     * Adapters are created on first access in initView. buildAmberAdapter calls requireActivity,
     * so it must not be touched before the fragment is attached.
     */
    private val amberAdapter by lazy { buildAmberAdapter() }
    private val auditAdapter by lazy { buildAuditAdapter() }
    private val channelAdapter by lazy { buildChannelAdapter() }

    /**
     * Header bindings are inflated once and reused. The same channelHeaderView root is removed and
     * added again each time the channel info changes.
     */
    private val channelEmptyHeaderView by lazy {
        ChannelEmptyHeaderBinding.inflate(layoutInflater)
    }

    private val channelHeaderView by lazy {
        ChannelHeaderBinding.inflate(layoutInflater)
    }
    private val selectorStyle = PictureSelectorStyle()
    /**
     * The adapters are built over these exact list objects, so the observers clear and refill them
     * in place and then notify, instead of assigning new lists.
     */
    private var amberList = mutableListOf<BottomAmberListEntity>()
    private var auditList = mutableListOf<AuditVideoList>()
    private var specialId = ""

    private val specialList = mutableListOf<UserSpecialList>()

    /**
     * Holds a single logo resource added in initBanner before the lazy bannerAdapter is first
     * read.
     */
    private var bannerImageIds = mutableListOf<Int>()
    private val bannerAdapter by lazy { BannerAdapter(bannerImageIds) }

    /**
     * Order matters here: the banner, refresh and picker style are set up first, adapters are
     * attached next, and the observers are registered last, with the fragment as their lifecycle
     * owner.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initView() {
        //Banner
        initBanner()

        //刷新加载更多
        initRefresh()

        //图片视频选择器
        initPictureStyle()

        mBinding.rvAmber.layoutManager = LinearLayoutManager(activity)
        mBinding.rvAmber.adapter = amberAdapter
        // Allows the channel header to stay visible while the empty view is showing, so a channel
        // with no works still shows its header above the empty upload prompt.
        amberAdapter.headerWithEmptyEnable = true

        channelHeaderView.rvAudit.adapter = auditAdapter

        channelEmptyHeaderView.btnUpload.setOnClickListener {
            chooseMethod()
        }

        mBinding.btnUpload.setOnClickListener {
            chooseMethod()
        }

        mBinding.rvChannel.adapter = channelAdapter
        // Adding a channel first checks qualification. What happens next is decided by the
        // qualification observer below.
        mBinding.btnAddChannel.setOnClickListener { viewModel.checkQualification() }


        //认证资格
        viewModel.qualification.observe(this) {
            // Only an explicit false enters the unqualified branch. A null apply means no earlier
            // application and shows the first-time dialog; otherwise the retry dialog opens. True
            // or null qualification loads user info, and the personInfo observer then picks the
            // password or code dialog.
            if (it.specialQualification == false) {
                if (it.apply == null) {
                    //首次认证
                    NameReasonDialog.newInstance().apply {
                        setCallback(object : NameReasonDialog.Callback {
                            override fun confirm() {
                                ARouter.getInstance().build("/CreatorModule/CreateNameActivity")
                                    .navigation()
                            }
                        })
                    }.also {
                        try {
                            it.show(
                                parentFragmentManager,
                                it.javaClass.getSimpleName()
                            )
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                    }
                } else {
                    //重新认证
                    ReasonDialog.newInstance().apply {
                        setCallback(object : ReasonDialog.Callback {
                            override fun confirm() {
                                // Pre-fills the creation screen from the earlier application's
                                // detail, defaulting missing numbers to 0 and missing strings to
                                // "". It also sends isRemake 1, which the first-time path does not
                                // send.
                                ARouter.getInstance()
                                    .build("/CreatorModule/CreateNameActivity").withInt(
                                        "id",
                                        it.detail?.id ?: 0
                                    )
                                    .withInt("isRealName", it.detail?.isRealName ?: 0)
                                    .withString("realName", it.detail?.realName ?: "")
                                    .withString("passportCode", it.detail?.passportCode ?: "")
                                    .withInt(
                                        "passportType",
                                        it.detail?.passportType ?: 0
                                    )
                                    .withInt("isRemake", 1)
                                    .navigation()
                            }

                            override fun cancel() {
                            }
                        })
                    }.also {
                        try {
                            it.show(
                                parentFragmentManager,
                                it.javaClass.getSimpleName()
                            )
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                    }
                }
            } else {
                viewModel.loadUserInfo(
                    UserUtils.getLoginInfo()?.id ?: "",
                    UserUtils.getLoginInfo()?.tokens?.access_token ?: ""
                )
            }
        }

        // Top, delete, remove and update results all reload the special list. That reload in turn
        // reloads the works of the selected channel through the specialList observer.
        viewModel.topChanged.observe(this) {
            if (it) {
                viewModel.loadSpecialList()
            }
        }

        viewModel.amberDeleted.observe(this) {
            if (it) {
                viewModel.loadSpecialList()
            }
        }

        // The list is refilled in place. The empty view is used only when the new works and the
        // current auditList are both empty. In that case the floating upload button is hidden,
        // because the empty header carries its own upload button. For example, 0 works and 2 audit
        // items keep the list and show the button. finishRefresh ends a pull-to-refresh started by
        // the refresh listener.
        viewModel.amberList.observe(this) {
            if (amberList.size > 0) {
                amberList.clear()
            }
            amberList.addAll(it)
            if (!(it.size > 0 || auditList.size > 0)) {
                val emptyView = channelEmptyHeaderView.root
                // The empty view spans the width and takes its own height.
                emptyView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                amberAdapter.apply {
                    setEmptyView(emptyView)
                }
                mBinding.btnUpload.visibility = View.GONE
            } else {
                mBinding.btnUpload.visibility = View.VISIBLE
                if (amberAdapter.hasEmptyView()) {
                    amberAdapter.removeEmptyView()
                }
            }
            mBinding.refreshLayout.finishRefresh()
            amberAdapter.notifyDataSetChanged()
        }

        viewModel.amberChanged.observe(this) {
            if (it) {
                viewModel.loadAmberList(specialId)
            }
        }


        // A non-empty list switches to channel mode and pads the top bar by the status-bar height.
        // A null or empty list switches back to the banner, removes the padding and ends any
        // refresh in progress.
        viewModel.specialList.observe(this) {
            if (it != null && it.size != 0) {
                mBinding.layoutChannel.visibility = View.VISIBLE
                mBinding.tvTitle.text = getText(R.string.creator_title)
                setTopPadding(
                    DisplayUtils.getStatusHeight(
                        BaseApplication.getInstance().applicationContext
                    )
                )
                mBinding.banner.visibility = View.GONE
                mBinding.btnCreate.visibility = View.GONE
                mBinding.refreshLayout.visibility = View.VISIBLE
                if (specialList.size > 0) {
                    specialList.clear()
                }
                // Clamps a remembered index that is now past the end. For example, index 3 with a
                // new list of 2 becomes 1. Because this branch only runs for a non-empty list, the
                // upper bound is never negative. Only the chosen item gets isSelect set to true
                // here.
                selectedSpecialIndex = selectedSpecialIndex.coerceAtMost(it.size - 1)
                it[selectedSpecialIndex].isSelect = true
                specialList.addAll(it)
                channelAdapter.notifyDataSetChanged()
                // A null id on the selected item becomes "", and the works load then runs with
                // that empty id.
                specialId = it[selectedSpecialIndex].specialId ?: ""
                viewModel.loadAmberList(specialId)
            } else {
                mBinding.tvTitle.text = getText(R.string.home_btm_tab_creator)

                mBinding.banner.visibility = View.VISIBLE
                mBinding.btnCreate.visibility = View.VISIBLE
                setTopPadding(0)
                mBinding.refreshLayout.visibility = View.GONE
                mBinding.layoutChannel.visibility = View.GONE

                mBinding.refreshLayout.finishRefresh()
            }
        }

        //频道信息
        viewModel.mySpecial.observe(this) { special ->
            currentSpecial = special
            amberAdapter.removeAllHeaderView()
            amberAdapter.addHeaderView(channelHeaderView.root)
            viewModel.loadSpecialDetail(special?.specialId ?: "")
            amberAdapter.notifyDataSetChanged()

            channelHeaderView.ivSpecial.loadImage(
                special?.specialImg ?: "",
                radius = DisplayUtils.convertDp2Pixel(5f, requireContext()).toInt()
            )

            channelHeaderView.tvSpecialName.setText(special?.specialName)


            if (TextUtils.isEmpty(special?.profileStr)) {
                channelHeaderView.tvProfile.visibility = View.GONE
            } else {
                channelHeaderView.tvProfile.visibility = View.VISIBLE
            }
            channelHeaderView.tvProfile.text = special?.profileStr ?: ""

            channelHeaderView.layoutSpecialWeb.setOnClickListener(View.OnClickListener {
                val b = Bundle()
                // The channel page address is built from the format with three arguments in order:
                // channel id, login user id and an empty string.
                val format = String.format(
                    Constants.channelUrlFormat(),
                    special?.specialId, UserUtils.getLoginInfo()?.id, ""
                )
                b.putString("webUrl", format)
                navigateTo("/app/WebActivity", b)
            })



            // The header's audit list is replaced with the channel's auditVideoList, or emptied
            // when that list is null.
            if (!auditList.isEmpty()) {
                auditList.clear()
            }
            val auditVideoList = special?.auditVideoList ?: ArrayList()
            auditList.addAll(auditVideoList)
            auditAdapter.notifyDataSetChanged()

            channelHeaderView.tvEdit.setOnClickListener(View.OnClickListener {
                val bundle = Bundle()
                bundle.putBoolean(
                    "currentOperateIsChange",
                    true
                )
                // Edit reads the view model's current value when tapped rather than the captured
                // special. With no channel id the tap does nothing.
                val channelId = viewModel.mySpecial.value?.specialId
                if (channelId != null) {
                    bundle.putString(
                        "channelID",
                        channelId
                    )
                    navigateTo("/CreatorModule/CreateChannelActivity", bundle)
                }
            })

            // Only priceStatus true shows the price, the sales count and the share icon. False or
            // null shows the no-price label instead.
            if (special.priceStatus == true) {
                channelHeaderView.tvPrice.visibility = View.VISIBLE
                channelHeaderView.tvPriceUnit.visibility = View.VISIBLE
                channelHeaderView.tvSellCount.visibility = View.VISIBLE
                channelHeaderView.tvSellUnit.visibility = View.VISIBLE
                channelHeaderView.ivShare.visibility = View.VISIBLE
                channelHeaderView.tvNoPrice.visibility = View.GONE

                channelHeaderView.tvPrice.text = special.currentPrice.toString()
                channelHeaderView.tvSellCount.text = special.cardSellCount.toString()
            } else {
                channelHeaderView.tvPrice.visibility = View.GONE
                channelHeaderView.tvPriceUnit.visibility = View.GONE
                channelHeaderView.tvSellCount.visibility = View.GONE
                channelHeaderView.tvSellUnit.visibility = View.GONE
                channelHeaderView.ivShare.visibility = View.GONE
                channelHeaderView.tvNoPrice.visibility = View.VISIBLE
            }

            // Share does not open anything directly. It requests a scheme with this query string,
            // and the scheme observer builds the share card when the result arrives.
            channelHeaderView.ivShare.setOnClickListener {
                viewModel.getScheme(
                    "specialId=" + special?.specialId + "&userId=" + UserUtils.getLoginInfo()?.id + "&share_user_uuid=" + UserUtils.getLoginInfo()?.id,
                    "/page/channel/channel"
                )
            }
            channelHeaderView.tvRule.setOnClickListener(View.OnClickListener {
                val b = Bundle()
                b.putString("webUrl", Constants.getRuleUrl())
                navigateTo("/app/WebActivity", b)
            })
            channelHeaderView.tvSetPrice.setOnClickListener(View.OnClickListener {
                SpecialPriceDialog.newInstance().apply {
                    setListener(object : SpecialPriceDialog.Listener {
                        // The last argument is chosen by exact text comparison: "0" sends "0", and
                        // any other text sends "1". For example, "0.00" sends "1".
                        override fun onSure(goodsCount: String, price: String) {
                            viewModel.setSpecialPrice(
                                special?.specialId,
                                price,
                                goodsCount,
                                if (price == "0") "0" else "1"
                            )
                        }
                    })
                }.also {
                    try {
                        it.show(
                            childFragmentManager,
                            it.javaClass.getSimpleName()
                        )
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                }
            })

            channelHeaderView.tvTags.setText(special.tags)
        }

        // Any price change reloads the works of the current specialId, whatever value is emitted.
        viewModel.priceChanged.observe(this) {
            viewModel.loadAmberList(specialId)
        }

        viewModel.codeDialogEvent.observe(this) {
            if (it) {
                showChannelCodeDialog()
            }
        }

        // The path uses the fragment's current specialId, not the id sent with the scheme request.
        // The cover prefers amberImg and falls back to specialImg, then "". Nullable values turned
        // into text with toString become the string "null" when absent. The QR code address is a
        // fixed prefix followed by the scheme's openlink.
        viewModel.scheme.observe(this) { it ->
            val url =
                "/page/channel/channel" + "?specialId=" + specialId + "&userId=" + UserUtils.getLoginInfo()?.id + "&share_user_uuid=" + UserUtils.getLoginInfo()?.id
            val title = currentSpecial?.specialName ?: ""
            val description =
                "我是" + UserUtils.getLoginInfo()?.nickname + ",订阅我的琥珀频道，解锁" + currentSpecial?.specialName
            val coverUrl = currentSpecial?.amberImg ?: currentSpecial?.specialImg ?: ""
            val userAvatar = UserUtils.getLoginInfo()?.avatarurl.toString()
            val userName = currentSpecial?.specialName.toString()
            val userNickName = UserUtils.getLoginInfo()?.nickname.toString()
            val shareImg = "https://cdn.example/img/share.png"
            val scanQcUrl = "https://share.example/" + it.openlink

            val shareImgInfo = ShareImgInfo(
                url, title, description, coverUrl, userAvatar, userName,
                userNickName, url = shareImg, qrCodeUrl = scanQcUrl
            )
            showEditAbleDialog(shareImgInfo)
        }

        viewModel.amberRemoved.observe(this) {
            if (it) {
                viewModel.loadSpecialList()
            }
        }

        viewModel.contentStatusChanged.observe(this) {
            if (it) {
                // Finds the tapped work by identity in the adapter's data. The notified position
                // adds headerLayoutCount because adapter positions count header rows. For example,
                // item index 2 with one header notifies position 3.
                val index = amberAdapter.getItemPosition(selectedAmber)
                amberList[index].contentStatus = 0

                amberAdapter.notifyItemChanged(index + amberAdapter.headerLayoutCount)
            }
        }

        viewModel.amberUpdated.observe(this) {
            if (it) {
                viewModel.loadSpecialList()
            }
        }

        // The "refresh" payload asks the adapter for a partial rebind of the row instead of a full
        // one. The row is found through selectedAmber, so the update lands on whichever work was
        // tapped last.
        viewModel.likeResult.observe(this) {
            val index = this.amberAdapter.getItemPosition(selectedAmber)
            amberList[index].islike = true
            // likeCount is kept as a string, so it is parsed, incremented and written back as
            // text, for example "12" becomes "13". A null count stays null.
            amberList[index].likeCount =
                amberList[index].likeCount?.let { (Integer.parseInt(it) + 1).toString() }

            amberAdapter.notifyItemChanged(
                index + amberAdapter.headerLayoutCount,
                "refresh"
            )
        }

        // Mirrors the like handler: islike becomes false and the text count drops by one, so "13"
        // becomes "12".
        viewModel.unlikeResult.observe(this) {
            val index = amberAdapter.getItemPosition(selectedAmber)
            amberList[index].islike = false
            amberList[index].likeCount =
                amberList[index].likeCount?.let { (Integer.parseInt(it) - 1).toString() }
            amberAdapter.notifyItemChanged(
                index + amberAdapter.headerLayoutCount,
                "refresh"
            )
        }
        // The value is read again from the LiveData rather than from the observer argument.
        // realname_status 1 opens a password dialog whose onSure calls verifyPassword; any other
        // status or a null value goes straight to the code wallet dialog.
        viewModel.personInfo.observe(this) {
            val info = viewModel.personInfo.value
            if (info != null && info.realname_status == 1) {
                PasswordDialog.newInstance()
                    .apply {
                        setListener(object : PasswordDialog.Listener {
                            override fun onSure(password: String) {
                                viewModel.verifyPassword(password)
                            }
                        })
                    }.also {
                        try {
                            it.show(
                                childFragmentManager,
                                it.javaClass.getSimpleName()
                            )
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                    }
            } else {
                showChannelCodeDialog()
            }
        }
    }

    /**
     * Pull-to-refresh reloads the current channel's works. Load-more only closes its indicator, so
     * no further page is requested.
     */
    private fun onRefreshLoadMore() {
        viewModel.loadAmberList(specialId)
    }

    private fun onLoadMoreFinished(layout: SmartRefreshLayout) {
        layout.finishLoadMore()
    }

    private fun initRefresh() {
        mBinding.refreshLayout.apply {
            setOnRefreshListener { onRefreshLoadMore() }
            setOnLoadMoreListener { onLoadMoreFinished(this) }
        }
    }

    private fun initBanner() {
        // The banner shows this one image, which is added before the adapter is attached.
        bannerImageIds.add(R.mipmap.ic_logo)
        mBinding.banner.adapter = bannerAdapter
        mBinding.btnCreate.setOnClickListener { onCreateClick(it) }
    }

    /**
     * Creating a channel from the banner runs the same user-info request as the qualified path, so
     * the personInfo observer decides which dialog follows.
     */
    private fun onCreateClick(view: View) {
        viewModel.loadUserInfo(
            UserUtils.getLoginInfo()?.id ?: "",
            UserUtils.getLoginInfo()?.tokens?.access_token ?: ""
        )
    }

    /**
     * Every video player is stopped whenever visibility toggles, in either direction, and on
     * pause, so list playback does not continue off screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    /**
     * Every resume reloads the special list, and that reload cascades into the header and works
     * for the selected channel.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadSpecialList()
    }

    /**
     * Public because OpenVideoCallback is a separate class that calls it. It returns the duration
     * in milliseconds from the file's metadata. Any failure, including missing duration metadata,
     * which makes the !! throw, returns 0. The retriever is released in every case.
     */
    fun getVideoDuration(filePath: String): Long {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            val time =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            return time!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return 0
    }

    /**
     * 保存图片到本地
     */
    private fun saveBitmapToFile(bitmap: Bitmap) {
        val baos = ByteArrayOutputStream()

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)

        // Target file under DCIM/amber on external storage
        val amberPath =
            Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/amber_" + Date().getTime() + ".png"
        val amberDir = File(
            Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
        )

        if (!amberDir.exists()) {
            amberDir.mkdirs()
        }

        // Write the bitmap to the file
        val outputStream = FileOutputStream(amberPath)
        outputStream.write(baos.toByteArray())
        outputStream.flush()
        outputStream.close()
        baos.close()

        // Inform the media scanner to scan the file, making it visible in the gallery
        scanMediaFile(File(amberPath))

        // 在主线程中显示 Toast
        Handler(Looper.getMainLooper()).post {
            ToastUtils.showToast(context, "已保存到相册！")
        }
    }

    /**
     * Results from the WeChat platform reach these callbacks and are not acted on.
     */
    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }

    override fun onCancel(platform: IPlatform) {
    }


    /**
     * Broadcasts a media-scanner request for the file's Uri so that the gallery can index it. Any
     * failure, such as requireActivity throwing after detach, is only printed.
     */
    private fun scanMediaFile(file: File) {
        try {
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scanIntent.data = Uri.fromFile(file)
            requireActivity().sendBroadcast(scanIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun copyToClipboard(str: String) {
        copyText(requireContext(), str)
        ToastHelper.showToast(
            BaseApplication.getInstance().applicationContext,
            "复制成功！"
        )
    }

    private fun openChannelCreate(code: String) {
        val bundle = Bundle()
        bundle.putBoolean("currentOperateIsChange", false)
        bundle.putString("copyrightCode", code)
        navigateTo("/CreatorModule/CreateChannelActivity", bundle)
    }

    private fun onShareCancel() {
    }

    /**
     * Entry points called by the action objects handed to the code wallet dialog and the share
     * dialog. They expose private behaviour to those classes.
     */
    internal fun onCopyrightCodeSelectedListener(code: String) = openChannelCreate(code)

    internal fun onSaveImgToLocalClickListener() = onShareCancel()

    internal fun onCopyLinkClickListener(link: String) = copyToClipboard(link)

    internal fun onShareToFriendClickListener(info: ShareImgInfo?) = shareMiniProgramTo(info)

    internal fun onShareWxFriendCircleClickListener(info: ShareImgInfo?) = shareMiniProgramInfo(info)

    private fun shareMiniProgramTo(info: ShareImgInfo?) {
        shareMiniProgram(info)
    }

    /**
     * Sends two requests in turn through the same platform: first a webpage share built from an
     * empty ShareEntity with the friend-circle image, then an image share with the title, the
     * description and the same image, using mode 1.
     */
    private fun shareMiniProgramInfo(shareImgInfo: ShareImgInfo?) {
        val shareEntity =
            ShareEntity("", "", "", "")
        shareWebpage(shareEntity, shareImgInfo?.shareFriendCircleImg)

        if (platform == null) {
            platform = WeChat().initData(BaseApplication.getInstance().applicationContext)
                .observe(this).setPlatFormActionListener(this)
        }
        platform?.shareImg(
            ShareParams(
                shareImgInfo?.title ?: "",
                "",
                shareImgInfo?.description ?: "",
                shareImgInfo?.shareFriendCircleImg,
                1
            )
        )
    }

    /**
     * type 0 selects images, 1 selects videos and any other value selects everything. The camera
     * path forces portrait through the selector's global config. The gallery path uses single
     * selection for videos and multiple selection otherwise, with up to 30 items. Results go
     * straight to callBack with no empty check.
     */
    private fun openPicker(
        isCamera: Boolean,
        type: Int,
        callBack: (arrayList: java.util.ArrayList<LocalMedia>) -> Unit
    ) {
        val selector = PictureSelector.create(this)
        if (isCamera) {
            selector.openCamera(toMimeType(type)).apply {
                SelectorProviders.getInstance().selectorConfig.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }.forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    callBack.invoke(result)
                }

                override fun onCancel() {
                }
            })
        } else {
            selector.openGallery(toMimeType(type))
                .setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .setSelectorUIStyle(selectorStyle)
                // 1: single selection for videos, 2: multiple selection otherwise
                .setSelectionMode(if (type == 1) 1 else 2)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setMaxSelectNum(30)
                .setEditMediaInterceptListener(
                    MeOnMediaEditInterceptListener(
                        BaseApplication.getInstance().applicationContext.getSandboxPath(),
                        BaseApplication.getInstance().applicationContext.buildOptions()
                    )
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        callBack.invoke(result)
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    /**
     * 保存图片到本地
     */
    internal fun saveBitmapToAlbum(bitmap: Bitmap) {
        // Moves the PNG write and the media scan off the calling thread. Any exception is printed
        // and nothing is shown to the user.
        Thread {
            try {
                saveBitmapToFile(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Creates the shared platform on first use with this fragment as its listener, then shares the
     * entity's title, link and description with the given bitmap.
     */
    private fun shareWebpage(shareEntity: ShareEntity, bitmap: Bitmap?) {
        if (platform == null) {
            platform = WeChat().initData(
                BaseApplication.getInstance()
            )
                .observe(this)
                .setPlatFormActionListener(this)
        }
        platform?.share(
            ShareParams(
                shareEntity.title,
                shareEntity.link,
                shareEntity.desc,
                bitmap
            )
        )
    }

    /**
     * Needs both the info and its mini-program thumbnail; otherwise a failure toast is shown. The
     * path is URL-decoded as UTF-8, so "%2Fpage" becomes "/page". The thumbnail is compressed to
     * JPEG at quality 20 to keep thumbData small. WXSceneSession sends the card to a chat.
     */
    private fun shareMiniProgram(info: ShareImgInfo?) {
        val shareImg = info?.minProgramThumbnailImg
        if (info != null && shareImg != null) {
            val path: String = URLDecoder.decode(
                info.path,
                "UTF-8"
            )
            val mp = WXMiniProgramObject()
            mp.userName = "YOUR_MINI_PROGRAM_ID"
            mp.path = path
            mp.miniprogramType = Constants.miniProgramType
            mp.webpageUrl = "--"

            val msg = WXMediaMessage(mp)
            msg.title = info.title
            msg.description = info.description
            val output = ByteArrayOutputStream() //初始化一个OutputStream

            shareImg.compress(Bitmap.CompressFormat.JPEG, 20, output)

            msg.thumbData = output.toByteArray()

            val req = SendMessageToWX.Req()
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession

            val api = WXAPIFactory.createWXAPI(
                BaseApplication.getInstance(), "YOUR_WECHAT_APP_ID"
            )
            api.sendReq(req)
        } else {
            ToastHelper.showToast(
                BaseApplication.getInstance(), "分享失败！"
            )
        }
    }

    /**
     * Only videos, type 1, get a camera-or-album sheet, where the first handler is the camera and
     * the second the album. Other types go straight to the album, so title is used only for
     * videos. The sheet cannot be closed by tapping outside it.
     */
    private fun showCameraOrAlbumDialog(
        title: String,
        type: Int,
        callBack: (arrayList: java.util.ArrayList<LocalMedia>) -> Unit
    ) {
        if (type == 1) {
            val dialog =
                CommonBtmListDialog(requireActivity(), title, arrayListOf("相机", "相册"))
            dialog.registerListener({
                checkPermission(true, type, callBack)
            }, {
                checkPermission(false, type, callBack)
            })
            XPopup.Builder(
                BaseApplication.getInstance().applicationContext
            )
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        } else {
            checkPermission(false, type, callBack)
        }
    }

    /**
     * Back press does not close this popup, and it is destroyed on dismiss. The confirm action is
     * attached after show, so it is in place before the user can confirm.
     */
    private fun showChannelCodeDialog() {
        val copyrightDialog = CopyrightCodeWalletDialog(requireActivity())
        XPopup.Builder(requireActivity())
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(copyrightDialog)
            .show()
        copyrightDialog.setOnConfirm(CopyrightCodeConfirmAction(this))
    }

    private fun checkPermission(
        isCamera: Boolean,
        type: Int,
        callBack: (arrayList: java.util.ArrayList<LocalMedia>) -> Unit
    ) {
        // The callback code decides the outcome: 0 opens the picker, 1 and 2 show different
        // toasts, and any other code does nothing.
        requestPermissions(
            arrayOf(
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        ) {
            when (it) {
                0 -> {
                    openPicker(isCamera, type, callBack)
                }

                1 -> {
                    ToastHelper.showToast(
                        BaseApplication.getInstance().applicationContext,
                        "未允许该功能所需权限！"
                    )
                }

                2 -> {
                    ToastHelper.showToast(
                        BaseApplication.getInstance().applicationContext,
                        "请前往设置同意相关应用权限！"
                    )
                }
            }
        }
    }

    /**
     * The picture path dismisses the chooser at once. The video path leaves it open, because
     * OpenVideoCallback later finds it by its class simple name, the same tag used here, and
     * dismisses it.
     */
    private fun chooseMethod() {
        ChooseMethodDialog.newInstance().apply {
            setListener(object : ChooseMethodDialog.OnChooseListener {
                override fun onCancel() {
                }

                override fun openPicture() {
                    this@apply.dismiss()
                    showCameraOrAlbumDialog("上传照片", 0, OpenPictureCallback(this@CreatorNewFragment))
                }

                override fun openVideo() {
                    showCameraOrAlbumDialog("上传视频", 1, OpenVideoCallback(this@CreatorNewFragment, this@apply))
                }


            })
        }.also {
            try {
                it.show(
                    parentFragmentManager,
                    it.javaClass.getSimpleName()
                )
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }
    }

    /**
     * Only taps on an item's root view are handled, and they switch the selected channel.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun buildChannelAdapter() = ChannelAdapter(specialList).apply {
        addChildClickViewIds(CreatorR.id.rootView)
        setOnItemChildClickListener { adapter, view, position ->
            onSpecialItemChildClick(adapter, view, position)
        }
    }


    /**
     * Seven child views per work are clickable and all route to onAmberItemChildClick. The reply
     * listener opens the reply dialog, defaulting null comment fields to "" or 0, while the like
     * count is passed through as it is.
     */
    private fun buildAmberAdapter() = BottomAmberAdapter(amberList, requireActivity()).apply {
        addChildClickViewIds(
            CreatorR.id.tv_up,
            CreatorR.id.tv_expand,
            CreatorR.id.tv_add,
            CreatorR.id.tv_delete,
            CreatorR.id.tv_zan,
            CreatorR.id.iv_more,
            CreatorR.id.iv_lock
        )
        setOnItemChildClickListener { adapter, view, position ->
            onAmberItemChildClick(adapter, view, position)
        }
        setListener(object : BottomAmberAdapter.ReplayListener {
            override fun onReply(commentList: CommentList?) {
                ReplayDiscussDialog.createInstance(
                    commentList?.user_avatarurl ?: "",
                    commentList?.user_nickname ?: "",
                    commentList?.user_id ?: "",
                    commentList?.content ?: "",
                    commentList?.create_time ?: "",
                    commentList?.istop ?: 0,
                    commentList?.zan_count,
                    commentList?.isLike == true,
                    commentList?.amber_id ?: "",
                    commentList?.parentId ?: ""
                ).apply {
                    // The dialog likes and deletes through its own view model; a deleted comment
                    // reloads this channel's works.
                    onClickListener = ReplayDiscussListener(this, this@CreatorNewFragment)
                }.also {
                    try {
                        it.show(
                            childFragmentManager,
                            it.javaClass.getSimpleName()
                        )
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                }
            }
        })
    }

    /**
     * Only the more icon of an audit item is clickable, and it opens the audit menu.
     */
    private fun buildAuditAdapter() = AuditAdapter(auditList).apply {
        addChildClickViewIds(CreatorR.id.iv_more)
        setOnItemChildClickListener { adapter, view, position ->
            onAuditItemChildClick(adapter, view, position)
        }
    }

    private fun onAmberItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The selection is stored before any branch runs, because the dialogs and observers below
        // read selectedAmber rather than the position.
        selectedAmber = adapter.getItem(position) as BottomAmberListEntity
        when (view.id) {
            // Toggles pinning: an item with isTop 1 sends "0", and any other value, including
            // null, sends "1".
            CreatorR.id.tv_up -> viewModel.setAmberTop(
                selectedAmber?.amberId ?: "",
                if (selectedAmber?.isTop == 1) "0" else "1"
            )

            CreatorR.id.tv_expand, CreatorR.id.tv_add -> {
                // Stops playing videos before the discussion dialog covers the list.
                Jzvd.releaseAllVideos()
                AllDiscussDialog.createInstance(
                    selectedAmber?.amberId,
                    selectedAmber?.commentCount
                ).apply {
                    refreshListener = AllDiscussListener(this@CreatorNewFragment)
                }.also {
                    try {
                        it.show(
                            childFragmentManager,
                            it.javaClass.getSimpleName()
                        )
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                }
            }

            // Delete sends the work's isTop value along with its id, using 0 when it is null.
            CreatorR.id.tv_delete -> {
                AmberConfirmDialog.newInstance().apply {
                    setConfirmListener(object : AmberConfirmDialog.ConfirmListener {
                        override fun sure(type: Int) {
                            viewModel.deleteAmber(
                                selectedAmber?.amberId ?: "",
                                selectedAmber?.isTop ?: 0
                            )
                        }
                    })
                }.also {
                    try {
                        it.show(
                            parentFragmentManager,
                            it.javaClass.getSimpleName()
                        )
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                }
            }

            CreatorR.id.iv_lock -> {
                AmberRemoveDialog.newInstance().apply {
                    setListener(object : AmberRemoveDialog.Listener {
                        // The amberId given by the dialog is not used. The id and isTop both come
                        // from selectedAmber.
                        override fun remove(amberId: String) {
                            viewModel.removeAmber(
                                selectedAmber?.amberId ?: "",
                                selectedAmber?.isTop ?: 0
                            )
                        }
                    })
                }.also {
                    try {
                        it.show(
                            parentFragmentManager,
                            it.javaClass.getSimpleName()
                        )
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                }
            }

            // The current islike flag chooses the request. A null flag counts as not liked, so the
            // request is a like.
            CreatorR.id.tv_zan -> {
                val isLike = selectedAmber?.islike == true
                if (isLike) {
                    viewModel.unlikeAmber(selectedAmber?.amberId ?: "")
                } else {
                    viewModel.likeAmber(selectedAmber?.amberId ?: "")
                }
            }

            // The menu receives ccStatus, defaulting to 0. An operate action opens the publish
            // screen with the work's dynamic id, audit status and operate type; otherwise the cc
            // is cancelled for the work's id.
            CreatorR.id.iv_more -> {
                MoreOptionsDialog.newInstance(
                    ccStatus = selectedAmber?.ccStatus ?: 0
                ).apply {
                    setListener(object : MoreOptionsDialog.Listener {
                        override fun ccStatusAction(isOperate: Boolean) {
                            if (isOperate) {
                                ARouter.getInstance()
                                    .build("/CreatorModule/PublishCcActivity").withString(
                                        "dynamicId",
                                        selectedAmber?.dynamicId ?: ""
                                    )
                                    .withInt(
                                        "auditStatus",
                                        selectedAmber?.auditStatus ?: 0
                                    )
                                    .withInt(
                                        "operateType",
                                        selectedAmber?.operateType ?: 0
                                    )
                                    .navigation()
                            } else {
                                viewModel.cancelCc(selectedAmber?.amberId ?: "")
                            }
                        }
                    })
                }.also {
                    try {
                        it.show(
                            parentFragmentManager,
                            it.javaClass.getSimpleName()
                        )
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                }
            }
        }
    }

    /**
     * The audit menu acts only when isCopyRight is true and status is 1. Every other combination
     * does nothing.
     */
    private fun onAuditItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedAudit = adapter.getItem(position) as AuditVideoList
        when (view.id) {
            CreatorR.id.iv_more -> {
                MoreOptionsDialog.newInstance(
                    false
                ).apply {
                    setListener(object : MoreOptionsDialog.Listener {
                        override fun copyRightAction(isCopyRight: Boolean, status: Int) {
                            if (isCopyRight) {
                                if (status == 1) {
                                    ARouter.getInstance()
                                        .build("/CreatorModule/PublishCcActivity")
                                        .withString(
                                            "dynamicId",
                                            selectedAudit?.dynamicId ?: ""
                                        )
                                        .withInt(
                                            "auditStatus",
                                            selectedAudit?.auditStatus ?: 0
                                        )
                                        .withInt(
                                            "operateType",
                                            selectedAudit?.operateType ?: 0
                                        )
                                        .navigation()
                                }
                            }
                        }
                    })
                }.also {
                    try {
                        it.show(
                            parentFragmentManager,
                            it.javaClass.getSimpleName()
                        )
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                }
            }
        }
    }

    private fun onSpecialItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedSpecial = adapter.getItem(position) as UserSpecialList
        when (view.id) {
            CreatorR.id.rootView -> {
                // The tapped position is stored so later reloads keep this channel. Exactly one
                // item ends up with isSelect true, and the works list is reloaded for the new id.
                selectedSpecialIndex = position
                specialList.forEachIndexed { index, it ->
                    it.isSelect = index == position
                }
                channelAdapter.notifyDataSetChanged()
                specialId = selectedSpecial?.specialId ?: ""
                viewModel.loadAmberList(specialId)
            }
        }
    }

    /**
     * Builds the enter and exit animations into selectorStyle, which the gallery picker applies
     * when it opens.
     */
    private fun initPictureStyle() {
        PictureWindowAnimationStyle().apply {
            setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in)
            setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out)
        }.also {
            selectorStyle.setWindowAnimationStyle(it)
        }
    }

    private fun showEditAbleDialog(info: ShareImgInfo?) {
        // A new dialog is created each time and kept in shareDialog, so the shareImgInfo observer
        // in initData can fill it once buildShareImg produces data. The host activity must be a
        // BaseActivity, or the cast throws ClassCastException. Width is fixed at 375 dp for both
        // the maximum and the popup width.
        shareDialog = EditShareDialog(requireActivity() as BaseActivity<*>)
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .maxWidth(
                DisplayUtils.convertDp2Pixel(
                    375.0f,
                    BaseApplication.getInstance().applicationContext
                )
                    .toInt()
            )
            .popupWidth(
                DisplayUtils.convertDp2Pixel(
                    375.0f,
                    BaseApplication.getInstance().applicationContext
                )
                    .toInt()
            )
            .asCustom(shareDialog).show()
        shareDialog?.setListeners(ShareDialogSaveAction(this), ShareDialogCopyLinkAction(this), ShareDialogFriendAction(this), ShareDialogFriendCircleAction(this))
        viewModel.buildShareImg(info)
    }

    /**
     * The same type codes as showCameraOrAlbumDialog and openPicker: 0 for images, 1 for video,
     * any other value for all media.
     */
    private fun toMimeType(type: Int) = when (type) {
        0 -> SelectMimeType.ofImage()
        1 -> SelectMimeType.ofVideo()
        else -> SelectMimeType.ofAll()
    }

    /**
     * Posting defers the padding until layoutTop's message queue runs, after any pending layout. A
     * value of 0 clears the top padding.
     */
    private fun setTopPadding(top: Int) {
        mBinding.layoutTop.post {
            applyTopPadding(top)
        }
    }
    private fun applyTopPadding(top: Int) {
        // 设置上内边距
        mBinding.layoutTop.setPadding(0, top, 0, 0)
    }

    override fun initData() {
        // Share-image data goes to the dialog showEditAbleDialog last created. If no dialog has
        // been created, the value is dropped.
        viewModel.shareImgInfo.observe(this) {
            shareDialog?.setData(it)
        }
    }
}

/** The fragment's own view model, for the dialog callbacks of this package. */
internal fun viewModelOf(fragment: CreatorNewFragment): CreatorViewModel =
    ViewModelProvider(fragment)[CreatorViewModel::class.java]
