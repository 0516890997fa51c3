/*
 * One progress snapshot per read: bytes so far, total length and a completion flag.
 */
package com.elrevex.amber.entity

data class UpGradeProgressEntity(
    var currentBytes: Long = 0L,
    var contentLength: Long = 0L,
    var done: Boolean = false
)
