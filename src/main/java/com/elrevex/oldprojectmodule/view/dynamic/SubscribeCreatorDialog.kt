/*
 * Shows a bottom sheet where the user picks a subscription period and a payment method, then hands
 * that choice to a registered callback. onCreate binds the views, wires the period and payment
 * buttons, and builds a clickable agreement link. setMoneyForType must run after onCreate: it
 * stores the price pairs, decides which period buttons show and preselects one by clicking it.
 * Both taps and preselection go through setSubscribeTypeLayout, which keeps chooseType and the
 * amount label in step. The pay button reports chooseType and the selected state of imgWxChoose,
 * then dismisses.
 */
package com.elrevex.oldprojectmodule.view.dynamic

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.DialogSubcribeCreatorLayoutBinding
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class SubscribeCreatorDialog(ctx: Context) : BottomPopupView(ctx) {
    /**
     * Null until onCreate binds popupImplView, so any view access before that is skipped by the
     * safe calls.
     */
    private var mBinding : DialogSubcribeCreatorLayoutBinding?= null
    /**
     * Receives chooseType and true when imgWxChoose is selected, false otherwise.
     */
    private var onBtnPayClickListener : ((type: Int, payType: Boolean)->Unit)?= null
    /**
     * 0, 1 or 2 for month, season and year; only setSubscribeTypeLayout changes it, so it stays 0
     * if no period button is ever clicked.
     */
    private var chooseType = 0
    /**
     * first is shown as the full price, second as the per-month price beside the season and year
     * buttons.
     */
    private var month : Pair<String, String>?= null
    private var season : Pair<String, String>?= null
    private var year : Pair<String, String>?= null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_subcribe_creator_layout
    }

    override fun onCreate() {
        super.onCreate()

        mBinding = DialogSubcribeCreatorLayoutBinding.bind(popupImplView)
        // The cast requires an Activity context; any other Context throws here.
        mBinding?.rootLayout?.setViewPaddingNavigation(context as Activity)

        mBinding?.btnSubscribeMonth?.setOnClickListener {
            setSubscribeTypeLayout(0)
        }

        mBinding?.btnSubscribeSeason?.setOnClickListener {
            setSubscribeTypeLayout(1)
        }

        mBinding?.btnSubscribeYear?.setOnClickListener {
            setSubscribeTypeLayout(2)
        }

        mBinding?.btnPay?.setOnClickListener {
            onBtnPayClickListener?.let { listener ->
                listener(chooseType, mBinding?.imgWxChoose?.isSelected?: false)
            }
            // Dismisses even when no listener is registered.
            dismiss()
        }

        mBinding?.btnPayWx?.setOnClickListener {
            // Keeps the two payment icons mutually exclusive, since only imgWxChoose's state
            // reaches the callback.
            mBinding?.imgWxChoose?.isSelected = true
            mBinding?.imgAlipayChoose?.isSelected = false
        }

        mBinding?.btnPayAlipay?.setOnClickListener {
            mBinding?.imgWxChoose?.isSelected = false
            mBinding?.imgAlipayChoose?.isSelected = true
        }

        // Defaults the payment choice so the callback reports true unless the other option is
        // tapped.
        mBinding?.imgWxChoose?.isSelected = true

        //协议
        val spanTxt = "订阅创作者即代表您接受《琥珀账号订阅协议》由于其特殊性，购买后不支持退款，请理性消费"
        val urlStr = "《琥珀账号订阅协议》"
        // urlStr must stay an exact substring of spanTxt; otherwise indexOf returns -1 and setSpan
        // throws.
        val spanStart = spanTxt.indexOf(urlStr)
        val spanEnd = spanStart + urlStr.length
        val spanBuilder = SpannableStringBuilder(spanTxt)
        val clickAbleSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openH5Page(Constants.H5_PROTOCOL_FOR_SUBSCRIBE)
            }

            // 给字符串设置字体颜色
            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link styling, then the color is overridden.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_EEB455)
            }
        }
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        spanBuilder.setSpan(clickAbleSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding?.xyBgLayout?.text = spanBuilder
        // Without LinkMovementMethod the ClickableSpan never receives taps; the transparent
        // highlight hides the press background.
        mBinding?.xyBgLayout?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.xyBgLayout?.highlightColor =  Color.TRANSPARENT
    }

    //设置会员类型布局
    private fun setSubscribeTypeLayout(clickPos : Int){
        // Set before the views so the pay button reports the last tapped period; a value outside
        // 0..2 changes chooseType but no view.
        chooseType = clickPos
        when(clickPos){
            0->{
                mBinding?.btnSubscribeMonth?.isSelected = true
                mBinding?.btnSubscribeSeason?.isSelected = false
                mBinding?.btnSubscribeYear?.isSelected = false
                mBinding?.tvAmount?.text = "￥" + month?.first
            }
            1->{
                mBinding?.btnSubscribeMonth?.isSelected = false
                mBinding?.btnSubscribeSeason?.isSelected = true
                mBinding?.btnSubscribeYear?.isSelected = false
                mBinding?.tvAmount?.text = "￥" + season?.first
            }
            2->{
                mBinding?.btnSubscribeMonth?.isSelected = false
                mBinding?.btnSubscribeSeason?.isSelected = false
                mBinding?.btnSubscribeYear?.isSelected = true
                mBinding?.tvAmount?.text = "￥" + year?.first
            }
        }
    }

    //打开h5页
    private fun openH5Page(webUrl: String){
        getUserLoginInfo()
        val bundle = Bundle()
        bundle.putString("webUrl", webUrl)
        // Opens the route with the link under the key webUrl.
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    //选择会员类型(按优先级 月->季度->年)
    fun setMoneyForType(
        types : ArrayList<Int>, month: Pair<String, String>? = null,
        season: Pair<String, String>? = null, year: Pair<String, String>? = null
    ){
        // Stored first because the performClick calls below read these pairs through
        // setSubscribeTypeLayout; this call has no visible effect if made before onCreate.
        this@SubscribeCreatorDialog.month = month
        this@SubscribeCreatorDialog.season = season
        this@SubscribeCreatorDialog.year = year

        // With two or more types, the first present in month, season, year order is preselected.
        // For example, types [2, 1] shows season and year, clicks only season, giving chooseType 1
        // and an amount of ￥ plus season.first.
        if(types.size> 1){
            var isSelect = false

            //月度类型
            if(types.contains(0)){
                mBinding?.btnSubscribeMonth?.visibility = View.VISIBLE
                mBinding?.tvMonthMoney?.text = month?.first

                //设置选中
                mBinding?.btnSubscribeMonth?.performClick()
                isSelect = true
            }

            //季度
            if(types.contains(1)){
                mBinding?.btnSubscribeSeason?.visibility = View.VISIBLE
                mBinding?.tvSeasonMoney?.text = season?.first

                mBinding?.tvCalcMonthSeason?.text = "￥" + season?.second + "/月"

                //设置选中
                if(!isSelect){
                    mBinding?.btnSubscribeSeason?.performClick()
                    isSelect = true
                }
            }

            //年度类型
            if(types.contains(2)){
                mBinding?.btnSubscribeYear?.visibility = View.VISIBLE
                mBinding?.tvYearMoney?.text = year?.first

                mBinding?.tvCalcMonthYear?.text = "￥" + year?.second + "/月"

                if(!isSelect){
                    mBinding?.btnSubscribeYear?.performClick()
                }
            }
        }else if(types.size== 1){
            //隐藏所有布局
            mBinding?.btnSubscribeMonth?.visibility = View.GONE
            mBinding?.btnSubscribeSeason?.visibility = View.GONE
            mBinding?.btnSubscribeYear?.visibility = View.GONE

            //直接显示对应布局
            mBinding?.tvSubscribeTypeValue?.visibility = View.VISIBLE
            // No period button is clicked in this branch, so chooseType keeps its prior value
            // while the label names the single type.
            val selType = types[0]

            when(selType){
                0->{
                    mBinding?.tvSubscribeTypeValue?.text = "月度订阅会员"
                    mBinding?.tvAmount?.text = "￥" + month?.first
                }
                1->{
                    mBinding?.tvSubscribeTypeValue?.text = "季度订阅会员"
                    mBinding?.tvAmount?.text = "￥" + season?.first
                }
                2->{
                    mBinding?.tvSubscribeTypeValue?.text = "年度订阅会员"
                    mBinding?.tvAmount?.text = "￥" + year?.first
                }
            }
        }else{
            // An empty list hides all period buttons and leaves the amount label unchanged.
            mBinding?.btnSubscribeMonth?.visibility = View.GONE
            mBinding?.btnSubscribeSeason?.visibility = View.GONE
            mBinding?.btnSubscribeYear?.visibility = View.GONE
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the pay button from reporting.
     */
    fun registerOnBtnPayClickListener(listener : ((type: Int, payType: Boolean)->Unit)? = null){
        onBtnPayClickListener = listener
    }
}
