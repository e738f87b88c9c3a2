/*
 * Concrete ActivityLoginBinding: it resolves nineteen id-bearing views plus the root FrameLayout
 * in one mapping pass and hands them to the abstract class. The layout has no variables or
 * expressions, so the dirty flag only records whether a first binding pass is still pending.
 * executeBindings has nothing to write into the views and just clears the flag. The id table, the
 * size of 20 given to mapBindings and the casts in the private constructor must agree slot for
 * slot.
 */
package com.dorbetec.ai.aigc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorbetec.ai.aigc.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 holds the root, so
        // the ids use 1 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_account, 1);
        sViewsWithIds.put(R.id.account, 2);
        sViewsWithIds.put(R.id.password, 3);
        sViewsWithIds.put(R.id.ll_account_login_code, 4);
        sViewsWithIds.put(R.id.account_login_image_code, 5);
        sViewsWithIds.put(R.id.account_login_send_image_code, 6);
        sViewsWithIds.put(R.id.login_phone, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.ll_code, 9);
        sViewsWithIds.put(R.id.image_code, 10);
        sViewsWithIds.put(R.id.send_image_code, 11);
        sViewsWithIds.put(R.id.code, 12);
        sViewsWithIds.put(R.id.send_code, 13);
        sViewsWithIds.put(R.id.login, 14);
        sViewsWithIds.put(R.id.change, 15);
        sViewsWithIds.put(R.id.agree, 16);
        sViewsWithIds.put(R.id.service, 17);
        sViewsWithIds.put(R.id.privacy, 18);
        sViewsWithIds.put(R.id.mode, 19);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order: for example, slot 2
        // (account) is the first view argument and slot 16 (agree) is the fourth, as a
        // MaterialCheckBox. The 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is the layout root; its tag is cleared, and setRootTag then records this binding
        // on root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; any non-zero value, including the all-ones starting
                // value, makes hasPendingBindings return true.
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
        // No variables exist here, so every variableId is reported as handled and nothing is
        // stored.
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
            // Resetting under the same lock that invalidateAll uses ends the pending state; no
            // view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
