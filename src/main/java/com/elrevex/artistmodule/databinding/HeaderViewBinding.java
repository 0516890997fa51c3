/*
 * Holds typed references to the views of the artist_creator_header_view layout. The inflate
 * methods build the view tree and pass it to bind. bind looks up each required child by id, wraps
 * the five included sub-layouts in their own binding classes, and then calls the private
 * constructor. Lookups run in a fixed order, and the first view not found stops the process with a
 * NullPointerException naming its id.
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

/** Binding for R.layout.artist_creator_header_view. */
public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final HeadViewPersonInfoBinding infoImg;

  /**
   * Wrapped by PassItemBinding, so the info_top view must be a LinearLayout holding all
   * twenty-nine children that binding requires.
   */
  @NonNull
  public final PassItemBinding infoTop;

  @NonNull
  public final CreatorSaleProgressBinding saleProgressLayout;

  /**
   * Wrapped by InfoItemBinding, so program_layout must be a LinearLayout containing btn_pass_list
   * and rv_program.
   */
  @NonNull
  public final InfoItemBinding programLayout;

  @NonNull
  public final CreatorSubscribeEntryBinding includeSubscribe;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final android.widget.TextView tvTip;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private HeaderViewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull HeadViewPersonInfoBinding infoImg, @NonNull PassItemBinding infoTop, @NonNull CreatorSaleProgressBinding saleProgressLayout, @NonNull InfoItemBinding programLayout, @NonNull CreatorSubscribeEntryBinding includeSubscribe, @NonNull net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, @NonNull android.widget.TextView tvTip) {
    this.rootView = rootView;
    this.infoImg = infoImg;
    this.infoTop = infoTop;
    this.saleProgressLayout = saleProgressLayout;
    this.programLayout = programLayout;
    this.includeSubscribe = includeSubscribe;
    this.magicIndicator = magicIndicator;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new layout rather than the
    // parent. Passing the parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.artist_creator_header_view, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to look up into id first, so a break leaves id naming
    // the first view not found.
    missingId: {
      id = R.id.info_img;
      View infoImgRoot = ViewBindings.findChildViewById(rootView, id);
      if (infoImgRoot == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a view missing inside an included layout
      // throws from that binding instead. For example, if info_top lacked tv_explain, the message
      // would name tv_explain and the later header ids would go unchecked.
      HeadViewPersonInfoBinding infoImg = HeadViewPersonInfoBinding.bind(infoImgRoot);
      id = R.id.info_top;
      View infoTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (infoTopRoot == null) {
        break missingId;
      }
      PassItemBinding infoTop = PassItemBinding.bind(infoTopRoot);
      id = R.id.sale_progress_layout;
      View saleProgressLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (saleProgressLayoutRoot == null) {
        break missingId;
      }
      CreatorSaleProgressBinding saleProgressLayout = CreatorSaleProgressBinding.bind(saleProgressLayoutRoot);
      id = R.id.program_layout;
      View programLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (programLayoutRoot == null) {
        break missingId;
      }
      InfoItemBinding programLayout = InfoItemBinding.bind(programLayoutRoot);
      id = R.id.include_subscribe;
      View includeSubscribeRoot = ViewBindings.findChildViewById(rootView, id);
      if (includeSubscribeRoot == null) {
        break missingId;
      }
      CreatorSubscribeEntryBinding includeSubscribe = CreatorSubscribeEntryBinding.bind(includeSubscribeRoot);
      id = R.id.magic_indicator;
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }
      id = R.id.tv_tip;
      android.widget.TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }
      return new HeaderViewBinding((android.widget.LinearLayout) rootView, infoImg, infoTop, saleProgressLayout, programLayout, includeSubscribe, magicIndicator, tvTip);
    }
    // getResourceName turns the missing id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
