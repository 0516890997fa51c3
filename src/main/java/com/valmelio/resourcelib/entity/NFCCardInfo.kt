package com.valmelio.resourcelib.entity

/**
 * What a card held to the phone carries: the URI of its NDEF message (empty when it has none) and,
 * for a MIFARE Classic card, the hex content of each sector that could be opened.
 */
data class NFCCardInfo(
    val uriContent: String = "",
    val matchedSectionContentList: List<String> = emptyList()
)
