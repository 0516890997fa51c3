/*
 * Pairs two read-only nullable identifiers, each defaulting to null.
 */
package com.syrovio.amber.art_amber_app.entity

data class ClipboardContentPassInfo(
        val specialId:String?=null,     // 专题Id(唯一Id)
        val cardNo:String?=null         // 编号
)
