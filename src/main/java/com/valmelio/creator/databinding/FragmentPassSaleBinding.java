/*
 * Gives typed access to thirty-nine views of R.layout.fragment_pass_sale under a ScrollView root:
 * nine LinearLayouts, fourteen TextViews, seven EditTexts, three RadioGroups and six RadioButtons.
 * The inflate overloads inflate without attaching, add the root to a parent only when asked, and
 * hand it to bind. bind looks the views up one at a time in declaration order and builds the
 * instance only after every lookup has found a view, so no field of a returned binding is null.
 * The first lookup that finds nothing ends the search, and bind throws NullPointerException naming
 * that id, leaving the later views unchecked.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;

/**
 * View binding of fragment_pass_sale.xml.
 */
public final class FragmentPassSaleBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the inflated root, not found by id.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields, constructor parameters and bind lookups all run in the same order. Changing the set of
   * views means editing all three at the same position.
   */
  @NonNull
  public final LinearLayout constraintPassSaleIng;

  @NonNull
  public final TextView tvSaleStartTime;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final LinearLayout constraintPassSalePrice;

  @NonNull
  public final EditText etSalePrice;

  @NonNull
  public final LinearLayout constraintPassSalePriceHasSet;

  @NonNull
  public final TextView tvNextPrice;

  @NonNull
  public final LinearLayout constraintCurrentSalePrice;

  @NonNull
  public final TextView btnPriceTip;

  @NonNull
  public final EditText etCurrentSalePrice;

  @NonNull
  public final RadioGroup saleModeGroup;

  /**
   * Field names match the ids in camelCase, so R.id.radio_1 becomes radio1 and R.id.rb_up_num6
   * becomes rbUpNum6. Renaming an id in the layout renames the field callers use.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final LinearLayout constraintCurrentSaleSum;

  @NonNull
  public final EditText etSellLimit;

  @NonNull
  public final LinearLayout constraintCurrentSaleTime;

  @NonNull
  public final EditText etHour;

  @NonNull
  public final EditText etMinute;

  @NonNull
  public final LinearLayout constraintCurrentSalePriceHasSet;

  @NonNull
  public final TextView tvInitPrice;

  @NonNull
  public final TextView tvSaleType;

  @NonNull
  public final TextView tvSaleDurationLabel;

  @NonNull
  public final TextView tvSaleLimitValue;

  @NonNull
  public final TextView tvSelledQuantity;

  @NonNull
  public final TextView tvUserLimit;

  @NonNull
  public final LinearLayout constraintCurrentSaleHigh;

  @NonNull
  public final TextView btnHighSet;

  @NonNull
  public final LinearLayout constraintHighSet;

  @NonNull
  public final TextView btnHighestTip;

  @NonNull
  public final RadioGroup priceTypeGroup;

  @NonNull
  public final RadioButton rbPriceType0;

  @NonNull
  public final RadioButton rbPriceType1;

  @NonNull
  public final RadioGroup upNumModeGroup;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton rbUpNum6;

  /**
   * etUpNum, like every field here, is final and set once at bind time. Views added or replaced in
   * the layout later are not reflected in the binding.
   */
  @NonNull
  public final EditText etUpNum;

  @NonNull
  public final TextView btnRecommendTip;

  @NonNull
  public final EditText etRecommendPercent;

  @NonNull
  public final TextView btnSaleTc;

  /**
   * Only bind calls this, with every argument already checked non-null. Several parameters share a
   * type, so swapping two of the same type, such as etHour and etMinute, still compiles but binds
   * each field to the other view.
   */
  private FragmentPassSaleBinding(@NonNull ScrollView rootView, @NonNull LinearLayout constraintPassSaleIng, @NonNull TextView tvSaleStartTime, @NonNull TextView tvClose, @NonNull LinearLayout constraintPassSalePrice, @NonNull EditText etSalePrice, @NonNull LinearLayout constraintPassSalePriceHasSet, @NonNull TextView tvNextPrice, @NonNull LinearLayout constraintCurrentSalePrice, @NonNull TextView btnPriceTip, @NonNull EditText etCurrentSalePrice, @NonNull RadioGroup saleModeGroup, @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull LinearLayout constraintCurrentSaleSum, @NonNull EditText etSellLimit, @NonNull LinearLayout constraintCurrentSaleTime, @NonNull EditText etHour, @NonNull EditText etMinute, @NonNull LinearLayout constraintCurrentSalePriceHasSet, @NonNull TextView tvInitPrice, @NonNull TextView tvSaleType, @NonNull TextView tvSaleDurationLabel, @NonNull TextView tvSaleLimitValue, @NonNull TextView tvSelledQuantity, @NonNull TextView tvUserLimit, @NonNull LinearLayout constraintCurrentSaleHigh, @NonNull TextView btnHighSet, @NonNull LinearLayout constraintHighSet, @NonNull TextView btnHighestTip, @NonNull RadioGroup priceTypeGroup, @NonNull RadioButton rbPriceType0, @NonNull RadioButton rbPriceType1, @NonNull RadioGroup upNumModeGroup, @NonNull RadioButton radio5, @NonNull RadioButton rbUpNum6, @NonNull EditText etUpNum, @NonNull TextView btnRecommendTip, @NonNull EditText etRecommendPercent, @NonNull TextView btnSaleTc) {
    this.rootView = rootView;
    this.constraintPassSaleIng = constraintPassSaleIng;
    this.tvSaleStartTime = tvSaleStartTime;
    this.tvClose = tvClose;
    this.constraintPassSalePrice = constraintPassSalePrice;
    this.etSalePrice = etSalePrice;
    this.constraintPassSalePriceHasSet = constraintPassSalePriceHasSet;
    this.tvNextPrice = tvNextPrice;
    this.constraintCurrentSalePrice = constraintCurrentSalePrice;
    this.btnPriceTip = btnPriceTip;
    this.etCurrentSalePrice = etCurrentSalePrice;
    this.saleModeGroup = saleModeGroup;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.constraintCurrentSaleSum = constraintCurrentSaleSum;
    this.etSellLimit = etSellLimit;
    this.constraintCurrentSaleTime = constraintCurrentSaleTime;
    this.etHour = etHour;
    this.etMinute = etMinute;
    this.constraintCurrentSalePriceHasSet = constraintCurrentSalePriceHasSet;
    this.tvInitPrice = tvInitPrice;
    this.tvSaleType = tvSaleType;
    this.tvSaleDurationLabel = tvSaleDurationLabel;
    this.tvSaleLimitValue = tvSaleLimitValue;
    this.tvSelledQuantity = tvSelledQuantity;
    this.tvUserLimit = tvUserLimit;
    this.constraintCurrentSaleHigh = constraintCurrentSaleHigh;
    this.btnHighSet = btnHighSet;
    this.constraintHighSet = constraintHighSet;
    this.btnHighestTip = btnHighestTip;
    this.priceTypeGroup = priceTypeGroup;
    this.rbPriceType0 = rbPriceType0;
    this.rbPriceType1 = rbPriceType1;
    this.upNumModeGroup = upNumModeGroup;
    this.radio5 = radio5;
    this.rbUpNum6 = rbUpNum6;
    this.etUpNum = etUpNum;
    this.btnRecommendTip = btnRecommendTip;
    this.etRecommendPercent = etRecommendPercent;
    this.btnSaleTc = btnSaleTc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView given to the constructor, the same object bind received.
    return rootView;
  }

  @NonNull
  public static FragmentPassSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater. A true attachToParent with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_pass_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassSaleBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. After a break it names the view that was
    // missing, and nothing after that view has been tried.
    int id;
    // Each failed lookup leaves this block by break, skipping the constructor call; the only way
    // out without a break is the return at the end.
    missingId: {
      id = R.id.constraint_pass_sale_ing;
      // findChildViewById searches only the children of rootView and their descendants, never
      // rootView itself, and returns null when rootView is not a ViewGroup. A non-ViewGroup root
      // is therefore reported as missing constraint_pass_sale_ing.
      LinearLayout constraintPassSaleIng = ViewBindings.findChildViewById(rootView, id);
      if (constraintPassSaleIng == null) {
        break missingId;
      }
      id = R.id.tv_sale_start_time;
      TextView tvSaleStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleStartTime == null) {
        break missingId;
      }
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }
      id = R.id.constraint_pass_sale_price;
      LinearLayout constraintPassSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (constraintPassSalePrice == null) {
        break missingId;
      }
      id = R.id.et_sale_price;
      // The result is cast to EditText at this assignment. A view with this id but of another type
      // throws ClassCastException instead of the missing-id error.
      EditText etSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (etSalePrice == null) {
        break missingId;
      }
      id = R.id.constraint_pass_sale_price_has_set;
      LinearLayout constraintPassSalePriceHasSet = ViewBindings.findChildViewById(rootView, id);
      if (constraintPassSalePriceHasSet == null) {
        break missingId;
      }
      id = R.id.tv_next_price;
      TextView tvNextPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPrice == null) {
        break missingId;
      }
      id = R.id.constraint_current_sale_price;
      LinearLayout constraintCurrentSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (constraintCurrentSalePrice == null) {
        break missingId;
      }
      id = R.id.btn_price_tip;
      // btnPriceTip is declared a TextView, so the view with this id may be any TextView subclass,
      // including a Button, which extends TextView.
      TextView btnPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceTip == null) {
        break missingId;
      }
      id = R.id.et_current_sale_price;
      EditText etCurrentSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentSalePrice == null) {
        break missingId;
      }
      id = R.id.sale_mode_group;
      RadioGroup saleModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (saleModeGroup == null) {
        break missingId;
      }
      id = R.id.radio_1;
      // radio_1 is looked up separately from sale_mode_group; nothing here checks that the button
      // sits inside that group.
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }
      id = R.id.radio_2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }
      id = R.id.constraint_current_sale_sum;
      LinearLayout constraintCurrentSaleSum = ViewBindings.findChildViewById(rootView, id);
      if (constraintCurrentSaleSum == null) {
        break missingId;
      }
      id = R.id.et_sell_limit;
      EditText etSellLimit = ViewBindings.findChildViewById(rootView, id);
      if (etSellLimit == null) {
        break missingId;
      }
      id = R.id.constraint_current_sale_time;
      LinearLayout constraintCurrentSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (constraintCurrentSaleTime == null) {
        break missingId;
      }
      id = R.id.et_hour;
      // etHour and etMinute are two separate required EditTexts. If both are absent, only et_hour
      // is reported, because the search stops at the first gap.
      EditText etHour = ViewBindings.findChildViewById(rootView, id);
      if (etHour == null) {
        break missingId;
      }
      id = R.id.et_minute;
      EditText etMinute = ViewBindings.findChildViewById(rootView, id);
      if (etMinute == null) {
        break missingId;
      }
      id = R.id.constraint_current_sale_price_has_set;
      LinearLayout constraintCurrentSalePriceHasSet = ViewBindings.findChildViewById(rootView, id);
      if (constraintCurrentSalePriceHasSet == null) {
        break missingId;
      }
      id = R.id.tv_init_price;
      TextView tvInitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInitPrice == null) {
        break missingId;
      }
      id = R.id.tv_sale_type;
      TextView tvSaleType = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleType == null) {
        break missingId;
      }
      id = R.id.tv_sale_duration_label;
      TextView tvSaleDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationLabel == null) {
        break missingId;
      }
      id = R.id.tv_sale_limit_value;
      TextView tvSaleLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleLimitValue == null) {
        break missingId;
      }
      id = R.id.tv_selled_quantity;
      TextView tvSelledQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelledQuantity == null) {
        break missingId;
      }
      id = R.id.tv_user_limit;
      TextView tvUserLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLimit == null) {
        break missingId;
      }
      id = R.id.constraint_current_sale_high;
      LinearLayout constraintCurrentSaleHigh = ViewBindings.findChildViewById(rootView, id);
      if (constraintCurrentSaleHigh == null) {
        break missingId;
      }
      id = R.id.btn_high_set;
      // btnHighSet, btnHighestTip, btnRecommendTip and btnSaleTc are also declared as TextView.
      // Any TextView subclass passes, and anything else throws ClassCastException.
      TextView btnHighSet = ViewBindings.findChildViewById(rootView, id);
      if (btnHighSet == null) {
        break missingId;
      }
      id = R.id.constraint_high_set;
      LinearLayout constraintHighSet = ViewBindings.findChildViewById(rootView, id);
      if (constraintHighSet == null) {
        break missingId;
      }
      id = R.id.btn_highest_tip;
      TextView btnHighestTip = ViewBindings.findChildViewById(rootView, id);
      if (btnHighestTip == null) {
        break missingId;
      }
      id = R.id.price_type_group;
      RadioGroup priceTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeGroup == null) {
        break missingId;
      }
      id = R.id.rb_price_type0;
      // rb_price_type0 maps to rbPriceType0 and rb_price_type1 to rbPriceType1. Both are required,
      // so a layout that drops either button fails bind.
      RadioButton rbPriceType0 = ViewBindings.findChildViewById(rootView, id);
      if (rbPriceType0 == null) {
        break missingId;
      }
      id = R.id.rb_price_type1;
      RadioButton rbPriceType1 = ViewBindings.findChildViewById(rootView, id);
      if (rbPriceType1 == null) {
        break missingId;
      }
      id = R.id.up_num_mode_group;
      RadioGroup upNumModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (upNumModeGroup == null) {
        break missingId;
      }
      id = R.id.radio_5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }
      id = R.id.rb_up_num6;
      // If only rb_up_num6 is missing, thirty-four lookups pass and this one breaks out with id
      // set to R.id.rb_up_num6. The last four lookups are never tried.
      RadioButton rbUpNum6 = ViewBindings.findChildViewById(rootView, id);
      if (rbUpNum6 == null) {
        break missingId;
      }
      id = R.id.et_up_num;
      EditText etUpNum = ViewBindings.findChildViewById(rootView, id);
      if (etUpNum == null) {
        break missingId;
      }
      id = R.id.btn_recommend_tip;
      TextView btnRecommendTip = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendTip == null) {
        break missingId;
      }
      id = R.id.et_recommend_percent;
      EditText etRecommendPercent = ViewBindings.findChildViewById(rootView, id);
      if (etRecommendPercent == null) {
        break missingId;
      }
      id = R.id.btn_sale_tc;
      TextView btnSaleTc = ViewBindings.findChildViewById(rootView, id);
      if (btnSaleTc == null) {
        break missingId;
      }
      // Reached only when all thirty-nine lookups succeeded. The root is cast to ScrollView here,
      // so any other root type throws ClassCastException even though every child was found.
      return new FragmentPassSaleBinding((ScrollView) rootView, constraintPassSaleIng, tvSaleStartTime, tvClose, constraintPassSalePrice, etSalePrice, constraintPassSalePriceHasSet, tvNextPrice, constraintCurrentSalePrice, btnPriceTip, etCurrentSalePrice, saleModeGroup, radio1, radio2, constraintCurrentSaleSum, etSellLimit, constraintCurrentSaleTime, etHour, etMinute, constraintCurrentSalePriceHasSet, tvInitPrice, tvSaleType, tvSaleDurationLabel, tvSaleLimitValue, tvSelledQuantity, tvUserLimit, constraintCurrentSaleHigh, btnHighSet, constraintHighSet, btnHighestTip, priceTypeGroup, rbPriceType0, rbPriceType1, upNumModeGroup, radio5, rbUpNum6, etUpNum, btnRecommendTip, etRecommendPercent, btnSaleTc);
    }
    // getResourceName gives the full name in the form package:id/rb_up_num6, which becomes the
    // tail of the exception message. This String shares its name with the block label, which Java
    // keeps separate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
