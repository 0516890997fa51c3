/*
 * A bottom popup that takes a delivery address and a payment choice for a pass card, creates a
 * postage order through PickUpTheCardDialogViewModel, and then hands payment off to UnifyPay or a
 * WeChat mini program. The caller supplies the card through setPassCardInfo and gets the order
 * number back through the pay callback. onCreate binds the views, wires click handlers and
 * subscribes to the view model's LiveData. It then selects Alipay, hides the WeChat option and
 * requests the default address. The address list and add-address popups, plus a city picker, feed
 * currentChooseAddressInfo, which the pay button requires. The popup owns its ViewModelStore and
 * clears it on dismiss.
 */
package com.syrovio.amber.art_amber_app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import coil.load
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.ItemBatchCardInfoEntity
import com.syrovio.amber.art_amber_app.viewmodel.PickUpTheCardDialogViewModel
import com.syrovio.amber.databinding.AppDialogPickUpTheCardBinding
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.CityPickerListener
import com.lxj.xpopupext.popup.CityPickerPopup
import com.valmelio.businessmudule.dialog.address.AddAddressDialog
import com.valmelio.businessmudule.dialog.address.ShippingAddressDialog
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.valmelio.businessmudule.user.userLoginInfo
import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay
import com.valmelio.businessmudule.wechat.isWxAppInstalledAndSupported
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.isAlipayAppInstalledAndSupported
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.addUrlZipParams

/**
 * Implements ViewModelStoreOwner so that ViewModelProvider(this) scopes the view model to this
 * popup instead of the hosting activity.
 */
class PickUpTheCardDialog(context: Context) : BottomPopupView(context), ViewModelStoreOwner {

    /**
     * Lives as long as the popup; onDismiss clears it, which disposes every view model created
     * through it.
     */
    private val mViewModelStore: ViewModelStore = ViewModelStore()

    override fun getImplLayoutId(): Int {
        return R.layout.app_dialog_pick_up_the_card
    }

    /**
     * Set only by setPassCardInfo and sent with the postage order; the WeChat path also puts it in
     * the mini program path, so it stays null if setPassCardInfo is never called.
     */
    private var specialId: String? = null

    private var cardNo: String? = null

    private var cardCode: String? = null

    /**
     * The address the order ships to: set by the default-address query, by a newly added address,
     * and by tapping a list item. Paying is refused while it is null.
     */
    private var currentChooseAddressInfo: ItemAddressInfo? = null

    private var viewModel: PickUpTheCardDialogViewModel? = null

    private var mBinding: AppDialogPickUpTheCardBinding? = null

    private var addAddressDialog: AddAddressDialog? = null

    private var addressDialog: ShippingAddressDialog? = null

