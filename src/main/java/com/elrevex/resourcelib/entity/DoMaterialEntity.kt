package com.elrevex.resourcelib.entity

/**
 * Both fields are required and non-null.
 */
data class DoMaterialEntity(val flag: Boolean, val msg: Msg)
