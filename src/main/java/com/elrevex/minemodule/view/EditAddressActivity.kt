/*
 * Lets the user add or edit a delivery address. initView sets the mode from the intent extra,
 * wires the views and gets the view model, then initData subscribes to its results and fills the
 * form in edit mode. Saving checks the fields on the screen, reads the login info and calls either
 * addAddress or updateAddress. A result from either call closes the screen, and errors appear as
 * toasts, while the name and detail error labels also refresh when those fields lose focus.
 */
package com.elrevex.minemodule.view

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.entity.ItemAddressInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.resourcelib.utils.hideKeyboard
import com.elrevex.resourcelib.widget.citypicker.dialog.popup.CityPickerPopup
import databinding.ActivityEditAddressBinding
import listener.CityPickerListener
import popup.PopupDialog
import toast.ToastUtils
import viewmodel.EditAddressViewModel
import com.valmelio.resourcelib.utils.DisplayUtils

class EditAddressActivity : BaseActivity<ActivityEditAddressBinding>() {
    private var viewModel: EditAddressViewModel? = null
    /**
     * Null in add mode; in edit mode its fields fill the form and its id is sent with the update.
     */
    private var addressInfo: ItemAddressInfo? = null
    private var isAddMode = false

    override fun initView(): Boolean {
        // ✅ 获取传递的地址信息
        addressInfo = intent.extras?.getParcelable("addressInfo")
        // The mode is fixed once, here: if the extras hold no "addressInfo" parcelable, the screen
        // adds a new address.
        isAddMode = addressInfo == null

        // ✅ 设置标题
        binding.titleTv.text = if (isAddMode) "添加收货地址" else "修改收货地址"

        viewModel = ViewModelProvider(this).get(EditAddressViewModel::class.java)

        binding.backBtn.setOnClickListener(this::onBackClick)
        binding.areaTv.setOnClickListener(this::onCityClick)
        binding.saveBtn.setOnClickListener(this::onSaveClick)

        // The bottom margin is 10dp in pixels plus the navigation bar height, so the save button
        // sits above the system navigation bar.
        val layoutParams = binding.saveBtn.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0,
            0,
            0,
            DisplayUtils.convertDp2Pixel(10f, applicationContext).toInt() + DisplayUtils.getNavigationBarHeight(this))
        binding.saveBtn.layoutParams = layoutParams

        binding.receiverNameEt.setOnFocusChangeListener(this::onNickNameFocusChange)
        binding.detailAddressEt.setOnFocusChangeListener(this::onDetailAddressFocusChange)

