/*
 * Holds an id and two link strings, any of which may be null.
 */
package com.elrevex.minemodule.entity

data class WBInfo(val weiboId: String?, val jumpLink: String?, val textLink: String?)
