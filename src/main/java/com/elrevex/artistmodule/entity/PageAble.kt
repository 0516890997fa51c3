/*
 * Mutable page number and size pair; as a plain class it has no value equality.
 */
package com.elrevex.artistmodule.entity

class PageAble constructor(var page: Int, var size: Int)
