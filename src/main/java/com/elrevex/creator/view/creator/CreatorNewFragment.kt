package com.elrevex.creator.view.creator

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
import com.elrevex.creator.dialog.AllDiscussDialog
import com.elrevex.creator.dialog.ReplayDiscussDialog
import com.elrevex.creator.entity.MySpecial
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.Constants
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valmelio.commonlibrary.base.BaseApplication
import java.io.File
import dialogs.AmberConfirmDialog
import dialogs.AmberRemoveDialog
import dialogs.ChooseMethodDialog
import dialogs.ConfirmDialog
import dialogs.MoreOptionsDialog
import dialogs.PasswordDialog
import dialogs.SpecialPriceDialog
import dialogs.VideoTipDialog

class CreatorNewFragment : BaseFragment() {


    /**
     * Each time the dialog reports its data loaded, the fragment's discussion list is reloaded for
     * the current specialId.
     */
    internal class AllDiscussListener(private val composer: CreatorNewFragment) :
        AllDiscussDialog.DataLoadedListener {
        override fun onDataLoaded() {
            composer.viewModel.loadDiscuss(composer.specialId)

        }
    }

    internal class ReplayDiscussListener(
        private val composer: ReplayDiscussDialog,
        private val activity: CreatorNewFragment
    ) : ReplayDiscussDialog.ReplyActionListener {
        override fun run() {
            composer.dismiss()
            activity.viewModel.loadDiscuss(activity.specialId)

        }
    }



