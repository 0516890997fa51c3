/*
 * Lists the exchangeable items of an album and guides the user through exchanging one, asking for
 * the missing cards, or buying. The view model does the loading and submitting, and the observers
 * registered in initData react to what it publishes. They fill the list and marquee, open the
 * shipping and add-address dialogs, submit the order once an address is chosen, and show success,
 * error or author-list popups. The fields exchangeItemIndex, exchangeItemId, albumId and
 * selectedAddressId carry the state between these separate callbacks. initView must run before
 * initData, because initData uses the adapter and view model that initView creates.
 */
package com.elrevex.albummodule.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CityPickerListener
import com.elrevex.albummodule.dialog.CardUserListDialog
import com.elrevex.albummodule.dialog.ExchangeFailedDialog
import com.elrevex.albummodule.dialog.ExchangeOkDialog
import com.elrevex.albummodule.entity.AlbumForExchange
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.dialog.address.AddAddressDialog
import com.elrevex.resourcelib.dialog.address.ShippingAddressDialog
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.lxj.xpopupext.popup.CityPickerPopup
import com.valmelio.commonlibrary.base.RouterFrameApplication
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.albummodule.adapter.ExchangeAdapter
import com.elrevex.albummodule.databinding.FragmentExchangeBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import com.elrevex.albummodule.viewmodel.ExchangeViewModel

class ExchangeFragment : BaseFragment<FragmentExchangeBinding>() {

    /**
     * The adapter holds this same list instance, so the exchangeList observer replaces its
     * contents in place instead of assigning a new list.
     */
    private val dataList: ArrayList<AlbumForExchange> = ArrayList()

    private var adapter: ExchangeAdapter? = null

    private var albumActivity: AlbumInfoActivity? = null

    /**
     * Set on every item tap, including items that cannot be exchanged, so askForBtnClickListener
     * knows which item's missing cards to request.
     */
    private var exchangeItemIndex = 0

    private var albumId = ""

    /**
     * Only set when the tapped item is exchangeable, and later sent with createExchangeOrder.
     */
    private var exchangeItemId = ""

    /**
     * Defaults to the first address when an address list arrives. It changes when the user taps
     * another address or when a newly added address comes back from the view model.
     */
    private var selectedAddressId = ""

    /**
     * Both dialogs are created lazily on first use and then reused, so their listeners are bound
     * only once.
     */
    private var shippingDialog: ShippingAddressDialog? = null

    private var addressDialog: AddAddressDialog? = null

    private var viewModel: ExchangeViewModel? = null

    override fun initView() {
        albumActivity = activity as? AlbumInfoActivity

        viewModel = ViewModelProvider(this).get(ExchangeViewModel::class.java)
        adapter = ExchangeAdapter(com.elrevex.albummodule.R.layout.album_item_exchange_layout, dataList) { position ->
            onItemExchangeClickListener(position)
        }
    }

    private fun onItemExchangeClickListener(position: Int) {
        exchangeItemIndex = position
        // The index is recorded before this check, so it is kept even when the fragment is
        // detached.
        val context = activity ?: return
        if (isExchangeable(position)) {
            exchangeItemId = dataList[position].id
            // Without a logged-in user the tap does nothing.
            val user = UserUtils.getLoginInfo() ?: return
            viewModel?.exchangeItem(user.id, user.tokens.access_token)
        } else {
            // The first listener opens the purchase page and the second requests the missing cards
            // from other users.
            val dialog = ExchangeFailedDialog(context)
            dialog.setClickListeners({
                buyBtnClickListener()
            }, {
                askForBtnClickListener()
            })
            XPopup.Builder(context).borderRadius(30f)
                .popupWidth(DisplayUtils.convertDp2Pixel(296f, RouterFrameApplication.instance.applicationContext).toInt())
                .asCustom(dialog).show()
        }
    }

    /**
     * Returns true only when every card has a count of at least 1, so an item with no cards counts
     * as exchangeable. For example, counts [2, 0, 1] return false at the second card.
     */
    private fun isExchangeable(position: Int): Boolean {
        val cards = dataList[position].cards
        cards.forEach { card ->
            if (card.count < 1) {
                return false
            }
        }
        return true
    }

