/*
 * Binds the web-view screen's layout. mapBindings fills three slots: the root LinearLayout, the
 * included toolbar's view, and the com.tencent.smtt.sdk WebView, which the constructor passes to
 * the parent class. The layout has no variables or observed fields, so a binding pass only clears
 * the dirty flag. invalidateAll sets that flag and requests a rebind, and hasPendingBindings stays
 * true until that pass runs.
 */
package com.dorbetec.ai.aigc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorbetec.ai.aigc.R;

public class ActivityX5WebviewBindingImpl extends ActivityX5WebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, slot 1 the included toolbar and slot 2 the web view.
        sViewsWithIds.put(R.id.web_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.dorbetec.ai.aigc.databinding.CommonToolbarBinding mboundView01;

    public ActivityX5WebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root, the toolbar and the one id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityX5WebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.smtt.sdk.WebView) bindings[2]
            );
        // the included toolbar is a plain view binding, bound from its root view
        Object toolbarView = bindings[1];
        // If slot 1 is empty, the toolbar binding stays null rather than calling bind with null.
        this.mboundView01 = toolbarView != null ? com.dorbetec.ai.aigc.databinding.CommonToolbarBinding.bind((View) toolbarView) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here keeps hasPendingBindings true until the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, though none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no expression reads a view or variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
