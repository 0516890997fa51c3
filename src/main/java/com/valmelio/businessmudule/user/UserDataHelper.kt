/*
 * Keeps the logged-in user's LoginInfo in a file-level cache backed by MMKV, stored there as Gson
 * JSON under one key. getUserLoginInfo fills the cache from storage on first use. saveLoginInfo
 * merges a new record into that cache and writes the whole cache back, or clears both when given
 * null. A separate stored flag records whether the app has been opened before.
 */
package com.valmelio.businessmudule.user

import android.util.Log
import com.valmelio.businessmudule.entity.LoginInfo
import com.valmelio.resourcelib.utils.GsonUtils
import com.valmelio.resourcelib.utils.MMKVUtils

/**
 * Shared cache for every function here; null means not yet loaded or logged out.
 */
private var loginInfo: LoginInfo? = null

fun getUserLoginInfo(): LoginInfo? {
    // Once filled, the cache is returned as is, so storage is read again only after the cache goes
    // back to null.
    if (loginInfo != null) {
        return loginInfo
    }
    val data = MMKVUtils.mInstance.decodeString("user_login_info_data") ?: ""
    loginInfo = GsonUtils.mInstance.toObject(data, LoginInfo::class.java)
    // 只记录是否读取到数据，不输出令牌等内容
    Log.e("user_login", "当前登录信息：${if (data.isEmpty()) "无" else "已加载"}")
    return loginInfo
}

fun saveLoginInfo(info: LoginInfo?, updateToken: Boolean = false) {
    if (info == null) {
        loginInfo = null
    } else {
        // Loading from storage first means fields not copied below keep their saved values.
        if (loginInfo == null) {
            loginInfo = getUserLoginInfo() ?: LoginInfo()
        }

        loginInfo?.avatarurl = info.avatarurl
        loginInfo?.id = info.id
        loginInfo?.idnumber = info.idnumber
        loginInfo?.nickname = info.nickname
        loginInfo?.phonenumber = info.phonenumber
        loginInfo?.profile_str = info.profile_str
        loginInfo?.realname_status = info.realname_status
        // Tokens are kept from the existing cache unless updateToken is set. With no cache and
        // nothing stored, the new LoginInfo keeps its default tokens.
        if (updateToken) {
            loginInfo?.tokens = info.tokens
        }
        loginInfo?.userlevel = info.userlevel
        loginInfo?.viewh5status = info.viewh5status
        loginInfo?.needBindPhone = info.needBindPhone
        loginInfo?.unionid = info.unionid
        loginInfo?.mini_open_id = info.mini_open_id
        loginInfo?.wechat_nickname = info.wechat_nickname
        loginInfo?.wechat_openid = info.wechat_openid
        loginInfo?.birthday = info.birthday
        loginInfo?.gender = info.gender
        loginInfo?.wechat_unionid = info.wechat_unionid
        loginInfo?.bg_wall_img_url = info.bg_wall_img_url
        loginInfo?.musician_status = info.musician_status
        loginInfo?.login_email = info.login_email
    }
    if (info == null) {
        MMKVUtils.mInstance.removeKey("user_login_info_data")
    } else {
        // The merged cache is written rather than info, so the stored JSON matches the cache after
        // the call.
        MMKVUtils.mInstance.encode(
            "user_login_info_data",
            GsonUtils.mInstance.toJsonString(loginInfo)
        )
    }
}

/**
 * 是否是第一次打开app
 */
fun isFirstOpen(): Boolean {
    // Returns true only while the stored flag reads false; setOpenedAppTag sets it to true.
    return MMKVUtils.mInstance.decodeBoolean("common_is_opened_app") == false
}

/**
 * 设置已经打开过app了
 */
fun setOpenedAppTag() {
    MMKVUtils.mInstance.encode("common_is_opened_app", true)
}

/** The saved log-in, read as a property (callers write `userLoginInfo?.id`). */
val userLoginInfo: LoginInfo?
    @JvmName("userLoginInfo") get() = getUserLoginInfo()
