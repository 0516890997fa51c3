/*
 * Wraps a single non-null Page of T items, with no default value.
 */
package com.elrevex.oldprojectmodule.entity

data class DataEntity<T> (
   var page :Page<T>
)
