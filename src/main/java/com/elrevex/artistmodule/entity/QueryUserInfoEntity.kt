/*
 * Groups a user's profile, linked accounts, friend and group fields and a follow flag; every field
 * defaults to null except followed, which defaults to false.
 */
package com.elrevex.artistmodule.entity

import java.util.ArrayList

data class QueryUserInfoEntity(var userInfo: BaseUserInfo? = null,
                               var userLinks: ArrayList<UserBindAccountInfo>? = null,
                               var isFriends: String? = null,
                               var groupUserCount: String? = null,
                               var groupId: String? = null,
                               var followed: Boolean? = false )
