/*
 * Bottom popup form for entering a shipping address: receiver name, phone, area and detailed
 * address. The binding is created in onCreate, so the setters and getters only reach the fields
 * once the popup has been created. Tapping the area field calls the registered province callback,
 * and the area text can be filled through setCityInfo. The confirm button runs validation first
 * and calls the exchange callback only when every check passes, after which the host reads the
 * values through the getter methods.
 */
package com.valmelio.businessmudule.dialog.address

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogAddAddressLayoutBinding
import java.util.regex.Pattern

class AddAddressDialog(context: Context) : BottomPopupView(context) {
    /**
     * Both callbacks stay null until registerListener is called, and a tap before then does
     * nothing because of the safe invoke.
     */
    private var chooseProvinceClickListener: (() -> Unit)? = null
    private var exchangeClickListener: (() -> Unit)? = null

    override fun getImplLayoutId() = R.layout.business_dialog_add_address_layout

    private var mBinding: BusinessDialogAddAddressLayoutBinding? = null
    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessDialogAddAddressLayoutBinding.bind(popupImplView)
        mBinding?.currentAreaEt?.setOnClickListener {
            chooseProvinceClickListener?.invoke()
        }
        mBinding?.exchangeBtn?.setOnClickListener{
            // A failed check stops here, so the exchange callback never sees an empty or rejected
            // form.
            if (!checkInputIsOK()){
                return@setOnClickListener
            }
            exchangeClickListener?.invoke()
        }
        mBinding?.closeBtn?.setOnClickListener {
            dismiss()
        }
    }
    /**
     * Checks run in order and stop at the first failure: each of the four required fields shows
     * its own toast when empty, then the name and detailed-address rules toggle the inline error
     * views.
     */
    private fun checkInputIsOK():Boolean{
        if (TextUtils.isEmpty(mBinding?.receiverNameEt?.text)){
            ToastUtils.showToast(context,"请填写收货人名称")
            return false
        }
        if (TextUtils.isEmpty(mBinding?.linkPhoneEt?.text)){
            ToastUtils.showToast(context,"请填写收货人联系电话")
            return false
        }
        if (TextUtils.isEmpty(mBinding?.currentAreaEt?.text)){
            ToastUtils.showToast(context,"请选择收货地区")
            return false
        }
        if (TextUtils.isEmpty(mBinding?.detailAddressEt?.text)){
            ToastUtils.showToast(context,"请填写收货详细地址")
            return false
        }
        //合法性校验，例如是否有特殊字符和emoj表情字符
        var name = mBinding?.receiverNameEt?.text?.toString()?:""
        var isEmoj = isEmoji(name)
        mBinding?.nickNameErrMsg?.visibility = if (isEmoj) View.VISIBLE else View.GONE
        // A name fails if it holds a supplementary character or is longer than 20 chars; e.g. a
        // plain 21-char name returns false here.
        if (isEmoj || (mBinding?.receiverNameEt?.text?.length?:0)>20) {
            return false
        }
        var length = mBinding?.detailAddressEt?.text?.length?:0
        // The detailed address must be 2 to 120 chars: a length of 1 or 121 shows
        // detailAddressErrMsg and fails, while 2 or 120 hides it and passes.
        if (length<2 || length>120){
            mBinding?.detailAddressErrMsg?.visibility = View.VISIBLE
            return false
        }else{
            mBinding?.detailAddressErrMsg?.visibility = View.GONE
        }
        return true
    }
    private fun isEmoji(str:String):Boolean{
        //不亮出字体正则表达式校验
        var regEx = "[^\\u0000-\\uFFFF]"
        var pattern = Pattern.compile(regEx)
        var emojFinder = pattern.matcher(str)
        return emojFinder.find()
    }
    fun registerListener(
        chooseProvinceClickListener: () -> Unit,
        exchangeClickListener: () -> Unit
    ){
        this.chooseProvinceClickListener = chooseProvinceClickListener
        this.exchangeClickListener = exchangeClickListener
    }
    fun sureBtnText(text: String){
        mBinding?.exchangeBtn?.text = text
    }

    /**
     * Lighter than checkInputIsOK: it only tests that the four fields are non-empty, and it shows
     * no toast and changes no error view.
     */
    fun checkInput(): Boolean{
        if (TextUtils.isEmpty(mBinding?.receiverNameEt?.text)
            || TextUtils.isEmpty(mBinding?.linkPhoneEt?.text)
            || TextUtils.isEmpty(mBinding?.currentAreaEt?.text)
            || TextUtils.isEmpty(mBinding?.detailAddressEt?.text)){
            return false
        }
        return true
    }
    /**
     * The area field only reacts to taps, so this is how a chosen area gets into the form.
     */
    fun setCityInfo(content: String){
        mBinding?.currentAreaEt?.setText(content)
    }
    fun receiveName():String{
        return mBinding?.receiverNameEt?.text?.toString()?:""
    }
    fun linkPhone():String{
        return mBinding?.linkPhoneEt?.text.toString()
    }
    fun cityInfo():String{
        return mBinding?.currentAreaEt?.text.toString()
    }
    fun detailAddress():String{
        return mBinding?.detailAddressEt?.text.toString()
    }
}
