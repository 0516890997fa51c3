package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.StatisticsEntity

/**
 * 成交记录
 */
class AmberSaleRecordsTypeToken : TypeToken<StatisticsEntity>()
