/*
 * Abstract binding for the replay-discussion dialog layout, exposing 18 views as non-null fields.
 * Among them are two ConstraintLayouts, an EditText for input, two ImageViews, a RecyclerView
 * wrapped by a SmartRefreshLayout, eleven TextViews and one plain View. Static inflate methods
 * build the tree from creator_dialog_replay_discuss_layout, and bind methods wrap an existing
 * tree. Overloads without a component pass DataBindingUtil's default component to the deprecated
 * forms, which call into ViewDataBinding. All 18 references are set once in the protected
 * constructor, which is called by a concrete subclass.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevex.oldprojectmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CreatorDialogReplayDiscussLayoutBinding extends ViewDataBinding {
  /**
   * A separate ConstraintLayout from container; the layout file decides which of the two nests
   * inside the other.
   */
  @NonNull
  public final ConstraintLayout constraintDiscuss;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The text entry field; its text is read through getText and is never null for an EditText.
   */
  @NonNull
  public final EditText etDiscuss;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  /**
   * Shown inside smartRefreshLayout, so pull-to-refresh and load-more gestures are handled by the
   * wrapper while the list is filled through an adapter set on this view.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * A third-party refresh container whose class must stay on the classpath, or inflating the
   * layout fails.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDiscuss;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutDelete;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvZan;

  /**
   * Named after its base type, so it shadows nothing but can be confused with the _root argument;
   * it is one specific child view, not the layout root.
   */
  @NonNull
  public final View view;

  /**
   * The 18 view parameters follow alphabetical field order, from constraintDiscuss to view.
   * Because many share the TextView type, a subclass that reorders them still compiles but binds
   * the wrong views.
   */
  protected CreatorDialogReplayDiscussLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintDiscuss, ConstraintLayout container,
      EditText etDiscuss, ImageView ivAvatar, ImageView ivClose, RecyclerView recycler,
      SmartRefreshLayout smartRefreshLayout, TextView tvAdd, TextView tvContent, TextView tvDiscuss,
      TextView tvDuration, TextView tvName, TextView tvOutDelete, TextView tvTag, TextView tvTitle,
      TextView tvUp, TextView tvZan, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintDiscuss = constraintDiscuss;
    this.container = container;
    this.etDiscuss = etDiscuss;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.recycler = recycler;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAdd = tvAdd;
    this.tvContent = tvContent;
    this.tvDiscuss = tvDiscuss;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvOutDelete = tvOutDelete;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
    this.tvZan = tvZan;
    this.view = view;
  }

  @NonNull
  public static CreatorDialogReplayDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogReplayDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the whole layout in one call, so every view in it, including the RecyclerView,
    // exists before the binding is returned.
    return ViewDataBinding.<CreatorDialogReplayDiscussLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_replay_discuss_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CreatorDialogReplayDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogReplayDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree without a parent, leaving the caller to attach the returned root, for
    // example as dialog content.
    return ViewDataBinding.<CreatorDialogReplayDiscussLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_replay_discuss_layout, null, false, component);
  }

  public static CreatorDialogReplayDiscussLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorDialogReplayDiscussLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an already inflated view by this layout's id and casts it to this
    // class.
    return (CreatorDialogReplayDiscussLayoutBinding)bind(component, view, R.layout.creator_dialog_replay_discuss_layout);
  }
}
