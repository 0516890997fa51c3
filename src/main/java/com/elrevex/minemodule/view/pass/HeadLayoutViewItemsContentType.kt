package com.elrevex.minemodule.view.pass

/**
 * Content type used for the head layout list items: every item has none.
 */
object HeadLayoutViewItemsContentType : (Any?) -> Nothing? {
    /**
     * Ignores the item and returns null, so every item shares one content type.
     */
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
