/*
 * Binds a product option panel under a private RelativeLayout root. The panel holds price, stock
 * and option labels, three TagFlowLayout groups with their titles, a quantity stepper, two action
 * buttons, a photo and a close icon. The static block gives each of its 21 ids its own slot, the
 * constructor casts the 22 array entries into fields, and nothing more is bound. Unlike most
 * sibling bindings, markAllDirty stores 2 here, yet executeBindings treats every value alike by
 * zeroing it.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.flowlayout.TagFlowLayout;

public class MarketGoodsDetailSelectBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final Button btnAddShoppingCart;
    public final Button btnBuyInputMessage;
    public final Button btnShopAdd;
    public final Button btnShopCut;
    public final ImageView ivClose;
    public final ImageView ivShopPhoto;
    public final LinearLayout llSecond;
    public final LinearLayout llThree;
    private long dirtyFlags = -1;
    private final RelativeLayout root;
    public final TagFlowLayout tlFirst;
    public final TagFlowLayout tlSecond;
    public final TagFlowLayout tlThree;
    /**
     * Filled from slot 6, which the static block ties to R.id.tv_firsh. The id and the field name
     * are spelled differently.
     */
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvShopColor;
    /**
     * Read from slot 5, which the static block ties to R.id.tv_shop_momery. The field name and the
     * id spelling differ.
     */
    public final TextView tvShopMemory;
    public final TextView tvShopNum;
    public final TextView tvShopPrice;
    public final TextView tvShopStock;
    public final TextView tvShopVersion;
    public final TextView tvStates;
    public final TextView tvThree;

    static {
        // Slot numbers follow the order of this list, 1 to 21. The constructor's casts rely on
        // these exact numbers, so moving an entry means updating its matching cast.
        viewIds.put(R.id.tv_shop_price, 1);
        viewIds.put(R.id.tv_shop_stock, 2);
        viewIds.put(R.id.tv_shop_version, 3);
        viewIds.put(R.id.tv_shop_color, 4);
        viewIds.put(R.id.tv_shop_momery, 5);
        viewIds.put(R.id.tv_firsh, 6);
        viewIds.put(R.id.tl_first, 7);
        viewIds.put(R.id.ll_second, 8);
        viewIds.put(R.id.tv_second, 9);
        viewIds.put(R.id.tl_second, 10);
        viewIds.put(R.id.ll_three, 11);
        viewIds.put(R.id.tv_three, 12);
        viewIds.put(R.id.tl_three, 13);
        viewIds.put(R.id.btn_shop_cut, 14);
        viewIds.put(R.id.tv_shop_num, 15);
        viewIds.put(R.id.btn_shop_add, 16);
        viewIds.put(R.id.tv_states, 17);
        viewIds.put(R.id.btn_add_shopping_cart, 18);
        viewIds.put(R.id.btn_buy_input_message, 19);
        viewIds.put(R.id.iv_shop_photo, 20);
        viewIds.put(R.id.iv_close, 21);
    }

    public MarketGoodsDetailSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 22 entries: slot 0 for the root and slots 1 to 21 for the ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 22, includes, viewIds);
        // Casts are grouped by field name, not by slot. For example, btnAddShoppingCart takes slot
        // 18 and tvShopPrice takes slot 1.
        this.btnAddShoppingCart = (Button) bindings[18];
        this.btnBuyInputMessage = (Button) bindings[19];
        this.btnShopAdd = (Button) bindings[16];
        this.btnShopCut = (Button) bindings[14];
        this.ivClose = (ImageView) bindings[21];
        this.ivShopPhoto = (ImageView) bindings[20];
        this.llSecond = (LinearLayout) bindings[8];
        this.llThree = (LinearLayout) bindings[11];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.tlFirst = (TagFlowLayout) bindings[7];
        this.tlSecond = (TagFlowLayout) bindings[10];
        this.tlThree = (TagFlowLayout) bindings[13];
        this.tvFirst = (TextView) bindings[6];
        this.tvSecond = (TextView) bindings[9];
        this.tvShopColor = (TextView) bindings[4];
        this.tvShopMemory = (TextView) bindings[5];
        this.tvShopNum = (TextView) bindings[15];
        this.tvShopPrice = (TextView) bindings[1];
        this.tvShopStock = (TextView) bindings[2];
        this.tvShopVersion = (TextView) bindings[3];
        this.tvStates = (TextView) bindings[17];
        this.tvThree = (TextView) bindings[12];
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // The value 2 is the only bit any code in this class sets. hasPendingBindings only
            // checks for a nonzero value, so the exact bit does not change its answer.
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
            // Zeroing the flag is the entire bind step; the view fields stay as the layout
            // inflated them.
            this.dirtyFlags = 0;
        }
    }

    public static MarketGoodsDetailSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this exact layout tag is accepted. A null tag also fails the check
        // and throws.
        if ("layout/market_goods_detail_select_0".equals(view.getTag())) {
            return new MarketGoodsDetailSelectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
