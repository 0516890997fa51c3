/*
 * Wraps one required Page<T> value, which has no default.
 */
package com.elrevex.artistmodule.entity

data class DataEntity<T>(
        var page:Page<T>
)
