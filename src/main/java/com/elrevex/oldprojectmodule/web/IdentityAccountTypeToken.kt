package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.ArtistIdentityAccountEntity

/**
 * 非落锤期以open_id和作品查询唯一标识
 */
class IdentityAccountTypeToken : TypeToken<ArtistIdentityAccountEntity?>()
