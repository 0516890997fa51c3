/*
 * Models a team member as a mutable tree node, nesting further members in children.
 */
package com.elrevex.minemodule.entity

import java.util.ArrayList

/**
 * Every property defaults to null, so no-argument construction works; the generated equals,
 * hashCode and toString recurse through children.
 */
data class MyTeamInfo(var avatarurl :String? = null,
var children:ArrayList<MyTeamInfo>? = null,
var create_time:String? = null,
var create_timestamp:Long? = null,
var id : String? = null,
var idnumber:String?=null,
var integral_frommember:Int?=null,
var integral_toparent:Int?=null,
var member_count:Int?=null,
var member_countall:Int?=null,
var nickname:String?=null,
var parent_id:String?=null,
var poster_id:String?=null,
var update_time:String?=null,
var update_timestamp:Long?=null)