    /**
     * Receives the order number (or an empty string) just before the popup dismisses itself after
     * handing off payment.
     */
    private var onBtnPayClickListener: ((String) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()

        // popupImplView is the view inflated from getImplLayoutId, so binding has to wait until
        // onCreate.
        mBinding = AppDialogPickUpTheCardBinding.bind(popupImplView)
        mBinding?.btnClose?.setOnClickListener { dismiss() }

        mBinding?.btnPay?.setOnClickListener(this::onBtnConfirmPayClickListener)

        mBinding?.addressEmptyView?.setOnClickListener(this::onAddNewAddressListener)
        mBinding?.addressInfoLayout?.setOnClickListener(this::onChooseAddressListener)

        mBinding?.btnChangeAddress?.setOnClickListener(this::onChooseAddressListener)

        mBinding?.btnWechatPay?.setOnClickListener(this::onBtnSelectedWechatPayListener)
        mBinding?.btnAlipayPay?.setOnClickListener(this::onBtnSelectedAlipayListener)

        // Assigning flags replaces every paint flag with underline only, so anti-aliasing has to
        // be switched back on right after.
        mBinding?.btnChangeAddress?.paint?.apply {
            flags = (Paint.UNDERLINE_TEXT_FLAG)
            isAntiAlias = true
        }

        mBinding?.addressEmptyView?.paint?.apply {
            flags = (Paint.UNDERLINE_TEXT_FLAG)
            isAntiAlias = true
        }

        // Resolves against this popup's own store, so reopening a new popup instance gets a fresh
        // view model.
        viewModel = ViewModelProvider(this)[PickUpTheCardDialogViewModel::class.java]

        //地址查询方法
        viewModel?.defaultAddressInfoObs?.observe(this)
        {
            setDefaultAddress(it)
            // The default address becomes the current choice as well as the displayed one, so
            // paying works without opening the list.
            currentChooseAddressInfo = it
        }

        viewModel?.addressListObs?.observe(this)
        {
            hideLoadingView()

            // first holds the fetched list; the loading view shown by onChooseAddressListener is
            // hidden before the list popup opens.
            showAddressListDialog(it.first)
        }

        //新增地址方法
        viewModel?.addNewAddressObs?.observe(this)
        {
            hideLoadingView()
            // A successful save closes the add form and makes the new address the selected one.
            addAddressDialog?.dismiss()

            setDefaultAddress(it)
            currentChooseAddressInfo = it
        }

        viewModel?.addNewAddressErrObs?.observe(this)
        {
            hideLoadingView()

            Toaster.show(it)
        }

        //创建订单状态方法
        viewModel?.createOrderObs?.observe(this)
        {

            hideLoadingView()

            // second picks the branch. When it is true, an Alipay order is fetched before paying;
            // when it is false, the WeChat mini program opens straight away.
            if (it.second) {

                showLoadingView()

                // Null amount or order number are sent as empty strings; the reply arrives on
                // alipayOrderInfoObs or alipayOrderInfoErrObs.
                viewModel?.getAlipayOrderInfo(it.first.totalAmount ?: "", it.first.buyOrder ?: "")

            } else {

                //JUMP_WECHAT_MINI_APPLET
                val path = getWeChatPayMiniProgramPath(it.first.totalAmount ?: "", it.first.buyOrder ?: "")
                BaseApplication.instance.openWeChatAppletPageForPay(path, "PASS")

                // The callback gets the order number before the popup closes, so the caller can
                // track payment after this dialog is gone.
                onBtnPayClickListener?.invoke(it.first.buyOrder ?: "")

                dismiss()
            }
        }

        viewModel?.createOrderErrObs?.observe(this) {

            hideLoadingView()

            Toaster.show(it)
        }

        //获取阿里订单方法
        viewModel?.alipayOrderInfoObs?.observe(this) {

            hideLoadingView()

            val payRequest = UnifyPayRequest()

            //支付宝支付
            payRequest.payChannel = "04"
            // The whole Alipay order reply is serialized as the payment data for UnifyPay.
            payRequest.payData = Gson().toJson(it)

            UnifyPayPlugin.getInstance(context).sendPayRequest(payRequest)

            // The order number is read back from the last createOrderObs value, which is the order
            // that started this Alipay request.
            onBtnPayClickListener?.invoke(viewModel?.createOrderObs?.value?.first?.buyOrder ?: "")

            dismiss()
        }

        viewModel?.alipayOrderInfoErrObs?.observe(this) {

            hideLoadingView()

            Toaster.show(it)
        }

        // Alipay starts selected. The pay button decides the channel from alipaySelectedView's
        // visibility, so this call sets the default channel.
        changePayWay(false)

        // The WeChat button is hidden, so changePayWay(true) cannot be reached from the UI and the
        // pay button stays on the Alipay branch.
        hideWeChatPayMethod()

        //默认地址查询方法调用
        viewModel?.queryDefaultAddressInfo()
    }

    override fun onDismiss() {

        // Cleared before the superclass dismiss runs, so the view models end together with the
        // popup.
        mViewModelStore.clear()

        super.onDismiss()
    }

    override val viewModelStore: ViewModelStore
        get() = mViewModelStore

    /**
     * A null address shows the empty-address prompt and hides the details and change button;
     * otherwise the name, phone and "province address" are shown.
     */
    private fun setDefaultAddress(info: ItemAddressInfo?) {

        if (info == null) {

            mBinding?.addressEmptyView?.visibility = View.VISIBLE
            mBinding?.addressInfoLayout?.visibility = View.GONE
            mBinding?.btnChangeAddress?.visibility = View.GONE

        } else {

            mBinding?.addressEmptyView?.visibility = View.GONE
            mBinding?.addressInfoLayout?.visibility = View.VISIBLE
            mBinding?.btnChangeAddress?.visibility = View.VISIBLE

            mBinding?.tvAddressUserName?.text = info.name
            mBinding?.tvAddressPhoneNumber?.text = info.phone
            mBinding?.tvAddressDetailContent?.text = info.province + " " + info.address
        }

    }

    private fun showAddressListDialog(dataList: ArrayList<ItemAddressInfo>?) {

        // The list popup and its three callbacks are created once and reused on later opens.
        if (addressDialog == null) {

            addressDialog = ShippingAddressDialog(context).apply {
                registerListener(
                    this@PickUpTheCardDialog::addAddressClickListener,
                    this@PickUpTheCardDialog::itemAddressClickListener,
                    this@PickUpTheCardDialog::onBtnConfirmChooseAddressClickListener
                )
            }
        }

        XPopup.Builder(context)
            .isLightNavigationBar(true)
            .navigationBarColor(Color.WHITE)
            .borderRadius(30f)
            .enableDrag(false)
            .asCustom(addressDialog)
            .show()

        // The button text and data are applied after show(); a null list is shown as an empty
        // list.
        addressDialog?.sureBtnText(getString(com.valmelio.resourcelib.R.string.dialog_confirm))

        addressDialog?.setData(dataList ?: ArrayList())
    }

