package com.elrevex.oldprojectmodule.view.dynamic

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.elrevex.oldprojectmodule.databinding.ArtistActivityDynamicDetailBinding
import com.elrevex.oldprojectmodule.databinding.ArtistHeadViewDynamicDetailBinding
import com.elrevex.oldprojectmodule.entity.ItemDynamicCommentInfo
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils

class DynamicDetailActivity : BaseActivity<ArtistActivityDynamicDetailBinding>(), OnRefreshListener,
    OnLoadMoreListener, PlatformActionListener {
    private var commentAdapter: DynamicCommentAdapter? = null
    private var dynamicID: String? = null
    private var fromMineModule: Boolean = false
    private var goToPay: Boolean = false
    private var headView: ArtistHeadViewDynamicDetailBinding? = null
    private var picAdapter: DynamicMoreImgAdapter? = null
    private var picListAdapter: DynamicMoreImgAdapter? = null
    private var platform: IPlatform? = null
    private var totalCommentCount: String? = null
    private var totalPageCount: Int = 0
    internal lateinit var viewModel: DynamicDetailViewModel
    /**
     * Computed once when the activity object is built, using the application context rather than
     * this activity's.
     */
    internal var dp16 = DisplayUtils.convertDp2Pixel(16f, BaseApplication.instance)

    internal var screenWidth = DisplayUtils.getScreenWidth(BaseApplication.instance)
    private var needCallBack: Boolean = false
    private var picList = ArrayList<String>()
    private var commentList = ArrayList<ItemDynamicCommentInfo>()
    private var isRefresh = true
    /**
     * Pages are numbered from 1, each holding up to pageSize items.
     */
    private var pageIndex = 1
    private var pageSize = 10
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private var mainHandler = Handler(Looper.getMainLooper())



    override fun viewBinding(): ArtistActivityDynamicDetailBinding {
        return ArtistActivityDynamicDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        // Stays null when the starting intent carries no "dynamicID" extra.
        dynamicID = intent?.extras?.getString("dynamicID")
        // The extras bundle can be null, so a missing bundle or missing key both give false.
        fromMineModule = intent?.extras?.getBoolean("fromMineModule", false) ?: false
        needCallBack = intent?.extras?.getBoolean("needCallBack", false) ?: false
        mBinding.titleBackBtn.setOnClickListener { onBackPressed() }
        mBinding.btnTitleShare.setOnClickListener(::onBtnTitleShareClickListener)
        mBinding.btnTitleDel.setOnClickListener(::onBtnTitleDelClickListener)
        mBinding.btnReport.setOnClickListener(::onHeadBtnReportClickListener)
        mBinding.btnSend.setOnClickListener(::onHeadBtnSendClickListener)
        mBinding.btnLove.setOnClickListener(::onHeadBtnLoveClickListener)
        // Send the comment on an IME send/done/search action or on an Enter key press
        mBinding.inputComment.setOnEditorActionListener { v, actionId, event ->
            var isSend = false
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                isSend = true
            }
            // Only the key-down half of Enter counts, so one press does not send the comment twice
            // when the key-up event arrives too.
            if (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {
                isSend = true
            }
            if (isSend) {
                addComment()
                // Returning true consumes the action so the keyboard skips its default handling;
                // any other action or key falls through with false.
                return@setOnEditorActionListener true
            }
            false
        }
        initRefreshLayout()
        return true
    }

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> {
        return Pair(true, true)
    }

}
