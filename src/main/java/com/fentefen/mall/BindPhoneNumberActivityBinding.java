/*
 * Holds typed references to the phone-binding screen's views. The constructor has mapBindings walk
 * the inflated tree into a five-slot array: slot 0 is the root and slots 1–4 hold the views whose
 * IDs are registered in the static block. The layout declares no variables, so setVariable rejects
 * everything and executeBindings only clears the dirty flag. hasPendingBindings reports true until
 * that first pass runs. Instances come from bind, which checks the root's tag first.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
* DataBinder for R.layout.bind_phone_number_activity
*/
public class BindPhoneNumberActivityBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the mapBindings array, and the slot numbers must match the
     * casts in the constructor: R.id.tv_bind sits at 4 and is read back as bindings[4].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final EditText etInputCode;
    public final EditText etPhoneNumber;
    private final LinearLayout rootLayout;
    public final TextView tvBind;
    public final TextView tvGetCode;

    static {
        sViewsWithIds.put(R.id.et_phone_number, 1);
        sViewsWithIds.put(R.id.et_input_code, 2);
        sViewsWithIds.put(R.id.tv_get_code, 3);
        sViewsWithIds.put(R.id.tv_bind, 4);
    }

    /**
     * Starts at -1, which is nonzero, so a fresh binding counts as pending; markDirty sets it to 1
     * and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    public BindPhoneNumberActivityBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.etInputCode = (EditText) bindings[2];
        this.etPhoneNumber = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried for the check in bind, before setRootTag attaches this
        // binding to the view.
        this.rootLayout.setTag(null);
        this.tvBind = (TextView) bindings[4];
        this.tvGetCode = (TextView) bindings[3];
        setRootTag(view);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static BindPhoneNumberActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry exactly this tag; any other value, including null, throws
        // before a binding is built.
        if (!"layout/bind_phone_number_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindPhoneNumberActivityBinding(bindingComponent, view);
    }

}
