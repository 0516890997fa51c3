/*
 * Turns one inflated item layout into a holder with typed, final references to fourteen of its
 * child views, plus the root itself. Both inflate overloads end in bind, and bind is the only
 * place where fields are resolved. bind checks every expected id and throws if any is absent, so a
 * binding that exists holds no null view. The root is stored twice, as rootView and as
 * itemRootNodeLayout, so those two and getRoot all refer to the same ConstraintLayout.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;
import com.valmelio.resourcelib.widget.RoundRectImageView;

public final class AppItemViewForHomeTabPassExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btmArrView;

  @NonNull
  public final View btnMenuMarginView;

  @NonNull
  public final View childrenList;

  @NonNull
  public final View childrenListRoot;

  @NonNull
  public final TextView itemBtnCompound;

  @NonNull
  public final TextView itemBtnPrize;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final ConstraintLayout itemFilterLayout;

  @NonNull
  public final RecyclerView itemFilterList;

  /**
   * Not found among the children: bind assigns the root view itself here, so changing it also
   * changes what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemRootNodeLayout;

  @NonNull
  public final View rootItemBgView;

  @NonNull
  public final ImageView rootItemCdImg;

  @NonNull
  public final RoundRectImageView smallItemPassCard;

  @NonNull
  public final TextView smallTvPassName;

  @NonNull
  public final TextView smallTvPassOwner;

  /**
   * Private, so the only way to get an instance is through bind, after all fourteen lookups and
   * the root cast have succeeded.
   */
  private AppItemViewForHomeTabPassExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btmArrView, @NonNull View btnMenuMarginView,
      @NonNull View childrenList, @NonNull View childrenListRoot, @NonNull TextView itemBtnCompound,
      @NonNull TextView itemBtnPrize, @NonNull ConstraintLayout itemContent,
      @NonNull ConstraintLayout itemFilterLayout, @NonNull RecyclerView itemFilterList,
      @NonNull ConstraintLayout itemRootNodeLayout, @NonNull View rootItemBgView,
      @NonNull ImageView rootItemCdImg, @NonNull RoundRectImageView smallItemPassCard,
      @NonNull TextView smallTvPassName, @NonNull TextView smallTvPassOwner) {
    this.rootView = rootView;
    this.btmArrView = btmArrView;
    this.btnMenuMarginView = btnMenuMarginView;
    this.childrenList = childrenList;
    this.childrenListRoot = childrenListRoot;
    this.itemBtnCompound = itemBtnCompound;
    this.itemBtnPrize = itemBtnPrize;
    this.itemContent = itemContent;
    this.itemFilterLayout = itemFilterLayout;
    this.itemFilterList = itemFilterList;
    this.itemRootNodeLayout = itemRootNodeLayout;
    this.rootItemBgView = rootItemBgView;
    this.rootItemCdImg = rootItemCdImg;
    this.smallItemPassCard = smallItemPassCard;
    this.smallTvPassName = smallTvPassName;
    this.smallTvPassOwner = smallTvPassOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root from a container. The caller
   * or an adapter has to attach the view before it is laid out.
   */
  @NonNull
  public static AppItemViewForHomeTabPassExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemViewForHomeTabPassExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, inflate returns the parent
    // rather than the layout root, and bind would then search the wrong view. Passing the parent
    // still lets the root's layout params be built for that container type.
    View root = inflater.inflate(R.layout.app_item_view_for_home_tab_pass_expand, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemViewForHomeTabPassExpandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that was not found,
    // in this fixed order.
    missingId: {
      id = R.id.btm_arr_view;
      // findChildViewById is generic and the result is cast to the declared type. A view that has
      // the right id but the wrong class throws ClassCastException instead of breaking out.
      ImageView btmArrView = ViewBindings.findChildViewById(rootView, id);
      if (btmArrView == null) {
        break missingId;
      }

      id = R.id.btn_menu_margin_view;
      View btnMenuMarginView = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMarginView == null) {
        break missingId;
      }

      id = R.id.children_list;
      View childrenList = ViewBindings.findChildViewById(rootView, id);
      if (childrenList == null) {
        break missingId;
      }

      id = R.id.children_list_root;
      View childrenListRoot = ViewBindings.findChildViewById(rootView, id);
      if (childrenListRoot == null) {
        break missingId;
      }

      id = R.id.item_btn_compound;
      TextView itemBtnCompound = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnCompound == null) {
        break missingId;
      }

      id = R.id.item_btn_prize;
      TextView itemBtnPrize = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnPrize == null) {
        break missingId;
      }

      id = R.id.item_content;
      ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_filter_layout;
      ConstraintLayout itemFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterLayout == null) {
        break missingId;
      }

      id = R.id.item_filter_list;
      RecyclerView itemFilterList = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterList == null) {
        break missingId;
      }

      // A cast rather than a lookup, because findChildViewById only searches below the root. A
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout itemRootNodeLayout = (ConstraintLayout) rootView;

      id = R.id.root_item_bg_view;
      View rootItemBgView = ViewBindings.findChildViewById(rootView, id);
      if (rootItemBgView == null) {
        break missingId;
      }

      id = R.id.root_item_cd_img;
      ImageView rootItemCdImg = ViewBindings.findChildViewById(rootView, id);
      if (rootItemCdImg == null) {
        break missingId;
      }

      id = R.id.small_item_pass_card;
      RoundRectImageView smallItemPassCard = ViewBindings.findChildViewById(rootView, id);
      if (smallItemPassCard == null) {
        break missingId;
      }

      id = R.id.small_tv_pass_name;
      TextView smallTvPassName = ViewBindings.findChildViewById(rootView, id);
      if (smallTvPassName == null) {
        break missingId;
      }

      id = R.id.small_tv_pass_owner;
      TextView smallTvPassOwner = ViewBindings.findChildViewById(rootView, id);
      if (smallTvPassOwner == null) {
        break missingId;
      }

      return new AppItemViewForHomeTabPassExpandBinding((ConstraintLayout) rootView, btmArrView,
          btnMenuMarginView, childrenList, childrenListRoot, itemBtnCompound, itemBtnPrize,
          itemContent, itemFilterLayout, itemFilterList, itemRootNodeLayout, rootItemBgView,
          rootItemCdImg, smallItemPassCard, smallTvPassName, smallTvPassOwner);
    }
    // Reached only through a break. For example, if btm_arr_view is found but btn_menu_margin_view
    // is not, id still holds R.id.btn_menu_margin_view, and the message names that view by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
