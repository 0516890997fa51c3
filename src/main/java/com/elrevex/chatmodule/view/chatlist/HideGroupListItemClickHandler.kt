/*
 * Forwards each clicked item position to the fragment's detailSupportItemClickListener.
 */
package com.elrevex.chatmodule.view.chatlist

class HideGroupListItemClickHandler(private val fragment: ChatListReversionFragment) :
    Function1<Int, Unit> {
    override fun invoke(position: Int) {
        fragment.detailSupportItemClickListener(position)
    }
}
