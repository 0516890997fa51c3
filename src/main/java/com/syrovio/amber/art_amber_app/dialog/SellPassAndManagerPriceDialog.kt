/*
 * Shows a centred price popup used both to sell a pass and to change its price, with a
 * minimum-price line and a live estimate of income. onCreate binds the layout and wires the three
 * buttons and the price watcher. The mode, default-price and low-price setters write into that
 * binding, so they only take effect once onCreate has run. A publish tap passes the typed price to
 * the registered confirm callback and closes the popup only when the price is in range.
 */
package com.syrovio.amber.art_amber_app.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import com.syrovio.amber.R
import com.syrovio.amber.databinding.AppDialogSetPriceAndSellPassBinding
import com.hjq.toast.Toaster
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.businessmudule.utils.MoneyTextWatcher
import com.valmelio.resourcelib.ext.getResourceString
import java.text.DecimalFormat

class SellPassAndManagerPriceDialog(context: Context) : CenterPopupView(context) {


    /**
     * Receives the accepted price; while unregistered, a valid publish tap only dismisses the
     * popup.
     */
    private var onBtnConfirmClickListener: ((Double) -> Unit)? = null
    private var onBtnMarketClickListener: (() -> Unit)? = null
    /**
     * Set in onCreate; every member that touches views goes through it, so calls made before then
     * change nothing.
     */
    private var mBinding: AppDialogSetPriceAndSellPassBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.app_dialog_set_price_and_sell_pass
    }

    override fun onCreate() {
        super.onCreate()

        mBinding = AppDialogSetPriceAndSellPassBinding.bind(popupImplView)
        mBinding?.btnPublish?.setOnClickListener {

            val priceString = mBinding?.inputSellPriceView?.text ?: "0"
            val newPrice = ValueOf.toDouble(priceString)
            Log.e("xiang", "====设置的价格是：${newPrice}")
            // Inclusive range: 1 and 100000 are accepted, while 0.99 or 100000.01 shows the guide
            // toast and leaves the popup open.
            if (newPrice in 1.0..100000.0) {
                onBtnConfirmClickListener?.invoke(newPrice)
                dismiss()
            } else {
                Toaster.show(context.applicationContext.getResourceString(com.valmelio.resourcelib.R.string.sell_and_manager_pass_price_dialog_input_guide))
            }
        }
        // This button reads "market" in sell mode and "cancel" in manage mode; either way it runs
        // its callback before dismissing.
        mBinding?.btnMarket?.setOnClickListener {
            onBtnMarketClickListener?.invoke()
            dismiss()
        }

        mBinding?.btnClose?.setOnClickListener { dismiss() }

        //设置输入框监听
        mBinding?.inputSellPriceView?.let {
            // The inner watcher is handed to MoneyTextWatcher together with the field it watches,
            // so the hint and income updates below run from inside it.
            it.addTextChangedListener(MoneyTextWatcher(it, object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // The hint is visible only while the field is empty.
                override fun afterTextChanged(s: Editable) { //显示/隐藏 输入框的提示信息
                    mBinding?.inputHintView?.run {
                        visibility =
                            if (TextUtils.isEmpty(mBinding?.inputSellPriceView?.text?.toString())) View.VISIBLE else View.GONE
                    }

                    //计算收益
                    val priceString = mBinding?.inputSellPriceView?.text ?: "0"
                    val price = ValueOf.toDouble(priceString)
                    mBinding?.tvCalcIncome?.let {
                        // Estimated income is 95.5% of the price, shown to two decimals, so 100
                        // shows 95.50.
                        it.text = DecimalFormat("#0.00").format(price * 0.955f)
                    }
                }

            }))
        }
    }

    private fun getString(id: Int): String = context.applicationContext.getResourceString(id)

    /**
     * True sets the sell labels; false sets the manage labels, confirm and cancel.
     */
    fun isSellMode(b: Boolean) {
        if (b) {
            mBinding?.tvTitle?.text = getString(com.valmelio.resourcelib.R.string.sell_and_manager_pass_price_dialog_tv_sell_title)
            mBinding?.btnPublish?.text = getString(com.valmelio.resourcelib.R.string.sell_and_manager_pass_price_dialog_btn_publish_sell)

            mBinding?.btnMarket?.text = getString(com.valmelio.resourcelib.R.string.sell_and_manager_pass_price_dialog_btn_market)
        } else {
            mBinding?.tvTitle?.text = getString(com.valmelio.resourcelib.R.string.sell_and_manager_pass_price_dialog_tv_manager_title)
            mBinding?.btnPublish?.text = getString(com.valmelio.resourcelib.R.string.sell_and_manager_pass_price_dialog_btn_confirm)


            mBinding?.btnMarket?.text = getString(com.valmelio.resourcelib.R.string.sell_and_manager_pass_price_dialog_btn_cancel)
        }
    }

    fun setDefaultPrice(price: String) {
        mBinding?.inputSellPriceView?.setText(price)
        // Puts the cursor after the prefilled price so that typing continues from the end.
        mBinding?.inputSellPriceView?.setSelection(price.length)
    }

    fun setLowPrice(price: String) {
        val prefix = context.applicationContext.getResourceString(com.valmelio.resourcelib.R.string.sell_and_manager_pass_price_dialog_low_price_label)
        mBinding?.tvLowPrice?.text = prefix + " ￥" + price
        // The label text is written even when the price is empty, but the line is hidden in that
        // case.
        mBinding?.tvLowPrice?.visibility = if (!TextUtils.isEmpty(price)) View.VISIBLE else View.GONE

    }

    fun registerOnBtnConfirmClickListener(onBtnConfirmClickListener: (Double) -> Unit) {
        this.onBtnConfirmClickListener = onBtnConfirmClickListener
    }

    fun registerOnBtnMarketClickListener(onBtnMarketClickListener: () -> Unit) {
        this.onBtnMarketClickListener = onBtnMarketClickListener
    }

}

/** One button of the price dialog on show: [showView] hands it what a tap does (the confirm button the new price, the other nothing). */
class SellPriceSheetButton<T>(private val register: (T) -> Unit) {
    /**
     * The fragment manager is not used; the call only forwards onClick to the register function.
     */
    fun showView(fragmentManager: FragmentManager, onClick: T) = register(onClick)
}
