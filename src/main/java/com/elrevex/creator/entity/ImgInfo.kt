package com.elrevex.creator.entity

//{"img":"","pass":0}
data class ImgInfo(
    val img: String?,
    val pass: Int?    //-1 0 1
)
