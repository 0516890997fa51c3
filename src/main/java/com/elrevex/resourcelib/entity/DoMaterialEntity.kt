/*
 * Pairs an immutable boolean flag with an immutable Msg.
 */
package com.elrevex.resourcelib.entity

import com.elrevex.oldprojectmodule.entity.Msg

data class DoMaterialEntity(val flag: Boolean, val msg: Msg)
