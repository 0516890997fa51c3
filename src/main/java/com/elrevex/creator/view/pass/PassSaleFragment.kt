/*
 * Shows and edits the sale settings of one PASS, identified by specialId, and sends the creator's
 * choices to PassDetailViewModel. Each time the fragment resumes, and after any successful action,
 * it reloads the detail; the detail's life_status then decides which sections of the layout are
 * visible and is kept in `status` for later reads. Submitting does not start from a button on this
 * screen: EventBus events 27–31 arrive in onEvent, which posts one of the submit or cancel methods
 * to the main thread. Those methods read the form, check two required prices and call a ViewModel
 * action, whose success LiveData triggers a reload and broadcasts message 17.
 */
package com.elrevex.creator.view.pass

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.elrevex.creator.dialog.OpenSalePassTCDialog
import com.elrevex.creator.viewmodel.PassDetailViewModel
import com.elrevex.resourcelib.R.color
import com.elrevex.resourcelib.R.drawable
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.platform.EventEntity
import com.elrevex.resourcelib.platform.sendMessage
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R
import com.elrevex.creator.dialog.StopSaleDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.FragmentPassSaleBinding
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * Lifecycle order matters: initView registers with EventBus and reads specialId before any event
 * or resume can use it, and onDestroy unregisters.
 */
class PassSaleFragment : BaseFragment<FragmentPassSaleBinding>() {

    /**
     * Created on first use and scoped to this fragment, so the observers in initData and every
     * submit method share one ViewModel instance.
     */
    private val viewModel: PassDetailViewModel by lazy {
        ViewModelProvider(this).get(PassDetailViewModel::class.java)
    }

    /**
     * Kept as a field so the dialog's own input callback can dismiss it; each open replaces it
     * with a new dialog.
     */
    private var saleDialog: OpenSalePassTCDialog? = null

    /**
     * Empty until initView reads it from the arguments; every ViewModel request is keyed by it.
     */
    private var specialId: String = ""

    /**
     * Last life_status received, defaulting to "0". Only "7" changes behaviour outside initData:
     * the base price is then read from tvNextPrice instead of etSalePrice.
     */
    private var status = "0"


