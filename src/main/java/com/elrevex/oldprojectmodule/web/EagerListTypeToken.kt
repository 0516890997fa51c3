package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.ArtistEagerList
import com.elrevex.oldprojectmodule.entity.DataEntity

/**
 * 查询我的预约信息
 */
class EagerListTypeToken : TypeToken<DataEntity<ArtistEagerList>?>()
