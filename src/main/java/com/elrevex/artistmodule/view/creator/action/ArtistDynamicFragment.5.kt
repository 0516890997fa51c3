package com.elrevex.artistmodule.view.creator.action

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.elrevex.artistmodule.dialog.ArtistZCDialog
import com.elrevex.artistmodule.dialog.DynamicOperateDialog
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.QueryUserInfoEntity
import com.elrevex.artistmodule.entity.Share
import com.elrevex.artistmodule.entity.UserBindAccountInfo
import com.elrevex.artistmodule.viewmodel.ArtistInfoPageViewModel
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.dialog.DynamicTextDetailDialog
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.commonlibrary.base.BaseApplication
import am.a_2
import adapter.CreatorGroupAdapter
import adapter.CreatorListAdapter
import pm.e_2
import pm.g_2
import databinding.ArtistDynamicBinding
import utils.DensityUtils
import java.io.File

/**
 * 动态
 */
class ArtistDynamicFragment : BaseFragment<ArtistDynamicBinding>(), PlatformActionListener, g_2,
    e_2 {

    var platform: IPlatform? = null
    var creatorId: String = ""
    var groupId: String = ""
    val viewModel by viewModels<ArtistInfoPageViewModel>()
    val viewModelM by activityViewModels<MineViewModel>()
    val accountViewModel by viewModels<ArtistInfoPageViewModel>()
    var bindAccounts: ArrayList<UserBindAccountInfo> = ArrayList()

    var accountAdapter: CreatorGroupAdapter? = null

    lateinit var creatorActions: ArrayList<ItemCreatorAction>
    var adapter: CreatorListAdapter? = null
    var hasLoaded = false
    var countDownTimer: CountDownTimer? = null

    var canDrag: Boolean = false
    var getItems = 0
    var touchStartY: Float = 0f
    var followPage = 0
    var flagV = false
    var firstLoad: Boolean = true

    companion object

    @SuppressLint("SetTextI18n")
    fun bindUserInfo(user: QueryUserInfoEntity?) {
        // Stored first because the countdown timers read groupId when they finish.
        groupId = user?.groupId ?: ""
        headerBinding.apply {
            if ((user?.userInfo?.bg_wall_img_url?.size ?: 0) > 0) {
                Glide.with(requireContext())
                    .load(user?.userInfo?.bg_wall_img_url?.get(0) ?: "")
                    .into(infoImg.ivBackground)
            } else {
                // Cleared so an image from an earlier user does not stay visible when the wall
                // list is empty.
                infoImg.ivBackground.setImageBitmap(null)
            }
            // Shown only for friends, and never on the logged-in user's own page.
            infoImg.btnChat.visibility = if (user?.isFriends == "true" && creatorId != UserUtils.getLoginInfo()?.id) {
                View.VISIBLE
            } else {
                View.GONE
            }
            Glide.with(requireContext())
                .load(user?.userInfo?.avatarurl)
                .into(infoImg.ivAvatar)
            infoImg.tvNickname.text = user?.userInfo?.nickname
            getBinding().tvTitle.text = user?.userInfo?.nickname
            // The list is refilled in place so the adapter keeps the same instance; null links
            // give an empty list, which hides the row.
            bindAccounts.clear()
            bindAccounts.addAll(user?.userLinks ?: ArrayList())
            accountAdapter?.notifyDataSetChanged()
            infoImg.artistAccountRecyclerView.visibility = if (bindAccounts.size > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            try {
                infoImg.tvProfile.setContent(user?.userInfo?.profile_str)
                // Posted so the gravity adjustment runs after the new text has been laid out.
                infoImg.tvProfile.post { adjustTextGravity(infoImg) }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Hidden on one's own page, for non-"2" status, and for these two fixed creator ids.
            infoImg.ivFollowAdd.visibility =
                if (UserUtils.getLoginInfo()?.id == creatorId || user?.userInfo?.musicianStatus != "2" || creatorId == "649ad372dc1c4f301e7546a0"
                    || creatorId == "649c24323e628f6975862089"
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            if (user?.followed == true) {
                infoImg.ivFollowAdd.setImageResource(R.mipmap.ic_followed)
            } else {
                infoImg.ivFollowAdd.setImageResource(R.mipmap.ic_follow_add)
            }
            headerBinding.infoImg.tvGroupCount.text = "圈子成员 ${user?.groupUserCount}"

            headerBinding.infoImg.constraintCircle.visibility = if (user?.userInfo?.musicianStatus == "2"){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
    }

    /**
     * Ticks are ignored; only onFinish matters, once after millisInFuture elapses.
     */
    private class MinuteSecondCountDownTimer(millisInFuture: Long, private val fragment: ArtistDynamicFragment?) :
        CountDownTimer(
            millisInFuture, 1000
        ) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // Reads creatorId and groupId when the timer ends, not when it started, so a rebind in
            // between changes which group is queried.
            fragment?.viewModel?.currentGroupState(fragment.creatorId, fragment.groupId)
        }
    }

    fun shareContent(share: Share, bitmap: Bitmap?, session: Boolean, isImage: Boolean) {
        // Created once and reused for every later share, with this fragment as its listener.
        if (platform == null) {
            platform =
                WeChat().initData(requireContext()).observe(this).setPlatFormActionListener(this)
        }
        if (isImage) {
            platform?.shareImg(
                ShareParams(
                    share.title, share.link, share.desc, bitmap, if (session) {
                        0
                    } else {
                        1
                    }
                )
            )
            // The share text is saved only while canDrag is false, in both the image and link
            // paths.
            if (!canDrag) {
                viewModel.saveShareText(share.title)
            }
            // Return so the image share is not followed by a second link share.
            return
        }
        platform?.share(
            ShareParams(
                share.title, share.link, share.desc, bitmap, if (session) {
                    0
                } else {
                    1
                }
            )
        )
        if (!canDrag) {
            viewModel.saveShareText(share.title)
        }
    }

    /**
     * 置顶dialog
     */
    fun showPinDialog(position: Int, isPinUp: Boolean) {
        val dialog = DynamicOperateDialog(requireActivity())
        dialog.setOptListener(OperateDialogListener(isPinUp, this, position))
        dialog.onEnsure {
            showLoading()
            // isPinUp picks which list position indexes; position must be valid for topActions or
            // creatorActions respectively.
            if (isPinUp) {
                viewModel.deleteDynamic(topActions[position].id ?: "", true, position)
            } else {
                viewModel.deleteDynamic(creatorActions[position].id ?: "", false, position)
            }
        }
        a_2.a_3(context).p(true).a(dialog).show()
        dialog.setName(if (isPinUp) "取消置顶" else "置顶")
    }

    /**
     * text类型详情页
     */
    fun showTextDetailDialog(data: ItemCreatorAction) {
        val dialog = DynamicTextDetailDialog(requireActivity())
        a_2.a_3(context)
            .i(false)
            .s(
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            .a(dialog).show()
        dialog.setSecondaryTitle("${data.userInfo?.nickname ?: "-"}的PASS动态")
            .setTitleText(data.title ?: "")
            .setContent(data.text ?: "")
    }

    /**
     * 显示拼团说明dialog
     */
    fun showGroupNoticeDialog(subTitle: String, detail: String) {
        val dialog = ArtistZCDialog(requireActivity())
        a_2.a_3(requireActivity())
            .q(
                DensityUtils.dp2px(
                    320F, BaseApplication.getInstance().applicationContext
                ).toInt()
            ).p(true).a(
                dialog
            ).show()
        dialog.setTitle("拼团说明").setSubTitle(subTitle).setContent(detail)
    }

    private class DayCountDownTimer(millisInFuture: Long, private val fragment: ArtistDynamicFragment?) : CountDownTimer(
        millisInFuture, 1000
    ) {

        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            fragment?.viewModel?.currentGroupState(fragment.creatorId, fragment.groupId)
        }

    }

    /**
     * A zero value only cancels the running timer; a negative value still starts a new one here,
     * whereas startCountdownIfPositive also stops on negatives.
     */
    fun startCountdown(millisUntilFinished: Long) {
        // Cancelling before any early return means a zero request still stops the previous timer,
        // so at most one timer can fire onFinish.
        countDownTimer?.cancel()
        if (millisUntilFinished == 0L) {
            return
        }
        countDownTimer = null
        countDownTimer = MinuteSecondCountDownTimer(millisUntilFinished, this).apply {
            this.start()
        }
    }

    fun startCountdownIfPositive(millisUntilFinished: Long) {
        countDownTimer?.cancel()
        if (millisUntilFinished <= 0L) {
            return
        }
        countDownTimer = null
        countDownTimer = DayCountDownTimer(millisUntilFinished, this).apply {
            this.start()
        }
    }

    fun vibrateOnce(y: Int) {
        if (!flagV) {
            // A touch above the start point returns without setting flagV, so a later downward
            // touch can still vibrate.
            if (y < touchStartY) {
                return
            }
            val vibrator = BaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // A 5 ms pulse at amplitude 255, the highest allowed value.
            val vibe = VibrationEffect.createOneShot(5, 255)
            vibrator.vibrate(vibe)
            // Further calls do nothing until flagV is set back to false.
            flagV = true
        }
    }

    fun isWeiboInstalled(context: Context): Boolean {
        var allPackages: Array<String>?
        val pm = context.packageManager
        // Walks the app uid range looking for the Weibo package
        for (i in 10000..11000) {
            try {
                allPackages = pm.getPackagesForUid(i)
                if (allPackages != null) {
                    for (packageName in allPackages) {
                        val info = pm.getPackageInfo(packageName, 0)
                        val name = info?.packageName
                        if ("com.sina.weibo" == name) {
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached only when no uid in the range maps to that package.
        return false
    }

    fun scanMediaFile(fileUrl: File) {
        try {
            // Broadcasts a file URI so the media scanner indexes the saved file; failures are only
            // printed.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(fileUrl)
            intent.data = uri
            requireActivity().sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
