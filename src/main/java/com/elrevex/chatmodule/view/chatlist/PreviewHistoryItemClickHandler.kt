/*
 * Forwards each clicked item position to the fragment's previewHistoryItemClickListener.
 */
package com.elrevex.chatmodule.view.chatlist

class PreviewHistoryItemClickHandler(private val fragment: ChatListReversionFragment) :
    Function1<Int, Unit> {
    override fun invoke(position: Int) {
        fragment.previewHistoryItemClickListener(position)
    }
}
