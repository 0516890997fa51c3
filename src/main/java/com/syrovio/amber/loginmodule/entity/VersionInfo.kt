/*
 * Mutable version record with non-null defaults of false, empty strings and 0, so an instance left
 * unfilled holds no nulls.
 */
package com.syrovio.amber.loginmodule.entity

data class VersionInfo (var buildHaveNewVersion:Boolean=false,
                        var descstr:String="",
                        var download_url:String="",
                        var isforce:Int =0,
                        var version:String ="")
