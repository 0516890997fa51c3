/*
 * Holds a message's parsed text together with the position and URL of each link; IMUUIDUtils
 * builds random hex strings of a requested length.
 */
package com.valmelio.businessmudule.utils.im

import java.util.UUID

/** 链接类型 */
object IMLinkType {
    const val LINK_TYPE = 1
}

/**
 * 解析后的消息：正文与其中每个链接的位置
 */
class IMFormatData {
    var formatedContent: String = ""
    var positionDatas: MutableList<PositionData> = mutableListOf()

    data class PositionData(val start: Int, val end: Int, val url: String?, val type: Int)
}

object IMUUIDUtils {
    /** 长度为 length 的随机字母数字串，用作链接占位 */
    fun getUuid(length: Int): String {
        val sb = StringBuilder()
        // Each UUID adds 32 hex characters once its dashes are removed, so a length of 40 takes
        // two UUIDs and is then cut to 40; a length of 0 returns an empty string.
        while (sb.length < length) {
            sb.append(UUID.randomUUID().toString().replace("-", ""))
        }
        return sb.substring(0, length)
    }
}
