package com.elrevex.creator.view.coupon

import com.elrevex.resourcelib.utils.message.navigateTo
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.elrevex.creator.entity.MyWorkListEntity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.databinding.FragmentFilmCouponBinding
import com.elrevex.creator.dialog.CopyrightTipDialog
import com.elrevex.creator.dialog.CouponConfirmDialog
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.creator.viewmodel.coupon.FilmCouponViewModel

class FilmCouponFragment : BaseFragment<FragmentFilmCouponBinding>() {

    private val viewModel: FilmCouponViewModel by lazy {
        ViewModelProvider(this)[FilmCouponViewModel::class.java]
    }

    /**
     * Filled in onResume and reused later, both for submitting and for reloading after a submit
     * result.
     */
    private var sourceId: String = ""
    // 记录每个输入框是否合法（大于 0）
    private var qValid = false
    /**
     * The submit button is enabled only while both flags are true; each watcher updates its own
     * flag and then recomputes the button state.
     */
    private var pValid = false

    /**
     * Holds the latest work-info value and is handed to bindSubmitButton.
     */
    private var work: MyWorkListEntity? = null

    companion object {
        /**
         * The id is stored under the same "sourceId" key that onResume reads back.
         */
        fun newInstance(id: String) = FilmCouponFragment().apply {
            arguments = Bundle().apply {
                putString("sourceId", id)
            }
        }
    }

    override fun initData() {
        bindInputWatchers()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        val id = arguments?.getString("sourceId") ?: ""
        sourceId = id
        viewModel.loadWorkInfo(id)
    }

    private fun bindInputWatchers() {
        // Starts disabled because neither field has valid input yet.
        mBinding.btnSubmit.isEnabled = false
        mBinding.etQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = mBinding.etQuantity.text.toString()
                // matches tests the whole text, so only a field holding exactly "0" is cleared;
                // "05" stays.
                if (Regex("^0").matches(input)) {
                    mBinding.etQuantity.setText("")
                }
                // Elvis binds tighter than &&, so an empty or null s is invalid. For example, "12"
                // parses to 12 and is valid, while "0" and non-numbers give 0 and are invalid.
                qValid = s?.isNotEmpty() ?: false && (s.toString().toIntOrNull() ?: 0) > 0
                mBinding.btnSubmit.isEnabled = qValid && pValid
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mBinding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = mBinding.etPrice.text.toString()
                if (Regex("^0").matches(input)) {
                    mBinding.etPrice.setText("")
                }
                // Uses BigDecimal's sign, so fractional prices count. "0.5" has signum 1 and is
                // valid; "0.00" has signum 0 and is invalid.
                pValid = s?.isNotEmpty() ?: false && (s.toString().toBigDecimalOrNull()?.signum() ?: 0) > 0
                mBinding.btnSubmit.isEnabled = qValid && pValid
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


    }

