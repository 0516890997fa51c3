/*
 * Holds three mutable Int task fields, each zero unless set.
 */
package com.elrevex.minemodule.entity

data class JFTaskInfo(
    var buyamber_task: Int  = 0,
    var buymysterybox_task: Int = 0,
    var share_task: Int  = 0
)
