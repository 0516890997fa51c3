/*
 * Binds the creator_header_content_manage layout. inflate builds the tree and hands its root to
 * bind, which looks up nine required descendants by id in a fixed order and passes them to the
 * private constructor. The resulting binding holds final references into that one tree, reached
 * through getRoot. If a lookup returns null, bind stops at that id and throws a
 * NullPointerException naming it, and a root that is not a ConstraintLayout throws
 * ClassCastException.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class CreatorHeaderContentManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAdd;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rb1 and rb2 are bound apart from radioGroup; bind only checks that each id exists somewhere
   * under the root, not that they sit inside the group.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYearAndMonth;

  private CreatorHeaderContentManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintAdd, @NonNull ConstraintLayout constraintHeader,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RecyclerView recycler, @NonNull TextView tvDay, @NonNull TextView tvToday,
      @NonNull TextView tvYearAndMonth) {
    this.rootView = rootView;
    this.constraintAdd = constraintAdd;
    this.constraintHeader = constraintHeader;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.recycler = recycler;
    this.tvDay = tvDay;
    this.tvToday = tvToday;
    this.tvYearAndMonth = tvYearAndMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorHeaderContentManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws; the inflation step uses
   * parent only for layout params.
   */
  @NonNull
  public static CreatorHeaderContentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.creator_header_content_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorHeaderContentManageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Leaving the block by break skips the return, so the code after it runs only for a missing
    // view, with id holding that view's id. Example: if rb_2 is absent but the four earlier views
    // are found, the break at rb_2 leaves id as R.id.rb_2 and the message names it.
    missingId: {
      id = R.id.constraint_add;
      ConstraintLayout constraintAdd = ViewBindings.findChildViewById(rootView, id);
      if (constraintAdd == null) {
        break missingId;
      }

      id = R.id.constraint_header;
      ConstraintLayout constraintHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_year_and_month;
      TextView tvYearAndMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearAndMonth == null) {
        break missingId;
      }

      // The root cast runs only once all nine views are found, so a missing view is reported
      // before a wrong root type.
      return new CreatorHeaderContentManageBinding((ConstraintLayout) rootView, constraintAdd,
          constraintHeader, radioGroup, rb1, rb2, recycler, tvDay, tvToday, tvYearAndMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