    private fun showAddAddressDialog() {

        // Created once, so the add-address form and its listeners persist across openings during
        // this popup's life.
        if (addAddressDialog == null) {

            addAddressDialog = AddAddressDialog(context).apply {
                registerListener(
                    this@PickUpTheCardDialog::chooseProvinceClickListener,
                    this@PickUpTheCardDialog::onBtnConfirmNewAddressClickListener
                )
            }
        }

        XPopup.Builder(context)
            .isLightNavigationBar(true)
            .navigationBarColor(Color.WHITE)
            .borderRadius(30f)
            .asCustom(addAddressDialog)
            .show()

        addAddressDialog?.sureBtnText(getString(com.valmelio.resourcelib.R.string.dialog_confirm))

    }

    private fun showLoadingView() {

        (context as BaseActivity<*>).showLoadingView()
    }

    private fun hideLoadingView() {

        (context as BaseActivity<*>).hideLoadingView()

    }

    private fun getString(id: Int): String {

        // Resolves strings through the application context instead of the popup's context.
        return context.applicationContext.getResourceString(id)
    }

    private fun showChooseCityDialog() {

        // A new picker is built on every call. Confirming writes "province city area" joined by
        // single spaces into the add-address form.
        val popup = CityPickerPopup(context)
        popup.setCityPickerListener(object : CityPickerListener {
            override fun onCityConfirm(province: String, city: String, area: String, v: View?) {

                addAddressDialog?.setCityInfo("$province $city $area")

            }

            override fun onCancel() {
            }

            override fun onCityChange(province: String, city: String, area: String) {
            }
        })

        XPopup.Builder(context)
            .isLightNavigationBar(true)
            .navigationBarColor(Color.WHITE)
            .borderRadius(30f)
            .asCustom(popup)
            .show()

    }

    /**
     * Shows the selection marker and icon for one channel and hides the other pair, so exactly one
     * channel reads as selected.
     */
    private fun changePayWay(wechat: Boolean) {

        mBinding?.wechatSelectedView?.visibility = if (wechat) View.VISIBLE else View.GONE
        mBinding?.wechatSelectedIco?.visibility = if (wechat) View.VISIBLE else View.GONE

        mBinding?.alipaySelectedView?.visibility = if (wechat) View.GONE else View.VISIBLE
        mBinding?.alipaySelectedIco?.visibility = if (wechat) View.GONE else View.VISIBLE
    }

    private fun getWeChatPayMiniProgramPath(price: String, orderNo: String) : String {

        // Falls back to an empty user id when no login info exists; price and order number are
        // inserted into the query exactly as given.
        val userId = userLoginInfo?.id ?: ""

        return "page/appPay/appPay?userUuid=$userId&specialId=$specialId&payOS=appxcx&eagerPrice=$price&buyOrder=$orderNo&mothod=yunfei&eventsType=01&amberId=&targetSys=WXPay&platForm=app&receiveFlag=false&receivingName=&receivingPhone=&receivingAddress=&businessType=expressFee&appName=collector"
    }

    ///////////////////////////////////////////////////////////////////////////
    // view click listener
    ///////////////////////////////////////////////////////////////////////////

    private fun onBtnConfirmPayClickListener(view: View) {

        // Blocks order creation until an address has been chosen or added.
        if (currentChooseAddressInfo == null) {

            Toaster.show("请先填写地址！")

            return
        }

        hideLoadingView()

        // The selected channel is read back from view visibility, the only state changePayWay
        // leaves behind.
        val isAlipay = mBinding?.alipaySelectedView?.visibility == View.VISIBLE

        if (isAlipay) {

            // Each channel checks that its app is installed and supported before any order is
            // created.
            if (!context.isAlipayAppInstalledAndSupported()) {

                Toaster.show(
                    context.getResourceString(
                        com.valmelio.resourcelib.R.string.pick_up_the_card_dialog_no_alipay
                    )
                )

                return
            }

        }

        if (!isAlipay) {

            if (!isWxAppInstalledAndSupported(context)) {

                Toaster.show(
                    context.getResourceString(
                        com.valmelio.resourcelib.R.string.pick_up_the_card_dialog_no_wechat
                    )
                )

                return
            }
        }


        showLoadingView()

        // The outcome arrives on createOrderObs or createOrderErrObs, and both observers hide the
        // loading view.
        viewModel?.createPostageOrder(
            specialId,
            currentChooseAddressInfo,
            cardNo,
            cardCode,
            isAlipay
        )
    }

