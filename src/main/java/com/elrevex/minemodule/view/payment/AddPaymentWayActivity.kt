/*
 * Lets the user enter or edit a bank payout record (name, account, bank name, branch), sends it
 * through PaymentViewModel, and closes the page when the save succeeds. paymentId is set only in
 * initViewsAndListeners, and isEditMode depends on it. If initData ran first, it would choose the
 * add-mode texts and skip loading the existing record. initData registers LiveData observers that
 * fill the fields, show toasts and finish the page, then requests the data. A separate dragView
 * can be dragged within vertical limits; a tap on it opens a WeChat service dialog.
 */
package com.elrevex.minemodule.view.payment

import android.annotation.SuppressLint
import android.text.Html
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.lifecycle.ViewModelProvider
import am.a_2
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.WeChatServiceDialog
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.UserUtils
import databinding.ActivityAddPaymentWayBinding
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import o5.b_2
import o5.d_2
import o5.e_2
import screen.ScreenUtils
import viewmodel.PaymentViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * 添加/编辑收款方式页面
 */
class AddPaymentWayActivity : BaseActivity<ActivityAddPaymentWayBinding>() {

    /**
     * Every use goes through ?., so those calls do nothing until initData assigns the ViewModel.
     */
    private var viewModel: PaymentViewModel? = null
    /**
     * A non-empty value selects edit mode; null or "" selects add mode.
     */
    private var paymentId: String? = null
    private var springAnimation: d_2? = null
    private val springForce = e_2(0f).apply {
        d(0.5f)
        f(200f)
    }
    /**
     * Distance from the finger to the view's top-left corner, taken on ACTION_DOWN, so the view
     * keeps the same grip point while it moves.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    /**
     * Largest allowed view.y. It is computed on the first touch, and 0f means it has not been
     * computed yet.
     */
    private var maxDragY = 0f


    override fun inflateBinding() = ActivityAddPaymentWayBinding.inflate(layoutInflater)


    override fun initData() {
        viewModel = ViewModelProvider(this)[PaymentViewModel::class.java]

        // 设置格式提示文本
        binding.formatHint.text =
            Html.fromHtml("<font color='#C50303'>*格式示例：</font>山东省潍坊市潍坊和平路支行")

        // 设置按钮文本
        binding.submitButton.text = if (isEditMode()) "保存" else "确认添加"
        binding.titleText.text = if (isEditMode()) "编辑收款信息" else "添加收款信息"

        // 监听小程序数据
        viewModel?.miniProgramData()?.observe(this) { data ->
            MiniProgramLauncher.launch(this, data.second ?: "")
        }

        // 监听 Toast 消息
        viewModel?.toastData()?.observe(this) { message ->
            ToastUtils.showToast(applicationContext, message)
        }

        // 监听添加成功
        viewModel?.addSuccess()?.observe(this) { success ->
            if (success) {
                ToastUtils.showToast(applicationContext, "添加成功！")
                finish()
            } else {
                ToastUtils.showToast(applicationContext, "添加失败！")
            }
        }

        // 监听更新成功
        viewModel?.updateSuccess()?.observe(this) { success ->
            if (success) {
                ToastUtils.showToast(applicationContext, "更新成功！")
                finish()
            } else {
                ToastUtils.showToast(applicationContext, "更新失败！")
            }
        }

        // 监听银行卡信息加载成功
        viewModel?.bankCardData()?.observe(this) { data ->
            binding.accountEdit.setText(data.account ?: "")
            binding.bankNameEdit.setText(data.bankName ?: "")
            binding.bankAreaEdit.setText(data.bankArea ?: "")
        }

        // 监听用户信息加载成功
        viewModel?.userCerData()?.observe(this) { data ->
            binding.nameEdit.setText(data.name_card)
            // 实名状态为 "3" 时姓名不可编辑
            binding.nameEdit.isEnabled = "3" != data.realname_status
        }

        // 编辑模式下加载收款方式详情
        loadPaymentDetail()

        // 获取用户信息
        val loginInfo = UserUtils.getLoginInfo() ?: return
        // This runs only when login info exists. The early return above skips only user loading,
        // because the observers and the detail request are already set up.
        viewModel?.loadUserInfo(loginInfo.id, loginInfo.tokens.access_token)
    }

    /**
     * 初始化视图和监听器
     */
    override fun initViewsAndListeners(): Boolean {
        // 获取传入的支付方式ID
        paymentId = intent?.extras?.getString("paymentID")

        // 设置点击监听器
        binding.backButton.setOnClickListener { finish() }

        // Created on dragView with springForce; ACTION_DOWN calls t() on it and release calls l().
        springAnimation = d_2(binding.dragView, b_2.m, 0f)
            .s(springForce)

        binding.submitButton.setOnClickListener { v -> onSubmitClick(v) }

        // 设置拖拽监听器
        setupDragListener()

        return true
    }

