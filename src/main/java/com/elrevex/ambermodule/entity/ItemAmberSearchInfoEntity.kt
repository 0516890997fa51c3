/*
 * Holds one item record as mutable fields, each with a default so it can be built with no
 * arguments. Only entrust_price, collect_userid and special_info may be null; every other String
 * defaults to empty and video_duration to zero.
 */
package com.elrevex.ambermodule.entity

/**
 * As a data class, equals, hashCode and copy cover all fifteen constructor fields.
 */
data class ItemAmberSearchInfoEntity(var _id: String = "",
                                     var copyright_id: String = "",
                                     var copyright_img_url: String = "",
                                     var copyright_name: String = "",
                                     var cover_url: String = "",
                                     var name: String = "",
                                     var video_duration: Long = 0,
                                     var video_url: String = "",
                                     var deal_type: String = "",
                                     var entrust_price: String? = null,
                                     var eager_price: String = "",
                                     var special_id: String = "",
                                     var material_type: String = "",
                                     var collect_userid: String? = null,
                                     var special_info: Specialtp? = null)
