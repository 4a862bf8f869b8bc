/*
 * Concrete binding for activity_comment_start, with no layout variables and no observable fields.
 * The constructor asks mapBindings to gather views into a 15-slot array keyed by the id table from
 * the static block. It then hands those slots to the parent constructor in field order. Binding
 * state is one dirty-flag word guarded by synchronized(this): invalidateAll sets it and schedules
 * a rebind, and executeBindings clears it without touching any view.
 */
package com.example.teacomment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.example.teacomment.R;
import com.zenreren.znbkk.base.uikit.MarqueeTextView;

public class ActivityCommentStartBindingImpl extends ActivityCommentStartBinding {

    /**
     * No include table is passed, so the loading layout's view is found by its id like any other
     * and is wrapped in its own binding in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so these ids
        // take slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.RlGifLoading, 1);
        sViewsWithIds.put(R.id.imageView9, 2);
        sViewsWithIds.put(R.id.sbtn_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_answer_sheet, 5);
        sViewsWithIds.put(R.id.v_loss_rate, 6);
        sViewsWithIds.put(R.id.tv_loss_rate, 7);
        sViewsWithIds.put(R.id.iv_klg, 8);
        sViewsWithIds.put(R.id.iv_analysis, 9);
        sViewsWithIds.put(R.id.fcv, 10);
        sViewsWithIds.put(R.id.btn_publish, 11);
        sViewsWithIds.put(R.id.group, 12);
        sViewsWithIds.put(R.id.layout_empty_comment, 13);
        sViewsWithIds.put(R.id.iv_empty_comment, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCommentStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root in slot 0 plus the 14 ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCommentStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example btnPublish
        // comes from slot 11 and fcv from slot 10.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? AibkIncludeLoadingRefreshBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[11]
            , (FragmentContainerView) bindings[10]
            , (Group) bindings[12]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[14]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[3]
            , (TextView) bindings[7]
            , (MarqueeTextView) bindings[4]
            , (View) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it during mapping.
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so later lookups on the same view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because nothing is bound; any non-zero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock its writers use, so a value set on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing observed can change, so no rebind is ever requested from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since there are no expressions to push into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
