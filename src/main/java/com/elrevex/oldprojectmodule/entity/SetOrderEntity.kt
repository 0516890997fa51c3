/*
 * Wraps a BestRequestBean list as one object under the setOrderList field.
 */
package com.elrevex.oldprojectmodule.entity

data class SetOrderEntity(
    val setOrderList: List<BestRequestBean>
)
