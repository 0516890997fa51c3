/*
 * Pairs an optional string type with a nullable value of any type.
 */
package com.elrevex.resourcelib.entity

data class CommonEvent(var type :String?=null,var  value :Any?=null)
