/*
 * Holds final references to nine views of a share layout under a private LinearLayout root: two
 * TextViews, two ImageViews, a RelativeLayout and four LinearLayouts. mapBindings fills a ten-slot
 * array that the constructor casts into the fields one by one. After that the binding binds no
 * data and only tracks a dirty flag, which markAllDirty sets and executeBindings clears.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MarketGoodsDetailShareLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final ImageView ivOpenVip;
    public final ImageView ivRedPacket;
    public final LinearLayout llAgent;
    public final LinearLayout llCreatePoster;
    public final LinearLayout llWechatFriend;
    public final LinearLayout llWechatMoment;
    private long dirtyFlags = -1;
    private final LinearLayout root;
    public final RelativeLayout rlNormal;
    public final TextView tvContent;
    public final TextView tvTitle;

    static {
        // Slot order follows this list, from ll_agent at 1 to ll_create_poster at 9. Each number
        // must match a cast in the constructor.
        viewIds.put(R.id.ll_agent, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_content, 3);
        viewIds.put(R.id.rl_normal, 4);
        viewIds.put(R.id.iv_red_packet, 5);
        viewIds.put(R.id.iv_open_vip, 6);
        viewIds.put(R.id.ll_wechat_friend, 7);
        viewIds.put(R.id.ll_wechat_moment, 8);
        viewIds.put(R.id.ll_create_poster, 9);
    }

    public MarketGoodsDetailShareLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover the root at 0 and the nine ids above. If an id is absent from the
        // inflated layout, its slot stays null, and so does its field.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIds);
        // Fields are assigned in name order rather than slot order, so ivOpenVip reads slot 6
        // before ivRedPacket reads slot 5.
        this.ivOpenVip = (ImageView) bindings[6];
        this.ivRedPacket = (ImageView) bindings[5];
        this.llAgent = (LinearLayout) bindings[1];
        this.llCreatePoster = (LinearLayout) bindings[9];
        this.llWechatFriend = (LinearLayout) bindings[7];
        this.llWechatMoment = (LinearLayout) bindings[8];
        this.root = (LinearLayout) bindings[0];
        // The root's tag is wiped after mapping, and setRootTag below then stores this binding on
        // the root.
        this.root.setTag(null);
        this.rlNormal = (RelativeLayout) bindings[4];
        this.tvContent = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is known to this layout, so every setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MarketGoodsDetailShareLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/market_goods_detail_share_layout_0".equals(view.getTag())) {
            return new MarketGoodsDetailShareLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
