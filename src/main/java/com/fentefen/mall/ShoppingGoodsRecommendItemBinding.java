/*
 * Binds one recommended goods tile. setRecommendGoods supplies a RecommendGoodsList entry, and
 * executeBindings writes its image URL and title into the image and title views. The image goes
 * through the static setImgUrl of ResponseSearchDataDataBean.DataBean.GoodsListBean, and the title
 * goes through BindingAdapters.setText, both only when dirty mask 3 matches. The price text is
 * mapped by id and left for callers.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.network.bean.ResponseGoodsListbean;
import com.fentefen.mall.network.bean.ResponseSearchDataDataBean;

public class ShoppingGoodsRecommendItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView goodsImage;
    public final TextView goodsPrice;
    private final LinearLayout rootLayout;
    private ResponseGoodsListbean.DataBean.RecommendGoodsList mRecommendGoods;
    private long mDirtyFlags;
    public final TextView goodsTitle;

    static {
        // Only the price text (slot 3) is found by id. The image (slot 1), the title (slot 2) and
        // the root (slot 0) are not in this table, and the constructor clears their tags.
        sViewsWithIds.put(R.id.tv_single_goods_price, 3);
    }

    public ShoppingGoodsRecommendItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 4 slots: root, image, title and price.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.goodsImage = (ImageView) bindings[1];
        this.goodsImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsTitle = (TextView) bindings[2];
        this.goodsTitle.setTag(null);
        this.goodsPrice = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind. setRecommendGoods sets bit 1, and executeBindings() tests mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // Whether any binding is still waiting to be executed.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setRecommendGoods(ResponseGoodsListbean.DataBean.RecommendGoodsList RecommendGoods) {
        this.mRecommendGoods = RecommendGoods;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property id 1; the views change on the next binding pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // Applies a changed recommended goods entry to the image and title.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ResponseGoodsListbean.DataBean.RecommendGoodsList recommendGoods = this.mRecommendGoods;
        // Starts as null, so a missing entry passes null to setImgUrl, just as title gets null on
        // the else branch.
        String goodsImageUrl = null;
        // Example: setRecommendGoods(null) sets bit 1, and 1 & 3 = 1. The entry is null, so both
        // adapters below are called with null.
        if ((dirtyFlags & 3) != 0 && recommendGoods != null) {
            title = recommendGoods.getTitle();
            goodsImageUrl = recommendGoods.getImgUrl();
        } else {
            title = null;
        }
        // Both adapters run together whenever mask 3 matches, whether or not an entry is set.
        if ((dirtyFlags & 3) != 0) {
            ResponseSearchDataDataBean.DataBean.GoodsListBean.setImgUrl(this.goodsImage, goodsImageUrl);
            BindingAdapters.setText(this.goodsTitle, title);
        }
    }

    public static ShoppingGoodsRecommendItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout marker is accepted; any other tag, null
        // included, throws.
        if ("layout/shopping_goods_recommend_item_0".equals(view.getTag())) {
            return new ShoppingGoodsRecommendItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