    internal class PasswordDialogListener(
        private val specialInfoDialog: PasswordDialog,
        private val activity: CreatorNewFragment
    ) :
        PasswordDialog.Listener {
        override fun onConfirm(name: String, password: String) {
            specialInfoDialog.dismiss()
            // The view model takes the password first and the name second, the reverse of the
            // callback's order.
            activity.viewModel.updatePassword(password, name)

        }
    }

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
            // The four values are passed through as the raw strings from the dialog. A null
            // special gives an empty id.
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
            bundle.putString("webUrl", Constants.getWebUrl())
            activity.navigateTo("/app/WebActivity", bundle)

        }

    }

    internal class CopyRightActionListener(
        private val composer: MoreOptionsDialog,
        private val activity: CreatorNewFragment
    ) : MoreOptionsDialog.Listener {
        override fun onEditClick() {
            TODO("Not yet implemented")
        }

        override fun onDeleteClick() {
            composer.dismiss()

            // The confirm dialog goes into the same manager that held the options dialog. The
            // options dialog is dismissed first, so only one of them is on screen.
            val fm = composer.parentFragmentManager
            val specialInfoDialog: ConfirmDialog = ConfirmDialog.newInstance()
            specialInfoDialog.setListener(
                AuditVideoConfirmListener(
                    specialInfoDialog, activity
                )
            )
            // A show() that throws is only logged, and the delete request is never offered.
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
            activity.navigateTo("/CreatorModule/CopyRightInfoActivity")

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

    internal class CcStatusActionListener(
        private val composer: MoreOptionsDialog,
        private val activity: CreatorNewFragment
    ) : MoreOptionsDialog.Listener {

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

            // Only statuses 0, 2 and 3 are handled. Any other value, or no selected amber, just
            // closes the menu.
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
                    // Status 0 opens the page with page 1 and a fileUrl. Status 2 opens it with
                    // page 2 and no fileUrl.
                    bundle.putInt("page", 1)
                    activity.navigateTo("/CreatorModule/CopyRightInfoActivity", bundle)
                }
                2 -> {
                    bundle.putString("title", activity.selectedAmber?.amberName)
                    bundle.putString("sourceId", activity.selectedAmber?.sourceId)
                    bundle.putInt("page", 2)
                    activity.navigateTo("/CreatorModule/CopyRightInfoActivity", bundle)
                }
                3 -> {
                    //store photo
                    if (activity.selectedAmber?.certificateUrl?.isNotEmpty() == true) {
                        // The application context ties the download to the app rather than to this
                        // fragment or dialog. The load still completes after the menu is
                        // dismissed.
                        Glide.with(BaseApplication.context).asBitmap()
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
         * The bitmap is handed to saveBitmapAsync as soon as it arrives. A failed load shows
         * nothing to the user.
         */
        internal class CertificateImageTarget(private val activity: CreatorNewFragment) :
            CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                activity.saveBitmapAsync(resource)

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
            }

            /**
             * Nothing is kept from the bitmap here, so there is nothing to release when the load
             * is cleared.
             */
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }

        internal class AmberConfirmDialogListener(
            private val confirmDialog: ConfirmDialog,
            private val activity: CreatorNewFragment
        ) :
            ConfirmDialog.Listener {
            override fun onConfirm() {
                confirmDialog.dismiss()
                // With no selected amber, the confirmation is sent with an empty id.
                activity.viewModel.confirmAmber(activity.selectedAmber?.amberId ?: "")

            }
        }

    }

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



    internal class VideoPickResultListener(
        private val composer: (ArrayList<LocalMedia>) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // Null and empty selections are dropped here, so the callbacks can always read the
            // first item.
            if (result == null || result.size == 0) {
                return
            }
            composer.invoke(result)

        }

        override fun onCancel() {
        }
    }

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
     * This acts as the function passed to VideoPickResultListener. The selection is either sent to
     * the upload page or rejected with a tip, depending on the first video's duration.
     */
    class OpenVideoCallback(
        private val composer: CreatorNewFragment,
        private val chooseDialog: ChooseMethodDialog
    ) :
        (ArrayList<LocalMedia>) -> Unit {

        override fun invoke(path: ArrayList<LocalMedia>) {
            // Indexing [0] relies on VideoPickResultListener never passing an empty list. A null
            // realPath leaves the file null, and its null path is passed on.
            val file = path[0]?.realPath?.let { File(it) }
            val duration = composer.getVideoDurationOf(file?.absolutePath)
            // The bounds are inclusive at both ends. Anything outside the range, or a duration
            // computed from a null path, takes the tip-dialog branch instead of the upload page.
            if (duration in 15000..1200000) {
                // Navigation below starts at once, and the chooser is closed 500 ms later on the
                // main thread. dismissAllowingStateLoss still works if the fragment manager has
                // already saved state by the time this runs.
                Handler(Looper.getMainLooper()).postDelayed({
                    val fm = chooseDialog.parentFragmentManager
                    // The lookup only finds the chooser if it was shown with its class simple name
                    // as the tag.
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
                composer.navigateTo("/CreatorModule/UploadReversionActivity", bundle)


            } else {
                // Both the chooser and the tip dialog live in the chooser's parent fragment
                // manager, so the tip replaces the chooser after the same delay.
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
                    // show() can throw once state is saved, and the delay makes that possible. The
                    // failure is only logged.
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

    class OpenPictureCallback(
        private val composer: CreatorNewFragment,
    ) : (ArrayList<LocalMedia>) -> Unit {
        override fun invoke(path: ArrayList<LocalMedia>) {
            val strList = ArrayList<String>()
            path.forEach {
                // A null realPath becomes an empty entry rather than being skipped, so the list
                // keeps the size and order of the selection.
                strList.add(if (it?.realPath != null) File(it.realPath).absolutePath else "")
            }
            val bundle = Bundle()
            bundle.putString("specialId", composer.specialId)
            bundle.putStringArrayList("imgList", strList)
            composer.navigateTo("/CreatorModule/UploadImageActivity", bundle)

        }

    }
    internal class VideoChooseListener(
        private val composer: ChooseMethodDialog,
        private val activity: CreatorNewFragment
    ) : ChooseMethodDialog.Composer {
        override fun onOpenCameraClick() {
        }

        /**
         * choose from locale
         */
        override fun onOpenLocaleClick() {
            PictureSelectManager.selectGalleryVideo(
                activity,
                VideoPickResultListener(OpenVideoCallback(activity, composer))
            )

        }

        override fun onDraftAboxClick() {
            val bundle = Bundle()
            // The draft box is opened with fromseries 10 from the video chooser and 0 from the
            // image chooser. series and ccSeiresID are deliberately null.
            bundle.putInt("fromseries", 10)
            bundle.putParcelable("series", null)
            bundle.putString("ccSeiresID", null)
            activity.navigateTo("/CreatorModule/DraftsBoxActivity", bundle)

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
            activity.navigateTo("/CreatorModule/DraftsBoxActivity", bundle)

        }
    }



    internal class AuditVideoConfirmListener(
        private val confirmDialog: ConfirmDialog,
        private val activity: CreatorNewFragment
    ) :
        ConfirmDialog.Listener {
        override fun onConfirm() {
            confirmDialog.dismiss()
            activity.viewModel.deleteAuditVideo(activity.selectedAudit?.videoId ?: "")

        }
    }

}