    private fun buyBtnClickListener() {
        // Passes the album id as the special query parameter of the web box page, which opens
        // through the WebActivity route.
        val webUrl = Constants.getWebBaseUrl() + "box.html?special=" + albumActivity?.albumId
        val bundle = Bundle()
        bundle.putString("webUrl", webUrl)
        openNewActivity("/app/WebActivity", bundle)
    }

    private fun askForBtnClickListener() {
        val user = UserUtils.getLoginInfo() ?: return
        val items = dataList[exchangeItemIndex].cards
        // Each missing id is appended with a leading comma, and trim(',') strips the outer commas.
        // For example, cards a(0), b(3) and c(0) give ",,a,c", which becomes "a,c". If no card is
        // missing, an empty string is sent.
        var itemIDs = ","
        items.forEach { item ->
            if (item.count < 1) {
                itemIDs += "," + item.id
            }
        }
        viewModel?.askForCards(user.id, user.tokens.access_token, itemIDs.trim(','))
    }

    private fun exchangeListener(context: AlbumInfoActivity) {
        val dialog = ExchangeOkDialog(context)
        XPopup.Builder(context).dismissOnBackPressed(true)
            .popupWidth(DisplayUtils.convertDp2Pixel(296f, RouterFrameApplication.instance.applicationContext).toInt())
            .borderRadius(30f).asCustom(dialog).show()
    }

    private fun loadAlbum(albumId: String) {
        // Stored so that submitExchange can send the album id of the most recent load.
        this.albumId = albumId
        val user = UserUtils.getLoginInfo() ?: return
        viewModel?.loadExchangeList(user.id, user.tokens.access_token, albumId)
        viewModel?.loadExchangeHistory(user.id, user.tokens.access_token, albumId)
    }

    override fun initData() {
        val context = albumActivity ?: return
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEmptyView(R.layout.common_empty_layout)
        // Every observer uses the fragment as its lifecycle owner.
        viewModel?.exchangeList?.observe(this) {
            dataList.clear()
            dataList.addAll(it)
            adapter?.notifyDataSetChanged()
        }
        viewModel?.historyList?.observe(this) {
            // The notice area stays hidden while the exchange history is empty.
            mBinding.noticeGroupView.visibility = if (it.size > 0) View.VISIBLE else View.GONE
            mBinding.marqueeLayout.setData(it)
        }
        viewModel?.addressList?.observe(this) {
            // An empty address list leaves the previous selectedAddressId unchanged, but the
            // shipping dialog still opens.
            if (it.size > 0) {
                selectedAddressId = it[0].id
            }
            showShippingAddressDialog(it)
        }
        // Emitted for a newly saved address. The add dialog is closed and the order is submitted
        // straight away with that address.
        viewModel?.selectedAddress?.observe(this) {
            addressDialog?.dismiss()
            selectedAddressId = it.id
            submitExchange()
        }
        viewModel?.exchangeSuccess?.observe(this) {
            exchangeListener(context)
        }
        viewModel?.errorMessage?.observe(this) {
            ToastUtils.showToast(context, it.toString())
        }
        viewModel?.authorList?.observe(this) {
            val dialog = CardUserListDialog(context)
            dialog.setItemClickListener { index ->
                val list = viewModel?.authorList?.value ?: return@setItemClickListener
                val webUrl = String.format(Constants.getAuthorPageUrlFormat(), list[index].id);
                val bundle = Bundle()
                bundle.putString("webUrl", webUrl)
                openNewActivity("/app/WebActivity", bundle)
            }
            XPopup.Builder(context).dismissOnBackPressed(true)
                .popupWidth(DisplayUtils.convertDp2Pixel(296F, RouterFrameApplication.instance.applicationContext).toInt())
                .borderRadius(30f).asCustom(dialog).show()
            dialog.setData(it)
        }
        // The album loads only when the activity reports true. A missing album id falls back to an
        // empty string.
        albumActivity?.mysteryBoxState?.observe(this) {
            if (it) {
                loadAlbum(albumActivity?.albumId ?: "")
            }
        }
    }

