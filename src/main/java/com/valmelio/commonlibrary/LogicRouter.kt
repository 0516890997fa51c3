/*
 * Unique identifiers for logic operations, each valued with a readable label of that operation.
 */
package com.valmelio.commonlibrary

/**
 *  <p>功能说明: 逻辑操作唯一标识
 */
const val GETTESTDATALOGIC = "获取测试数据"
const val GETNETTESTDATALOGIC = "登录-验证码"
const val POST_WITH_BODY = "POST_JSON requestBody形式请求"
const val POST_YSB_LOGIN_LOGIN = "登入接口"
const val ASYNTEST = "异步操作"
