/*
 * Holds the views of one image-and-text goods card. The constructor pulls eight views by slot and
 * marks the binding dirty. executeBindings() writes nothing to these views and only zeroes the
 * flags, so callers fill the image, name, prices and button text through the public fields.
 * setCard() keeps a card reference without touching any view.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.market.card.ImageTextGoodsCard;
import com.fentefen.mall.widget.drawable.RoundedImageView;

public class MarketImageTextGoodsItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView buyNowText;
    /**
     * Written only by setCard() and never read in this class; setting it does not mark the binding
     * dirty.
     */
    private ImageTextGoodsCard goodsCard;
    public final TextView goodsNameText;
    public final ImageView newVipIcon;
    private long mDirtyFlags = -1;
    public final ImageView flashSaleIcon;
    public final RoundedImageView recommendImage;
    public final TextView priceNowText;
    private final LinearLayout rootLayout;
    public final TextView tvPriceSort;

    static {
        // Slots 1 to 7 are all found by view id; only the root in slot 0 comes from its binding
        // tag.
        sViewsWithIds.put(R.id.iv_recommend, 1);
        sViewsWithIds.put(R.id.iv_new_vip, 2);
        sViewsWithIds.put(R.id.iv_flash_sale, 3);
        sViewsWithIds.put(R.id.tv_goods_name, 4);
        sViewsWithIds.put(R.id.tv_price_now, 5);
        sViewsWithIds.put(R.id.tv_price_old, 6);
        sViewsWithIds.put(R.id.tv_buy_now, 7);
    }

    public MarketImageTextGoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 to 7.
        Object[] objects = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flashSaleIcon = (ImageView) objects[3];
        this.newVipIcon = (ImageView) objects[2];
        this.recommendImage = (RoundedImageView) objects[1];
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.buyNowText = (TextView) objects[7];
        this.goodsNameText = (TextView) objects[4];
        this.priceNowText = (TextView) objects[5];
        // Slot 6 holds the view with id tv_price_old, as the id table above shows.
        this.tvPriceSort = (TextView) objects[6];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // 2 is nonzero, so hasPendingBindings() stays true until the next executeBindings() zeroes the flags.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    // True while bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is accepted; the card can be set only through setCard().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the card and nothing more: no dirty bit, no rebind request and no view update, so
     * hasPendingBindings() is unchanged.
     */
    public void setCard(ImageTextGoodsCard card) {
        this.goodsCard = card;
    }

    // Nothing to bind; only clears the pending flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MarketImageTextGoodsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted; other tags throw.
        if ("layout/market_image_text_goods_item_0".equals(view.getTag())) {
            return new MarketImageTextGoodsItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
