/*
 * Binds the pass_item_view_for_all_pass_list layout to typed final fields: a card with a cover
 * image, name, intro, status and tip labels, and a more button. The inflate overloads create the
 * view and pass it to bind. bind casts the root, looks up thirteen child ids in order and throws a
 * NullPointerException naming the first one missing. The root is exposed twice, through getRoot
 * and through the container field, and both return the same object.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.valmelio.resourcelib.widget.RoundRectImageView;

public final class PassItemViewForAllPassListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is not looked up by id, so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentTitleLayout;

  @NonNull
  public final ImageView itemBtnMore;

  @NonNull
  public final ConstraintLayout itemCardLayout;

  /**
   * If the view with id iv_cover is some other class, the assignment in bind throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RoundRectImageView ivCover;

  @NonNull
  public final ImageView ivTogether;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoSale;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Takes the root twice, as rootView and as container, and stores both without checks; only bind
   * calls it.
   */
  private PassItemViewForAllPassListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout contentTitleLayout,
      @NonNull ImageView itemBtnMore, @NonNull ConstraintLayout itemCardLayout,
      @NonNull RoundRectImageView ivCover, @NonNull ImageView ivTogether, @NonNull TextView tvIntro,
      @NonNull TextView tvName, @NonNull TextView tvNoSale, @NonNull TextView tvStatus,
      @NonNull TextView tvTip, @NonNull TextView tvTop, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.container = container;
    this.contentTitleLayout = contentTitleLayout;
    this.itemBtnMore = itemBtnMore;
    this.itemCardLayout = itemCardLayout;
    this.ivCover = ivCover;
    this.ivTogether = ivTogether;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvNoSale = tvNoSale;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.tvTop = tvTop;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassItemViewForAllPassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassItemViewForAllPassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pass_item_view_for_all_pass_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassItemViewForAllPassListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id left in "id".
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here the lookup order decides which id is reported: with tv_name and view_2 both
      // missing, the exception names tv_name.
      id = R.id.content_title_layout;
      ConstraintLayout contentTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleLayout == null) {
        break missingId;
      }

      id = R.id.item_btn_more;
      ImageView itemBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnMore == null) {
        break missingId;
      }

      id = R.id.item_card_layout;
      ConstraintLayout itemCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCardLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundRectImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_together;
      ImageView ivTogether = ViewBindings.findChildViewById(rootView, id);
      if (ivTogether == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_sale;
      TextView tvNoSale = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSale == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object that container
      // already holds.
      return new PassItemViewForAllPassListBinding((ConstraintLayout) rootView, container,
          contentTitleLayout, itemBtnMore, itemCardLayout, ivCover, ivTogether, tvIntro, tvName,
          tvNoSale, tvStatus, tvTip, tvTop, view1, view2);
    }
    // id keeps the value from the failed lookup, so it is always one of the thirteen child ids and
    // never the root, because the root is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
