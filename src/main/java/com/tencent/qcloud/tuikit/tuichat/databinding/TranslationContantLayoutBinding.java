/*
 * Binds translation_contant_layout, a RelativeLayout root with two images, a LinearLayout and two
 * text views, exposed as public final fields. inflate creates the views and calls bind. bind
 * resolves the five children by id and either builds the binding through the private constructor
 * or throws NullPointerException naming the first missing id. The binding only holds references,
 * and nothing here sets text, images or visibility.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class TranslationContantLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView translateIv;

  @NonNull
  public final ImageView translateLoadingIv;

  @NonNull
  public final LinearLayout translateResultLl;

  @NonNull
  public final TextView translateSupporterTv;

  @NonNull
  public final TextView translateTv;

  private TranslationContantLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView translateIv, @NonNull ImageView translateLoadingIv,
      @NonNull LinearLayout translateResultLl, @NonNull TextView translateSupporterTv,
      @NonNull TextView translateTv) {
    this.rootView = rootView;
    this.translateIv = translateIv;
    this.translateLoadingIv = translateLoadingIv;
    this.translateResultLl = translateResultLl;
    this.translateSupporterTv = translateSupporterTv;
    this.translateTv = translateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationContantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches and passes no parent, so the root's layout_ attributes
    // yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationContantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here. Attaching is done by hand below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.translation_contant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationContantLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups go translate_iv, translate_loading_iv, translate_result_ll,
      // translate_supporter_tv, translate_tv. The exception names the first missing one in this
      // order.
      id = R.id.translate_iv;
      ImageView translateIv = ViewBindings.findChildViewById(rootView, id);
      if (translateIv == null) {
        break missingId;
      }

      id = R.id.translate_loading_iv;
      ImageView translateLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (translateLoadingIv == null) {
        break missingId;
      }

      id = R.id.translate_result_ll;
      // A view under this id that is not a LinearLayout throws ClassCastException at this
      // assignment rather than breaking.
      LinearLayout translateResultLl = ViewBindings.findChildViewById(rootView, id);
      if (translateResultLl == null) {
        break missingId;
      }

      id = R.id.translate_supporter_tv;
      TextView translateSupporterTv = ViewBindings.findChildViewById(rootView, id);
      if (translateSupporterTv == null) {
        break missingId;
      }

      id = R.id.translate_tv;
      TextView translateTv = ViewBindings.findChildViewById(rootView, id);
      if (translateTv == null) {
        break missingId;
      }

      // Reached only when all five children exist. The root is cast unchecked and throws
      // ClassCastException if it is not a RelativeLayout.
      return new TranslationContantLayoutBinding((RelativeLayout) rootView, translateIv,
          translateLoadingIv, translateResultLl, translateSupporterTv, translateTv);
    }
    // id always holds one of the R.id constants assigned above, so getResourceName resolves a real
    // entry, such as package:id/translate_tv when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
