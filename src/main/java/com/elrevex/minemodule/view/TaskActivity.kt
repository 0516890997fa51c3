/*
 * Drives a points task screen. On each resume it asks TaskViewModel for the user's points, sign-in
 * streak and task progress. LiveData observers registered in initData write those results into a
 * seven-cell sign-in grid, a task list with a header banner, and the header text. Tapping a
 * sign-in cell records its position and sends the sign-in request, and the result observer then
 * marks that cell. Tapping a task asks for a share image, whose observer opens a share dialog; the
 * chosen channel reloads the image as a Bitmap through Glide and hands it to a WeChat platform
 * created on first use.
 */
package com.elrevex.minemodule.view

import com.lxj.xpopup.XPopup

import com.elrevex.minemodule.adapter.SignAdapter
import com.elrevex.minemodule.adapter.SignTaskAdapter
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemJFTask
import com.elrevex.minemodule.entity.ItemSignList
import com.elrevex.minemodule.entity.JFSignInfo
import com.elrevex.minemodule.entity.JFTaskInfo
import com.elrevex.minemodule.entity.SignTodayInfo
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.databinding.MineActivityTaskBinding
import java.util.ArrayList
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.minemodule.viewmodel.TaskViewModel
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * 任务中心
 */
class TaskActivity : BaseActivity<MineActivityTaskBinding>(), PlatformActionListener {

    private var signAdapter: SignAdapter? = null

    /**
     * Backing list handed to signAdapter by reference, so it is emptied and refilled in place
     * rather than replaced.
     */
    private var signList: ArrayList<ItemSignList> = arrayListOf()
    /**
     * Backing list for taskAdapter, also refilled in place by updateTaskList.
     */
    private var taskList: ArrayList<ItemJFTask> = arrayListOf()
    private var taskAdapter: SignTaskAdapter? = null

    private var headView: ConstraintLayout? = null

    private var viewModel: TaskViewModel? = null

    /**
     * Cell tapped most recently, stored before the sign-in request so the sign-today observer
     * knows which cell to mark as signed.
     */
    private var signPosition: Int = 0

    /**
     * Created on the first share and reused afterwards, so the listener and observer are attached
     * only once.
     */
    private var sharePlatform: IPlatform? = null

    override fun createBinding(): MineActivityTaskBinding {
        return MineActivityTaskBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        val statusHeight = DisplayUtils.getStatusHeight(this)
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.clTitle.setPadding(0, statusHeight, 0, 0)
        // The header adds the status bar height to its existing top padding, while the title bar's
        // padding is replaced outright.
        mBinding.clHeader.setPadding(0, mBinding.clHeader.paddingTop + statusHeight, 0, 0)
        val layoutParams = mBinding.ivTopBg.layoutParams
        // The top background grows by the same amount so it still reaches the header after the
        // header is pushed down.
        layoutParams.height += statusHeight
        mBinding.ivTopBg.layoutParams = layoutParams


        mBinding.tvExchange.setOnClickListener(exchangeClickListener)

        mBinding.tvDetail.setOnClickListener(detailClickListener)

        // 创建ViewModel
        viewModel = ViewModelProvider(this).get(TaskViewModel::class.java)

        return false
    }

    override fun getStatusBarStyle(): Pair<Boolean, Boolean> {
        return Pair(first = true, second = true)
    }

