/*
 * Collects the details needed to create a YiBao account: name, ID card number, phone, bank card
 * number, a bank picked from a popup list, and photos of both sides of the ID card. The text
 * watchers set up in initView and the LiveData observers set up in initData both feed
 * checkInputStatus, which enables submit only when every field is filled and both photo uploads
 * have stored a result in the view model. Photo uploads, the bank list request and the user data
 * request go through the view model. A loading view is shown before each request and hidden by
 * whichever observer receives the answer.
 */
package com.elrevex.accountinfomodule.view.yibao.create

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.databinding.AccountPopLayoutForBankListBinding
import com.elrevex.accountinfomodule.entity.ItemYiBaoBankEntity
import com.elrevex.accountinfomodule.viewmodel.yibao.CreateYiBaoAccountViewModel
import com.elrevex.accountinfomodule.databinding.AccountActivityCreateYiBaoAccountBinding
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.album.PhotoAlbumUtils
import java.io.File

/**
 * 创建易宝账户界面
 */
class CreateYiBaoAccountActivity : BaseActivity<AccountActivityCreateYiBaoAccountBinding>() {

    /**
     * 所选银行的编码
     */
    var bankCode: String? = null

    /**
     * Assigned in initData. Until then every safe call on it does nothing, and checkInputStatus
     * finds both photo results missing.
     */
    private var viewModel: CreateYiBaoAccountViewModel? = null

