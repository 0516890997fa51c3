package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.ArtistSpecialListEntity

/**
 * 趴趴艺术家琥珀标
 */
class ArtistAmberListTypeToken : TypeToken<List<ArtistSpecialListEntity>?>()
