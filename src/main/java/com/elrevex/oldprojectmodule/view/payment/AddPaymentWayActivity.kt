/*
 * Drives a form for adding or editing a bank payment record: the holder's name, the account, the
 * bank and the branch. A non-empty "paymentID" extra switches the screen into edit mode. In edit
 * mode the screen loads the existing record and saves with an update call instead of an add call.
 * initView wires the buttons and the spring, and then initData gets the view model, registers
 * every observer and only then sends the requests, so each result reaches its observer. A
 * draggable service button springs back horizontally, and a tap on it opens a contact route.
 */
package com.elrevex.oldprojectmodule.view.payment

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.lifecycle.ViewModelProvider
import com.elrevex.oldprojectmodule.databinding.MineActivityAddPaymentBinding
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.WeChatServiceDialog
import com.valmelio.businessmudule.entity.LoginInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.wechat.jumpToWeChatService
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openEmailApp
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.currentLanguageIsChinese
import kotlin.math.abs

class AddPaymentWayActivity : BaseActivity<MineActivityAddPaymentBinding>() {

    /**
     * Assigned in initData; until then every viewModel?. call does nothing.
     */
    private var viewModel: PaymentWayManagerViewModel? = null

    override fun viewBinding(): MineActivityAddPaymentBinding =
        MineActivityAddPaymentBinding.inflate(layoutInflater)

    /**
     * Null or empty means add mode and anything else means edit mode, as decided by isEditInfo.
     */
    private var paymentID: String? = null

    override fun initView(savedInstanceState: Bundle?): Boolean {

        paymentID = intent?.extras?.getString("paymentID")

        mBinding.titleBackBtn.setOnClickListener { finish() }

        // The spring drives TRANSLATION_X toward 0, so after a drag the button slides back to its
        // laid-out x position while keeping the y position the user dragged it to.
        mSpringAnimation = SpringAnimation(mBinding.btnService, DynamicAnimation.TRANSLATION_X, 0f)
            .setSpring(springForce)

        mBinding.btnSure.setOnClickListener(::onBtnSureClickListener)

        initDynamicAnimation()

        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel =
            ViewModelProvider(this).get(PaymentWayManagerViewModel::class.java)
        // The HTML font tag renders only the prefix in red, and the sample text after it stays in
        // the default colour.
        mBinding.tvExample.text = Html.fromHtml("<font color='#C50303'>*格式示例：</font>山东省潍坊市潍坊和平路支行")
        mBinding.btnSure.text = if (isEditInfo()) "保存" else "确认添加"
        mBinding.tvTitle.text = if (isEditInfo()) "编辑收款信息" else "添加收款信息"

        // Only the pair's second value is passed on, and null becomes an empty string.
        viewModel?.serviceInfoObs()?.observe(this) {
            jumpToWeChatService(this, it.second ?: "")
        }

        viewModel?.errorMsg()?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
        }

        viewModel?.addBackCardObs()?.observe(this) {
            if (it) {
                ToastUtils.showToast(applicationContext, "添加成功！")
                finish()
            } else {
                ToastUtils.showToast(applicationContext, "添加失败！")
            }
        }

        viewModel?.updateBackCardObs()?.observe(this) {
            if (it) {
                ToastUtils.showToast(applicationContext, "更新成功！")
                finish()
            } else {
                ToastUtils.showToast(applicationContext, "更新失败！")
            }
        }

        // Fires only in edit mode, because getPaymentInfoByID makes no request otherwise; it fills
        // three fields but not the name.
        viewModel?.paymentInfoByIDObs()?.observe(this) {
            mBinding.itemBackAccount.setText(it.account ?: "")
            mBinding.itemBankCreator.setText(it.bankName ?: "")
            mBinding.itemBankSite.setText(it.bankArea ?: "")
        }

        // The name field is locked when realname_status equals "3" and stays editable for any
        // other value.
        viewModel?.userCerInfoObs()?.observe(this) {
            mBinding.itemPersonName.setText(it.name_card)
            mBinding.itemPersonName.isEnabled = ("3" != it.realname_status)
        }

        // Both requests come after the observers are registered; if no login info is stored, the
        // return skips the certificate request as well.
        getPaymentInfoByID()

        val infoBean: LoginInfo = getUserLoginInfo() ?: return

