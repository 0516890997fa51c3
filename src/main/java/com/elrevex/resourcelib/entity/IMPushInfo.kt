/*
 * Wraps one Entity under an entity field, as a nested value with data-class equality.
 */
package com.elrevex.resourcelib.entity

data class IMPushInfo(
    val entity: Entity
)