    companion object {
        /**
         * Use this factory so specialId lands in the arguments Bundle under the same key that
         * initView reads.
         */
        fun newInstance(specialId: String): PassSaleFragment {
            val fragment = PassSaleFragment()
            val bundle = Bundle()
            bundle.putString("specialId", specialId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reached only through tvClose, which initData makes visible only for life_status "6".
     */
    private fun showStopSaleDialog(view: View) {
        val manager = parentFragmentManager
        var dialog = StopSaleDialog.create()
        // Confirming dismisses first and then asks the ViewModel to stop the sale; stopSaleSuccess
        // then triggers a reload.
        dialog.setOnConfirmListener {
            dialog.dismiss()
            viewModel.stopSale(specialId)
        }
        dialog.setOnCancelListener {
            dialog.dismiss()
        }
        // If showing fails, for example when the fragment manager is no longer usable, the error
        // is logged and the dialog is not shown.
        try {
            // 显示dialog
            dialog.show(manager, dialog.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }


    private fun showPriceTip(view: View) {
        ToastUtils.showToast(
            context,
            "即本轮次的售卖价格，最低为0，该价格设置的时候不可高于PASS售卖价格"
        )
    }

    private fun showHighestPriceTip(view: View) {
        ToastUtils.showToast(
            context,
            "设定的价格为该项目PASS售卖的最高价格，每轮售卖的价格不得超过该价格，审核成功后不可修改"
        )
    }

    /**
     * Swaps the quantity-limit block and the time-limit block, so only one of them is visible at a
     * time.
     */
    private fun onSaleModeChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.radio_1) {
            // 限量
            mBinding.constraintCurrentSaleSum.visibility = View.VISIBLE
            mBinding.constraintCurrentSaleTime.visibility = View.GONE
        } else if (checkedId == R.id.radio_2) {
            // 限时
            mBinding.constraintCurrentSaleSum.visibility = View.GONE
            mBinding.constraintCurrentSaleTime.visibility = View.VISIBLE
        }
    }

    /**
     * Hiding etUpNum does not clear it; submit methods send an empty upNum whenever radio_5 is
     * checked, whatever the field holds.
     */
    private fun onUpNumModeChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.radio_5) {
            // 无限
            mBinding.etUpNum.visibility = View.GONE
        } else if (checkedId == R.id.rb_up_num6) {
            // 限量
            mBinding.etUpNum.visibility = View.VISIBLE
        }
    }

    /**
     * Each change is sent to the server at once through updateSalePrice with "0" or "1", the same
     * codes the submit methods use as priceMethod, and it also switches the background and text
     * highlight between the two buttons.
     */
    private fun onPriceTypeChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rb_price_type0) {
            mBinding.rbPriceType0.background = ContextCompat.getDrawable(
                BaseApplication.instance.applicationContext, drawable.bg_radius12_eeb455
            )
            mBinding.rbPriceType1.background = null
            highlightQuantityTab()
            viewModel.updateSalePrice(specialId, "0")
        } else if (checkedId == R.id.rb_price_type1) {
            // Choosing price type 1 also reveals etUpNum; choosing type 0 leaves its visibility
            // unchanged.
            mBinding.etUpNum.visibility = View.VISIBLE
            mBinding.rbPriceType0.background = null
            mBinding.rbPriceType1.background = ContextCompat.getDrawable(
                BaseApplication.instance.applicationContext, drawable.bg_radius12_eeb455
            )
            highlightTimeTab()
            viewModel.updateSalePrice(specialId, "1")
        }
    }

    /**
     * Each click flips the advanced-settings block between GONE and VISIBLE.
     */
    private fun toggleHighSet(view: View) {
        val targetVisibility =
            if (mBinding.constraintHighSet.visibility == View.GONE) View.VISIBLE else View.GONE
        mBinding.constraintHighSet.visibility = targetVisibility
    }

    /**
     * The entered percentage is saved through updateRecommendPercent and copied into
     * etRecommendPercent. The submit methods read it from that field.
     */
    private fun showSaleTcDialog(view: View) {
        saleDialog = OpenSalePassTCDialog(requireContext()).apply {
            setOnInputListener { content ->
                viewModel.updateRecommendPercent(specialId, content)
                saleDialog?.dismiss()
                mBinding.etRecommendPercent.setText(content)
            }
        }

        // The popup is capped at 320dp wide, and XPopup destroys it on dismiss, so each click
        // builds a new dialog.
        XPopup.Builder(context)
            .maxWidth(DisplayUtils.convertDp2Pixel(320f, requireContext()).toInt())
            .isDestroyOnDismiss(true)
            .asCustom(saleDialog).show()
    }

    private fun showRecommendTip(view: View) {
        ToastUtils.showToast(
            context,
            "您可设置给成为该项目推荐官的用户销售提成以帮助您的项目PASS销售，该提成不可超过您每张PASS的收益即设置的比例不得高于70%"
        )
    }

    /**
     * Triggered by event 27. Collects the whole form and publishes the PASS. submitPriceUpdate and
     * submitSalePrice build the same ten values and differ only in the ViewModel call.
     */
    private fun submitSaleSetting() {
        // Any selection other than radio_1, including none, is sent as "limitTime".
        val saleMethod = if (mBinding.saleModeGroup.checkedRadioButtonId == R.id.radio_1) "limitQuantity" else "limitTime"
        val openSalePrice = mBinding.etCurrentSalePrice.text.toString()
        // In status "7", tvNextPrice holds text like "￥120" (set in initData), so substring(1)
        // strips the currency sign and leaves "120".
        val basePrice = if (status == "7") {
            mBinding.tvNextPrice.text.toString().substring(1)
        } else {
            mBinding.etSalePrice.text.toString()
        }
        val priceMethod = if (mBinding.priceTypeGroup.checkedRadioButtonId == R.id.rb_price_type0) "0" else "1"
        val salePrice = mBinding.etSellLimit.text.toString()
        // Radio_5 means no per-user limit and is sent as an empty string; otherwise the etUpNum
        // text is sent as typed.
        val upNum = if (mBinding.upNumModeGroup.checkedRadioButtonId == R.id.radio_5) "" else mBinding.etUpNum.text.toString()
        val hours = mBinding.etHour.text.toString()
        val minutes = mBinding.etMinute.text.toString()
        val recommendPercent = mBinding.etRecommendPercent.text.toString()

        // Only the two prices are required. Empty hours, minutes, limits or percent are passed
        // through as empty strings.
        if (TextUtils.isEmpty(basePrice)) {
            ToastUtils.showToast(context, "PASS售卖价格不能为空")
            return
        }
        if (TextUtils.isEmpty(openSalePrice)) {
            ToastUtils.showToast(context, "本轮售卖价格不能为空")
            return
        }
        // The result arrives through publishSuccess or errorMessage, both observed in initData.
        viewModel.publishPass(
            specialId,
            saleMethod,
            openSalePrice,
            basePrice,
            priceMethod,
            salePrice,
            upNum,
            hours,
            minutes,
            recommendPercent
        )
    }

    /**
     * Triggered by event 28. Same form reading and checks as submitSaleSetting, but calls
     * applySale; success comes back on applySaleSuccess.
     */
    private fun submitPriceUpdate() {
        val saleMethod = if (mBinding.saleModeGroup.checkedRadioButtonId == R.id.radio_1) "limitQuantity" else "limitTime"
        val openSalePrice = mBinding.etCurrentSalePrice.text.toString()
        val basePrice = if (status == "7") {
            mBinding.tvNextPrice.text.toString().substring(1)
        } else {
            mBinding.etSalePrice.text.toString()
        }
        val priceMethod = if (mBinding.priceTypeGroup.checkedRadioButtonId == R.id.rb_price_type0) "0" else "1"
        val salePrice = mBinding.etSellLimit.text.toString()
        val upNum = if (mBinding.upNumModeGroup.checkedRadioButtonId == R.id.radio_5) "" else mBinding.etUpNum.text.toString()
        val hours = mBinding.etHour.text.toString()
        val minutes = mBinding.etMinute.text.toString()
        val recommendPercent = mBinding.etRecommendPercent.text.toString()

        if (TextUtils.isEmpty(basePrice)) {
            ToastUtils.showToast(context, "PASS售卖价格不能为空")
            return
        }
        if (TextUtils.isEmpty(openSalePrice)) {
            ToastUtils.showToast(context, "本轮售卖价格不能为空")
            return
        }
        viewModel.applySale(
            specialId,
            saleMethod,
            openSalePrice,
            basePrice,
            priceMethod,
            salePrice,
            upNum,
            hours,
            minutes,
            recommendPercent
        )
    }

    /**
     * Triggered by event 31. Same form reading and checks, but calls restartPass; success comes
     * back on restartSuccess.
     */
    private fun submitSalePrice() {
        val saleMethod = if (mBinding.saleModeGroup.checkedRadioButtonId == R.id.radio_1) "limitQuantity" else "limitTime"
        val openSalePrice = mBinding.etCurrentSalePrice.text.toString()
        val basePrice = if (status == "7") {
            mBinding.tvNextPrice.text.toString().substring(1)
        } else {
            mBinding.etSalePrice.text.toString()
        }
        val priceMethod = if (mBinding.priceTypeGroup.checkedRadioButtonId == R.id.rb_price_type0) "0" else "1"
        val salePrice = mBinding.etSellLimit.text.toString()
        val upNum = if (mBinding.upNumModeGroup.checkedRadioButtonId == R.id.radio_5) "" else mBinding.etUpNum.text.toString()
        val hours = mBinding.etHour.text.toString()
        val minutes = mBinding.etMinute.text.toString()
        val recommendPercent = mBinding.etRecommendPercent.text.toString()

        if (TextUtils.isEmpty(basePrice)) {
            ToastUtils.showToast(context, "PASS售卖价格不能为空")
            return
        }
        if (TextUtils.isEmpty(openSalePrice)) {
            ToastUtils.showToast(context, "本轮售卖价格不能为空")
            return
        }
        viewModel.restartPass(
            specialId,
            saleMethod,
            openSalePrice,
            basePrice,
            priceMethod,
            salePrice,
            upNum,
            hours,
            minutes,
            recommendPercent
        )
    }

    /**
     * Dark text on price type 0 and grey on type 1; highlightTimeTab is the mirror image. Both
     * read colours through the application context, so neither needs the fragment to be attached.
     */
    private fun highlightQuantityTab() {
        mBinding.rbPriceType0.setTextColor(
            ContextCompat.getColor(
                BaseApplication.instance.applicationContext,
                color.color_333333
            )
        )
        mBinding.rbPriceType1.setTextColor(
            ContextCompat.getColor(
                BaseApplication.instance.applicationContext,
                color.color_999999
            )
        )
    }

    private fun highlightTimeTab() {
        mBinding.rbPriceType0.setTextColor(
            ContextCompat.getColor(
                BaseApplication.instance.applicationContext,
                color.color_999999
            )
        )
        mBinding.rbPriceType1.setTextColor(
            ContextCompat.getColor(
                BaseApplication.instance.applicationContext,
                color.color_333333
            )
        )
    }

    /**
     * Registers every LiveData observer once. Because the fragment itself is the lifecycle owner,
     * the observers are removed only when the fragment is destroyed.
     */
    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The in-sale block is hidden first and shown again only for "6", so any other or unknown
        // status never leaves it visible. An unknown status changes nothing else.
        viewModel.passDetailData.observe(this) {
            mBinding.constraintPassSaleIng.visibility = View.GONE
            // Stored before the when so the price watcher and the submit methods see the newest
            // status.
            status = it.life_status ?: "0"
            when (it.life_status) {
                "0" -> {
                    mBinding.constraintPassSalePrice.visibility = View.VISIBLE
                    mBinding.constraintCurrentSalePrice.visibility = View.VISIBLE
                    mBinding.constraintCurrentSaleHigh.visibility = View.VISIBLE
                    mBinding.constraintPassSalePriceHasSet.visibility = View.GONE
                    mBinding.constraintCurrentSalePriceHasSet.visibility = View.GONE
                    mBinding.tvClose.visibility = View.GONE
                }
                "1", "3", "5" -> {
                    mBinding.constraintPassSalePrice.visibility = View.VISIBLE
                    mBinding.constraintCurrentSalePrice.visibility = View.VISIBLE
                    mBinding.constraintCurrentSaleHigh.visibility = View.VISIBLE
                    mBinding.constraintPassSalePriceHasSet.visibility = View.GONE
                    mBinding.constraintCurrentSalePriceHasSet.visibility = View.GONE
                    mBinding.tvClose.visibility = View.GONE
                }
                "2", "4" -> {
                    mBinding.constraintPassSalePrice.visibility = View.GONE
                    mBinding.constraintCurrentSalePrice.visibility = View.GONE
                    mBinding.constraintCurrentSaleHigh.visibility = View.VISIBLE
                    mBinding.constraintPassSalePriceHasSet.visibility = View.VISIBLE
                    mBinding.constraintCurrentSalePriceHasSet.visibility = View.VISIBLE
                    mBinding.tvClose.visibility = View.GONE
                    mBinding.tvSaleDurationLabel.text =
                        if (it.salesMethod == "limitQuantity") "售卖总数" else "售卖时长"
                    // Quantity mode shows sellLimit; time mode joins hour and minute, e.g. hour 2
                    // and minute 30 give "2h30m".
                    val limitValue = if (it.salesMethod == "limitQuantity") {
                        it.sellLimit.toString()
                    } else {
                        "${it.limit_time_hour}h${it.limit_time_min}m"
                    }
                    mBinding.tvSaleLimitValue.text = limitValue
                    // A null userHasLimit shows the fixed "no limit" label instead of the text
                    // "null".
                    mBinding.tvUserLimit.text = "${it.userHasLimit ?: "不限量"}"
                    mBinding.tvNextPrice.text = "￥${it.nextPrice}"
                    mBinding.tvInitPrice.text = "￥${it.initPrice}"
                    val type = if (it.salesMethod == "limitQuantity") "限量" else "限时"
                    mBinding.tvSaleType.text = type
                    mBinding.tvSelledQuantity.text = it.selled_quantity.toString()
                    mBinding.tvClose.visibility = View.GONE
                    mBinding.etRecommendPercent.setText(it.recommender_percent)
                }
                "6" -> {
                    mBinding.constraintPassSalePrice.visibility = View.GONE
                    mBinding.constraintCurrentSalePrice.visibility = View.GONE
                    mBinding.constraintCurrentSaleHigh.visibility = View.VISIBLE
                    mBinding.constraintPassSaleIng.visibility = View.VISIBLE
                    mBinding.constraintPassSalePriceHasSet.visibility = View.VISIBLE
                    mBinding.constraintCurrentSalePriceHasSet.visibility = View.VISIBLE
                    mBinding.tvClose.visibility = View.GONE
                    mBinding.tvNextPrice.text = "￥${it.nextPrice}"
                    mBinding.tvInitPrice.text = "￥${it.initPrice}"
                    val type = if (it.salesMethod == "limitQuantity") "限量" else "限时"
                    mBinding.tvSaleType.text = type
                    mBinding.tvSelledQuantity.text = it.selled_quantity.toString()
                    mBinding.tvSaleDurationLabel.text =
                        if (it.salesMethod == "limitQuantity") "售卖总数" else "售卖时长"
                    val limitValue = if (it.salesMethod == "limitQuantity") {
                        it.sellLimit.toString()
                    } else {
                        "${it.limit_time_hour}h${it.limit_time_min}m"
                    }
                    mBinding.tvSaleLimitValue.text = limitValue
                    mBinding.tvUserLimit.text = "${it.userHasLimit ?: "不限量"}"
                    mBinding.tvSaleStartTime.text = "${it.sell_starttimestr}-至今"
                    // tvClose was set to GONE a few lines earlier in this branch; this later
                    // assignment is the one that takes effect.
                    mBinding.tvClose.visibility = View.VISIBLE
                    mBinding.etRecommendPercent.setText(it.recommender_percent)
                }
                "7" -> {
                    mBinding.constraintPassSaleIng.visibility = View.GONE
                    mBinding.constraintPassSalePrice.visibility = View.GONE
                    mBinding.constraintCurrentSalePrice.visibility = View.VISIBLE
                    mBinding.constraintCurrentSaleHigh.visibility = View.VISIBLE
                    mBinding.constraintPassSalePriceHasSet.visibility = View.VISIBLE
                    mBinding.constraintCurrentSalePriceHasSet.visibility = View.GONE
                    mBinding.tvClose.visibility = View.GONE
                    mBinding.tvNextPrice.text = "￥${it.nextPrice}"
                    mBinding.etRecommendPercent.setText(it.recommender_percent)
                }
            }
        }

        // All six success observers do the same two things: refetch the detail so the layout
        // matches the new life_status, and broadcast message 17 to other listeners.
        viewModel.publishSuccess.observe(this) {
            loadDetail()
            sendMessage(17)
        }

        viewModel.applySaleSuccess.observe(this) {
            loadDetail()
            sendMessage(17)
        }

        viewModel.openSaleSuccess.observe(this) {
            loadDetail()
            sendMessage(17)
        }

        viewModel.cancelApplySuccess.observe(this) {
            loadDetail()
            sendMessage(17)
        }

        viewModel.stopSaleSuccess.observe(this) {
            loadDetail()
            sendMessage(17)
        }

        viewModel.restartSuccess.observe(this) {
            loadDetail()
            sendMessage(17)
        }

        // Any ViewModel error is shown to the user as a toast and nothing else.
        viewModel.errorMessage.observe(this) {
            ToastUtils.showToast(context, it)
        }
    }

    /**
     * Runs once per view creation, before any event or onResume can reach the submit methods.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        // When the argument is missing, the current value (empty) is kept as the default.
        specialId = arguments?.getString("specialId", specialId) ?: ""
        // TYPE_CLASS_NUMBER without a decimal flag limits both price fields to whole numbers,
        // which matches the integer clamp below.
        mBinding.etSalePrice.inputType = InputType.TYPE_CLASS_NUMBER
        mBinding.etCurrentSalePrice.inputType = InputType.TYPE_CLASS_NUMBER
        mBinding.tvClose.setOnClickListener(::showStopSaleDialog)
        mBinding.saleModeGroup.setOnCheckedChangeListener(::onSaleModeChanged)
        mBinding.upNumModeGroup.setOnCheckedChangeListener(::onUpNumModeChanged)
        mBinding.priceTypeGroup.setOnCheckedChangeListener(::onPriceTypeChanged)
        mBinding.btnHighSet.setOnClickListener(::toggleHighSet)
        mBinding.btnSaleTc.setOnClickListener(::showSaleTcDialog)

        // Keeps the current-round price no higher than the base price and reacts to a zero price.
        mBinding.etCurrentSalePrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Same source choice as the submit methods, so the clamp compares against the same
                // base price that will be submitted.
                val basePrice = if (status == "7") {
                    mBinding.tvNextPrice.text.toString().substring(1)
                } else {
                    mBinding.etSalePrice.text.toString()
                }
                // A decimal base price is truncated, e.g. "99.9" becomes 99. With no base price
                // the cap is 0, so any typed amount other than 0 is reset to 0.
                val priceValue = if (!TextUtils.isEmpty(basePrice)) {
                    basePrice.toFloat().toInt()
                } else {
                    0
                }
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    // Input too long for a Long is treated as larger than any cap, so it is reset
                    // to the cap rather than left in place.
                    val current = s.toString().toLongOrNull() ?: Long.MAX_VALUE
                    // setText calls this watcher again. On that second pass the value equals the
                    // cap and is not greater, so the recursion stops after one round, e.g. typing
                    // 150 against a cap of 99 leaves "99".
                    if (current > priceValue) {
                        mBinding.etCurrentSalePrice.setText(priceValue.toString())
                    }
                    // A price of exactly "0" forces the limited per-user mode with a fixed limit
                    // of 1 and locks the field. Any other value unlocks it but keeps the last
                    // count.
                    if (s.toString() == "0") {
                        mBinding.rbUpNum6.isChecked = true
                        mBinding.etUpNum.visibility = View.VISIBLE
                        mBinding.etUpNum.setText("1")
                        mBinding.etUpNum.isEnabled = false
                    } else {
                        mBinding.etUpNum.isEnabled = true
                    }
                }
            }
        })

        // Caps the minutes at 60. As above, setText re-enters the watcher once and stops because
        // 60 is not greater than 60.
        mBinding.etMinute.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && !TextUtils.isEmpty(s) && (s.toString().toLongOrNull() ?: Long.MAX_VALUE) > 60) {
                    mBinding.etMinute.setText("60")
                }
            }
        })

        mBinding.btnRecommendTip.setOnClickListener(::showRecommendTip)
        mBinding.btnPriceTip.setOnClickListener(::showPriceTip)
        mBinding.btnHighestTip.setOnClickListener(::showHighestPriceTip)
    }


    override fun createBinding(): FragmentPassSaleBinding {
        return FragmentPassSaleBinding.inflate(layoutInflater)
    }

    /**
     * Guarded with isRegistered so an unregister is only attempted when this fragment is
     * registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this@PassSaleFragment)) {
            EventBus.getDefault().unregister(this@PassSaleFragment)
        }
    }

    /**
     * Maps event ids to actions: 27 publish, 28 apply, 29 open sale, 30 cancel application, 31
     * restart. Any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        when (event.id) {
            27 -> {
                // Posting runs the action on a later main-loop pass, after this event delivery has
                // returned, instead of inside the subscriber call.
                Handler(Looper.getMainLooper()).post {
                    submitSaleSetting()
                }
            }
            28 -> {
                Handler(Looper.getMainLooper()).post {
                    submitPriceUpdate()
                }
            }
            29 -> {
                Handler(Looper.getMainLooper()).post {
                    requestOpenSale()
                }
            }
            30 -> {
                Handler(Looper.getMainLooper()).post {
                    cancelSale()
                }
            }
            31 -> {
                Handler(Looper.getMainLooper()).post {
                    submitSalePrice()
                }
            }
        }
    }

    /**
     * Refetches on every resume, so the layout follows server-side status changes made while the
     * screen was in the background.
     */
    override fun onResume() {
        super.onResume()
        loadDetail()
    }

    private fun requestOpenSale() {
        viewModel.openSale(specialId)
    }

    private fun cancelSale() {
        viewModel.cancelApply(specialId)
    }

    /**
     * The response arrives through passDetailData, which rebuilds the layout in initData.
     */
    private fun loadDetail() {
        viewModel.fetchPassDetail(specialId)
    }

}
