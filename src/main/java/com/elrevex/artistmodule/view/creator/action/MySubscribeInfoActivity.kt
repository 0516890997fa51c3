/*
 * Shows one creator's subscription state and runs the purchase flow for it. initData reads the
 * person id from the intent and observes the view model's LiveData. onResume reloads the status
 * each time the screen returns and, if a payment was started, asks for that order's result. The
 * pay button opens a plan dialog built from the loaded status; confirming it calls
 * subscribeCreator, whose orderPayInfo result either opens a mini-program payment page or creates
 * an order that is passed to UnifyPayPlugin. payPending links a payment launch to the next
 * onResume.
 */
package com.elrevex.artistmodule.view.creator.action

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.elrevex.artistmodule.entity.CreatorSubscribeEntity
import com.elrevex.artistmodule.viewmodel.ArtistInfoPageViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.SubscribeCreatorDialog
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.valmelio.resourcelib.base.BaseApplication
import com.elrevex.artistmodule.databinding.ActivityMySubscribeInfoBinding
import com.chinaums.pppay.unify.UnifyPayRequest
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.valmelio.commonlibrary.utils.ToastUtils

class MySubscribeInfoActivity : BaseActivity<ActivityMySubscribeInfoBinding>() {

    private var viewModel: ArtistInfoPageViewModel? = null
    /**
     * Set after a payment is launched and cleared in onResume once the check is requested, so each
     * launch leads to at most one checkPaymentStatus call.
     */
    private var payPending = false
    private var personId:String = ""

    override fun createBinding(): ActivityMySubscribeInfoBinding {
        return ActivityMySubscribeInfoBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        mBinding.ivBack.setOnClickListener(this::onBackClick)
        mBinding.btnPay.setOnClickListener(this::onSubscribeClick)
        return true
    }

