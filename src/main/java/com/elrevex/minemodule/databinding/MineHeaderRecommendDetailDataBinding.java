/*
 * Holds typed references to the root LinearLayout and fourteen child views of the
 * mine_header_recommend_detail_data layout: two LinearLayouts, two ImageViews and ten TextViews.
 * Both inflate overloads delegate to bind, and bind may also be called on a view inflated
 * elsewhere. bind looks the views up one by one, stops at the first absent id and throws, so no
 * instance ever holds a partial set of views. The fields are final and assigned once in the
 * private constructor, so a binding always refers to the view tree it was built from.
 */
package com.elrevex.minemodule.databinding;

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
import com.elrevex.minemodule.R;

public final class MineHeaderRecommendDetailDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout specialLayout;

  @NonNull
  public final ImageView specialImage;

  @NonNull
  public final TextView specialName;

  @NonNull
  public final TextView sellStatusView;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final TextView unitPriceText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView unitPriceSubText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView successTimesText;

  @NonNull
  public final TextView shareVisitText;

  private MineHeaderRecommendDetailDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout specialLayout, @NonNull ImageView specialImage, @NonNull TextView specialName, @NonNull TextView sellStatusView, @NonNull LinearLayout userLayout, @NonNull ImageView avatarImage, @NonNull TextView nicknameText, @NonNull TextView profileText, @NonNull TextView unitPriceText, @NonNull TextView percentText, @NonNull TextView unitPriceSubText, @NonNull TextView incomeText, @NonNull TextView successTimesText, @NonNull TextView shareVisitText) {
    this.rootView = rootView;
    this.specialLayout = specialLayout;
    this.specialImage = specialImage;
    this.specialName = specialName;
    this.sellStatusView = sellStatusView;
    this.userLayout = userLayout;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.profileText = profileText;
    this.unitPriceText = unitPriceText;
    this.percentText = percentText;
    this.unitPriceSubText = unitPriceSubText;
    this.incomeText = incomeText;
    this.successTimesText = successTimesText;
    this.shareVisitText = shareVisitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHeaderRecommendDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching. The returned root is detached,
    // and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHeaderRecommendDetailDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_header_recommend_detail_data, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHeaderRecommendDetailDataBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit: any failed lookup breaks out with id still holding
    // the failing id. A layout missing both special_image and nickname_text therefore reports
    // special_image, the earlier of the two in lookup order.
    missingId: {
      id = R.id.special_layout;
      // findChildViewById is generic, so the declared local type sets the cast. If the view with
      // this id in the XML is not a LinearLayout, this assignment throws ClassCastException rather
      // than returning null.
      LinearLayout specialLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialLayout == null) {
        break missingId;
      }
      id = R.id.special_image;
      ImageView specialImage = ViewBindings.findChildViewById(rootView, id);
      if (specialImage == null) {
        break missingId;
      }
      id = R.id.special_name;
      TextView specialName = ViewBindings.findChildViewById(rootView, id);
      if (specialName == null) {
        break missingId;
      }
      id = R.id.sell_status_view;
      TextView sellStatusView = ViewBindings.findChildViewById(rootView, id);
      if (sellStatusView == null) {
        break missingId;
      }
      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }
      id = R.id.profile_text;
      TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }
      id = R.id.unit_price_text;
      TextView unitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceText == null) {
        break missingId;
      }
      id = R.id.percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }
      id = R.id.unit_price_sub_text;
      TextView unitPriceSubText = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceSubText == null) {
        break missingId;
      }
      id = R.id.income_text;
      TextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }
      id = R.id.success_times_text;
      TextView successTimesText = ViewBindings.findChildViewById(rootView, id);
      if (successTimesText == null) {
        break missingId;
      }
      id = R.id.share_visit_text;
      // The lookup searches the subtrees of rootView's children, not rootView itself. If an id
      // occurs more than once, it returns the first match in child order.
      TextView shareVisitText = ViewBindings.findChildViewById(rootView, id);
      if (shareVisitText == null) {
        break missingId;
      }
      // Arguments must follow the constructor's parameter order. Since most are TextViews,
      // swapping two of them still type-checks but binds each field to the other view.
      return new MineHeaderRecommendDetailDataBinding((LinearLayout) rootView, specialLayout, specialImage, specialName, sellStatusView, userLayout, avatarImage, nicknameText, profileText, unitPriceText, percentText, unitPriceSubText, incomeText, successTimesText, shareVisitText);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // shows the id as written in the layout rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