    override fun initData() {
        signAdapter = SignAdapter(R.layout.mine_item_sign_layout, signList) {
            // 调用签到接口
            signTodayOperate(it)
        }
        // Seven columns put the seven cells built by updateSignList in a single row.
        mBinding.rvSign.layoutManager = GridLayoutManager(applicationContext, 7)
        mBinding.rvSign.adapter = signAdapter

        // Inflated without a parent and then attached as the task adapter's header, so the banner
        // scrolls with the task list.
        headView = View.inflate(applicationContext, R.layout.mine_sign_head_view_layout, null) as ConstraintLayout

        taskAdapter = SignTaskAdapter(R.layout.mine_item_sign_task_layout, taskList) {
            // 请求分享图片
            shareClickListener()
        }

        mBinding.rvTask.layoutManager = LinearLayoutManager(this)
        mBinding.rvTask.adapter = taskAdapter

        headView?.let {
            it.findViewById<View>(R.id.act_img).setOnClickListener(actClickListener)
            taskAdapter?.addHeaderView(it)
        }

        // Each observer is tied to this activity's lifecycle and receives the values produced by
        // the load calls in onResume.
        viewModel?.getIntegralData()?.observe(this, Observer {
            mBinding.tvIntegral.text = it.toString()
        })

        viewModel?.getSignInfoData()?.observe(this, Observer {
            val jfSignInfo: JFSignInfo = it
            mBinding.tvSignDays.text = "已连续签到 ${jfSignInfo.count} 天"
            mBinding.tvSignMax.text = Html.fromHtml("连续签到 <font color='#FF4C20'>7</font> 天 领<font color='#FF4C20'>签到最大值</font>")
            mBinding.tvSignTip.text = Html.fromHtml("连续签到 <font color='#FF4C20'>${jfSignInfo.count}</font> 天")

            // updateSignList only appends, so without this clear every resume would add another
            // seven cells.
            signList.clear()
            updateSignList(jfSignInfo)
        })

        viewModel?.getTaskInfoData()?.observe(this, Observer {
            updateTaskList(it)
        })

        // The sign-in response carries the new total and streak, so the header is updated from it
        // directly instead of reloading.
        viewModel?.getSignTodayData()?.observe(this, Observer {
            val signTodayInfo: SignTodayInfo = it
            mBinding.tvIntegral.text = signTodayInfo.integral.toString()
            mBinding.tvSignDays.text = "已连续签到 ${signTodayInfo.count} 天"
            mBinding.tvSignTip.text = Html.fromHtml("连续签到 <font color='#FF4C20'>${signTodayInfo.count}</font> 天")
            ToastUtils.showToast(
                applicationContext, "签到成功，获得${signTodayInfo.signin_integral}积分！"
            )
            // 刷新签到列表
            signList[signPosition].isSigned = true
            // Only the one cell changes here, and its isToday flag from the last full update is
            // left as it was.
            signAdapter?.notifyItemChanged(signPosition)
        })

        viewModel?.getShareImgData()?.observe(this, Observer {
            // The URL also stays in the LiveData, where onShareItemClickListener reads it back
            // later.
            val shareImgUrl: String = it
            Log.e("lin", "分享的图片为：${shareImgUrl}")

            val shareDlg = CommonShareDialog(this)
            XPopup.Builder(this).navigationBarColor(-1).enableDrag(true).asCustom(shareDlg)
                .show()
            // The image and items are set after show() is called on the same dialog instance.
            shareDlg.setShareImg(shareImgUrl)
            shareDlg.addWechatItem().addFriendCircleItem().refreshItems()
            shareDlg.setItemClickListener {
                onShareItemClickListener(it)
            }
        })

        viewModel?.getToastMsg()?.observe(this, Observer {
            ToastUtils.showToast(
                applicationContext, it
            )
        })
    }

    override fun onResume() {
        super.onResume()
        // Without login info nothing loads, and the screen keeps whatever it showed before.
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.loadIntegral(userInfo.id, userInfo.tokens.access_token)
        viewModel?.loadSignInfo(userInfo.id, userInfo.tokens.access_token)
        viewModel?.loadTaskInfo(userInfo.id, userInfo.tokens.access_token)
    }

    private var exchangeClickListener = View.OnClickListener {
    }

    private var detailClickListener = View.OnClickListener {
        openNewActivity("/MineModule/JFDetailActivity")
    }

    private var actClickListener = View.OnClickListener {
        val bundle = Bundle()
        bundle.putString("webUrl", Constants.getJfActivityUrl())
        openNewActivity("/app/WebActivity", bundle)
    }

