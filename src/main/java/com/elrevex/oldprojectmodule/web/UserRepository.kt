package com.elrevex.oldprojectmodule.web

import com.valmelio.businessmudule.user.getUserLoginInfo

/**
 * Whether a user is logged in, as the poster shares ask before posting.
 */
object UserRepository {
    fun isLogin(): Boolean = getUserLoginInfo() != null
}
