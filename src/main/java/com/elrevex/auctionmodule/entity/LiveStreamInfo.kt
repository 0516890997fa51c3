/*
 * Holds two stream address strings, RTMP and HLS, each empty by default.
 */
package com.elrevex.auctionmodule.entity

data class LiveStreamInfo(val RTMP: String = "", val HLS: String = "")