    private fun showShippingAddressDialog(list: ArrayList<ItemAddressInfo>) {
        val context = activity ?: return
        // The three listeners handle adding an address, picking an existing one, and opening the
        // web login page.
        if (shippingDialog == null) {
            shippingDialog = ShippingAddressDialog(context)
            shippingDialog?.setClickListeners({
                addAddressClickListener()
            }, { position ->
                itemAddressClickListener(position)
            }, {
                exchangeOperateListener()
            })
        }
        XPopup.Builder(context).dismissOnTouchOutside(true).popupHeight(-1)
            .borderRadius(30f).asCustom(shippingDialog).show()
        // Data is applied after show, on every call, so a reused dialog shows the latest list.
        shippingDialog?.setData(list)
    }

    private fun showAddAddressDialog() {
        val context = activity ?: return
        if (addressDialog == null) {
            addressDialog = AddAddressDialog(context)
            addressDialog?.setClickListeners({
                chooseProvinceClickListener()
            }, {
                exchangeClickListener()
            })
        }
        XPopup.Builder(context).dismissOnTouchOutside(true).popupHeight(-1)
            .borderRadius(30f).asCustom(addressDialog).show()
    }

    private fun addAddressClickListener() {
        shippingDialog?.dismiss()
        showAddAddressDialog()
    }

    private fun exchangeOperateListener() {
        val webUrl = Constants.getWebBaseUrl() + "#/login"
        val bundle = Bundle()
        bundle.putString("webUrl", webUrl)
        openNewActivity("/app/WebActivity", bundle)
    }

    private fun itemAddressClickListener(position: Int) {
        // The position indexes the view model's current address list, which is the same data
        // passed to the dialog.
        val list = viewModel?.addressList?.value ?: return
        selectedAddressId = list[position].id
    }

    private fun chooseProvinceClickListener() {
        val context = activity ?: return
        val popup = CityPickerPopup(context)
        popup.setCityPickerListener(object : CityPickerListener {
            override fun onCityChange(province: String, city: String, area: String) {
            }

            override fun onCancel() {
            }

            // Only confirmation matters. The three parts are joined with spaces, for example "P C
            // A", into the add dialog's city field.
            override fun onCityConfirm(
                province: String,
                city: String,
                area: String,
                view: View?
            ) {
                addressDialog?.setCityInfo("${province} ${city} ${area}")
            }
        })
        XPopup.Builder(context).dismissOnTouchOutside(true).popupHeight(-1)
            .borderRadius(30f).asCustom(popup).show()
    }

    private fun exchangeClickListener() {
        // Stops with a toast asking the user to complete the shipping address whenever the form is
        // not fully filled.
        if (!isAddressValid()) {
            ToastUtils.showToast(activity, "请完善收货地址信息~")
            return
        }
        val user = UserUtils.getLoginInfo() ?: return
        // Any dialog value that is missing is sent as an empty string.
        viewModel?.addAddress(
            user.id, user.tokens.access_token,
            addressDialog?.getReceiverName() ?: "", addressDialog?.getPhone() ?: "",
            addressDialog?.getCityInfo() ?: "", addressDialog?.getDetailAddress() ?: ""
        )
    }

    private fun isAddressValid(): Boolean {
        // Returns false if the add-address dialog has never been created.
        return addressDialog?.isFormFilled() ?: false
    }

    private fun submitExchange() {
        val user = UserUtils.getLoginInfo() ?: return
        // The album id comes from the last loadAlbum, the item id from the last exchangeable tap,
        // and the address id from the most recent selection.
        viewModel?.createExchangeOrder(user.id, user.tokens.access_token, albumId, exchangeItemId, selectedAddressId)
    }

    override fun onDestroy() {
        // The marquee timer is stopped before the base class tears the fragment down.
        mBinding.marqueeLayout.stopTimer()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // These observers are owned by this fragment but attached to the activity's LiveData, so
        // they are removed explicitly before the activity reference is cleared.
        albumActivity?.mysteryBoxState?.removeObservers(this)
        albumActivity = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ExchangeFragment {
            return ExchangeFragment();
        }
    }

    override fun createBinding(): FragmentExchangeBinding {
        // Inflated without a parent, using the fragment's own layoutInflater.
        return FragmentExchangeBinding.inflate(layoutInflater)
    }
}
