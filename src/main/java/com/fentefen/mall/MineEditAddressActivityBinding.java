/*
 * Exposes the form views of the mine_edit_address_activity layout, four EditTexts, two TextViews
 * and a Toolbar, as fields without binding data. bind checks the root tag, then the constructor
 * reads eight mapBindings slots, clears the root tag, attaches itself and calls invalidateAll.
 * That pass reaches executeBindings, which only zeroes mDirtyFlags under the instance lock shared
 * with hasPendingBindings.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.Toolbar;

public class MineEditAddressActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids take slots 1 to 7 in insertion order, toolbar first and tv_save last; slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final EditText detailEdit;
    public final EditText idNumEdit;
    private long mDirtyFlags = -1L;
    public final EditText nameEdit;
    public final EditText phoneEdit;
    private final LinearLayout rootLayout;
    public final TextView saveText;
    public final TextView selectCityText;
    public final Toolbar toolbar;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.tv_select_city, 4);
        sViewsWithIds.put(R.id.et_detail, 5);
        sViewsWithIds.put(R.id.et_id_num, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
    }

    public MineEditAddressActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 8 covers the root plus seven ids; the edit fields come from slots 2, 3, 5 and 6,
        // with tv_select_city between phone and detail at slot 4.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.detailEdit = (EditText) bindings[5];
        this.idNumEdit = (EditText) bindings[6];
        this.nameEdit = (EditText) bindings[2];
        this.phoneEdit = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 must hold com.fentefen.mall.widget.Toolbar, or this cast throws
        // ClassCastException.
        this.toolbar = (Toolbar) bindings[1];
        this.saveText = (TextView) bindings[7];
        this.selectCityText = (TextView) bindings[4];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one locked step, so hasPendingBindings is false
        // afterwards until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static MineEditAddressActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Null or foreign tags fail this check and throw.
        if (!"layout/mine_edit_address_activity_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MineEditAddressActivityBinding(bindingComponent, view);
    }
}
