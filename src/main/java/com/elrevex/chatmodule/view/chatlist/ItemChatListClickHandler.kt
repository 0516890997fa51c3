/*
 * Forwards each clicked chat list item position to the fragment's onItemChatListClickListener.
 */
package com.elrevex.chatmodule.view.chatlist

class ItemChatListClickHandler(private val fragment: ChatListReversionFragment) :
    Function1<Int, Unit> {
    override fun invoke(position: Int) {
        fragment.onItemChatListClickListener(position)
    }
}
