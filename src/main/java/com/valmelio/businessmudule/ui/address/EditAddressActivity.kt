/*
 * Screen for creating or editing one shipping address. When the intent carries an ItemAddressInfo
 * parcel, the form is prefilled and saving modifies that record; otherwise saving adds a new one.
 * initView decides the mode and wires the click and focus listeners. initData subscribes to the
 * EditAddressViewModel results and then fills defaults, so the mode must be known before initData
 * runs. Saving validates the form locally, needs login info, and hands all fields to the view
 * model. Its success LiveData closes the screen with a toast, while its error LiveData only shows
 * the message.
 */
package com.valmelio.businessmudule.ui.address

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CityPickerListener
import com.lxj.xpopupext.popup.CityPickerPopup
import com.valmelio.businessmudule.databinding.BusinessActivityEditAddressBinding
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.hideKeyboard

/**
 * 新增/编辑收货地址
 */
class EditAddressActivity : BaseActivity<BusinessActivityEditAddressBinding>() {

    /**
     * Created in initView and null until then, so every use goes through a safe call.
     */
    private var viewModel: EditAddressViewModel? = null
    /**
     * The record being edited, read from the "addressInfo" extra; null means add mode, and its id
     * is reused when saving an edit.
     */
    private var addressInfo: ItemAddressInfo? = null
    private var isAddNew = false

