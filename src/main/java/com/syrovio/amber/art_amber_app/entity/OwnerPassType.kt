package com.syrovio.amber.art_amber_app.entity

/**
 * Overriding equals replaces the generated one, so sort and cardCount are ignored when comparing,
 * and contains or indexOf on a list match by rarity alone.
 */
data class OwnerPassType(var rarityType: String? = null, var sort: String? = null, var cardCount: Int? = null) {

    // Two pass types are equal when their rarity type matches
    override fun equals(other: Any?): Boolean {
        if (other !is OwnerPassType) return false

        return other.rarityType == this.rarityType

    }

    override fun hashCode(): Int {
        // A null rarityType hashes to 0 through Kotlin's nullable hashCode.
        return rarityType.hashCode()
    }
}