        viewModel?.getUserCerInfo(infoBean.id, infoBean.tokens.access_token)

    }

    private var mSpringAnimation: SpringAnimation? = null
    private val springForce: SpringForce =
        SpringForce(0f).setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
            .setStiffness(200f);
    /**
     * The offset between the finger and the button's top-left corner, kept so that the button does
     * not jump under the finger while it is dragged.
     */
    private var xDiffLeft = 0f
    private var yDiffTop = 0f
    /**
     * Computed lazily on the first touch as screen height minus navigation bar minus 62dp. For
     * example, a 2400px screen with a 130px bar at density 3 gives 2400 − 130 − 186 = 2084.
     */
    private var maxMoveHeight = 0f

    // Makes the service button draggable; a touch that barely moves counts as a tap.
    private fun initDynamicAnimation() {
        // Raw coordinates of the press, compared on release to tell a tap from a drag.
        var eventX = 0f
        var eventY = 0f
        mBinding.btnService.setOnTouchListener { _, motionEvent ->
            if (maxMoveHeight == 0f) {
                maxMoveHeight = DisplayUtils.getScreenHeight(applicationContext)
                    .toFloat() - DisplayUtils.getNavigationBarHeight(
                    this@AddPaymentWayActivity
                ).toFloat() - DisplayUtils.convertDp2Pixel(62f, applicationContext)
            }
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    xDiffLeft = motionEvent.rawX - mBinding.btnService.x
                    yDiffTop = motionEvent.rawY - mBinding.btnService.y
                    eventX = motionEvent.rawX
                    eventY = motionEvent.rawY
                    // Ends any running spring at once, so it does not fight the new drag.
                    mSpringAnimation?.skipToEnd()
                }
                MotionEvent.ACTION_MOVE -> {
                    mBinding.btnService.x = motionEvent.rawX - xDiffLeft
                    mBinding.btnService.y = motionEvent.rawY - yDiffTop
                    // Clamps the top of the button to the status bar height and the bottom to
                    // maxMoveHeight.
                    if (mBinding.btnService.y < DisplayUtils.getStatusHeight(applicationContext)
                            .toFloat()
                    ) {
                        mBinding.btnService.y =
                            DisplayUtils.getStatusHeight(applicationContext).toFloat()
                        return@setOnTouchListener true
                    } else if (mBinding.btnService.y > maxMoveHeight) {
                        mBinding.btnService.y = maxMoveHeight
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    mSpringAnimation?.start()
                    // A release within 15px of the press on both axes counts as a tap. For
                    // example, a move of (10, 4) opens the dialog, while (20, 0) is a drag.
                    if (abs(motionEvent.rawX - eventX) < 15f && abs(motionEvent.rawY - eventY) < 15f) {
                        showPrivacyProtectionDialog()
                    }
                }
                else -> {

                }
            }
            // Every event is consumed, so the button's own click handling never runs and taps are
            // detected only by the check above.
            true
        }
    }

    /**
     * For a non-Chinese locale it opens the email app and stops there. Otherwise the dialog's
     * second callback requests service info, and the serviceInfoObs observer then jumps to the
     * service chat.
     */
    private fun showPrivacyProtectionDialog() {
        if (!currentLanguageIsChinese()){
            openEmailApp()
            return
        }
        val dialog = WeChatServiceDialog(this)
        dialog.registerClickListener({
        }, {
            viewModel?.getServiceInfo()
        })

        XPopup.Builder(this)
            .borderRadius(10f)
            .isViewMode(true)
            .maxWidth(DisplayUtils.convertDp2Pixel(280f, applicationContext).toInt())
            .asCustom(dialog)
            .show()
    }

    /**
     * Validation runs first; an invalid form sends nothing.
     */
    private fun onBtnSureClickListener(view: View) {
        if (!checkInputStatus()) return
        if (isEditInfo()) {
            updatePayment()
        } else {
            addPayment()
        }
    }

    private fun isEditInfo(): Boolean {
        return !TextUtils.isEmpty(paymentID)
    }

    /**
     * Fields are checked in order, and the first empty one shows its toast and stops the check.
     * Only zero length counts as empty, so text made only of spaces passes.
     */
    private fun checkInputStatus(): Boolean {
        if (TextUtils.isEmpty(mBinding.itemPersonName.text.toString())) {
            ToastUtils.showToast(applicationContext, "请输入姓名！")
            return false
        }

        if (TextUtils.isEmpty(mBinding.itemBackAccount.text.toString())) {
            ToastUtils.showToast(applicationContext, "请输入银行账户！")
            return false
        }

        if (TextUtils.isEmpty(mBinding.itemBankCreator.text.toString())) {
            ToastUtils.showToast(applicationContext, "请输入开户行！")
            return false
        }

        if (TextUtils.isEmpty(mBinding.itemBankSite.text.toString())) {
            ToastUtils.showToast(applicationContext, "请输入银行网点！")
            return false
        }
        return true
    }

    /**
     * Does nothing in add mode, and without stored login info no request is sent.
     */
    private fun getPaymentInfoByID() {
        if (isEditInfo().not()) return

        val infoBean: LoginInfo = getUserLoginInfo() ?: return

        viewModel?.getPaymentInfoByID(
            infoBean.id,
            infoBean.tokens.access_token,
            paymentID ?: ""
        )
    }

    /**
     * Sends the current field texts, and the outcome arrives through the addBackCardObs observer,
     * which closes the screen on success.
     */
    private fun addPayment() {

        val infoBean: LoginInfo = getUserLoginInfo() ?: return

        viewModel?.addPayment(
            infoBean.id,
            infoBean.tokens.access_token,
            mBinding.itemPersonName.text.toString(),
            mBinding.itemBackAccount.text.toString(),
            mBinding.itemBankCreator.text.toString(),
            mBinding.itemBankSite.text.toString(),
        )
    }

    /**
     * Passes paymentID first, with an empty string for null, and the result arrives through the
     * updateBackCardObs observer.
     */
    private fun updatePayment() {

        val infoBean: LoginInfo = getUserLoginInfo() ?: return

        viewModel?.updatePayment(
            paymentID ?: "",
            infoBean.id,
            infoBean.tokens.access_token,
            mBinding.itemPersonName.text.toString(),
            mBinding.itemBackAccount.text.toString(),
            mBinding.itemBankCreator.text.toString(),
            mBinding.itemBankSite.text.toString(),
        )
    }


}
