/*
 * Handles taps inside a followed-artists row, using the row's ArtistHomeEntity. A follow-button
 * tap stores the artist and row index on the fragment, then calls followArtist or unfollowArtist
 * depending on isFollow. The fragment's result observers later use those stored values. The arrow
 * and the community area open the artist's community page in WebActivity. The background image
 * opens ArtistDetailRevisionActivity with the artist id.
 */
package com.elrevex.artistmodule.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistHomeEntity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.message.navigateTo
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class FollowTabClickListener(
    private val fragment: TabArtistItemFragment
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Unchecked cast: a row of any other type would throw ClassCastException.
        val model = adapter.getItem(position) as ArtistHomeEntity
        when (view.id) {
            R.id.tv_follow -> {
                // Stored before the request so the fragment's result observers know which entity
                // to flip and which row to redraw.
                fragment.selectedArtist = model
                fragment.position = position
                // The selection is stored even when nobody is logged in; in that case no request
                // is sent.
                val userInfo = UserUtils.getLoginInfo() ?: return
                if (!model.isFollow) {
                    fragment.viewModel.followArtist(userInfo.id,userInfo.tokens.access_token,model.id)
                } else {
                    fragment.viewModel.unfollowArtist(userInfo.id,userInfo.tokens.access_token,model.id)
                }
            }
            R.id.tv_arrow->{
                val bundle = Bundle()
                // When articleList is null, the concatenated URL ends with the text null.
                bundle.putString("webUrl",Constants.getWebBaseUrl()+"#/community?artist_id="+model.articleList?.artist_id)
                navigateTo("/app/WebActivity",bundle)
            }
            R.id.iv_background->{
                fragment.startActivity(
                    Intent(fragment.requireActivity(), ArtistDetailRevisionActivity::class.java)
                        .putExtra("id", model.id)
                )
            }
            R.id.container_community->{
                val bundle = Bundle()
                bundle.putString("webUrl",Constants.getWebBaseUrl()+"#/community?artist_id="+model.articleList?.artist_id)
                navigateTo("/app/WebActivity",bundle)
            }
        }
    }
}