    private fun onChooseAddressListener(view: View) {
        // The loading view stays up until addressListObs delivers and opens the list popup.
        showLoadingView()

        viewModel?.getAddressList()
    }

    private fun onAddNewAddressListener(view: View) {

        showAddAddressDialog()
    }

    ///////////////////////////////////////////////////////////////////////////
    // pop window call back
    ///////////////////////////////////////////////////////////////////////////

    private fun addAddressClickListener() {

        // The list popup closes before the add form opens, so the two never stack.
        addressDialog?.dismiss()

        showAddAddressDialog()
    }

    private fun itemAddressClickListener(pos: Int) {

        // Returns when no list has been loaded or it is empty.
        if ((viewModel?.addressListObs?.value?.first?.size ?: 0) == 0) {

            return
        }

        // An item tap updates the selection immediately; the displayed address changes only when
        // the confirm button is pressed.
        currentChooseAddressInfo = viewModel?.addressListObs?.value?.first?.get(pos)
    }

    private fun onBtnConfirmChooseAddressClickListener() {

        addressDialog?.dismiss()

        // Shows whichever address is currently selected, which may still be the earlier one if no
        // item was tapped.
        setDefaultAddress(currentChooseAddressInfo)
    }

    private fun onBtnConfirmNewAddressClickListener() {

        //检测输入数据的有效性
        val checkInputSuccess = addAddressDialog?.checkInput() ?: false

        // A missing add form counts as failed input.
        if (!checkInputSuccess) {

            Toaster.show(getString(com.valmelio.resourcelib.R.string.add_address_err_input_msg))

            return
        }

        showLoadingView()

        val loginInfo = userLoginInfo

        if (loginInfo == null) {

            return
        }

        // Sends the user id and access token with the form fields; the result arrives on
        // addNewAddressObs or addNewAddressErrObs.
        viewModel?.addNewAddress(
            loginInfo.id,
            loginInfo.tokens.access_token,
            addAddressDialog?.receiveName() ?: "",
            addAddressDialog?.linkPhone() ?: "",
            addAddressDialog?.cityInfo() ?: "",
            addAddressDialog?.detailAddress() ?: ""
        )
    }

    private fun chooseProvinceClickListener() {

        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Requests the keyboard to hide from the add form's window before the picker appears.
        inputMethodManager?.hideSoftInputFromWindow(addAddressDialog?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        // The 200 ms delay opens the city picker after the keyboard hide request instead of at the
        // same moment.
        Handler(Looper.getMainLooper()).postDelayed({

            showChooseCityDialog()

        }, 200)
    }

    private fun onBtnSelectedWechatPayListener(view: View) {

        changePayWay(true)
    }

    private fun onBtnSelectedAlipayListener(view: View) {

        changePayWay(false)
    }

    private fun hideWeChatPayMethod() {

        // Hides the WeChat button together with its selection marker and icon.
        mBinding?.btnWechatPay?.visibility = View.GONE
        mBinding?.wechatSelectedView?.visibility = View.GONE
        mBinding?.wechatSelectedIco?.visibility = View.GONE
    }


    ///////////////////////////////////////////////////////////////////////////
    // public method
    ///////////////////////////////////////////////////////////////////////////

    fun setPassCardInfo(specialId: String?, specialName: String?, cardInfo: ItemBatchCardInfoEntity) {

        // The view updates need the binding from onCreate, but the card fields below are stored
        // either way.
        mBinding?.passCardCoverImg?.load(cardInfo.frontCoverUrl?.addUrlZipParams())
        mBinding?.tvPassCardName?.text = specialName ?: "-"

        // The card number is round-tripped through ValueOf.toInt; if that throws, the raw cardNo,
        // or "-" when it is null, is shown instead.
        val cardNumStr = try {
            ValueOf.toInt(cardInfo.cardNo ?: "0").toString()
        } catch (e: Exception) {
            cardInfo.cardNo ?: "-"
        }

        mBinding?.tvPassCardNum?.text = cardNumStr

        //支付金额10.00
        mBinding?.tvPayMoney?.text = "￥10.00"

        this.specialId = specialId

        // cardNo and cardCode identify the card in createPostageOrder.
        this.cardNo = cardInfo.cardNo

        this.cardCode = cardInfo.cardCode

    }

    fun registerOnBtnPayClickListener(onBtnPayClickListener: (String) -> Unit) {

        // Only one callback is kept; a later registration replaces the earlier one.
        this.onBtnPayClickListener = onBtnPayClickListener
    }

}
