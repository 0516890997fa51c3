package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.AgreeBuyEntity

/**
 * 查询琥珀标商品详情
 */
class AmberSnapBuyTypeToken : TypeToken<AgreeBuyEntity>()
