/*
 * Maps twenty views of activity_num_card_list, among them two RecyclerViews and three
 * ConstraintLayout Groups, to typed final fields. inflate() builds the layout and hands its root
 * to bind(). bind() finds each required view by id beneath that root and builds the binding only
 * when all twenty are present; the first absent id aborts with an exception that names it.
 */
package com.elrevex.minemodule.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;
/**
 * View binding of activity_num_card_list.xml.
 */
public final class ActivityNumCardListBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot(); it is the view bind() was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final android.widget.ImageView btnBack;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvActiveName;
  /**
   * Typed as TextView, so it takes both text and click listeners.
   */
  @NonNull
  public final android.widget.TextView btnMore;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCardHead;
  @NonNull
  public final android.widget.ImageView ivCardBanner;
  @NonNull
  public final android.widget.ImageView ivVoteBanner;
  @NonNull
  public final android.widget.ImageView ivCardMyNumber;
  @NonNull
  public final android.widget.TextView tvCardNumber;
  @NonNull
  public final android.widget.TextView btnCardRule;
  @NonNull
  public final android.widget.ImageView ivVoteMyNumber;
  @NonNull
  public final android.widget.TextView tvVoteNumber;
  @NonNull
  public final android.widget.TextView btnVoteRule;
  /**
   * A ConstraintLayout Group: setting its visibility or elevation applies to every view it
   * references, but it draws nothing itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group tempViewGroup;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCardList;
  @NonNull
  public final android.widget.TextView tvEmpty;
  /**
   * Like tempViewGroup this is a Group; which views it covers is set in the layout XML, not here.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group contentGroup;
  /**
   * Another Group; showing it and hiding contentGroup are separate calls, as nothing here links
   * the two.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group emptyGroup;
  @NonNull
  public final android.widget.ImageView ivBottom;
  @NonNull
  public final android.widget.TextView tvOrderList;
  /**
   * Private: instances come only from bind(), which passes every view already checked non-null, in
   * the same order as the fields.
   */
  private ActivityNumCardListBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView btnBack, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvActiveName, @NonNull android.widget.TextView btnMore, @NonNull androidx.recyclerview.widget.RecyclerView rvCardHead, @NonNull android.widget.ImageView ivCardBanner, @NonNull android.widget.ImageView ivVoteBanner, @NonNull android.widget.ImageView ivCardMyNumber, @NonNull android.widget.TextView tvCardNumber, @NonNull android.widget.TextView btnCardRule, @NonNull android.widget.ImageView ivVoteMyNumber, @NonNull android.widget.TextView tvVoteNumber, @NonNull android.widget.TextView btnVoteRule, @NonNull androidx.constraintlayout.widget.Group tempViewGroup, @NonNull androidx.recyclerview.widget.RecyclerView rvCardList, @NonNull android.widget.TextView tvEmpty, @NonNull androidx.constraintlayout.widget.Group contentGroup, @NonNull androidx.constraintlayout.widget.Group emptyGroup, @NonNull android.widget.ImageView ivBottom, @NonNull android.widget.TextView tvOrderList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.tvActiveName = tvActiveName;
    this.btnMore = btnMore;
    this.rvCardHead = rvCardHead;
    this.ivCardBanner = ivCardBanner;
    this.ivVoteBanner = ivVoteBanner;
    this.ivCardMyNumber = ivCardMyNumber;
    this.tvCardNumber = tvCardNumber;
    this.btnCardRule = btnCardRule;
    this.ivVoteMyNumber = ivVoteMyNumber;
    this.tvVoteNumber = tvVoteNumber;
    this.btnVoteRule = btnVoteRule;
    this.tempViewGroup = tempViewGroup;
    this.rvCardList = rvCardList;
    this.tvEmpty = tvEmpty;
    this.contentGroup = contentGroup;
    this.emptyGroup = emptyGroup;
    this.ivBottom = ivBottom;
    this.tvOrderList = tvOrderList;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ActivityNumCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are ignored, because no container
    // generates its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root, not the parent, comes back; the
    // add to parent follows and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_num_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumCardListBinding bind(@NonNull View rootView) {
    // Holds the id under check, so after a failed check it names the missing view.
    int id;
    // A labeled block: every failed check jumps past the return straight to the error code below,
    // so one throw serves all twenty lookups.
    missingId: {
      // Lookups run in field order; if tv_title and rv_card_list were both absent, the message
      // would name tv_title, as its check comes first.
      id = R.id.btn_back;
      android.widget.ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_active_name;
      android.widget.TextView tvActiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveName == null) {
        break missingId;
      }
      id = R.id.btn_more;
      android.widget.TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }
      // rv_card_head is only looked up here; its adapter and layout manager are not set by this
      // class.
      id = R.id.rv_card_head;
      androidx.recyclerview.widget.RecyclerView rvCardHead = ViewBindings.findChildViewById(rootView, id);
      if (rvCardHead == null) {
        break missingId;
      }
      id = R.id.iv_card_banner;
      android.widget.ImageView ivCardBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBanner == null) {
        break missingId;
      }
      id = R.id.iv_vote_banner;
      android.widget.ImageView ivVoteBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteBanner == null) {
        break missingId;
      }
      id = R.id.iv_card_my_number;
      android.widget.ImageView ivCardMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCardMyNumber == null) {
        break missingId;
      }
      id = R.id.tv_card_number;
      android.widget.TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }
      id = R.id.btn_card_rule;
      android.widget.TextView btnCardRule = ViewBindings.findChildViewById(rootView, id);
      if (btnCardRule == null) {
        break missingId;
      }
      id = R.id.iv_vote_my_number;
      android.widget.ImageView ivVoteMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteMyNumber == null) {
        break missingId;
      }
      id = R.id.tv_vote_number;
      android.widget.TextView tvVoteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteNumber == null) {
        break missingId;
      }
      id = R.id.btn_vote_rule;
      android.widget.TextView btnVoteRule = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteRule == null) {
        break missingId;
      }
      // Groups are found by id like any other child view, so each must sit under the root with its
      // own id.
      id = R.id.temp_view_group;
      androidx.constraintlayout.widget.Group tempViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tempViewGroup == null) {
        break missingId;
      }
      // rv_card_list is the second RecyclerView; like rv_card_head it is returned with no adapter
      // attached by this class.
      id = R.id.rv_card_list;
      androidx.recyclerview.widget.RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
        break missingId;
      }
      id = R.id.tv_empty;
      android.widget.TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }
      id = R.id.content_group;
      androidx.constraintlayout.widget.Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }
      id = R.id.empty_group;
      androidx.constraintlayout.widget.Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }
      id = R.id.iv_bottom;
      android.widget.ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }
      id = R.id.tv_order_list;
      android.widget.TextView tvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderList == null) {
        break missingId;
      }
      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityNumCardListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnBack, tvTitle, tvActiveName, btnMore, rvCardHead, ivCardBanner, ivVoteBanner, ivCardMyNumber, tvCardNumber, btnCardRule, ivVoteMyNumber, tvVoteNumber, btnVoteRule, tempViewGroup, rvCardList, tvEmpty, contentGroup, emptyGroup, ivBottom, tvOrderList);
    }
    // getResourceName yields "package:id/name", ending in id/tv_order_list when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout lacking a required id fails at bind time
    // rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
