/*
 * Final step of a multi-screen account setup. It reads a parcelable input record from the intent,
 * collects a bank card number, looks up the bank through the view model, and submits every field.
 * The card field's watcher and the bank-list observer both update the shared `inputInfo` record
 * and set the submit button's enabled state. A successful submit opens the status screen and
 * finishes the earlier step screens. Back returns the edited record as the result.
 */
package com.elrevex.accountinfomodule.view.yibao.create

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.databinding.AccountActivityCreateYiBaoStepThirdBinding
import com.elrevex.accountinfomodule.entity.YiBaoAccountInputInfo
import com.elrevex.accountinfomodule.viewmodel.yibao.CreateYiBaoAccountViewModel
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class CreateYiBaoAccountStepThirdActivity : BaseActivity<AccountActivityCreateYiBaoStepThirdBinding>() {

    private var viewModel: CreateYiBaoAccountViewModel? = null

    /**
     * Shared record that the watcher, the observer and the submit call all read and change; it
     * stays null if the extra is missing.
     */
    private var inputInfo: YiBaoAccountInputInfo? = null

    override fun viewBinding(): AccountActivityCreateYiBaoStepThirdBinding {
        return AccountActivityCreateYiBaoStepThirdBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.btnSubmitLayout.setViewPaddingNavigation(this)
        // If this extra is absent, `checkInputStatus` always returns false and submit never
        // enables.
        inputInfo = intent?.extras?.getParcelable("inputInfo")
        mBinding.btnBack.setOnClickListener { onBackPressed() }
        mBinding.inputBankCardNumber.addTextChangedListener(onBankAccountInputListener)
        mBinding.btnSubmit.setOnClickListener { onBtnSubmitClickListener() }
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[CreateYiBaoAccountViewModel::class.java]
        setDefaultInputContent()
        viewModel?.bankListObs()?.observe(this) {
            // Re-checks the length because a lookup result can arrive after the number has been
            // shortened below eight characters. Otherwise only the first bank in a non-empty list
            // is used, and an empty or null list shows the error text.
            if ((inputInfo?.bankCardNumber?.length ?: 0) < 8) {
                mBinding.tvErrBankNumber.visibility = View.GONE
                mBinding.btnChooseBank.text = ""
                inputInfo?.bankCode = null
            } else if (it.isNullOrEmpty().not()) {
                mBinding.tvErrBankNumber.visibility = View.GONE
                mBinding.btnChooseBank.text = it[0].name ?: ""
                inputInfo?.bankCode = it[0].code ?: ""
            } else {
                mBinding.tvErrBankNumber.visibility = View.VISIBLE
                mBinding.btnChooseBank.text = ""
                inputInfo?.bankCode = null
            }
            mBinding.btnSubmit.isEnabled = checkInputStatus()
        }
        // Routes view-model error messages to a toast.
        viewModel?.errObs()?.observe(this, ErrorToastHandler)
        // Either this observer or the error observer below hides the loading view shown at submit.
        viewModel?.submitForApprovalObs()?.observe(this) {
            hideLoadingView()
            openNewActivity("/AccountInfoModule/CreateYiBaoStatusActivity")
            // Finishes the first and second step activities on the stack by matching their class
            // names as substrings, so they leave the stack along with this screen.
            BaseApplication.getInstance().activityStack.forEach { item ->
                if (item.localClassName.contains("CreateYiBaoAccountStepFirstActivity") || item.localClassName.contains("CreateYiBaoAccountStepSecondActivity")) {
                    item.finish()
                }
            }
            finish()
        }
        viewModel?.submitForApprovalErrObs()?.observe(this) {
            hideLoadingView()
            Toaster.show(it)
        }
    }

    override fun onBackPressed() {
        // Returns the possibly edited record to the caller with `RESULT_OK` instead of discarding
        // it.
        intent.putExtra("inputInfo", inputInfo)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onBtnSubmitClickListener() {
        showLoadingView()
        // Null fields are sent as empty strings.
        viewModel?.submitForApproval(
            inputInfo?.inputUserName ?: "",
            inputInfo?.idCardNumber ?: "",
            inputInfo?.phoneNumber ?: "",
            inputInfo?.bankCardNumber ?: "",
            inputInfo?.bankCode ?: "",
            inputInfo?.frontIdCardImg ?: "",
            inputInfo?.backIdCardImg ?: ""
        )
    }

    private fun setDefaultInputContent() {
        mBinding.inputBankCardNumber.setFormatText(inputInfo?.bankCardNumber ?: "")
    }

    /**
     * All seven fields must be non-empty. `bankCode` stays null until a lookup with at least eight
     * digits returns a bank.
     */
    private fun checkInputStatus(): Boolean {
        if (TextUtils.isEmpty(inputInfo?.inputUserName)) return false
        if (TextUtils.isEmpty(inputInfo?.idCardNumber)) return false
        if (TextUtils.isEmpty(inputInfo?.phoneNumber)) return false
        if (TextUtils.isEmpty(inputInfo?.bankCardNumber)) return false
        if (TextUtils.isEmpty(inputInfo?.bankCode)) return false
        if (TextUtils.isEmpty(inputInfo?.frontIdCardImg)) return false
        if (TextUtils.isEmpty(inputInfo?.backIdCardImg)) return false
        return true
    }

    private val onBankAccountInputListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Spaces from the formatted display are stripped first. For example, "6222 0210"
            // becomes "62220210", whose length of 8 triggers a lookup.
            inputInfo?.bankCardNumber = mBinding.inputBankCardNumber.text.toString().replace(" ","")
            if ((inputInfo?.bankCardNumber?.length ?: 0) < 8) {
                mBinding.tvErrBankNumber.visibility = View.GONE
                mBinding.btnChooseBank.text = ""
                inputInfo?.bankCode = null
            } else {
                searchBankInfoByNumber()
            }
            mBinding.btnSubmit.isEnabled = checkInputStatus()
        }

    }

    private fun searchBankInfoByNumber() {
        viewModel?.searchBankInfo(inputInfo?.bankCardNumber ?: "")
    }


}