    /**
     * 设置拖拽监听器
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupDragListener() {
        // Local holders let the listener lambda keep the down position from one event to the next.
        val downX = Ref.FloatRef()
        val downY = Ref.FloatRef()
        binding.dragView.setOnTouchListener(OnTouchListener { v, event ->
            if (maxDragY == 0f) {
                // Example: screen height 2400, navigation bar 120 and 62dp at 186px give maxDragY
                // 2094. If the result is exactly 0, it is computed again on the next touch.
                maxDragY = (DisplayUtils.getScreenHeight(
                    applicationContext
                ) - ScreenUtils.navigationBarHeight(this) - ScreenUtils.dpToPx(62f, applicationContext)).toFloat()
            }
            val view = binding.dragView
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Raw screen coordinates minus the view's position. For example, rawY 800 with
                    // view.y 750 gives 50, so a move to rawY 900 places the view at 850.
                    touchOffsetX = event.rawX - view.x
                    touchOffsetY = event.rawY - view.y
                    // The down point is kept apart from the offsets so that the release handler
                    // can measure total finger travel.
                    downX.element = event.rawX
                    downY.element = event.rawY
                    springAnimation?.t()
                }

                MotionEvent.ACTION_MOVE -> {
                    view.x = event.rawX - touchOffsetX
                    view.y = event.rawY - touchOffsetY
                    // 限制拖拽范围
                    if (view.y < DisplayUtils.getStatusHeight(applicationContext)) {
                        // Clamps the top edge to the status bar height. The early return gives the
                        // same true result as the end of the listener.
                        view.y = DisplayUtils.getStatusHeight(applicationContext).toFloat()
                        return@OnTouchListener true
                    } else if (view.y > maxDragY) {
                        // Only y is clamped, so the view can still move off screen horizontally.
                        view.y = maxDragY
                    }
                }

                // Cancel is handled like up. A release within 15px of the down point on both axes
                // counts as a tap: moving 10px and 12px opens the dialog, while 20px on either
                // axis does not.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    springAnimation?.l()
                    // 点击判断
                    if (abs(event.rawX - downX.element) < 15f &&
                        abs(event.rawY - downY.element) < 15f
                    ) {
                        showWeChatServiceDialog()
                    }
                }
            }
            // Every event is consumed, so the tap check above takes the place of normal click
            // handling.
            true
        })
    }


    /**
     * 判断是否为编辑模式
     */
    fun isEditMode(): Boolean {
        // Any non-empty string counts, with no format check.
        return !paymentId.isNullOrEmpty()
    }

    /**
     * 加载收款方式详情（编辑模式）
     */
    fun loadPaymentDetail() {
        if (!isEditMode()) return
        val loginInfo = UserUtils.getLoginInfo() ?: return
        // isEditMode has already ruled out null, so the "" fallback is never used here.
        viewModel?.loadPaymentDetail(loginInfo.id, loginInfo.tokens.access_token, paymentId ?: "")
    }

    /**
     * 校验输入
     */
    fun validateInput(): Boolean {
        // Fields are checked in screen order, and the first empty one stops validation, so only
        // one toast appears. Text made only of spaces passes, because only the length is checked.
        if (TextUtils.isEmpty(binding.nameEdit.text.toString())) {
            ToastUtils.showToast(applicationContext, "请输入姓名！")
            return false
        }
        if (TextUtils.isEmpty(binding.accountEdit.text.toString())) {
            ToastUtils.showToast(applicationContext, "请输入银行账户！")
            return false
        }
        if (TextUtils.isEmpty(binding.bankNameEdit.text.toString())) {
            ToastUtils.showToast(applicationContext, "请输入开户行！")
            return false
        }
        if (TextUtils.isEmpty(binding.bankAreaEdit.text.toString())) {
            ToastUtils.showToast(applicationContext, "请输入银行网点！")
            return false
        }
        return true
    }

    /**
     * 添加收款方式
     */
    fun addPayment() {
        // With no login info, nothing is sent and no toast is shown.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.addPayment(
            loginInfo.id,
            loginInfo.tokens.access_token,
            binding.nameEdit.text.toString(),
            binding.accountEdit.text.toString(),
            binding.bankNameEdit.text.toString(),
            binding.bankAreaEdit.text.toString()
        )
    }

    /**
     * 更新收款方式
     */
    fun updatePayment() {
        val loginInfo = UserUtils.getLoginInfo() ?: return
        // Unlike addPayment, the record id comes first, so the ViewModel can update that record.
        viewModel?.updatePayment(
            paymentId ?: "",
            loginInfo.id,
            loginInfo.tokens.access_token,
            binding.nameEdit.text.toString(),
            binding.accountEdit.text.toString(),
            binding.bankNameEdit.text.toString(),
            binding.bankAreaEdit.text.toString()
        )
    }

    /**
     * 提交按钮点击
     */
    fun onSubmitClick(v: View) {
        // Validation always runs first, so neither request is sent while a field is empty.
        if (!validateInput()) return

        if (isEditMode()) {
            updatePayment()
        } else {
            addPayment()
        }
    }


    /**
     * 显示微信客服弹窗
     */
    fun showWeChatServiceDialog() {
        val dialog = WeChatServiceDialog(this)
        // The first listener does nothing; the second forwards to the ViewModel's contactService.
        dialog.setClickListeners({ }, { viewModel?.contactService() })
        // 280dp is converted to pixels and truncated to Int before it is passed to q().
        a_2.a_3(this)
            .f(10f)
            .p(true)
            .q(DisplayUtils.convertDp2Pixel(280f, applicationContext).toInt())
            .a(dialog)
            .show()
    }

}
