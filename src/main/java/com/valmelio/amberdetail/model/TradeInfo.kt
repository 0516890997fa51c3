package com.valmelio.amberdetail.model

/** The trade state shown by DetailTradeView (the view reads none of it yet). */
class TradeInfo