    @SuppressLint("SetTextI18n")
    private fun observeData() {
        // Messages are shown with the application context rather than the fragment's.
        viewModel.getToastMessage().observe(this@FilmCouponFragment) { errorTips ->
            ToastUtils.showToast(
                BaseApplication.instance.applicationContext,
                errorTips
            )
        }

        // Switches to the sale layout at once, then reloads the work info. That reload loads
        // earnings again through the work-info observer when cardStatus is 1.
        viewModel.getSubmitResult().observe(this@FilmCouponFragment) {
            mBinding.layoutSetting.visibility = View.GONE
            mBinding.layoutSaleData.visibility = View.VISIBLE
            viewModel.loadWorkInfo(sourceId)
        }

        viewModel.getWorkInfo().observe(this@FilmCouponFragment) { data ->
            work = data
            // cardStatus 1 shows the sale data and fetches earnings; any other value shows the
            // setting form. A missing specialId or user id is sent as an empty string.
            if(data.cardStatus == 1) {
                mBinding.layoutSetting.visibility = View.GONE
                mBinding.layoutSaleData.visibility = View.VISIBLE
                val specialId = data.specialId ?: ""
                val userId = UserUtils.getLoginInfo()?.id ?: ""
                viewModel.loadEarnInfo(specialId,userId)
            } else {
                mBinding.layoutSetting.visibility = View.VISIBLE
                mBinding.layoutSaleData.visibility = View.GONE
            }
            // Called on every update, so the click listener is replaced and always uses the newest
            // item.
            bindSubmitButton(work)
        }

        viewModel.getEarnInfo().observe(this@FilmCouponFragment) { data ->
            mBinding.tvArtistIncome.text = if(TextUtils.isEmpty(data.artist_income)) "￥0" else "￥" + data.artist_income
            mBinding.tvSellQuantity.text = data.sell_quantity.toString()
            mBinding.tvCurrentPrice.text = if(TextUtils.isEmpty(data.current_price)) "￥0" else "￥" + data.current_price
            mBinding.tvStartPrice.text = if(TextUtils.isEmpty(data.start_price)) "￥0" else "￥" + data.start_price
            mBinding.tvViewingCount.text = data.viewing_count.toString()
            mBinding.tvSellStartTime.text = if(TextUtils.isEmpty(data.sell_start_time)) "-" else data.sell_start_time.toString()
        }
    }

    private fun bindSubmitButton(item: MyWorkListEntity?) {
        // Without login info this returns before any click listener is set.
        val userInfo = UserUtils.getLoginInfo() ?: return
        mBinding.btnSubmit.setOnClickListener {
            // Both inputs are read when the button is clicked, not when the listener is bound.
            val quantity = mBinding.etQuantity.text.toString()
            val price = mBinding.etPrice.text.toString()

            if (item?.combineStatus == 3) {
                // 状态为 3 时弹出确认弹窗
                val fm: FragmentManager = parentFragmentManager
                // Nothing is submitted until the user confirms in this dialog.
                CouponConfirmDialog.newInstance(quantity).apply {
                    setOnConfirmListener(object : CouponConfirmDialog.OnConfirmListener {
                        override fun onConfirm() {
                            dismiss()
                            // 确认后提交
                            viewModel.submitCoupon(
                                userInfo.id,
                                userInfo.tokens.access_token,
                                sourceId,
                                quantity,
                                price
                            )
                        }
                    })
                }.also {
                    // Any exception thrown by show is logged instead of crashing.
                    try {
                        it.show(fm, it.javaClass.simpleName)
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                }
            } else {
                // 其他状态弹出版权提示弹窗
                val fm: FragmentManager = parentFragmentManager
                CopyrightTipDialog.newInstance().apply {
                    setOnConfirmListener(object: CopyrightTipDialog.OnConfirmListener{
                        override fun onConfirm() {
                            dismiss()
                            // ccCodeStatus 0 opens the wallet screen with the video URL. Any other
                            // value opens the info screen with page 1 and the item's ccCode.
                            if(item?.ccCodeStatus == 0) {
                                val bundle = Bundle().apply {
                                    putString("videoUrl",item?.videoUrl)
                                    putParcelable("entity",item)
                                }
                                navigateTo("/CreatorModule/CopyrightCodeWalletActivity", bundle)
                            } else {
                                val bundle = Bundle().apply {
                                    putParcelable("entity",item)
                                    putInt("page",1)
                                    putString("code",item?.ccCode)
                                }
                                navigateTo("/CreatorModule/CopyRightInfoActivity", bundle)
                            }
                        }

                    })
                }.also {
                    try {
                        it.show(fm, it.javaClass.simpleName)
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                }
            }
        }
    }


    /**
     * Left empty; all setup happens in initData.
     */
    override fun initView() {

    }

    /**
     * Inflates the binding with the fragment's own layoutInflater.
     */
    override fun createBinding(): FragmentFilmCouponBinding {
       return FragmentFilmCouponBinding.inflate(layoutInflater)
    }

}