    override fun initData() {
        // A missing extra or key falls back to an empty id, and that empty id is still passed to
        // loadSubscriptionStatus and subscribeCreator.
        personId = intent?.extras?.getString("currentPersonID", "")?:""
        viewModel = ViewModelProvider(this).get(ArtistInfoPageViewModel::class.java)
        viewModel?.let {
            it.errorMessage?.observe(this, androidx.lifecycle.Observer {
                ToastUtils.showToast(applicationContext, it)
            })

            it.subscribeStatus?.observe(this, androidx.lifecycle.Observer {
                // Only status "1" counts as active, and then the pay button shows only when
                // repeat_buy_status is the string "true". Any other status, including a null
                // entity, takes the else branch, where "0" picks one label and every other value
                // picks the other.
                if ("1" == it?.status) {
                    mBinding.ivSubscribeIcon.setGray(false)
                    mBinding.tvSubscribeStatus.isSelected = true
                    mBinding.tvSubscribeStatus.text = "订阅中"
                    mBinding.btnPay.text = "我要续费"
                    mBinding.btnPay.visibility = if ("true" == it?.repeat_buy_status) View.VISIBLE else View.GONE;
                } else {
                    mBinding.ivSubscribeIcon.setGray(true)
                    mBinding.tvSubscribeStatus.isSelected = false
                    mBinding.tvSubscribeStatus.text = if ("0" == it?.status) "未订阅过" else "订阅已过期"
                    mBinding.btnPay.text = "继续订阅"
                    mBinding.btnPay.visibility = View.VISIBLE;
                }
                // Missing fields show "-" so the labels are never left blank.
                mBinding.tvExpireTime.text = it?.expire_time ?: "-"
                mBinding.tvAccumulateDays.text = it?.accumulateDays ?: "-"
            })

            it.orderError?.observe(this, androidx.lifecycle.Observer {
                dismissLoading()
                ToastUtils.showToast(this, it)
            })

            // The value is a triple: second is the order id that onResume reads later, and third
            // chooses between the mini-program page (true) and order creation (false), both fed
            // with first and second. payPending is set after either launch so the next onResume
            // checks the order.
            it.orderPayInfo?.observe(this, androidx.lifecycle.Observer {
                dismissLoading()
                if (it.third) {
                    startWxPay(it.first, it.second)
                } else {
                    requestCreateOrder(it.first, it.second)
                }
                payPending = true
            })

            it.payResult?.observe(this, androidx.lifecycle.Observer {
                if (it) {
                    ToastUtils.showToast(this, "订阅成功！")
                    viewModel?.subscribeStatus?.postValue(null)
                } else {
                    ToastUtils.showToast(this, "未完成支付！")
                }
            })

            // Hands the created order, serialized as JSON, to the payment request with type "04"
            it.createOrderResult?.observe(this, androidx.lifecycle.Observer {
                val t = UnifyPayRequest()
                t.payChannel = "04"
                t.payData = Gson().toJson(it)
                UnifyPayPlugin.getInstance(this).sendPayRequest(t)
            })

            it.createOrderError?.observe(this, androidx.lifecycle.Observer {
                ToastUtils.showToast(this, it)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Once back from the payment flow, check the pending order's payment status
        val orderId = viewModel?.orderPayInfo?.value?.second ?: ""
        if (payPending && !TextUtils.isEmpty(orderId)) {
            viewModel?.checkPaymentStatus(orderId)
            payPending = false
        }
        viewModel?.loadSubscriptionStatus(personId)
    }

    private fun onSubscribeClick(view: View) {
        // Does nothing until the status has loaded, because the dialog's plans come from that
        // entity.
        viewModel?.subscribeStatus?.value?.let {
            showSubscribeDialog(it)
        }
    }

    private fun requestCreateOrder(productId:String, orderType:String) {
        // With no logged-in user, no order is requested.
        val user = UserUtils.getLoginInfo() ?: return
        viewModel?.createOrder(user.id, productId, orderType);
    }

    private fun showSubscribeDialog(entity: CreatorSubscribeEntity) {
        val dialog = SubscribeCreatorDialog(this)
        dialog.setOnConfirmListener { position, autoContinue ->
            val type = when (position) {
                0 -> "month"
                1 -> "quarter"
                2 -> "year"
                else -> ""
            }
            // The loading view opened here is dismissed by the orderPayInfo or orderError
            // observer. With no login, the user id sent is an empty string.
            showLoadingView()
            viewModel?.subscribeCreator(UserUtils.getLoginInfo()?.id ?: "", personId, type, autoContinue)
        }
        // Show the dialog as a popup
        com.lxj.xpopup.XPopup.Builder(this)
            .navigationBarColor(-1)
            .enableDrag(false)
            .isLightNavigationBar(true)
            .dismissOnTouchOutside(java.lang.Boolean.TRUE)
            .asCustom(dialog).show()

        // A plan is offered only when its price is non-null. For example, if only quarterInfo and
        // yearInfo have prices, enableTypes is [1, 2] and the month pair stays null. These indices
        // match the positions mapped in the confirm listener, and a null avg_price becomes an
        // empty string.
        val enableTypes = arrayListOf<Int>()
        var monthTypePrice : Pair<String, String>? = null
        if (entity.monthInfo?.price != null){
            monthTypePrice = Pair(entity.monthInfo?.price ?: "", entity.monthInfo?.avg_price ?: "")
            enableTypes.add(0)
        }
        var quarterTypePrice : Pair<String, String>? = null
        if (entity.quarterInfo?.price != null){
            quarterTypePrice = Pair(entity.quarterInfo?.price ?: "",  entity.quarterInfo?.avg_price ?: "")
            enableTypes.add(1)
        }
        var yearTypePrice : Pair<String, String>? = null
        if (entity.yearInfo?.price != null){
            yearTypePrice = Pair(entity.yearInfo?.price ?: "",  entity.yearInfo?.avg_price ?: "")
            enableTypes.add(2)
        }
        dialog.bindSubscribeTypes(enableTypes, monthTypePrice, quarterTypePrice, yearTypePrice)
    }

    private fun startWxPay(totalAmount: String, buyOrder: String) {
        val context = BaseApplication.getInstance()
        // The amount and order number are placed into the page path as query parameters without
        // encoding.
        val tempUrl = "page/appPay/appPay?from=APP&userUuid=${UserUtils.getLoginInfo()?.id}&payOS=android&totalAmount=$totalAmount&buyOrder=$buyOrder&mothod=subscription&targetSys=WXPay";
        MiniProgramLauncher.launch(context, tempUrl)
    }

    private fun onBackClick(it: View) {
        finish()
    }
}
