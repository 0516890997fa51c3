/*
 * Pairs a Boolean flag with a Msg value; neither can be reassigned.
 */
package com.elrevex.artistmodule.entity

import com.elrevex.oldprojectmodule.entity.Msg

data class DoMaterialEntity(
        val flag: Boolean,
        val msg: Msg
)
