/*
 * Builds the mine_dialog_change_score_layout binding by casting the views that mapBindings finds
 * into the fields of MineDialogChangeScoreLayoutBinding. mapBindings fills a fourteen-slot array
 * in which slot 0 is the root and slots 1 to 13 follow sViewsWithIds; the private constructor then
 * hands the slots to the parent in the parent's own argument order. After construction,
 * invalidateAll sets the single dirty bit and requests a rebind. executeBindings has no
 * expressions to evaluate and only resets the bit, which also ends the pending state that
 * hasPendingBindings reports.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrevex.oldprojectmodule.R;

/**
 * Concrete binding for mine_dialog_change_score_layout; the layout declares no variables, so it only maps the views into the
 * parent's fields.
 */
public class MineDialogChangeScoreLayoutBindingImpl extends MineDialogChangeScoreLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirteen ids map to slots 1 to 13; slot 0 is left for the root, which is why mapBindings
        // is asked for 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_amount, 1);
        sViewsWithIds.put(R.id.et_amount, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_dollar, 4);
        sViewsWithIds.put(R.id.tv_amount_change, 5);
        sViewsWithIds.put(R.id.tv_amount_change_txt, 6);
        sViewsWithIds.put(R.id.tv_current_change, 7);
        sViewsWithIds.put(R.id.tv_current_change_txt, 8);
        sViewsWithIds.put(R.id.tv_sure, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_use_sore, 11);
        sViewsWithIds.put(R.id.tv_use_sore_txt, 12);
        sViewsWithIds.put(R.id.view, 13);
    }
    public MineDialogChangeScoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MineDialogChangeScoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's constructor order, not slot order: bindings[1]
        // (constraint_amount) comes before bindings[0] (the root), and the root ends up in
        // container.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        // Removes the tag that was matched during mapping from the root; setRootTag then links the
        // root back to this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly one bit, so hasPendingBindings turns true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it
        // under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
