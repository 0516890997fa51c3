/*
 * Holds one page of ItemCreatorAction entries plus paging counts. The counts default to 0 and data
 * defaults to null.
 */
package com.elrevex.oldprojectmodule.entity

import java.util.ArrayList

data class CreatorActionEntity(
        var totalCount : Int = 0,
        var totalPage: Int = 0,
        var pageSize: Int = 0,
        var data: ArrayList<ItemCreatorAction>? = null
)
