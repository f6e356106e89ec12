/*
 * Exposes the nine views of one mine_address_list_item row as typed fields, binding no data. bind
 * accepts only a root tagged with this layout's name; the constructor reads the array that
 * mapBindings fills using sViewsWithIds, clears that tag and triggers a first pass through
 * invalidateAll. That pass reaches executeBindings, which only zeroes mDirtyFlags under the
 * instance lock, the same lock hasPendingBindings reads it under.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MineAddressListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 8 in insertion order; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView addressText;
    public final TextView defaultAddressText;
    public final ImageView deleteIcon;
    public final TextView deleteText;
    public final ImageView editIcon;
    public final TextView editText;
    private long mDirtyFlags = -1L;
    public final TextView nameAndPhoneText;
    private final LinearLayout rootLayout;
    public final ImageView selectIcon;

    static {
        sViewsWithIds.put(R.id.tv_name_phone, 1);
        sViewsWithIds.put(R.id.tv_address_all, 2);
        sViewsWithIds.put(R.id.iv_is_select, 3);
        sViewsWithIds.put(R.id.tv_default_address, 4);
        sViewsWithIds.put(R.id.iv_edit, 5);
        sViewsWithIds.put(R.id.tv_edit, 6);
        sViewsWithIds.put(R.id.iv_delete, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
    }

    public MineAddressListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus eight ids. Field names differ from ids, for example
        // tv_name_phone is slot 1 as nameAndPhoneText and iv_is_select is slot 3 as selectIcon; a
        // view of another type at a slot makes its cast throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.deleteIcon = (ImageView) bindings[7];
        this.editIcon = (ImageView) bindings[5];
        this.selectIcon = (ImageView) bindings[3];

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.defaultAddressText = (TextView) bindings[4];
        this.deleteText = (TextView) bindings[8];
        this.editText = (TextView) bindings[6];
        this.nameAndPhoneText = (TextView) bindings[1];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one dirty bit; any nonzero value, including the initial -1, counts as pending.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static MineAddressListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null or different tag fails this check and throws, so only roots inflated from this
        // layout are accepted.
        if (!"layout/mine_address_list_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MineAddressListItemBinding(bindingComponent, view);
    }
}
