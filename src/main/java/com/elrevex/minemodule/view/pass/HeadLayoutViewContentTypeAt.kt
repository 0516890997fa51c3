package com.elrevex.minemodule.view.pass

/**
 * Maps a list position to the content type of the item at that position.
 */
class HeadLayoutViewContentTypeAt(
    val contentType: (Any?) -> Any?,
    val items: List<*>
) : (Int) -> Any? {

    /**
     * positionIndex must lie within items, or List.get throws IndexOutOfBoundsException.
     */
    override fun invoke(positionIndex: Int): Any? {
        return contentType.invoke(items[positionIndex])
    }

}
