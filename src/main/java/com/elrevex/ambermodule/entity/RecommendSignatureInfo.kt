/*
 * Wraps a page of Content items with first/last flags, a Pageable and totals. Every field is
 * nullable and defaults to null, so check each before use.
 */
package com.elrevex.ambermodule.entity

data class RecommendSignatureInfo(var content: List<Content>? = null,
                                  var isFirstPage: Boolean? = null,
                                  var isLastPage: Boolean? = null,
                                  var pageable: Pageable? = null,
                                  var totalPages: Int? = null,
                                  var totalRecords: Int? = null)
