/*
 * Pairs a nullable Data with a nullable type string; neither has a default, so both must be
 * passed.
 */
package com.elrevex.auctionmodule.entity

data class TopInfo(var data: Data?, var type: String?)
