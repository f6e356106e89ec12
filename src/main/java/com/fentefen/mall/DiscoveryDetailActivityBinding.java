/*
 * Holds typed references to the views of one inflated detail screen and wires four click targets
 * to a GoodsOperationListener. The constructor pulls 23 views out of the layout in one pass
 * through mapBindings, then marks the binding dirty. setViewModel stores the model and raises a
 * flag. executeBindings later takes the flags under the lock and points the delete image and the
 * buy, collect and share layouts at reusable listener objects that forward clicks to the model.
 * bind() accepts only a root view that carries the expected layout tag.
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

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jzvd.JZVideoPlayerStandard;

import com.fentefen.mall.widget.MyViewpager;
import com.fentefen.mall.widget.ObservableScrollView;
import com.fentefen.mall.widget.Toolbar;
import com.fentefen.mall.widget.customtablayout.SlidingTabLayout;
import com.fentefen.mall.widget.drawable.RoundedImageView;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressRelativeLayout;

public class DiscoveryDetailActivityBinding extends ViewDataBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array from mapBindings. Slots 5 to 22 are found by id here.
     * Slots 0 to 4 are not listed; they hold the root and the four clickable views, which the
     * constructor reads directly.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number must match the index the constructor casts. Changing one without the
        // other puts the wrong view in a field or throws ClassCastException.
        sViewsWithIds.put(R.id.progress_parent, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.ll_goods, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.videoplayer, 9);
        sViewsWithIds.put(R.id.iv_dynamic_header, 10);
        sViewsWithIds.put(R.id.tv_dynamic_name, 11);
        sViewsWithIds.put(R.id.tv_dynamic_time, 12);
        sViewsWithIds.put(R.id.tv_dynamic_content, 13);
        sViewsWithIds.put(R.id.ll_sl, 14);
        sViewsWithIds.put(R.id.sl, 15);
        sViewsWithIds.put(R.id.viewpager, 16);
        sViewsWithIds.put(R.id.tv_like, 17);
        sViewsWithIds.put(R.id.tv_buy, 18);
        sViewsWithIds.put(R.id.tv_share, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.ll_top, 21);
        sViewsWithIds.put(R.id.sl_top, 22);
    }
    // views
    public final BGABanner banner;
    public final RoundedImageView ivDynamicHeader;
    public final ImageView ivDelete;
    public final LinearLayout llGoods;
    public final LinearLayout llSl;
    public final LinearLayout llTop;
    /**
     * Private, and used here only to clear its tag.
     */
    private final RelativeLayout rootLayout;
    public final ProgressRelativeLayout progressParent;
    public final RelativeLayout buyLayout;
    public final RelativeLayout collectLayout;
    public final RelativeLayout shareLayout;
    public final ObservableScrollView scrollView;
    public final SlidingTabLayout slidingTab;
    public final SlidingTabLayout slidingTopTab;
    public final Toolbar toolbar;
    public final TextView tvBuy;
    public final TextView tvDynamicContent;
    public final TextView tvDynamicName;
    public final TextView tvDynamicTime;
    public final TextView tvLike;
    public final TextView tvShare;
    public final JZVideoPlayerStandard videoPlayer;
    public final MyViewpager viewPager;
    // variables
    private GoodsOperationListener mViewModel;
    /**
     * Each of the four listener fields is created on first use in executeBindings and reused on
     * later rebinds. A view that already holds one therefore follows the model passed to the
     * latest setValue.
     */
    private BuyClickListener buyListener;
    private ShareClickListener shareListener;
    private DeleteClickListener deleteListener;
    private CollectClickListener collectListener;
    // pending binding flags: 0x1 view model changed, 0x2 everything invalidated
    private long mDirtyFlags = -1L;

    /**
     * Expects root to be the inflated layout. mapBindings walks it once to fill 23 slots, which
     * are then cast to their field types. The closing markDirty makes the first rebind attach the
     * click listeners.
     */
    public DiscoveryDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.banner = (BGABanner) bindings[8];
        this.ivDynamicHeader = (RoundedImageView) bindings[10];
        this.ivDelete = (ImageView) bindings[1];
        // The tag is cleared once the view is captured, as for the other views in slots 0 to 4.
        // Views found by id keep their tags.
        this.ivDelete.setTag(null);
        this.llGoods = (LinearLayout) bindings[7];
        this.llSl = (LinearLayout) bindings[14];
        this.llTop = (LinearLayout) bindings[21];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressParent = (ProgressRelativeLayout) bindings[5];
        this.buyLayout = (RelativeLayout) bindings[3];
        this.buyLayout.setTag(null);
        this.collectLayout = (RelativeLayout) bindings[2];
        this.collectLayout.setTag(null);
        this.shareLayout = (RelativeLayout) bindings[4];
        this.shareLayout.setTag(null);
        this.scrollView = (ObservableScrollView) bindings[6];
        this.slidingTab = (SlidingTabLayout) bindings[15];
        this.slidingTopTab = (SlidingTabLayout) bindings[22];
        this.toolbar = (Toolbar) bindings[20];
        this.tvBuy = (TextView) bindings[18];
        this.tvDynamicContent = (TextView) bindings[13];
        this.tvDynamicName = (TextView) bindings[11];
        this.tvDynamicTime = (TextView) bindings[12];
        this.tvLike = (TextView) bindings[17];
        this.tvShare = (TextView) bindings[19];
        this.videoPlayer = (JZVideoPlayerStandard) bindings[9];
        this.viewPager = (MyViewpager) bindings[16];
        // Records this binding on the root view.
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
            // This overwrites rather than ORs, so a pending 0x1 is dropped. 0x2 still falls inside
            // the 0x3 mask in executeBindings(), so all four listeners are rebound anyway.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once, so several changes in a row can
        // share one pass.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings() takes the flags. After construction markDirty leaves 0x2, so a
            // fresh binding always reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * This class exposes no variables by id, so every id is refused. setViewModel is the only way
     * to supply the model.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The model is stored outside the lock, and 0x1 is ORed in under it. A null model is accepted
     * and makes the next pass remove all four click listeners. Example: after construction the
     * flags are 0x2, so setViewModel(vm) leaves 0x3 and one pass binds everything.
     */
    public void setViewModel( GoodsOperationListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with property id 2 before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with a single model even if setViewModel runs
        // meanwhile.
        GoodsOperationListener viewModel = mViewModel;
        ShareClickListener viewModelToShareAndroidViewViewOnClickListener = null;
        BuyClickListener viewModelToBuyAndroidViewViewOnClickListener = null;
        DeleteClickListener viewModelToDeleteAndroidViewViewOnClickListener = null;
        CollectClickListener viewModelToCollectAndroidViewViewOnClickListener = null;

        // Any flag inside 0x3 means the listeners must be rebuilt. With no flags set, the views
        // are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the four locals stay null, so the block below detaches every click
            // listener.
            if (viewModel != null) {
                // read viewModel::toBuy
                if (buyListener == null) {
                    buyListener = new BuyClickListener();
                }
                // setValue returns the listener itself for a non-null model. Because the same
                // object is reused, it switches to the new model here.
                viewModelToBuyAndroidViewViewOnClickListener = buyListener.setValue((viewModel));
                // read viewModel::toShare
                if (shareListener == null) {
                    shareListener = new ShareClickListener();
                }
                viewModelToShareAndroidViewViewOnClickListener = shareListener.setValue((viewModel));
                // read viewModel::toDelete
                if (deleteListener == null) {
                    deleteListener = new DeleteClickListener();
                }
                viewModelToDeleteAndroidViewViewOnClickListener = deleteListener.setValue((viewModel));
                // read viewModel::toCollect
                if (collectListener == null) {
                    collectListener = new CollectClickListener();
                }
                viewModelToCollectAndroidViewViewOnClickListener = collectListener.setValue((viewModel));
            }
        }
        // All four are assigned together, so the delete image and the three layouts point at the
        // same model, or all at null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivDelete.setOnClickListener(viewModelToDeleteAndroidViewViewOnClickListener);
            this.buyLayout.setOnClickListener(viewModelToBuyAndroidViewViewOnClickListener);
            this.collectLayout.setOnClickListener(viewModelToCollectAndroidViewViewOnClickListener);
            this.shareLayout.setOnClickListener(viewModelToShareAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class BuyClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is replaced on each pass that has a non-null
         * model.
         */
        private GoodsOperationListener value;
        /**
         * Returns null for a null model so the caller installs no listener. The field is
         * overwritten either way.
         */
        public BuyClickListener setValue(GoodsOperationListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Installed only by a pass that saw a non-null model, so the call reaches the model passed
         * to the latest setValue.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toBuy(arg0); 
        }
    }
    /**
     * Same pattern as BuyClickListener, but forwards to toShare. It is installed on the share
     * layout.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private GoodsOperationListener value;
        public ShareClickListener setValue(GoodsOperationListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toShare(arg0); 
        }
    }
    /**
     * Forwards to toDelete and is installed on the delete image.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private GoodsOperationListener value;
        public DeleteClickListener setValue(GoodsOperationListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toDelete(arg0); 
        }
    }
    /**
     * Forwards to toCollect and is installed on the collect layout.
     */
    public static class CollectClickListener implements android.view.View.OnClickListener{
        private GoodsOperationListener value;
        public CollectClickListener setValue(GoodsOperationListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toCollect(arg0); 
        }
    }
    
    /**
     * Checks the root's tag before wrapping it, so a view from another layout fails here instead
     * of with a cast error in the constructor. A null tag also fails, and the message then shows
     * null.
     */
    public static DiscoveryDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/discovery_detail_activity_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new DiscoveryDetailActivityBinding(bindingComponent, view);
    }
}
