/*
 * Binds one goods list item to a SkuListBean. setSkuListBean stores the bean, sets bit 0 and
 * requests a rebind. executeBindings later copies the bean's title, image URL, logo URL and
 * feature into four views. Images go through
 * ResponseSearchDataDataBean.DataBean.GoodsListBean.setImgUrl and text goes through
 * BindingAdapters.setText. The remaining views are only mapped into fields for callers to fill
 * themselves.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.network.bean.ResponseGoodsListDataBean;
import com.fentefen.mall.network.bean.ResponseSearchDataDataBean;

public class MarketGoodsListDoubleItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final ImageView ivFlashSale;
    public final ImageView ivGoodsImage;
    public final ImageView ivNewVip;
    private ResponseGoodsListDataBean.DataBean.SkuListBean skuListBean;
    private final ImageView ivLogo;
    // Bit 0: skuListBean changed; bit 1: everything invalidated.
    private long dirtyFlags = -1;
    private final LinearLayout root;
    public final TextView tvFeature;
    public final TextView tvRebate;
    public final TextView tvSingleGoodsPrice;
    public final TextView tvTitle;

    static {
        // Only four ids are registered, at slots 5 to 8. Slots 1 to 4 hold the four views that
        // executeBindings writes; they are not listed here, so mapBindings fills them without this
        // id table.
        viewIds.put(R.id.iv_new_vip, 5);
        viewIds.put(R.id.iv_flash_sale, 6);
        viewIds.put(R.id.tv_single_goods_price, 7);
        viewIds.put(R.id.tv_rebate, 8);
    }

    public MarketGoodsListDoubleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0, the four bound views at 1 to 4, and the four id-mapped views
        // at 5 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIds);
        this.ivFlashSale = (ImageView) bindings[6];
        this.ivNewVip = (ImageView) bindings[5];
        this.ivGoodsImage = (ImageView) bindings[1];
        // Each view that executeBindings writes has its tag cleared after mapping, and so does the
        // root.
        this.ivGoodsImage.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.ivLogo = (ImageView) bindings[4];
        this.ivLogo.setTag(null);
        this.tvRebate = (TextView) bindings[8];
        this.tvFeature = (TextView) bindings[2];
        this.tvFeature.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvSingleGoodsPrice = (TextView) bindings[7];
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 2;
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
        // Returns false for every id, so the item bean can only be supplied through
        // setSkuListBean.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setSkuListBean(ResponseGoodsListDataBean.DataBean.SkuListBean skuListBean) {
        // The bean is stored outside the lock; only the flag update below is synchronized.
        this.skuListBean = skuListBean;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of property id 1. requestRebind then schedules executeBindings to
        // apply the new bean.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // This string starts as null here, while the other three are set to null in the else
        // branch. All four end up null whenever the bean is not read.
        String skuListBeanFeature = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResponseGoodsListDataBean.DataBean.SkuListBean skuListBean = this.skuListBean;
        String skuListBeanTitle;
        String skuListBeanImgUrl;
        String skuListBeanLogo;
        // Mask 3 accepts either bit. After setSkuListBean the flags are 1, and 1 & 3 = 1; after
        // markAllDirty they are 2, and 2 & 3 = 2. In both cases the bean is read if it is present.
        if ((dirtyFlags & 3) != 0 && skuListBean != null) {
            skuListBeanTitle = skuListBean.getTitle();
            skuListBeanImgUrl = skuListBean.getImgUrl();
            skuListBeanLogo = skuListBean.getLogo();
            skuListBeanFeature = skuListBean.getFeature();
        } else {
            skuListBeanLogo = null;
            skuListBeanImgUrl = null;
            skuListBeanTitle = null;
        }
        // Runs even when skuListBean is null, so a null bean passes null to both image adapters
        // and both text adapters rather than skipping them.
        if ((dirtyFlags & 3) != 0) {
            ResponseSearchDataDataBean.DataBean.GoodsListBean.setImgUrl(this.ivGoodsImage, skuListBeanImgUrl);
            ResponseSearchDataDataBean.DataBean.GoodsListBean.setImgUrl(this.ivLogo, skuListBeanLogo);
            BindingAdapters.setText(this.tvFeature, skuListBeanFeature);
            BindingAdapters.setText(this.tvTitle, skuListBeanTitle);
        }
    }

    public static MarketGoodsListDoubleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/market_goods_list_double_item_0".equals(view.getTag())) {
            return new MarketGoodsListDoubleItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
