package com.elrevex.creator.entity

data class CopyrightDicEntity(
    val source_id: String?,
    val source_name: String?,
    val creative_nature: String?,
    val work_type: String?,
    val author_name: String?,
    val author_id_card: String?,
    val rights_belong: String?,
    val rights_range: String?,
    val rights_obtain: String?
)