    /**
     * The four watchers are identical: after any edit they recompute whether submit may be
     * enabled, so clearing any one field disables it again.
     */
    private var onUserNameInputListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            mBinding.btnSubmit.isEnabled = checkInputStatus()
        }
    }
    private var onIdCardNoInputListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            mBinding.btnSubmit.isEnabled = checkInputStatus()
        }

    }
    private var onPhoneNumberInputListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            mBinding.btnSubmit.isEnabled = checkInputStatus()
        }

    }
    private var onBankAccountInputListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            mBinding.btnSubmit.isEnabled = checkInputStatus()
        }

    }

    override fun viewBinding(): AccountActivityCreateYiBaoAccountBinding {
        return AccountActivityCreateYiBaoAccountBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.btnSubmitLayout.setViewPaddingNavigation(this)

        //返回按钮
        mBinding.btnBack.setOnClickListener { finish() }

        //用户姓名输入框
        mBinding.inputUserName.addTextChangedListener(onUserNameInputListener)
        //身份证号码输入框
        mBinding.inputIdCardNumber.addTextChangedListener(onIdCardNoInputListener)
        //手机号码输入框
        mBinding.inputPhoneNumber.addTextChangedListener(onPhoneNumberInputListener)
        //银行账号输入框
        mBinding.inputBankCardNumber.addTextChangedListener(onBankAccountInputListener)
        //身份证正面图片点击回调
        mBinding.frontImgCardView.setOnClickListener {
            onFrontImgCardViewClickListener(it)
        }
        //身份证反面图片点击回调
        mBinding.backImgCardView.setOnClickListener {
            onBackImgCardViewClickListener(it)
        }
        //提交按钮的点击回调
        mBinding.btnSubmit.setOnClickListener {
            onBtnSubmitClickListener(it)
        }
        //选择银行类型按钮的点击回调
        mBinding.btnChooseBank.setOnClickListener {
            onBtnChooseBankClickListener(it)
        }

        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Scoped to this activity, so the view model and its LiveData values, including stored
        // photo results, survive configuration changes.
        viewModel = ViewModelProvider(this@CreateYiBaoAccountActivity)[CreateYiBaoAccountViewModel::class]

        //上传图片的过程中出现了异常
        viewModel?.uploadImgErrObs()?.observe(this) {
            hideLoadingView()
            Toaster.show(it)
            // Recomputed from what the view model currently holds instead of being forced off, so
            // the button reflects whichever photo results remain stored.
            mBinding.btnSubmit.isEnabled = checkInputStatus()
        }

        //身份证正面照片上传完毕
        viewModel?.idCardFrontImgObs()?.observe(this) {
            hideLoadingView()
            // Only the pair's first element is displayed, while checkInputStatus tests its second,
            // so a photo counts only when the second element is set.
            mBinding.imgFrontCard.load(it?.first)
            mBinding.btnSubmit.isEnabled = checkInputStatus()
        }

        //身份证反面照片上传完毕
        viewModel?.idCardBackImgObs()?.observe(this) {
            hideLoadingView()
            mBinding.imgBackCard.load(it?.first)
            mBinding.btnSubmit.isEnabled = checkInputStatus()
        }

        viewModel?.submitForApprovalObs()?.observe(this) {
            hideLoadingView()
            // Finishing after opening the status screen keeps back navigation from returning to
            // this form.
            openNewActivity("/AccountInfoModule/CreateYiBaoStatusActivity")
            finish()
        }

        // Submission errors and general errors are both handled the same way: the loading view is
        // hidden and the message is toasted.
        viewModel?.submitForApprovalErrObs()?.observe(this) {
            hideLoadingView()
            Toaster.show(it)
        }

        viewModel?.errObs()?.observe(this) {
            hideLoadingView()
            Toaster.show(it)
        }

        // Non-empty name or ID values are written in and their fields locked; an empty value
        // leaves the field editable. For example, a known name with an empty ID locks only the
        // name. setText fires the text watchers, so the submit state refreshes too.
        viewModel?.userCerInfoObs()?.observe(this) {
            hideLoadingView()
            if (!TextUtils.isEmpty(it.name_card)) mBinding.inputUserName.setText(it.name_card)
            if (!TextUtils.isEmpty(it.id_card)) mBinding.inputIdCardNumber.setText(it.id_card)

            mBinding.inputUserName.isEnabled = TextUtils.isEmpty(it.name_card)
            mBinding.inputIdCardNumber.isEnabled = TextUtils.isEmpty(it.id_card)
        }

        viewModel?.bankListObs()?.observe(this) {
            hideLoadingView()
            // Each response builds and shows a fresh popup from the returned list.
            showChooseBankPop(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the pre-filled and locked fields follow the latest returned
        // data. The safe call skips the request while viewModel is null.
        viewModel?.getUserCerInfo()
    }


    /**
     * 身份证正面图片卡片点击的回调
     * @param view 点击的view
     */
    private fun onFrontImgCardViewClickListener(view: View) {
        chooseAndUploadImg(true)
    }

    /**
     * 身份证反面图片卡片点击的回调
     * @param view 点击的view
     */
    private fun onBackImgCardViewClickListener(view: View) {
        chooseAndUploadImg(false)
    }

    /**
     * 提交按钮的点击回调
     * @param view 点击的view
     */
    private fun onBtnSubmitClickListener(view: View) {
        showLoadingView()
    }

    private fun onBtnChooseBankClickListener(view: View) {
        // The loading view stays up until an observer receives the answer.
        showLoadingView()
        viewModel?.getBankList()
    }

    /**
     * 检测输入框的状态
     * @return
     * <p>true 输入状态正常</p>
     * <p>false 输入状态不正常</p>
     */
    private fun checkInputStatus(): Boolean {
        // Checks stop at the first empty value. Only emptiness is tested, not content, so for
        // example a single-digit phone number passes.
        if (TextUtils.isEmpty(mBinding.inputUserName.text)) {
            return false
        }

        if (TextUtils.isEmpty(mBinding.inputIdCardNumber.text)) {
            return false
        }

        if (TextUtils.isEmpty(mBinding.inputPhoneNumber.text)) {
            return false
        }

        if (TextUtils.isEmpty(mBinding.inputBankCardNumber.text)) {
            return false
        }

        // The bank check relies on the button text, which a popup selection sets to the bank name
        // at the same moment bankCode is set.
        if (TextUtils.isEmpty(mBinding.btnChooseBank.text)) {
            return false
        }

        // A null view model, a null LiveData value, a null pair or an empty second element all
        // fail this check.
        if (TextUtils.isEmpty(viewModel?.idCardFrontImgObs()?.value?.second)) {
            return false
        }

        if (TextUtils.isEmpty(viewModel?.idCardBackImgObs()?.value?.second)) {
            return false
        }

        return true
    }


    /**
     * 选择并且上传图片
     * @param isFront
     * <p>true 打开身份证正面的图片上传</p>
     * <p>false 打开身份证反面的图片上传</p>
     */
    private fun chooseAndUploadImg(isFront: Boolean) {
        PhotoAlbumUtils.mInstance.showCameraOrAlbumDialog(
            this@CreateYiBaoAccountActivity,
            getResourceString(
                applicationContext,
                if (isFront) com.valmelio.resourcelib.R.string.create_yiba_activity_front_card_img
                else com.valmelio.resourcelib.R.string.create_yiba_activity_back_card_img
            ),
            0
        ) { file: File ->
            if (!file.exists()) {
                //文件不存在时不做处理
                return@showCameraOrAlbumDialog
            }

            // A missing file returns before this point, so no loading view is left showing; the
            // image observers or uploadImgErrObs hide it.
            showLoadingView()
            if (isFront) {
                // The matching observer, front or back, later loads the result into its image
                // view.
                viewModel?.uploadFrontIdCardImg(file.absolutePath)
            } else {
                viewModel?.uploadBackIdCardImg(file.absolutePath)
            }
        }
    }

    private fun showChooseBankPop(bankList: ArrayList<ItemYiBaoBankEntity>) {
        val popView = AccountPopLayoutForBankListBinding.bind(
            View.inflate(
                applicationContext,
                com.elrevex.accountinfomodule.R.layout.account_pop_layout_for_bank_list,
                null
            )
        )
        // 343dp wide and as tall as its content. Focusable, so together with isOutsideTouchable a
        // touch outside closes it.
        val window = PopupWindow(
            popView.root,
            DisplayUtils.convertDp2Pixel(343f, applicationContext).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        val adapter = BankListAdapter(com.elrevex.accountinfomodule.R.layout.account_item_view_for_bank_list, bankList)
        popView.menuList.layoutManager = LinearLayoutManager(applicationContext)
        popView.menuList.adapter = adapter

        // it is the tapped position, used to read both the displayed name and the code from the
        // same list entry.
        adapter.registerOnItemClickListener {
            window.dismiss()
            mBinding.btnChooseBank.text = bankList[it].name
            bankCode = bankList[it].code
        }

        // A background drawable is set so outside touches can dismiss the popup.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.isFocusable = true
        window.isOutsideTouchable = true
        // The 7dp gap serves as the downward offset and is also included in the upward shift.
        val offset: Int = DisplayUtils.convertDp2Pixel(7f, applicationContext).toInt()
        val xy = IntArray(2)
        // After this call xy[1] holds the screen y of the button's top edge.
        mBinding.btnChooseBank.getLocationOnScreen(xy)
        val screenHeight: Int = DisplayUtils.getScreenHeight(applicationContext)
        // The popup goes above the drop-down position when the button's bottom plus popHeight plus
        // offset passes the screen height. For example, with a screen height of 2400, the button
        // top at 2000, a button height of 150, popHeight of 300 and an offset of 21, the sum is
        // 2471, so the y offset is -(150 + 300 + 21) = -471, which places the popup above the button.
        popView.root.measure(
            View.MeasureSpec.makeMeasureSpec(window.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The view is measured with the exact popup width and an unspecified height because it has
        // not been laid out yet. This gives its full content height, even if that would not fit on
        // screen.
        val popHeight: Int = popView.root.measuredHeight
        //超出屏幕底部时向上偏移
        window.showAsDropDown(
            mBinding.btnChooseBank,
            0, if (xy[1] + mBinding.btnChooseBank.height + popHeight + offset > screenHeight) -(mBinding.btnChooseBank.height + popHeight + offset) else offset
        )

    }
}
