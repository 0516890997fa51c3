package com.valmelio.businessmudule.entity

import java.util.ArrayList

/**
 * <p>微博分享配置<p>
 *
 *
 * @property shareText  分享文字
 * @property shareImages  分享图片数组
 */
data class AmberShareForWeibo(
        var shareText:String = "",
        var shareImages : ArrayList<String> = arrayListOf(),
)
