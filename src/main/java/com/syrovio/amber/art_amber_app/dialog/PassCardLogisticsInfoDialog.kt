/*
 * A bottom sheet that shows where a card batch is being sent and, once it has shipped, the carrier
 * and tracking number; before shipping it lets the user pick or create a new address. It acts as
 * its own ViewModelStoreOwner, so its view model lives only as long as the popup does. The
 * change-address flow runs in this order: a loading view, then an address list request. The user
 * either picks an address or adds a new one, and both paths end in setDefaultAddress. When
 * changeAddressObs succeeds, the chosen address is copied into the batch entity, the registered
 * listener is called, and the sheet dismisses.
 */
package com.syrovio.amber.art_amber_app.dialog

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.syrovio.amber.art_amber_app.entity.ItemBatchCardInfoEntity
import com.syrovio.amber.art_amber_app.viewmodel.PassCardLogisticsInfoDialogViewModel
import com.syrovio.amber.databinding.AppDialogPassCardLogisticsInfoBinding
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.CityPickerListener
import com.lxj.xpopupext.popup.CityPickerPopup
import com.valmelio.businessmudule.dialog.address.AddAddressDialog
import com.valmelio.businessmudule.dialog.address.ShippingAddressDialog
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.copyToClipBoard

class PassCardLogisticsInfoDialog(context: Context) : BottomPopupView(context),
    ViewModelStoreOwner {

    /**
     * The store is created lazily and handed out through viewModelStore, so
     * ViewModelProvider(this) in onCreate scopes the view model to this popup rather than to the
     * hosting activity.
     */
    private val mViewModelStore by lazy { ViewModelStore() }
    private var specialId: String? = null
    /**
     * The listener receives the (parentPos, childPos) pair given to setInfo plus the updated batch
     * entity, so the caller can find which node changed.
     */
    private var onChangeReceivedAddressListener: ((Pair<Int, Int>, ItemBatchCardInfoEntity?) -> Unit)? = null

    private var viewModel: PassCardLogisticsInfoDialogViewModel? = null
    private var parentNodePosition: Int = 0
    private var childNodePosition: Int = 0
    /**
     * This is the same instance passed to setInfo, and updateCardAddressInfo mutates it in place.
     */
    private var currentBatchInfo: ItemBatchCardInfoEntity? = null
    /**
     * It holds the address last picked in the list, preselected from the server, or just created.
     * setDefaultAddress and updateCardAddressInfo read it.
     */
    private var currentChooseAddressInfo: ItemAddressInfo? = null
    /**
     * Both address dialogs are built once on first use and reused, so their listeners are
     * registered only once.
     */
    private var addressDialog: ShippingAddressDialog? = null
    private var addAddressDialog: AddAddressDialog? = null

    private var mBinding: AppDialogPassCardLogisticsInfoBinding? = null

    override fun getImplLayoutId() = com.syrovio.amber.R.layout.app_dialog_pass_card_logistics_info

    override fun onCreate() {
        super.onCreate()
        mBinding = AppDialogPassCardLogisticsInfoBinding.bind(popupImplView)
        mBinding?.btnClose?.setOnClickListener { dismiss() }
        mBinding?.btnChangeAddresss?.setOnClickListener { onBtnChangeAddressClickListener(it) }
        mBinding?.btnCopy?.setOnClickListener { onBtnCopyNumClickListener(it) }

        viewModel =
            ViewModelProvider(this).get(PassCardLogisticsInfoDialogViewModel::class.java)
        // The pair carries the list and a preselected position. An out-of-range position, such as
        // 0 on an empty list, throws and is caught, which leaves the choice null. The batch fields
        // are overwritten from that choice right away, before the user confirms anything.
        viewModel?.addressListObs
            ?.observe(this, { (datas, position) ->
                hideLoadingView()
                showAddressListDialog(datas)
                currentChooseAddressInfo = try {
                    datas[position]
                } catch (e: Exception) {
                    null
                }
                updateCardAddressInfo()
            })
        // A newly created address is submitted straight away as the card's address, so creating
        // one also triggers a change request and a second loading view.
        viewModel?.addNewAddressObs?.observe(this, {
            hideLoadingView()
            addAddressDialog?.dismiss()
            setDefaultAddress(it)
            currentChooseAddressInfo = it
        })
        viewModel?.addNewAddressErrObs?.observe(this, {
            hideLoadingView()
            Toaster.show(it)
        })
        viewModel?.changeAddressObs?.observe(this, {
            hideLoadingView()
            updateCardAddressInfo()
            // The entity is updated before the listener runs, so the listener sees the new
            // recipient values. Only after that does the sheet dismiss.
            onChangeReceivedAddressListener?.invoke(
                Pair(
                    parentNodePosition,
                    childNodePosition
                ), currentBatchInfo
            )
            dismiss()
        })
        viewModel?.changeAddressErrObs?.observe(this, {
            hideLoadingView()
            Toaster.show(it)
        })
    }

    override fun onDismiss() {
        // Clearing the store before the superclass dismiss releases the view model whenever the
        // popup closes.
        mViewModelStore.clear()
        super.onDismiss()
    }

    override val viewModelStore get() = mViewModelStore

    private fun updateCardAddressInfo() {
        currentBatchInfo?.receiveName = currentChooseAddressInfo?.name
        currentBatchInfo?.phoneNumber = currentChooseAddressInfo?.phone
        currentBatchInfo?.receiveAddress = currentChooseAddressInfo?.address
    }

    private fun showAddressListDialog(dataList: ArrayList<ItemAddressInfo>) {
        if (addressDialog == null) {
            addressDialog = ShippingAddressDialog(context)
            addressDialog?.registerListener(
                { addAddressClickListener() },
                { itemAddressClickListener(it) },
                { onBtnConfirmChooseAddressClickListener() })
        }
        // The list dialog is shown again on every request. The confirm text and the data are set
        // after show().
        XPopup.Builder(context).isLightNavigationBar(true).navigationBarColor(Color.WHITE)
            .borderRadius(
                30f
            ).enableDrag(false).asCustom(
                addressDialog
            )
            .show()
        addressDialog?.sureBtnText(getString(com.valmelio.resourcelib.R.string.dialog_confirm))
        addressDialog?.setData(dataList)
    }

    private fun showAddAddressDialog() {
        if (addAddressDialog == null) {
            addAddressDialog = AddAddressDialog(context)
            addAddressDialog?.registerListener(
                { chooseProvinceClickListener() },
                { onBtnConfirmNewAddressClickListener() })
        }
        XPopup.Builder(context).isLightNavigationBar(true).navigationBarColor(Color.WHITE)
            .borderRadius(
                30f
            )
            .asCustom(
                addAddressDialog
            )
            .show()
        addAddressDialog?.sureBtnText(getString(com.valmelio.resourcelib.R.string.dialog_confirm))
    }

    /**
     * The context is cast to BaseActivity, so hosting this popup in any other context throws
     * ClassCastException here and in hideLoadingView.
     */
    private fun showLoadingView() {
        (context as BaseActivity<*>).showLoadingView()
    }

    private fun hideLoadingView() {
        (context as BaseActivity<*>).hideLoadingView()
    }

    private fun getString(id: Int): String {
        return context.applicationContext.getResourceString(id)
    }

    private fun showChooseCityDialog() {
        // A fresh picker is built each time. Only confirm is handled, and it writes the three
        // parts joined by spaces; for example "P", "C", "A" gives "P C A".
        val cityPickerPopup = CityPickerPopup(context)
        cityPickerPopup.setCityPickerListener(object : CityPickerListener {
            override fun onCityConfirm(
                province: String,
                city: String,
                area: String,
                tabType: View
            ) {
                addAddressDialog?.setCityInfo("$province $city $area")
            }

            override fun onCityChange(
                province: String,
                city: String,
                area: String
            ) {
            }

            override fun onCancel() {
            }
        })
        XPopup.Builder(context).isLightNavigationBar(true).navigationBarColor(Color.WHITE)
            .borderRadius(
                30f
            ).asCustom(cityPickerPopup).show()
    }

    private fun onBtnChangeAddressClickListener(view: View) {
        showLoadingView()
        viewModel?.getAddressList()
    }

    private fun onBtnCopyNumClickListener(view: View) {
        // This copies the tracking number text shown on screen, or an empty string if the binding
        // or view is missing.
        context.applicationContext.copyToClipBoard(mBinding?.tvLogisticsNum?.text?.toString() ?: "")
    }

    internal fun addAddressClickListener() {
        addressDialog?.dismiss()
        showAddAddressDialog()
    }

    internal fun itemAddressClickListener(pos: Int) {
        val dataList = viewModel?.addressListObs?.value?.first
        // It returns when the list is null or empty. A non-empty list is indexed with pos without
        // a further range check.
        if (dataList?.size ?: 0 == 0) return
        currentChooseAddressInfo = dataList?.get(pos)
    }

    internal fun onBtnConfirmChooseAddressClickListener() {
        addressDialog?.dismiss()
        setDefaultAddress(currentChooseAddressInfo)
    }

    /**
     * Input is validated first, and failure only shows a toast. The loading view is shown before
     * the login lookup and hidden again if no user is logged in. Null field values are sent as
     * empty strings.
     */
    internal fun onBtnConfirmNewAddressClickListener() {
        val dialog = addAddressDialog
        if (dialog?.checkInput() != true) {
            Toaster.show(getString(com.valmelio.resourcelib.R.string.add_address_err_input_msg))
            return
        }
        showLoadingView()
        val userLoginInfo = getUserLoginInfo() ?: run {
            hideLoadingView()
            return
        }
        viewModel?.addNewAddress(
            userLoginInfo.id,
            userLoginInfo.tokens.access_token,
            dialog?.receiveName() ?: "",
            dialog?.linkPhone() ?: "",
            dialog?.cityInfo() ?: "",
            dialog?.detailAddress() ?: ""
        )
    }

    internal fun chooseProvinceClickListener() {
        // The keyboard is hidden using the add-address dialog's window token before the picker
        // opens.
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(
            addAddressDialog?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
        // Give the keyboard time to close before the city picker opens
        Handler(Looper.getMainLooper()).postDelayed({ showChooseCityDialog() }, 200)
    }


    private fun setDefaultAddress(info: ItemAddressInfo?) {
        showLoadingView()
        // The address sent is the province, a space, then the address, with nulls replaced by
        // empty strings. For example, province "P" with a null address gives "P ".
        viewModel?.changeAddress(
            specialId,
            currentBatchInfo?.cardCode,
            info?.phone,
            info?.name,
            "${info?.province ?: ""} ${info?.address ?: ""}"
        )
    }

    /**
     * This stores the identifiers and positions used later by changeAddress and the listener.
     * Views are filled only if onCreate has already bound them.
     */
    fun setInfo(
        specialId: String?, batchInfo: ItemBatchCardInfoEntity, parentPos: Int,
        childPos: Int
    ) {
        this.specialId = specialId
        this.currentBatchInfo = batchInfo
        this.parentNodePosition = parentPos
        this.childNodePosition = childPos
        mBinding?.tvUserName?.text = batchInfo.receiveName ?: "-"
        mBinding?.tvPhone?.text = batchInfo.phoneNumber ?: "-"
        mBinding?.tvAddress?.text = batchInfo.receiveAddress ?: "-"
        // Only deliveryStatus "2" shows the logistics rows and hides the change-address button.
        // Any other value, including null, shows the waiting label and allows changing the
        // address.
        if ("2" == batchInfo.deliveryStatus) {
            mBinding?.logisticsLabelLayout?.visibility = View.VISIBLE
            mBinding?.logisticsLayout?.visibility = View.VISIBLE
            mBinding?.tvWaitLogistics?.visibility = View.GONE
            mBinding?.tvCompany?.text = batchInfo.deliveryName ?: "-"
            mBinding?.tvLogisticsNum?.text = batchInfo.deliveryNo ?: "-"
            mBinding?.btnChangeAddresss?.visibility = View.GONE
        } else {
            mBinding?.logisticsLabelLayout?.visibility = View.GONE
            mBinding?.logisticsLayout?.visibility = View.GONE
            mBinding?.tvWaitLogistics?.visibility = View.VISIBLE
            mBinding?.btnChangeAddresss?.visibility = View.VISIBLE
        }
    }

    fun registerOnChangeReceivedAddressListener(
        onChangeReceivedAddressListener: (
            Pair<Int, Int>,
            ItemBatchCardInfoEntity?
        ) -> Unit
    ) {
        // Only one listener is kept, and a later registration replaces the earlier one.
        this.onChangeReceivedAddressListener = onChangeReceivedAddressListener
    }
}
