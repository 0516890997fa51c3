package com.elrevex.accountinfomodule.entity

import java.util.ArrayList

/**
 * ===============================
 * 描  述：易宝转售接口
 * ===============================
 */
data class YiBaoResaleListEntity (
    var totalPage: Int? = null,      //总页数
    var data: ArrayList<ItemYiBaoResaleInfo>? = null
        ) {

}
