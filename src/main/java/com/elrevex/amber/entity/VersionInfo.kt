/*
 * Version-check fields: an update flag, a description, a download URL, an int isforce and a
 * version.
 */
package com.elrevex.amber.entity

data class VersionInfo(
    var buildHaveNewVersion: Boolean = false,
    var descstr: String = "",
    var download_url: String = "",
    var isforce: Int = 0,
    var version: String = "",
)
