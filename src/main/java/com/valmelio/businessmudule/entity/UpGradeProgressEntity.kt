/*
 * Carries a byte count, a content length and a done flag.
 */
package com.valmelio.businessmudule.entity

data class UpGradeProgressEntity(
    var currentBytes: Long = 0,
    var contentLength: Long = 0,
    var done: Boolean = false
)
