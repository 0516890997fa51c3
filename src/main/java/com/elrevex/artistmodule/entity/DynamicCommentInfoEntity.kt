/*
 * Holds one page of comments: nullable paging counts that default to null, and an item list that
 * starts empty instead of null.
 */
package com.elrevex.artistmodule.entity

import java.util.ArrayList

data class DynamicCommentInfoEntity(var totalPage: Int? = null,
                                    var pageSize: Int? = null,
                                    var totalCount: Int? = null,
                                    var pageNum: Int? = null,
                                    var all: Int? = null,
                                    var data: ArrayList<ItemDynamicCommentInfo> = ArrayList()) {

}
