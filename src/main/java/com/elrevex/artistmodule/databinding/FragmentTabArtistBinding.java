/*
 * Binds the artist_fragment_tab_artist layout: a LinearLayout root containing a tab container, a
 * MagicIndicator, a search ImageView and a ViewPager2. bind resolves four children in a fixed
 * order and reuses the root for clRoot, so clRoot and rootView are the same view. The inflate
 * overloads build the tree and delegate to bind, and construction succeeds only when all four
 * lookups do.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_fragment_tab_artist. */
public final class FragmentTabArtistBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final android.widget.LinearLayout clRoot;

  @NonNull
  public final android.widget.LinearLayout plClTab;

  /**
   * MagicIndicator from its own library. The unchecked generic assignment in bind throws
   * ClassCastException if tti_tab_artist is a different view type.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator ttiTabArtist;

  @NonNull
  public final android.widget.ImageView ivFatsSearch;

  /**
   * Must be a descendant of the root, since findChildViewById searches only below it.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpArtistContainer;

  private FragmentTabArtistBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout clRoot, @NonNull android.widget.LinearLayout plClTab, @NonNull net.lucode.hackware.magicindicator.MagicIndicator ttiTabArtist, @NonNull android.widget.ImageView ivFatsSearch, @NonNull androidx.viewpager2.widget.ViewPager2 vpArtistContainer) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.plClTab = plClTab;
    this.ttiTabArtist = ttiTabArtist;
    this.ivFatsSearch = ivFatsSearch;
    this.vpArtistContainer = vpArtistContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller places getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false and adds the view afterwards, so bind searches the freshly inflated tree
    // rather than the parent.
    View root = inflater.inflate(R.layout.artist_fragment_tab_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabArtistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported. pl_cl_tab is checked first, so when it and
      // vp_artist_container are both missing, the message names pl_cl_tab.
      id = R.id.pl_cl_tab;
      android.widget.LinearLayout plClTab = ViewBindings.findChildViewById(rootView, id);
      if (plClTab == null) {
        break missingId;
      }
      id = R.id.tti_tab_artist;
      net.lucode.hackware.magicindicator.MagicIndicator ttiTabArtist = ViewBindings.findChildViewById(rootView, id);
      if (ttiTabArtist == null) {
        break missingId;
      }
      id = R.id.iv_fats_search;
      android.widget.ImageView ivFatsSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivFatsSearch == null) {
        break missingId;
      }
      id = R.id.vp_artist_container;
      androidx.viewpager2.widget.ViewPager2 vpArtistContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpArtistContainer == null) {
        break missingId;
      }
      return new FragmentTabArtistBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) rootView, plClTab, ttiTabArtist, ivFatsSearch, vpArtistContainer);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
