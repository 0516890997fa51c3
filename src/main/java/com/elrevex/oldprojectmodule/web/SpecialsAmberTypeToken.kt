package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.ArtistDetailEntity

/**
 * 查询趴趴数量统计信息
 */
class SpecialsAmberTypeToken : TypeToken<ArtistDetailEntity?>()
