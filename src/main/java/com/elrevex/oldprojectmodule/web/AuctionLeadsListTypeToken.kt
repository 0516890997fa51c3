package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.PageEntity

/**
 * 我的竞拍线索列表
 */
class AuctionLeadsListTypeToken : TypeToken<PageEntity>()
