/*
 * Wraps a generic Page value so it sits under a page field.
 */
package com.elrevex.creator.entity

data class DataEntity<T>(
        var page: Page<T>)
