/*
 * Fixed keys for SP storage of user id, name, password, mobile number, token and MAC.
 */
package com.valmelio.commonlibrary

//SP存储固定key
const val SP_USER_ID = "SP_USER_ID"
const val SP_USER_NAME = "SP_USER_NAME"
const val SP_USER_PASSWORD = "SP_USER_PASSWORD"
const val SP_USER_MOBILE = "SP_USER_MOBILE"
const val SP_TOKEN = "SP_TOKEN"
const val SP_MAC = "SP_MAC"
