/*
 * Binds a layout whose root is a single WebView and which has no variables, so the only state is a
 * dirty flag that records a pending rebind. The constructor maps the root's views, clears the
 * WebView's tag, links the root to this binding and then calls invalidateAll, which sets the flag
 * and requests a rebind; executeBindings later only clears it.
 */
package com.dorbetec.ai.aigc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

public class PopupAdBindingImpl extends PopupAdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 is the only flag ever set; the field starts with all bits set, and
     * hasPendingBindings reports true while any bit is nonzero.
     */
    private long mDirtyFlags = -1L;

    public PopupAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 asks mapBindings for a one-slot array, and slot 0 becomes the WebView handed to
        // the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PopupAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[0]
            );
        this.webview.setTag(null);
        setRootTag(root);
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
