/*
 * Empty FoundationApi implementation that Foundation delegates to; it adds no members of its own.
 */
package com.bilibili.lib.foundation

internal class FoundationModule : FoundationApi {
    companion object
}
