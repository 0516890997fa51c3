/*
 * Binds the four required children of mine_activity_pass_total_income to fields: a constraintTitle
 * container, a titleBackBtn image view, a SlidingTabLayout2 and a ViewPager2. The inflate
 * overloads build the tree, and bind looks up each ID in turn, constructing the instance only when
 * all four are present. Otherwise bind throws a NullPointerException naming the first missing ID.
 * The tab layout and pager are only exposed here; nothing in this class links them or gives the
 * pager an adapter.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.elrevex.oldprojectmodule.R;

/**
 * 累计收益
 */
public final class MineActivityPassTotalIncomeBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintTitle;

    @NonNull
    public final ViewPager2 mViewPager;

    @NonNull
    public final SlidingTabLayout2 tabLayout;

    @NonNull
    public final AppCompatImageView titleBackBtn;

    /**
     * Private so that bind, which has already checked each view for null, is the only caller.
     */
    private MineActivityPassTotalIncomeBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ConstraintLayout constraintTitle, @NonNull ViewPager2 mViewPager,
                                               @NonNull SlidingTabLayout2 tabLayout, @NonNull AppCompatImageView titleBackBtn) {
        this.rootView = rootView;
        this.constraintTitle = constraintTitle;
        this.mViewPager = mViewPager;
        this.tabLayout = tabLayout;
        this.titleBackBtn = titleBackBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineActivityPassTotalIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent, so the caller must add the
        // returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActivityPassTotalIncomeBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only feeds layout params here; adding happens through addView and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_activity_pass_total_income, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActivityPassTotalIncomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // On a null lookup the break skips the constructor and leaves id naming the view that
        // failed; a layout without mViewPager ends with id equal to R.id.mViewPager, and tabLayout
        // is never looked up.
        missingId: {
            id = R.id.constraint_title;
            ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
            if (constraintTitle == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SlidingTabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleBackBtn;
            AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (titleBackBtn == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null; a root that is not a
            // ConstraintLayout fails here with a ClassCastException.
            return new MineActivityPassTotalIncomeBinding((ConstraintLayout) rootView,
                    constraintTitle, mViewPager, tabLayout, titleBackBtn);
        }
        // The resource name, not the raw integer, goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
