/*
 * Holds seven optional string values. Each one is mutable and defaults to null, so an instance can
 * be built from any subset of them.
 */
package com.elrevex.resourcelib.entity

data class ClipBoardContent(var page : String ?=null,var share_url_user_uuid : String ?=null,
                            var special_id : String ?=null, var share_user_uuid :String?=null,var creator_id:String?=null,
                            var path :String?=null,
                            var dynamicID:String?=null)
