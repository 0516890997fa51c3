/*
 * Extends JCommonService unchanged, inheriting all of its service behavior.
 */
package com.elrevex.amber.service

import cn.jpush.android.service.JCommonService

class JPushService:JCommonService() {
}
