package com.elrevex.artistmodule.adapter

import android.app.Activity
import com.elrevex.artistmodule.entity.ArtistHomeEntity

/** The rows of the followed tab: the artist rows, each of them followed until it is unfollowed. */
class FollowArtistAdapter(data: MutableList<ArtistHomeEntity>, activity: Activity) : ArtistAdapter(data, activity)
