/*
 * Pairs a nullable image string with a nullable integer pass value.
 */
package com.elrevex.oldprojectmodule.entity

data class ImgInfo(val img: String?, val pass: Int?)
