package com.elrevex.oldprojectmodule.view.dynamic

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.elrevex.oldprojectmodule.databinding.ArtistActivityDynamicDetailBinding
import com.elrevex.oldprojectmodule.databinding.ArtistHeadViewDynamicDetailBinding
import com.elrevex.oldprojectmodule.entity.ItemDynamicCommentInfo
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.util.KeyboardUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.utils.openWeiboSendPage
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.getResourceString
import org.greenrobot.eventbus.EventBus

/**动态详情
 */
class DynamicDetailActivity :BaseActivity<ArtistActivityDynamicDetailBinding>(), OnRefreshListener,
    OnLoadMoreListener, PlatformActionListener {

    private var commentAdapter: DynamicCommentAdapter? = null
    private var dynamicID: String? = null
    private var fromMineModule = false
    private var goToPay = false
    private var headView: ArtistHeadViewDynamicDetailBinding? = null
    private var needCallBack = false
    private var totalCommentCount: String? = null
    private var totalPageCount = 0
    var viewModel: DynamicDetailViewModel?=null
    private var commentList = ArrayList<ItemDynamicCommentInfo>()
    private var isRefresh = true
    private var pageIndex = 1
    private var pageSize = 10
    private var mainHandler = Handler(Looper.getMainLooper())




    /**
     * 初始化数据的入口
     * @param data Bundle?
     */
    override fun initData(data: Bundle?) {
        viewModel =  ViewModelProvider(this).get(DynamicDetailViewModel::class.java)
        viewModel?.errObs()?.observe(this){
            hideLoadingView()
            ToastUtils.showToast(applicationContext, it)
            finishRefreshAndLoadMore()
            // Any error re-enables the send button, which would otherwise stay disabled.
            mBinding.btnSend.isEnabled = true
        }

        /** 评论列表数据 */
        viewModel?.commentListObs()?.observe(this) {
            // Adapter positions count header rows, so commentList index = adapter position -
            // headOffset. With one header, adapter position 3 is commentList[2].
            val headOffset = commentAdapter?.headerLayoutCount ?: 0
            // A null totalPage counts as zero pages.
            totalPageCount = it.totalPage?.toInt() ?: 0
            if (isRefresh) {
                commentList.clear()
                commentList.addAll(it.data)
                commentAdapter?.notifyDataSetChanged()
            } else {
                commentList.addAll(it.data)
                // The insert starts after the old items plus the header. With 10 old items, 10 new
                // and one header, this inserts 10 rows starting at 11.
                commentAdapter?.notifyItemRangeInserted(
                    commentList.size - it.data.size + headOffset,
                    it.data.size
                )
            }
            totalCommentCount = (it.all?:0).toString()
            headView?.tvCommentCount?.text = getCommonTitleStr(it.all.toString())
            finishRefreshAndLoadMore()
        }

        viewModel?.commentListErrObs()?.observe(this) {
            if (isRefresh) {
                // A failed refresh resets pageIndex to 0. A failed load-more steps it back by one,
                // never below zero.
                pageIndex = 0
            } else {
                if (pageIndex > 0) {
                    pageIndex--
                }
            }
            hideLoadingView()
            ToastUtils.showToast(applicationContext, it)
            finishRefreshAndLoadMore()
        }


        /** 点击分享图标显示全部分享信息 */
        viewModel?.shareHeadImg()?.observe(this) {
            hideLoadingView()
            share(
                entity = it.first,
                resource = it.second,
                isFriendShare = (it.third == 0),
                onlyShareImg = false
            )
        }


        viewModel?.reportDynamicObs()?.observe(this) {
            if (it) {
                ToastUtils.showToast(applicationContext, "举报成功！")
                // The cached dynamic is flagged as reported, and both report buttons are hidden.
                viewModel?.dynamicInfoObs()?.value?.reportFlag = "true"
                headView?.btnReport?.visibility = View.GONE
                mBinding.btnReport.visibility = View.GONE
            }else {
                ToastUtils.showToast(applicationContext, "举报失败！")
            }
        }

        viewModel?.addOrRemoveLoveObs()?.observe(this) {
            val dynamicInfo = viewModel?.dynamicInfoObs()?.value
            // it.second marks success and it.first marks like versus unlike. The event is posted
            // only on success.
            if (it.second) {
                EventBus.getDefault().post(JSInterfaceEvent("dynamic_detail_operate_love",dynamicInfo?.id))
            }
            if (it.first) {
                if (it.second) {
                    headView?.imgLove?.isSelected = true
                    mBinding.btmImgLove.isSelected = true
                    dynamicInfo?.likeFlag = "true"
                    // Liking turns "5" into "6". The header label is blank when the count is "0".
                    val realCount = (ValueOf.toInt(dynamicInfo?.likeCount ?: "0") + 1).toString()
                    dynamicInfo?.likeCount = realCount
                    headView?.tvLoveCount?.text =
                        if ("0" == (dynamicInfo?.likeCount ?: "0")) "" else dynamicInfo?.likeCount
                    mBinding.tvLoveCount.text = "取消"
                } else {
                    Toaster.show(getResourceString(applicationContext,R.string.dynamic_detail_fail_to_like))
                }
            } else {
                if (it.second) {
                    headView?.imgLove?.isSelected = false
                    mBinding.btmImgLove.isSelected = false
                    dynamicInfo?.likeFlag = "false"
                    val realCount = (ValueOf.toInt(dynamicInfo?.likeCount ?: "0") - 1).toString()
                    dynamicInfo?.likeCount = realCount
                    headView?.tvLoveCount?.text =
                        if ("0" == (dynamicInfo?.likeCount ?: "0")) "" else dynamicInfo?.likeCount
                    mBinding.tvLoveCount.text = "点赞"
                } else {
                    Toaster.show(getResourceString(applicationContext,R.string.dynamic_detail_fail_to_unlike))
                }
            }
        }

        viewModel?.deleteDynamicObs()?.observe(this) {
            if (needCallBack) {
                // The position extra falls back to -1 and is sent as a string.
                EventBus.getDefault().post(JSInterfaceEvent(if (fromMineModule) "delete_my_dynamic" else "delete_dynamic",(intent?.extras?.getInt ("position",-1) ?: -1).toString()))
            }
            EventBus.getDefault().post(JSInterfaceEvent("dynamic_detail_operate_del",viewModel?.dynamicInfoObs()?.value?.id))
            Toaster.show(getResourceString(applicationContext,R.string.dynamic_has_been_delete))
            finish()
        }

        viewModel?.dynamicInfoObs()?.observe(this) {
            // A dynamic that no longer exists posts the same delete events and closes after 200
            // ms.
            if ("true" == it?.notExists) {
                EventBus.getDefault().post(JSInterfaceEvent("dynamic_detail_operate_del",it?.id))
                Toaster.show(getResourceString(applicationContext,R.string.dynamic_detail_was_delete))
                if (needCallBack) {
                    EventBus.getDefault().post(JSInterfaceEvent(if (fromMineModule) "delete_my_dynamic" else "delete_dynamic",(intent?.extras?.getInt ("position",-1) ?: -1).toString()))
                }
                mainHandler.postDelayed({
                    finish()
                },200)
            } else {
                finishRefreshAndLoadMore()


                // Only contentStatus "0" is shown directly. Other content first loads subscribe
                // details, and subscribeInfoObs then shows it.
                if (it.contentStatus == "0") {
                    setDynamicDetailInfo(it)
                } else {
                    viewModel?.querySubscribeDetail(it.userId ?:"",it)
                }
            }
        }
        viewModel?.addCommentObs()?.observe(this) {
            mBinding.btnSend.isEnabled = true
            mBinding.inputComment.setText("")
            KeyboardUtils.hideSoftInput(mBinding.inputComment)
            // After commenting, the list reloads from page 1 and the send button is enabled again.
            isRefresh = true
            pageIndex = 1
            viewModel?.getCommentList(dynamicID ?: "", pageIndex, pageSize)
            EventBus.getDefault().post(JSInterfaceEvent("dynamic_detail_operate_love",dynamicID))
        }

        viewModel?.likeOrUnLikeForCommentObs()?.observe(this) {
            val headOffset = commentAdapter?.headerLayoutCount ?: 0
            if (it.isRootNode) {
                // Root comments use it.position as an adapter row. Replies use parentPos for the
                // row and position as the index inside replys. notifyItemChanged takes the adapter
                // position, header included.
                commentList[it.position - headOffset].like = it.isLike.toString()
                // The like count is kept as a string and adjusted by one, so "4" becomes "5" on
                // like and "3" on unlike.
                var likeCount = ValueOf.toInt(commentList[it.position - headOffset].zan_count)
                if (it.isLike) {
                    likeCount++
                } else {
                    likeCount--
                }
                commentList[it.position - headOffset].zan_count = likeCount.toString()
                commentAdapter?.notifyItemChanged(it.position)
            } else {
                commentList[it.parentPos - headOffset].replys?.get(it.position)?.like =
                    it.isLike.toString()
                var likeCount = ValueOf.toInt(commentList[it.parentPos - headOffset].replys?.get(it.position)?.zan_count?:"0")
                if (it.isLike) {
                    likeCount++
                } else {
                    likeCount--
                }
                commentList[it.parentPos - headOffset].replys?.get(it.position)?.zan_count =
                    likeCount.toString()
                commentAdapter?.notifyItemChanged(it.parentPos)
            }
        }


        viewModel?.deleteCommentObs()?.observe(this) {
            hideLoadingView()
            // When it.first.third is true, the whole row is removed. Otherwise only the reply at
            // it.first.second is removed and its parent row is redrawn.
            if (it.first.third) {
                val headOffset = commentAdapter?.headerLayoutCount ?: 0
                commentList.removeAt(it.first.first - headOffset)
                commentAdapter?.notifyItemRemoved(it.first.first)
            } else {
                val headOffset = commentAdapter?.headerLayoutCount ?: 0
                commentList[it.first.first - headOffset].replys?.removeAt(it.first.second)
                commentAdapter?.notifyItemChanged(it.first.first)
            }
            // The server-supplied total replaces the local count.
            totalCommentCount = it.second
            headView?.tvCommentCount?.text = getCommonTitleStr(totalCommentCount)
            EventBus.getDefault().post(JSInterfaceEvent("dynamic_detail_operate_love",dynamicID))
        }


        viewModel?.topCommentObs()?.observe(this) {
            hideLoadingView()
            if (it.first) {
                val headOffset = commentAdapter?.headerLayoutCount ?: 0
                // The pinned comment moves to the front of commentList and to the first row below
                // the header. The whole list is redrawn 600 ms later.
                commentList[it.second - headOffset].istop = "1"
                val temp = commentList[it.second -headOffset]
                commentList.removeAt(it.second - headOffset)
                commentList.add(0, temp)
                commentAdapter?.notifyItemMoved(it.second,  headOffset)
                //延迟后整体刷新列表
                mainHandler.postDelayed({
                    commentAdapter?.notifyDataSetChanged()
                }, 600)
            }else {
                // If pinning fails, the list reloads from page 1.
                isRefresh = true
                pageIndex = 1
                viewModel?.getCommentList(dynamicID ?: "", pageIndex, pageSize)
            }
        }


        viewModel?.weiboShareInfoObs()?.observe(this){
            hideLoadingView()
            openWeiboSendPage(
                this,
                it.first.first, it.first.second,it.second,it.third)
        }

        /**
         * 创建订单结果
         */
        viewModel?.orderInfoObs()?.observe(this) {
            hideLoadingView()
            // it.third chooses WeChat Pay over Alipay, and goToPay records that a payment was
            // launched.
            if (it.third) {
                openWeChatPay(it.first, it.second)
            } else {
                openAlipayPay(it.first, it.second)
            }
            goToPay = true
        }



        viewModel?.createOrderErrorObs()?.observe(this) {
            hideLoadingView()
            ToastUtils.showToast(applicationContext, it)
        }


        viewModel?.orderPayStatus()?.observe(this) {
            if (it) {
                ToastUtils.showToast(applicationContext, "订阅成功！")
               // A successful payment reloads the detail so the subscribed content appears.
               requestData()
            } else {
                ToastUtils.showToast(applicationContext, "未完成支付！")
            }
        }

        viewModel?.createAlipayOrderObs()?.observe(this) {
        }

        viewModel?.createAlipayOrderErrObs()?.observe(this) { it ->
            ToastUtils.showToast(applicationContext, it)
        }

        viewModel?.subscribeInfoObs()?.observe(this){
            setDynamicDetailInfo(it.second)
        }

        // The first request runs only after every observer is registered, so no result arrives
        // unobserved.
        requestData()
    }







}
