package com.elrevex.minemodule.adapter

import com.elrevex.minemodule.entity.MineBuyItemEntity

/** The user's finished trades, with no action. */
class MineBuyRecordAdapter(data: MutableList<MineBuyItemEntity>) : MineBuyAdapter(data, 0)
