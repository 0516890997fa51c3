package com.elrevex.creator.entity

/**
 * Submission time is kept twice, as a String and as a Long timestamp, while sign_time exists only
 * as a Long. As a data class, its equality, hashCode, copy and toString cover all twenty-six
 * constructor properties.
 */
data class CopyRightEntity(val appform_submit_time:String?,
                           val appform_submit_time_timestamp:Long?,
                           val auth_certificate:String?,
                           val author:String?,
                           val author_id_card:String?,
                           val author_name:String?,
                           val copyright_code:String?,
                           val copyright_owner:String?,
                           val create_time:String?,
                           val creative_nature:String?,
                           val ev_type:String?,
                           val file_hash:String?,
                           val file_name:String?,
                           val file_url:String?,
                           val id:String?,
                           val phonenumber:String?,
                           val publish_region:String?,
                           val rights_belong:String?,
                           val rights_obtain:String?,
                           val rights_range:String?,
                           val sign_time:Long?,
                           val source_id:String?,
                           val status:Int?,
                           val work_name:String?,
                           val work_type:String?,
                           val ev_remark:String?

)
