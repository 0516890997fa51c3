package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.VoteInfoEntity

/**
 * 查询投票状态
 */
class VoteInfoTypeToken : TypeToken<VoteInfoEntity?>()