    override fun viewBinding(): BusinessActivityEditAddressBinding {
        return BusinessActivityEditAddressBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        //接收上级页面传递过来的参数
        addressInfo = intent.extras?.getParcelable("addressInfo")
        // With no extra the screen enters add mode; isAddNew is never reset afterwards, so the
        // title, defaults and save branch all follow this one decision.
        if(addressInfo == null)  isAddNew = true

        mBinding.titleTv.text = if(isAddNew) "添加收货地址" else "修改收货地址"

        viewModel = ViewModelProvider(this).get(EditAddressViewModel::class.java)

        mBinding.titleBackBtn.setOnClickListener {
            this@EditAddressActivity.finish()
        }
        //选择收获地区
        mBinding.currentAreaEt.setOnClickListener {
            chooseProvinceClickListener()
        }
        //保存按钮（包括添加和编辑）
        mBinding.exchangeBtn.setOnClickListener {
            saveAddressInfo()
        }
        //底部按钮位置适配
        val layoutParams = mBinding.exchangeBtn.layoutParams as ConstraintLayout.LayoutParams
        // The bottom margin is 10dp in pixels plus the navigation bar height; for example, 30px at
        // density 3 plus a 126px bar gives 156px, which keeps the button above the bar.
        layoutParams.setMargins(0, 0, 0, DisplayUtils.convertDp2Pixel(10f, applicationContext).toInt() + DisplayUtils.getNavigationBarHeight(this@EditAddressActivity))
        mBinding.exchangeBtn.layoutParams = layoutParams
        //昵称输入框焦点变化的监听事件
        mBinding.receiverNameEt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(hasFocus) return@OnFocusChangeListener
            //失去焦点则检测是否是emoji等表情以及是否为空
            mBinding.nickNameErrMsg.visibility = if(viewModel?.isEmoji(mBinding.receiverNameEt.text.toString()) == true || mBinding.receiverNameEt.text.isEmpty()) View.VISIBLE else View.GONE
        }
        //详细地址输入框焦点变化的监听事件
        mBinding.detailAddressEt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(hasFocus) return@OnFocusChangeListener
            //失去焦点则检测输入字数是否在限制范围内
            mBinding.detailAddressErrMsg.visibility = if(mBinding.detailAddressEt.text.length in 2..120) View.GONE else View.VISIBLE
        }

        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        //添加或修改操作成功回调
        viewModel?.addAddressCallbackObs()?.observe(this) {
            ToastUtils.showToast(applicationContext, "保存成功！")
            this@EditAddressActivity.finish()
        }
        viewModel?.modifyAddressCallbackObs()?.observe(this) {
            ToastUtils.showToast(applicationContext, "保存成功！")
            this@EditAddressActivity.finish()
        }
        //请求操作失败回调
        viewModel?.errorMsg()?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
        }
        //设置默认数据
        setDefaultInfo()
    }

    //设置默认数据信息
    private fun setDefaultInfo() {
        // In add mode the form stays blank and the switch keeps its layout default.
        if(isAddNew) return
        mBinding.receiverNameEt.setText(addressInfo?.name)
        mBinding.linkPhoneEt.setText(addressInfo?.phone)
        mBinding.currentAreaEt.setText(addressInfo?.province)
        mBinding.detailAddressEt.setText(addressInfo?.address)
        // A status of 1 turns the switch on and any other value leaves it off, matching the 1 for
        // on and 2 for off mapping used when saving.
        mBinding.mSwitchView.isOpened = addressInfo?.status == 1
    }

    //隐藏键盘后延迟弹出地区选择框
    private fun chooseProvinceClickListener() {
        hideKeyboard(this@EditAddressActivity)
        // The 100 ms delay is posted on the main looper, so the popup is built on the UI thread
        // after the keyboard has started closing.
        Handler(Looper.getMainLooper()).postDelayed({
            showCityPickerDialog()
        }, 100)
    }

    //显示地址选择框
    private fun showCityPickerDialog() {
        val cityPickerPopup = CityPickerPopup(this@EditAddressActivity)
        cityPickerPopup.setCityPickerListener(object : CityPickerListener {
            override fun onCityConfirm(province: String, city: String, area: String, view: View?) {
                // Joins the three parts with single spaces, so Guangdong, Shenzhen and Nanshan
                // become "Guangdong Shenzhen Nanshan"; that whole string is later sent as the
                // province field.
                mBinding.currentAreaEt.text = "$province $city $area"
            }

            override fun onCancel() {}

            override fun onCityChange(province: String, city: String, area: String) {}
        })
        XPopup.Builder(this@EditAddressActivity)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(true)
            .borderRadius(30f)
            .asCustom(cityPickerPopup)
            .show()
    }

    private fun saveAddressInfo() {
        //检查输入合理性
        if(checkInput().not()) return

        //检测是否处于登录状态
        val userLoginInfo = getUserLoginInfo() ?: return

        // Both branches send the same form fields and the same status mapping; only an edit adds
        // the existing record id.
        if(isAddNew) { //新增地址
            viewModel?.addNewAddress(
                userLoginInfo.id, userLoginInfo.tokens.access_token,
                mBinding.receiverNameEt.text.toString(),
                mBinding.linkPhoneEt.text.toString(),
                mBinding.currentAreaEt.text.toString(),
                mBinding.detailAddressEt.text.toString(),
                status = if(mBinding.mSwitchView.isOpened) 1 else 2
            )
        }else{ //编辑地址
            viewModel?.modifyAddressInfo(
                userLoginInfo.id, userLoginInfo.tokens.access_token, addressInfo?.id ?: "",
                mBinding.receiverNameEt.text.toString(),
                mBinding.linkPhoneEt.text.toString(),
                mBinding.currentAreaEt.text.toString(),
                mBinding.detailAddressEt.text.toString(),
                status = if(mBinding.mSwitchView.isOpened) 1 else 2
            )
        }
    }

    //检测输入项的合理性
    private fun checkInput(): Boolean {
        // The empty checks run in form order and stop at the first empty field, so one tap shows
        // at most one toast.
        if(TextUtils.isEmpty(mBinding.receiverNameEt.text)) {
            ToastUtils.showToast(applicationContext, "请填写收货人名称")
            return false
        }
        if(TextUtils.isEmpty(mBinding.linkPhoneEt.text)) {
            ToastUtils.showToast(applicationContext, "请填写收货人联系电话")
            return false
        }
        if(TextUtils.isEmpty(mBinding.currentAreaEt.text)) {
            ToastUtils.showToast(applicationContext, "请选择收货地区")
            return false
        }
        if(TextUtils.isEmpty(mBinding.detailAddressEt.text)) {
            ToastUtils.showToast(applicationContext, "请填写收货详细地址")
            return false
        }

        var canGoNext = true

        val isEmoji = viewModel?.isEmoji(mBinding.receiverNameEt.text.toString()) ?: false
        mBinding.nickNameErrMsg.visibility = if(isEmoji || mBinding.receiverNameEt.text.length>20) View.VISIBLE else View.GONE
        // Names with emoji or over 20 characters are rejected here, with the error label shown;
        // the detail address label is not refreshed on this path.
        if(isEmoji || mBinding.receiverNameEt.text.length>20) return false

        // Length counts UTF-16 units: 1 or 121 characters fail, while 2 through 120 pass. This
        // check also refreshes the same label that the focus listener shows.
        if(mBinding.detailAddressEt.text.length !in 2..120){
            mBinding.detailAddressErrMsg.visibility = View.VISIBLE
            canGoNext = false
        }else{
            mBinding.detailAddressErrMsg.visibility = View.GONE
        }

        return canGoNext
    }
}
