/*
 * Collects a name, ID card number and phone number as the first step of creating a YiBao account,
 * then hands them to a second-step screen. Three text watchers copy each field into one shared
 * YiBaoAccountInputInfo and re-evaluate whether submit is enabled. On each resume the view model
 * is asked for certification info, and its observer prefills the name and ID fields. Submitting
 * sends inputInfo to the second step for a result, and any inputInfo returned replaces the local
 * copy.
 */
package com.elrevex.accountinfomodule.view.yibao.create

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.databinding.AccountActivityCreateYiBaoStepFirstBinding
import com.elrevex.accountinfomodule.entity.YiBaoAccountInputInfo
import com.elrevex.accountinfomodule.viewmodel.yibao.CreateYiBaoAccountViewModel
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivityForResult
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class CreateYiBaoAccountStepFirstActivity : BaseActivity<AccountActivityCreateYiBaoStepFirstBinding>() {
    private var viewModel: CreateYiBaoAccountViewModel? = null

    private var inputInfo: YiBaoAccountInputInfo = YiBaoAccountInputInfo()

    /**
     * Only afterTextChanged does work, so the state is updated once per edit.
     */
    private var onUserNameInputListener = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            inputInfo.inputUserName = mBinding.inputUserName.text.toString()
            mBinding.btnSubmit.isEnabled = checkInputStatus()
        }
    }

    private var onIdCardNoInputListener = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            inputInfo.idCardNumber = mBinding.inputIdCardNumber.text.toString()
            mBinding.btnSubmit.isEnabled = checkInputStatus()
        }
    }

    private var onPhoneNumberInputListener = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            inputInfo.phoneNumber = mBinding.inputPhoneNumber.text.toString()
            mBinding.btnSubmit.isEnabled = checkInputStatus()
        }
    }

    override fun viewBinding(): AccountActivityCreateYiBaoStepFirstBinding {
        return AccountActivityCreateYiBaoStepFirstBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        setViewPaddingNavigation(mBinding.btnSubmitLayout, this)
        mBinding.btnBack.setOnClickListener { finish() }
        mBinding.inputUserName.addTextChangedListener(onUserNameInputListener)
        mBinding.inputIdCardNumber.addTextChangedListener(onIdCardNoInputListener)
        mBinding.inputPhoneNumber.addTextChangedListener(onPhoneNumberInputListener)
        mBinding.btnSubmit.setOnClickListener(::onBtnSubmitClickListener)
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The observers are registered here, before the first onResume triggers a fetch, so the
        // first response is not missed.
        viewModel = ViewModelProvider(this).get(CreateYiBaoAccountViewModel::class)
        viewModel?.let { vm ->
            vm.errObs()?.observe(this) {
                hideLoadingView()
                Toaster.show(it)
            }
        }

        viewModel?.userCerInfoObs()?.observe(this) { it ->
            hideLoadingView()
            // setText fires the watchers above, so inputInfo and the submit button's state follow
            // the prefilled values without extra calls.
            mBinding.inputUserName.setText(it.name_card ?: "")
            mBinding.inputIdCardNumber.setText(it.id_card ?: "")
            // A field stays editable only when no value came back for it; for example, a returned
            // ID card locks that field while an empty name leaves the name editable.
            mBinding.inputUserName.isEnabled = TextUtils.isEmpty(mBinding.inputUserName.text)
            mBinding.inputIdCardNumber.isEnabled = TextUtils.isEmpty(mBinding.inputIdCardNumber.text)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the second step, so the observer
        // rewrites the name and ID fields each time a response arrives.
        viewModel?.getUserCerInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The "inputInfo" key must match the one written on submit; a missing intent or key leaves
        // the local value as it was. Neither requestCode nor resultCode is checked.
        data?.extras?.getParcelable<YiBaoAccountInputInfo>("inputInfo")?.let {
            inputInfo = it
        }
    }

    private fun onBtnSubmitClickListener(view: View) {
        openNewActivityForResult(this, "/AccountInfoModule/CreateYiBaoAccountStepSecondActivity", Bundle().apply {
            this.putParcelable("inputInfo", inputInfo)
        }, 0)
    }

    /**
     * TextUtils.isEmpty only rejects null or zero length, so whitespace counts as filled; with
     * name "A", ID "" and phone "1" this returns false at the ID check.
     */
    private fun checkInputStatus() : Boolean {
        if (TextUtils.isEmpty(inputInfo.inputUserName)) {
            return false
        }

        if (TextUtils.isEmpty(inputInfo.idCardNumber)) {
            return false
        }

        if (TextUtils.isEmpty(inputInfo.phoneNumber)) {
            return false
        }

        return true

    }

}
