package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.SnapAmberDetailEntity

/**
 * 按唯一标识查询竞拍记录
 */
class SnapAmberDetailTypeToken : TypeToken<SnapAmberDetailEntity?>()
