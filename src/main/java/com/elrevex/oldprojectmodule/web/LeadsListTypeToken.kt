package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.ArtistLeadListEntity

/**
 * 我提交的竞拍线索列表
 */
 class LeadsListTypeToken : TypeToken<ArtistLeadListEntity>()
