/*
 * Binds a two-view community item, a circular image and a name label, to its ConstraintLayout
 * root. inflate builds the hierarchy and bind resolves both children, throwing with the missing
 * id's name if either is absent.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppItemViewHomeTabCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView itemImg;

  @NonNull
  public final TextView tvItemName;

  private AppItemViewHomeTabCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemImg, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemViewHomeTabCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemViewHomeTabCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the item's own root. It is added to parent only on
    // request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.app_item_view_home_tab_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemViewHomeTabCommunityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // item_img is checked before tv_item_name. id records whichever lookup is current, so a break
    // leaves it pointing at the absent view.
    missingId: {
      id = R.id.item_img;
      CircleImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new AppItemViewHomeTabCommunityBinding((ConstraintLayout) rootView, itemImg,
          tvItemName);
    }
    // For example, if item_img is missing, tv_item_name is never searched for, and the message
    // names item_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
