/*
 * Wires a checkout layout to a PayCheckstandHandler, so that taps on wxPayLayout and zfbPayLayout
 * reach the handler's toWXPay and toZFBPay. The constructor first maps the layout's views into
 * typed fields. dirtyFlags records pending work: setHandler sets bit 1 and markAllDirty sets bit
 * 2, and executeBindings acts when either bit is set. Each pass reuses the two cached listener
 * objects and points them at whichever handler is current.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.Toolbar;

public class PayCheckstandActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 to 2 are not listed
     * here; they are the views whose binding tags the constructor later clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imageView;
    public final ImageView ivZfb;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView tvOrderNum;
    public final TextView tvOrderPrice;
    public final RelativeLayout wxPayLayout;
    public final RelativeLayout zfbPayLayout;
    private PayCheckstandHandler handler;
    private ToZfbPayClickListener zfbListener;
    private ToWxPayClickListener wxListener;
    /**
     * Starts with every bit set, and the constructor's markAllDirty then replaces it with 2.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_order_num, 4);
        sViewsWithIds.put(R.id.tv_order_price, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.iv_zfb, 7);
    }

    public PayCheckstandActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the slot count: the root, the two payment rows and the five id-mapped views. It
        // must stay in step with the indexes cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[6];
        this.ivZfb = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tags only serve to locate these views during mapping, so they are cleared
        // afterwards.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.tvOrderNum = (TextView) bindings[4];
        this.tvOrderPrice = (TextView) bindings[5];
        this.wxPayLayout = (RelativeLayout) bindings[1];
        this.wxPayLayout.setTag(null);
        this.zfbPayLayout = (RelativeLayout) bindings[2];
        this.zfbPayLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock. A setHandler call that races with this pass either lands
        // in this copy or sets a bit that schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PayCheckstandHandler handlerObj = this.handler;
        PayCheckstandActivityBinding.ToZfbPayClickListener zfbClickListener = null;
        PayCheckstandActivityBinding.ToZfbPayClickListener handlerObjZfbListener = null;
        PayCheckstandActivityBinding.ToWxPayClickListener handlerObjWxListener = null;
        // Mask 3 covers both bits. For example, a first pass after setHandler sees 2 | 1 = 3, and
        // a later setHandler alone sees 1; both enter.
        if ((dirtyFlags & 3) != 0) {
            // With a null handler both listeners stay null, so the calls below remove the rows'
            // click handling.
            if (handlerObj != null) {
                if (zfbListener == null) {
                    handlerObjZfbListener = new ToZfbPayClickListener();
                    zfbListener = handlerObjZfbListener;
                } else {
                    handlerObjZfbListener = zfbListener;
                }
                // setHandler returns the listener only for a non-null handler, so a null result is
                // what gets attached when there is no handler.
                zfbClickListener = handlerObjZfbListener.setHandler(handlerObj);
            }
            if (handlerObj != null) {
                if (wxListener == null) {
                    handlerObjWxListener = new ToWxPayClickListener();
                    wxListener = handlerObjWxListener;
                } else {
                    handlerObjWxListener = wxListener;
                }
                handlerObjWxListener = handlerObjWxListener.setHandler(handlerObj);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.wxPayLayout.setOnClickListener(handlerObjWxListener);
            this.zfbPayLayout.setOnClickListener(zfbClickListener);
        }
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Always false: the handler can only be supplied through setHandler, not by variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setHandler(PayCheckstandHandler handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notify observers first, then schedule the pass that re-attaches both listeners.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public static PayCheckstandActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or the casts in the constructor would not match
        // its views. A mismatch throws a RuntimeException that names the tag found.
        if (!"layout/pay_checkstand_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayCheckstandActivityBinding(bindingComponent, view);
    }

    public static class ToWxPayClickListener implements View.OnClickListener {
        private PayCheckstandHandler handler;

        public ToWxPayClickListener setHandler(PayCheckstandHandler handler) {
            this.handler = handler;
            // Returning null for a null handler means this listener is only attached while it
            // holds a non-null handler.
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.toWXPay(arg0);
        }
    }

    public static class ToZfbPayClickListener implements View.OnClickListener {
        private PayCheckstandHandler handler;

        public ToZfbPayClickListener setHandler(PayCheckstandHandler handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.toZFBPay(arg0);
        }
    }
}
