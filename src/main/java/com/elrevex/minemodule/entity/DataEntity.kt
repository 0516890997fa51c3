/*
 * Wraps one Page of T in a mutable page property.
 */
package com.elrevex.minemodule.entity

data class DataEntity<T>(
    var page: Page<T>
)
