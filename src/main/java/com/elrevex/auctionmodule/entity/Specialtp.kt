/*
 * Holds a name, id and type string; every field defaults to empty, so the class can be built with
 * no arguments.
 */
package com.elrevex.auctionmodule.entity

data class Specialtp(var name: String = "", var id: String = "", var type: String = "")
