/*
 * Holds one audited application for a special: the applicant, their reasons, the reviewer, the
 * timestamps and a numeric status.
 */
package com.elrevex.creator.entity

import java.util.ArrayList

/**
 * Every field is nullable and has no default, so callers must handle null for each one.
 */
data class OnProcessEntity(
    val id: String?,
    val specialName:String?,
    val reasonList : ArrayList<String>?,
    val userId : String?,
    val nickname : String?,
    val realName : String?,
    val phoneNumber : String?,
    val currentSpecialNum : Int?,
    val rejectReason : String?,
    val auditById : String?,
    val auditByName : String?,
    val auditTime : String?,
    val createTime : String?,
    val status : Int?,
)
