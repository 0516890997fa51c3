/*
 * Holds one tag as three string fields, id, type and name, each with a default value.
 */
package com.valmelio.creator.entity

data class PersonalTagInfo(var id: String = "", var type: String = "", var name: String = "")
