/*
 * A FrameLayout that inflates the trade layout into itself when it is constructed and keeps a view
 * binding to it. The two-argument constructor lets the view be declared in XML layouts.
 */
package com.valmelio.amberdetail.widget.trade

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valmelio.amberdetail.R
import com.valmelio.amberdetail.databinding.DetailWidgetTradeViewBinding
import com.valmelio.amberdetail.model.TradeInfo

class DetailTradeView : FrameLayout {
    /**
     * Set in the only constructor.
     */
    private var binding: DetailWidgetTradeViewBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.detail_widget_trade_view, this)
        binding = DetailWidgetTradeViewBinding.bind(this)
    }

    fun setTradeInfo(mTradeInfo : TradeInfo){

    }
}
