/*
 * A bottom popup form for entering a shipping address: receiver name, phone, region and detail.
 * binding is created in onCreate, and every accessor reaches the views through it with safe calls.
 * Tapping the region text only calls chooseProvinceClickListener, and the caller writes the chosen
 * region back with setCityInfo. Confirm runs validateForm, and chooses exchangeClickListener only
 * when every check passes; that callback can then read the fields through the getters.
 */
package com.elrevex.resourcelib.dialog.address

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.elrevex.resourcelib.R
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import java.util.regex.Pattern
import com.elrevex.resourcelib.databinding.DialogAddAddressLayoutBinding

class AddAddressDialog(context: Context) : BottomPopupView(context) {
    var chooseProvinceClickListener: (() -> Unit)? = null
    var exchangeClickListener: (() -> Unit)? = null

    /**
     * Stays null until onCreate, so setters before that do nothing and getters see no views.
     */
    private var binding: DialogAddAddressLayoutBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_add_address_layout

    override fun onCreate() {
        super.onCreate()

        binding = DialogAddAddressLayoutBinding.bind(popupImplView)

        binding?.cityText?.setOnClickListener {
            chooseProvinceClickListener?.invoke()
        }

        binding?.confirmButton?.setOnClickListener {
            // On failure the handler returns before the callback, so the caller only sees a form
            // that has passed every check.
            if (!validateForm()) return@setOnClickListener
            exchangeClickListener?.invoke()
        }

        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 检查表单是否填写完整
     */
    fun isFormFilled(): Boolean {
        // Checks only that the fields are non-empty. It shows no toast or warning, and skips the
        // emoji and length checks, so true here does not mean validateForm passes.
        return !TextUtils.isEmpty(binding?.receiverNameEdit?.text) &&
                !TextUtils.isEmpty(binding?.phoneEdit?.text) &&
                !TextUtils.isEmpty(binding?.cityText?.text) &&
                !TextUtils.isEmpty(binding?.detailEdit?.text)
    }

    /**
     * 校验表单信息
     * @return 如果校验通过返回true，否则返回false
     */
    private fun validateForm(): Boolean {
        // 校验收货人名称
        if (TextUtils.isEmpty(binding?.receiverNameEdit?.text)) {
            // Checks run in field order and stop at the first empty one, so only one toast shows
            // per tap.
            ToastUtils.showToast(context, "请填写收货人名称")
            return false
        }

        // 校验收货人联系电话
        if (TextUtils.isEmpty(binding?.phoneEdit?.text)) {
            ToastUtils.showToast(context, "请填写收货人联系电话")
            return false
        }

        // 校验收货地区
        if (TextUtils.isEmpty(binding?.cityText?.text)) {
            ToastUtils.showToast(context, "请选择收货地区")
            return false
        }

        // 校验收货详细地址
        if (TextUtils.isEmpty(binding?.detailEdit?.text)) {
            ToastUtils.showToast(context, "请填写收货详细地址")
            return false
        }

        // 校验收货人名称是否填写了表情
        val receiverName = binding?.receiverNameEdit?.text?.toString() ?: ""
        val hasEmoji = containsEmoji(receiverName)
        // The warning is set on every pass, so it hides again once the emoji is removed.
        binding?.emojiWarning?.visibility = if (hasEmoji) View.VISIBLE else View.GONE
        if (hasEmoji) {
            return false
        }

        // A name over 20 UTF-16 units is rejected with no toast or warning shown.
        if ((binding?.receiverNameEdit?.text?.length ?: 0)>20){
            return false
        }

        // 校验收货详细地址是否填写的个数在2-120之间
        val detailLength = binding?.detailEdit?.text?.length ?: 0
        // The limits are inclusive: lengths 2 and 120 pass, while 1 or 121 show the warning.
        if (detailLength < 2 || detailLength > 120) {
            binding?.detailWarning?.visibility = View.VISIBLE
            return false
        } else {
            binding?.detailWarning?.visibility = View.GONE
        }

        // 所有校验通过，执行提交逻辑
        return true
    }

    /**
     * 检查字符串是否包含表情
     * @param text 要检查的文本
     * @return 如果包含表情返回true，否则返回false
     */
    private fun containsEmoji(text: String): Boolean {
        // Java regex matches by code point, so only characters above U+FFFF are found. These are
        // the ones stored as surrogate pairs.
        val emojiPattern = Pattern.compile("[^\u0000-\uffff]")
        val matcher = emojiPattern.matcher(text)
        return matcher.find()
    }

    // 公开方法用于设置点击事件
    fun setClickListeners(
        chooseProvinceClickListener: () -> Unit,
        exchangeClickListener: () -> Unit
    ) {
        this.chooseProvinceClickListener = chooseProvinceClickListener
        this.exchangeClickListener = exchangeClickListener
    }

    // 公开方法用于获取输入的值
    fun getCityInfo(): String {
        // Unlike getReceiverName, this getter and the next two call the nullable toString, so with
        // no binding they give "null" instead of "".
        return binding?.cityText?.text.toString()
    }

    fun getDetailAddress(): String {
        return binding?.detailEdit?.text.toString()
    }

    fun getPhone(): String {
        return binding?.phoneEdit?.text.toString()
    }

    fun getReceiverName(): String {
        return binding?.receiverNameEdit?.text?.toString() ?: ""
    }

    // 公开方法用于设置城市信息
    @SuppressLint("SetTextI18n")
    fun setCityInfo(content: String) {
        // Only fills the text. The region is then judged by the same non-empty check as the typed
        // fields.
        binding?.cityText?.setText(content)
    }

    // 设置确认按钮文本
    fun setConfirmText(text: String) {
        binding?.confirmButton?.text = text
    }
}
