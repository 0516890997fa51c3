/*
 * Gives typed access to the twelve views of the mine_activity_task layout, which sit under a
 * LinearLayout root. The inflate overloads create the tree and then call bind. bind finds each
 * view by id in a fixed order, from the top background image down to the two RecyclerViews, and
 * builds the instance only when every lookup succeeds. The constructor is private, so bind is the
 * only way to get an instance, and every field is final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineActivityTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Typed as LinearLayout, so the layout must use that class or a subclass for cl_title. Any other
   * type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final LinearLayout clHeader;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvSignDays;

  @NonNull
  public final TextView tvSignMax;

  @NonNull
  public final TextView tvSignTip;

  /**
   * This binding sets no adapter on rvSign or rvTask; the caller supplies one before either list
   * can show items.
   */
  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final RecyclerView rvTask;

  private MineActivityTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopBg, @NonNull LinearLayout clTitle, @NonNull ImageView ivBack, @NonNull TextView tvDetail, @NonNull LinearLayout clHeader, @NonNull TextView tvIntegral, @NonNull TextView tvExchange, @NonNull TextView tvSignDays, @NonNull TextView tvSignMax, @NonNull TextView tvSignTip, @NonNull RecyclerView rvSign, @NonNull RecyclerView rvTask) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvDetail = tvDetail;
    this.clHeader = clHeader;
    this.tvIntegral = tvIntegral;
    this.tvExchange = tvExchange;
    this.tvSignDays = tvSignDays;
    this.tvSignMax = tvSignMax;
    this.tvSignTip = tvSignTip;
    this.rvSign = rvSign;
    this.rvTask = rvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root, with attaching left
    // off. The manual addView below keeps the returned root equal to the inflated view. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.mine_activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityTaskBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before calling findChildViewById. When a lookup returns null, the break
    // leaves id on that view, and the code after the block can name it. The checks run in field
    // order and stop at the first absent view.
    missingId: {
      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }
      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }
      id = R.id.cl_header;
      LinearLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }
      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }
      id = R.id.tv_sign_days;
      TextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDays == null) {
        break missingId;
      }
      id = R.id.tv_sign_max;
      TextView tvSignMax = ViewBindings.findChildViewById(rootView, id);
      if (tvSignMax == null) {
        break missingId;
      }
      id = R.id.tv_sign_tip;
      TextView tvSignTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTip == null) {
        break missingId;
      }
      id = R.id.rv_sign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }
      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }
      // Reached only after all twelve lookups have returned non-null views. The cast assumes the
      // layout's root is a LinearLayout.
      return new MineActivityTaskBinding((LinearLayout) rootView, ivTopBg, clTitle, ivBack, tvDetail, clHeader, tvIntegral, tvExchange, tvSignDays, tvSignMax, tvSignTip, rvSign, rvTask);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, if only
    // the task RecyclerView is absent, the message ends with id/rv_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