        return true
    }

    override fun initData() {
        // Add and update results are handled the same way: the emitted item is ignored, a success
        // toast shows and the screen finishes.
        viewModel?.addResult()?.observe(this, AddressFunctionObserver { item: ItemAddressInfo? ->
            ToastUtils.show(applicationContext, "保存成功！")
            finish()
        })

        viewModel?.updateResult()?.observe(this, AddressFunctionObserver { item: ItemAddressInfo? ->
            ToastUtils.show(applicationContext, "保存成功！")
            finish()
        })

        viewModel?.errorMessage()?.observe(this,
            AddressFunctionObserver { errorMessage: String -> ToastUtils.show(applicationContext, errorMessage) })
        // Runs after the observers are attached and reads isAddMode and addressInfo, which
        // initView must already have set.
        fillForm()
    }

    override fun createBinding(): ActivityEditAddressBinding {
        return ActivityEditAddressBinding.inflate(
            layoutInflater)
    }

    override fun getTitleBarId(): Int {
        return -1
    }

    private fun fillForm() {
        if (isAddMode) {
            return
        }

        binding.receiverNameEt.setText(addressInfo?.name)
        binding.receiverPhoneEt.setText(addressInfo?.phone)
        binding.areaTv.setText(addressInfo?.province)
        binding.detailAddressEt.setText(addressInfo?.address)
        // Status 1 turns the default switch on and any other status leaves it off, matching the
        // 1/2 values sent when saving.
        binding.switchView.isOpened = addressInfo?.status == 1
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCityClick(view: View) {
        openCityPicker()
    }

    private fun onSaveClick(view: View) {
        saveAddress()
    }

    private fun openCityPicker() {
        hideKeyboard(this)
        // The picker opens 100 ms later on the main thread, after the keyboard hide has been
        // requested, not in the same step.
        Handler(Looper.getMainLooper()).postDelayed({
            showCityPickerPopup()
        },
            100)
    }

    private fun saveAddress() {
        // 验证表单
        if (!validateForm()) {
            return
        }

        // 获取用户登录信息
        val loginInfo = UserUtils.getLoginInfo() ?: return

        if (isAddMode) {
            viewModel?.addAddress(
                loginInfo.id,
                loginInfo.tokens.access_token,
                binding.receiverNameEt.text.toString(),
                binding.receiverPhoneEt.text.toString(),
                binding.areaTv.text.toString(),
                binding.detailAddressEt.text.toString(),
                if (binding.switchView.isOpened) 1 else 2)
        } else {
            viewModel?.updateAddress(
                loginInfo.id,
                loginInfo.tokens.access_token,
                addressInfo?.id ?: "",
                binding.receiverNameEt.text.toString(),
                binding.receiverPhoneEt.text.toString(),
                binding.areaTv.text.toString(),
                binding.detailAddressEt.text.toString(),
                if (binding.switchView.isOpened) 1 else 2
            )
        }
    }

    private fun validateForm(): Boolean {
        // 验证表单
        if (TextUtils.isEmpty(binding.receiverNameEt.text)) {
            ToastUtils.show(applicationContext, "请填写收货人名称")
            return false
        }

        if (TextUtils.isEmpty(binding.receiverPhoneEt.text)) {
            ToastUtils.show(applicationContext, "请填写收货人联系电话")
            return false
        }

        if (TextUtils.isEmpty(binding.areaTv.text)) {
            ToastUtils.show(applicationContext, "请选择收货地区")
            return false
        }

        if (TextUtils.isEmpty(binding.detailAddressEt.text)) {
            ToastUtils.show(applicationContext, "请填写收货详细地址")
            return false
        }

        //提交时校验用户昵称
        val isNeedShowError =
            (viewModel?.checkNickName(binding.receiverNameEt.text.toString()) ?: false) || binding.receiverNameEt.text.length > 20
        binding.nickNameErrMsg.visibility = if (isNeedShowError) View.VISIBLE else View.GONE

        //提交时校验地址
        if (!isNeedShowError && binding.receiverNameEt.text.length <= 20) {
            // Accepts 2 to 120 characters inclusive: an address of 1 or 121 characters shows the
            // address error and returns false.
            if (binding.detailAddressEt.text.length >= 2 && binding.detailAddressEt.text.length <= 120) {
                binding.detailAddressErrMsg.visibility = View.GONE
                return true
            }
            binding.detailAddressErrMsg.visibility = View.VISIBLE
        }
        return false
    }

    private fun showCityPickerPopup() {
        val popup = CityPickerPopup(this)
        popup.setOnCityPickListener(object: CityPickerListener {
            override fun onConfirm(
                province: String,
                city: String,
                area: String,
                view: View?) {
                // Province, city and area are joined with single spaces, and saving sends this
                // joined text as the area.
                binding.areaTv.text = "$province $city $area"
            }

            override fun onSelected(
                province: String,
                city: String,
                area: String) {
            }
        })

        PopupDialog.Builder(this)
            .setMaxWidth(-1)
            .setDestroyOnDismiss(true)
            .setCornerRadius(30f)
            .create(popup)
            .show()
    }

    private fun onNickNameFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            return
        }
        // Unlike the check on submit, leaving the field treats an empty name as an error and does
        // not apply the 20-character limit.
        val isNeedShowError =
            (viewModel?.checkNickName(binding.receiverNameEt.text.toString()) == true) || (binding.receiverNameEt.text.isEmpty())
        binding.nickNameErrMsg.visibility = if (isNeedShowError) View.VISIBLE else View.GONE
    }

    private fun onDetailAddressFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            return
        }
        // Uses the same 2–120 character rule as validateForm, so leaving the field with 0 or 1
        // characters shows the error.
        val showErrMsg =
            binding.detailAddressEt.text.length < 2 || binding.detailAddressEt.text.length > 120
        binding.detailAddressErrMsg.visibility = if (showErrMsg) View.VISIBLE else View.GONE
    }
}
