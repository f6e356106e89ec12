/*
 * Gives typed access to a toolbar, two EditTexts, three TextViews and an ImageView inside a
 * LinearLayout root, with no data bound to them. The constructor maps eight slots, clears the
 * root's tag and ends with invalidateAll(), whose flag executeBindings() only claims and zeroes.
 * bind() refuses a root whose tag differs from this layout's marker.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.Toolbar;

public class LoginActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids map to slots 1 to 7; slot 0, the root, is not in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText etInputCode;
    public final EditText etPhoneNumber;
    public final Toolbar idTitleBar;
    public final ImageView ivWeChatLogin;
    private final LinearLayout rootLayout;
    /**
     * Starts all ones, so a pass is reported pending even before invalidateAll() narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;
    public final TextView tvBind;
    public final TextView tvGetCode;
    public final TextView tvUserAgreement;
    static {
        sViewsWithIds.put(R.id.id_titleBar, 1);
        sViewsWithIds.put(R.id.et_phone_number, 2);
        sViewsWithIds.put(R.id.et_input_code, 3);
        sViewsWithIds.put(R.id.tv_get_code, 4);
        sViewsWithIds.put(R.id.tv_bind, 5);
        sViewsWithIds.put(R.id.iv_we_chat_Login, 6);
        sViewsWithIds.put(R.id.tv_user_agreement, 7);
    }

    public LoginActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has eight entries. Each cast assumes the layout puts that view type at that
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etInputCode = (EditText) bindings[3];
        this.etPhoneNumber = (EditText) bindings[2];
        this.idTitleBar = (Toolbar) bindings[1];
        this.ivWeChatLogin = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the seven id-mapped views are left as they are.
        this.rootLayout.setTag(null);
        this.tvBind = (TextView) bindings[5];
        this.tvGetCode = (TextView) bindings[4];
        this.tvUserAgreement = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The single bit only marks that a pass is due. executeBindings() clears it and leaves every
                // view as the layout set it.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LoginActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails too, since equals runs on the literal.
        if (!"layout/login_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginActivityBinding(bindingComponent, view);
    }
}
