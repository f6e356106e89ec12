/*
 * Gives a goods list screen typed fields for its views: a toolbar, two search TextViews, a column
 * ImageButton, four RadioButtons in a RadioGroup, and a ProgressLinearLayout next to a
 * OneRecyclerView. Construction runs one mapBindings pass over twelve slots and casts each slot
 * into a public field, the root included. The binding holds no data variables, so every rebind
 * requested through markAllDirty only clears dirtyFlags.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentefen.mall.widget.Toolbar;
import com.fentefen.mall.widget.onerecycler.OneRecyclerView;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressLinearLayout;

public class MarketGoodsListActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Typed as TextView, so the view under et_search may be a TextView or any subclass of it.
     */
    public final TextView etSearch;
    public final ImageButton ivColumns;
    public final OneRecyclerView orvGoods;
    /**
     * Comes from slot 10. progressParent and orvGoods sit in the consecutive slots 10 and 11, the
     * last two entries in the static block.
     */
    public final ProgressLinearLayout progressParent;
    public final RadioButton rbComposite;
    public final RadioButton rbPrice;
    public final RadioButton rbSales;
    public final RadioButton rbScreen;
    public final RadioGroup rgGroup;
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final TextView tvSearch;
    private long dirtyFlags = -1;

    static {
        // Twelve slots in total: the root at 0 and these eleven ids at 1 to 11, each matched by
        // exactly one cast in the constructor.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.tv_search, 2);
        viewIds.put(R.id.et_search, 3);
        viewIds.put(R.id.iv_columns, 4);
        viewIds.put(R.id.rg_group, 5);
        viewIds.put(R.id.rb_composite, 6);
        viewIds.put(R.id.rb_sales, 7);
        viewIds.put(R.id.rb_price, 8);
        viewIds.put(R.id.rb_screen, 9);
        viewIds.put(R.id.progress_parent, 10);
        viewIds.put(R.id.orv_goods, 11);
    }

    public MarketGoodsListActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIds);
        this.etSearch = (TextView) bindings[3];
        // This cast needs an ImageButton. If the layout declares iv_columns as a plain ImageView,
        // this line throws a ClassCastException.
        this.ivColumns = (ImageButton) bindings[4];
        this.root = (LinearLayout) bindings[0];
        // Only the root's tag is reset here, and only after mapBindings has read the view tree.
        this.root.setTag(null);
        this.orvGoods = (OneRecyclerView) bindings[11];
        this.progressParent = (ProgressLinearLayout) bindings[10];
        this.rbComposite = (RadioButton) bindings[6];
        this.rbPrice = (RadioButton) bindings[8];
        this.rbSales = (RadioButton) bindings[7];
        this.rbScreen = (RadioButton) bindings[9];
        this.rgGroup = (RadioGroup) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        this.tvSearch = (TextView) bindings[2];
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
            // Zeroing the flag is the whole bind step; no field values flow to the views.
            this.dirtyFlags = 0;
        }
    }

    public static MarketGoodsListActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only views tagged for this exact layout. Anything else, including an untagged
        // view, throws.
        if ("layout/market_goods_list_activity_0".equals(view.getTag())) {
            return new MarketGoodsListActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
