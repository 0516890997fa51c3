/*
 * Binds the header_pass_detail layout. inflate creates the view tree and passes its root to bind,
 * which looks up nine child views by id in a fixed order. The binding is built only when every one
 * of them is found. llHeader is a separate child found by id, while getRoot returns the
 * LinearLayout the whole layout was inflated into.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;

/**
 * View binding of header_pass_detail.xml.
 */
public final class HeaderPassDetailBinding implements ViewBinding {
  /**
   * This is the inflated root, which bind casts to LinearLayout. A layout whose top element is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDownloadFinish;

  @NonNull
  public final TextView tvLivePass;

  @NonNull
  public final TextView tvAlbumDescription;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final ImageView ivDownloadFinishCard;

  @NonNull
  public final TextView tvDownloadFinish;

  @NonNull
  public final TextView tvPass;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private HeaderPassDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeader, @NonNull ImageView ivCover, @NonNull ImageView ivDownloadFinish, @NonNull TextView tvLivePass, @NonNull TextView tvAlbumDescription, @NonNull TextView tvDownload, @NonNull ImageView ivDownloadFinishCard, @NonNull TextView tvDownloadFinish, @NonNull TextView tvPass) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.ivCover = ivCover;
    this.ivDownloadFinish = ivDownloadFinish;
    this.tvLivePass = tvLivePass;
    this.tvAlbumDescription = tvAlbumDescription;
    this.tvDownload = tvDownload;
    this.ivDownloadFinishCard = ivDownloadFinishCard;
    this.tvDownloadFinish = tvDownloadFinish;
    this.tvPass = tvPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static HeaderPassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPassDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attachToRoot false, so layout params are built from it while the view
    // stays detached. With attachToParent true and a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.header_pass_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPassDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it is the id of the view that was not
    // found, and the exception message reports it.
    int id;
    missingId: {
      id = R.id.ll_header;
      // The generic lookup takes its type from the variable. A view that has this id but is of
      // another class therefore fails here with a ClassCastException, not with the missing-view
      // error.
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.iv_download_finish;
      ImageView ivDownloadFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFinish == null) {
        break missingId;
      }
      id = R.id.tv_live_pass;
      TextView tvLivePass = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePass == null) {
        break missingId;
      }
      id = R.id.tv_album_description;
      TextView tvAlbumDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDescription == null) {
        break missingId;
      }
      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }
      id = R.id.iv_download_finish_card;
      ImageView ivDownloadFinishCard = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFinishCard == null) {
        break missingId;
      }
      id = R.id.tv_download_finish;
      TextView tvDownloadFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFinish == null) {
        break missingId;
      }
      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }
      return new HeaderPassDetailBinding((LinearLayout) rootView, llHeader, ivCover, ivDownloadFinish, tvLivePass, tvAlbumDescription, tvDownload, ivDownloadFinishCard, tvDownloadFinish, tvPass);
    }
    // getResourceName gives the full qualified resource name. For example, a missing tv_pass is
    // reported by its id name rather than by the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
