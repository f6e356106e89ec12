/*
 * Binds one child cell of a star-style card: a title, a subtitle and an image inside a root
 * LinearLayout, all filled from a StartstyleCard.CardItemsBean held in private fields. setItem
 * stores the item and sets bit 0, and invalidateAll sets bit 1. Either one schedules
 * executeBindings, which snapshots and clears the flags under the lock and then hands the title,
 * subtitle and image URL to the views. bind constructs an instance only for a root tagged with
 * this layout's tag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.market.card.StartstyleCard;
import com.fentefen.mall.network.bean.ResponseOrderPreviewBean;

public class MarketStarStyleChildItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three children are found by binding tags, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView image;
    private StartstyleCard.CardItemsBean item;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView subTitleText;
    private final TextView titleText;

    public MarketStarStyleChildItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, 1 the title, 2 the subtitle and 3 the image; the casts below
        // follow this order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subTitleText = (TextView) bindings[2];
        this.subTitleText.setTag(null);
        this.image = (ImageView) bindings[3];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(StartstyleCard.CardItemsBean Item) {
        this.item = Item;
        synchronized (this) {
            // ORs in bit 0, so a pending bit 1 stays set; for example, flags of 2 become 3.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String tempJavaLangStringPicturePath;
        String tempJavaLangStringSubTitle;
        String javaLangStringPicturePath;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags in one locked block means that a setItem after this
            // point marks the binding dirty again and gets its own pass.
            this.mDirtyFlags = 0;
        }
        tempJavaLangStringPicturePath = null;
        StartstyleCard.CardItemsBean item = this.item;
        tempJavaLangStringSubTitle = null;
        javaLangStringPicturePath = null;
        // Bit 0: item changed, bit 1: full rebind requested
        if ((dirtyFlags & 3) != 0 && item != null) {
            // This local holds the title, which goes to titleText below.
            tempJavaLangStringPicturePath = item.getTitle();
            javaLangStringPicturePath = item.getImgUrl();
            tempJavaLangStringSubTitle = item.getSubTitle();
        }
        // Also runs for a null item, in which case all three views receive null.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setText(this.titleText, tempJavaLangStringPicturePath);
            BindingAdapters.setText(this.subTitleText, tempJavaLangStringSubTitle);
            ResponseOrderPreviewBean.DataBean.GoodsListBean.setImg(this.image, javaLangStringPicturePath);
        }
    }

    public static MarketStarStyleChildItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/market_star_style_child_item_0".equals(view.getTag())) {
            return new MarketStarStyleChildItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
