/*
 * Holds a coterie group's display and ownership fields as strings, each nullable and defaulting to
 * null, so it can be built from partial data.
 */
package com.elrevex.chatmodule.entity

data class CoterieInfoEntity(var bgPic: String? = null, var groupName: String? = null,
                        var avatarurl: String? = null,var groupId:String? = null,
                        var subscribeCount:String? = null,var groupOwnerUserId:String? = null){
}
