package com.fentefen.mall;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binding with no bound expressions. Slot 0 is the root layout and slot 1 is the RecyclerView
 * found by id, so the slot count is 2.
 */
public class GoodsDetailFragmentBinding extends android.databinding.k {
    private static final android.databinding.k.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final RecyclerView rvDetail;
    private final RelativeLayout rootLayout;
    static {
        sViewsWithIds.put(R.id.rv_detail, 1);
    }

    public GoodsDetailFragmentBinding(android.databinding.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvDetail = (RecyclerView) bindings[1];
        a(root);
        h();
    }

    public void h() {
        synchronized(this) {
                // The single dirty bit only records that a pass is due. b() clears it without
                // touching any view.
                mDirtyFlags = 0x1L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static GoodsDetailFragmentBinding bind(View view, android.databinding.d bindingComponent) {
        // Any other tag, including none, throws a RuntimeException naming the tag found.
        if (!"layout/goods_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsDetailFragmentBinding(bindingComponent, view);
    }
}
