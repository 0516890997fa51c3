/*
 * Holds the TikTok client key as a top-level compile-time string constant.
 */
package com.valmelio.resourcelib

const val TikTokClientKey = "YOUR_TIKTOK_CLIENT_KEY"
