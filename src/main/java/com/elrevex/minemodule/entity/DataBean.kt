/*
 * Wraps a list of T items in one data field.
 */
package com.elrevex.minemodule.entity

data class DataBean<T>(
    val data: List<T>,
)