    /**
     * 更新签到列表
     */
    private fun updateSignList(jfSignInfo: JFSignInfo) {
        // The today cell is handled separately below, so only the days before it count here. For
        // example, signed today with count 3 gives 2, so cells 0 and 1 are built signed and cell 2
        // becomes the signed today cell. Not signed with count 3 leaves 3, so cells 0 to 2 are
        // built signed and cell 3 is today and unsigned.
        val count = if (jfSignInfo.today_checkin) {
            jfSignInfo.count - 1
        } else {
            jfSignInfo.count
        }
        for (index in 0..6) {
            if (count > index) {
                signList.add(ItemSignList(index, true, false))
            } else {
                signList.add(ItemSignList(index, false, false))
            }
        }
        // count must be 1 to 7 when today is signed and 0 to 6 when it is not; any other value
        // falls outside the seven cells and marks no cell as today.
        if (jfSignInfo.today_checkin) {
            signList.getOrNull(jfSignInfo.count - 1)?.let {
                it.isToday = true
                it.isSigned = true
            }
        } else {
            signList.getOrNull(jfSignInfo.count)?.let {
                it.isToday = true
                it.isSigned = false
            }
        }
        signAdapter?.notifyDataSetChanged()
    }

    /**
     * 更新任务列表
     */
    fun updateTaskList(jfTaskInfo: JFTaskInfo) {
        // All four entries are rebuilt on every update. Only the three progress counters come from
        // jfTaskInfo, and the reward text is fixed.
        taskList.clear()
        taskList.add(
            ItemJFTask(
                com.elrevex.resourcelib.R.mipmap.ico_jf_invite, "成功邀请新用户", "每成功邀请一位用户，奖励<font color='#FF4C20'>100积分</font>"
            )
        )
        taskList.add(
            ItemJFTask(
                com.elrevex.resourcelib.R.mipmap.ico_jf_share,
                "分享活动(${jfTaskInfo.share_task}/3)",
                "每日可完成3次，每次奖励<font color='#FF4C20'>10积分</font>"
            )
        )
        taskList.add(
            ItemJFTask(
                com.elrevex.resourcelib.R.mipmap.ico_jf_buy_box,
                "购买盲盒(${jfTaskInfo.buymysterybox_task}/1)",
                "每日可完成1次，奖励<font color='#FF4C20'>100积分</font>"
            )
        )
        taskList.add(
            ItemJFTask(
                com.elrevex.resourcelib.R.mipmap.ico_jf_buy_amber,
                "购买琥珀(${jfTaskInfo.buyamber_task}/1)",
                "每日可完成1次，奖励<font color='#FF4C20'>100积分</font>"
            )
        )
        taskAdapter?.notifyDataSetChanged()
    }

    /**
     * 调用签到接口
     */
    private fun signTodayOperate(position: Int) {
        val userInfo = UserUtils.getLoginInfo() ?: return
        //签到
        signPosition = position
        // signPosition must already be set when the response arrives, because the observer indexes
        // signList with it.
        viewModel?.signToday(userInfo.id, userInfo.tokens.access_token)
    }

    /**
     * 请求分享图片
     */
    private fun shareClickListener() {
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.requestShareImg(userInfo.id, userInfo.tokens.access_token)
    }

    /**
     * 调用分享方法
     */
    fun onShareItemClickListener(channel: Int) {
        // The URL is read from the LiveData instead of being passed through the dialog, and a
        // missing value skips the share.
        val shareImg = viewModel?.getShareImgData()?.value ?: return
        // The bitmap is delivered asynchronously, so shareByChannel runs only after loading
        // succeeds.
        Glide.with(applicationContext).asBitmap().load(shareImg)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    shareByChannel(channel, resource)
                }
            })
    }

    private fun shareImage(img: Bitmap, type: Int) {
        if (sharePlatform == null) {
            // The platform is built with the application context and observes this activity, with
            // this activity receiving its callbacks.
            sharePlatform = WeChat().initData(application).observe(this@TaskActivity)
                .setPlatFormActionListener(this@TaskActivity)
        }
        sharePlatform?.shareImg(ShareParams(bitmap = img, subType = type))
    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
        ToastUtils.showToast(applicationContext, "分享失败！")
    }

    override fun onCancel(platform: IPlatform) {
        ToastUtils.showToast(applicationContext, "取消分享！")
    }

    fun shareByChannel(channel: Int, img: Bitmap) {
        // Channel 0 and channel 1 pass through unchanged as the share subType. Any other channel
        // shares nothing.
        when (channel) {
            0 -> {
                shareImage(img, 0)
            }
            1 -> {
                shareImage(img, 1)
            }
        }
    }
}
