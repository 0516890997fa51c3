package com.elrevex.oldprojectmodule.entity

//艺术家文创对应的二级主题列表
data class ArtistLeadListEntity(val info: InfoEntity,val page:Page<ListEntity>)
