/*
 * Holds one user's profile fields. Every field is nullable and defaults to null, so an instance
 * can be built from partial data.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable code is generated from the constructor properties, so instances can travel in a
 * Bundle; only bg_wall_img_url is var.
 */
@Parcelize
data class UserInfo(
    val id: String? = null,
    val avatarurl: String? = null,
    val birthday: String? = null,
    val email: String? = null,
    val gender: String? = null,
    val idnumber: Int? = null,
    val nameCard: String? = null,
    val nickname: String? = null,
    val phonenumber: String? = null,
    val profile_str: String? = null,
    val username: String? = null,
    val wechat_avatarurl: String? = null,
    val wechat_city: String? = null,
    val wechat_gender: String? = null,
    val wechat_province: String? = null,
    var bg_wall_img_url: ArrayList<String>? = null
) : Parcelable
