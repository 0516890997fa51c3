/*
 * Maps the app_activity_storing_detail layout to a binding object with one public field per
 * required view, eighteen in all plus a private root. inflate creates the tree from
 * R.layout.app_activity_storing_detail and passes its root to bind, which can also be called on an
 * existing tree from that layout. bind resolves each id in alphabetical order of the id names.
 * Only after the last lookup succeeds does it run the private constructor, so every field of a
 * returned binding is non-null. The first missing id aborts the whole bind with a
 * NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;
import com.valmelio.resourcelib.widget.RoundRectImageView;

public final class AppActivityStoringDetailBinding implements ViewBinding {
  /**
   * Layout's top-level view, which bind casts to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumCdImg;

  /**
   * Declared as a plain View, so any view class under album_info_bg satisfies the lookup.
   */
  @NonNull
  public final View albumInfoBg;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout chainSupportLayout;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ConstraintLayout fcCountLayout;

  @NonNull
  public final ConstraintLayout fcDateLayout;

  @NonNull
  public final ImageView imgBg;

  /**
   * RoundRectImageView comes from the com.valmelio.resourcelib.widget package. The view under
   * title_album_img must be that class or a subclass, or the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundRectImageView titleAlbumImg;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvArtistName;

  /**
   * Each of these text fields is bound from the id of matching snake_case spelling; for example,
   * tvChainSupportValue comes from R.id.tv_chain_support_value.
   */
  @NonNull
  public final TextView tvChainSupport;

  @NonNull
  public final TextView tvChainSupportValue;

  @NonNull
  public final TextView tvFcCount;

  @NonNull
  public final TextView tvFcCountValue;

  @NonNull
  public final TextView tvFcDate;

  @NonNull
  public final TextView tvFcDateValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build a binding, and it passes views only after all
   * eighteen lookups returned non-null.
   */
  private AppActivityStoringDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumCdImg, @NonNull View albumInfoBg, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout chainSupportLayout, @NonNull ConstraintLayout constraintTitle,
      @NonNull ConstraintLayout fcCountLayout, @NonNull ConstraintLayout fcDateLayout,
      @NonNull ImageView imgBg, @NonNull RoundRectImageView titleAlbumImg,
      @NonNull TextView tvAlbumName, @NonNull TextView tvArtistName,
      @NonNull TextView tvChainSupport, @NonNull TextView tvChainSupportValue,
      @NonNull TextView tvFcCount, @NonNull TextView tvFcCountValue, @NonNull TextView tvFcDate,
      @NonNull TextView tvFcDateValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.albumCdImg = albumCdImg;
    this.albumInfoBg = albumInfoBg;
    this.btnBack = btnBack;
    this.chainSupportLayout = chainSupportLayout;
    this.constraintTitle = constraintTitle;
    this.fcCountLayout = fcCountLayout;
    this.fcDateLayout = fcDateLayout;
    this.imgBg = imgBg;
    this.titleAlbumImg = titleAlbumImg;
    this.tvAlbumName = tvAlbumName;
    this.tvArtistName = tvArtistName;
    this.tvChainSupport = tvChainSupport;
    this.tvChainSupportValue = tvChainSupportValue;
    this.tvFcCount = tvFcCount;
    this.tvFcCountValue = tvFcCountValue;
    this.tvFcDate = tvFcDate;
    this.tvFcDateValue = tvFcDateValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityStoringDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller must attach the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityStoringDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_storing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityStoringDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left either by the return at its end or by a break. After a break, id still
    // holds the failed id for the message below.
    missingId: {
      // The first lookup in the alphabetical sequence; the order decides which id is reported when
      // several are missing. For example, if both img_bg and tv_title are absent, the lookups stop
      // at img_bg and tv_title is never checked.
      id = R.id.album_cd_img;
      ImageView albumCdImg = ViewBindings.findChildViewById(rootView, id);
      if (albumCdImg == null) {
        break missingId;
      }

      id = R.id.album_info_bg;
      View albumInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (albumInfoBg == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // These three lookups and the one for constraint_title expect ConstraintLayout views; a view
      // of another class under any of those ids throws ClassCastException at the assignment.
      id = R.id.chain_support_layout;
      ConstraintLayout chainSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (chainSupportLayout == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.fc_count_layout;
      ConstraintLayout fcCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fcCountLayout == null) {
        break missingId;
      }

      id = R.id.fc_date_layout;
      ConstraintLayout fcDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (fcDateLayout == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.title_album_img;
      RoundRectImageView titleAlbumImg = ViewBindings.findChildViewById(rootView, id);
      if (titleAlbumImg == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_artist_name;
      TextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistName == null) {
        break missingId;
      }

      id = R.id.tv_chain_support;
      TextView tvChainSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvChainSupport == null) {
        break missingId;
      }

      id = R.id.tv_chain_support_value;
      TextView tvChainSupportValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChainSupportValue == null) {
        break missingId;
      }

      id = R.id.tv_fc_count;
      TextView tvFcCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFcCount == null) {
        break missingId;
      }

      id = R.id.tv_fc_count_value;
      TextView tvFcCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFcCountValue == null) {
        break missingId;
      }

      id = R.id.tv_fc_date;
      TextView tvFcDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFcDate == null) {
        break missingId;
      }

      id = R.id.tv_fc_date_value;
      TextView tvFcDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFcDateValue == null) {
        break missingId;
      }

      // The last lookup; passing it means every required view was found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several are the same TextView
      // type, so a swap here would still compile but wire the wrong views to the fields.
      return new AppActivityStoringDetailBinding((ConstraintLayout) rootView, albumCdImg,
          albumInfoBg, btnBack, chainSupportLayout, constraintTitle, fcCountLayout, fcDateLayout,
          imgBg, titleAlbumImg, tvAlbumName, tvArtistName, tvChainSupport, tvChainSupportValue,
          tvFcCount, tvFcCountValue, tvFcDate, tvFcDateValue, tvTitle);
    }
    // getResourceName gives the full name of the failed id, such as one ending in
    // id/tv_fc_date_value, which is easier to trace than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
