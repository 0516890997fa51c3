/*
 * Gives typed access to eleven views of R.layout.fragment_film_coupon under a ScrollView root.
 * Both inflate overloads inflate without attaching, add the root to the parent only on request,
 * and pass it to bind. bind looks up each view in a fixed order and calls the private constructor
 * only once every view is found, so each instance holds all eleven. At the first missing view it
 * stops and throws NullPointerException carrying that view's resource name.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;

/**
 * View binding of fragment_film_coupon.xml.
 */
public final class FragmentFilmCouponBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layoutSaleData;

  @NonNull
  public final TextView tvArtistIncome;

  @NonNull
  public final TextView tvSellQuantity;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvStartPrice;

  @NonNull
  public final TextView tvViewingCount;

  @NonNull
  public final TextView tvSellStartTime;

  private FragmentFilmCouponBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layoutSetting, @NonNull EditText etQuantity, @NonNull EditText etPrice, @NonNull Button btnSubmit, @NonNull LinearLayout layoutSaleData, @NonNull TextView tvArtistIncome, @NonNull TextView tvSellQuantity, @NonNull TextView tvCurrentPrice, @NonNull TextView tvStartPrice, @NonNull TextView tvViewingCount, @NonNull TextView tvSellStartTime) {
    this.rootView = rootView;
    this.layoutSetting = layoutSetting;
    this.etQuantity = etQuantity;
    this.etPrice = etPrice;
    this.btnSubmit = btnSubmit;
    this.layoutSaleData = layoutSaleData;
    this.tvArtistIncome = tvArtistIncome;
    this.tvSellQuantity = tvSellQuantity;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvStartPrice = tvStartPrice;
    this.tvViewingCount = tvViewingCount;
    this.tvSellStartTime = tvSellStartTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilmCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilmCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here; when parent is non-null it only lends layout
    // params. Attaching happens below through addView, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_film_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilmCouponBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after any break it names exactly the view that was
    // missing.
    int id;
    // Any lookup that finds nothing breaks out of this block. That skips the constructor call and
    // falls through to the throw below.
    missingId: {
      id = R.id.layout_setting;
      // findChildViewById searches rootView's children and their descendants, never rootView
      // itself, and returns null if rootView is not a ViewGroup. The result is cast to
      // LinearLayout at this assignment, so a view of another type throws ClassCastException
      // instead of the missing-id error.
      LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }
      id = R.id.et_quantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }
      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.layout_sale_data;
      LinearLayout layoutSaleData = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaleData == null) {
        break missingId;
      }
      id = R.id.tv_artist_income;
      TextView tvArtistIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistIncome == null) {
        break missingId;
      }
      id = R.id.tv_sell_quantity;
      TextView tvSellQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSellQuantity == null) {
        break missingId;
      }
      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }
      id = R.id.tv_start_price;
      TextView tvStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrice == null) {
        break missingId;
      }
      id = R.id.tv_viewing_count;
      TextView tvViewingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewingCount == null) {
        break missingId;
      }
      id = R.id.tv_sell_start_time;
      TextView tvSellStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSellStartTime == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeeded. A root that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentFilmCouponBinding((ScrollView) rootView, layoutSetting, etQuantity, etPrice, btnSubmit, layoutSaleData, tvArtistIncome, tvSellQuantity, tvCurrentPrice, tvStartPrice, tvViewingCount, tvSellStartTime);
    }
    // Example: if et_price is absent, the first two lookups pass and id holds R.id.et_price.
    // getResourceName then returns a name of the form package:id/et_price for the message. This
    // String shares its name with the block label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
