/*
 * Wraps a list of items of any type T in one data field.
 */
package com.elrevex.ambermodule.entity

data class DataBean<T>(
    var data: List<T>
)
