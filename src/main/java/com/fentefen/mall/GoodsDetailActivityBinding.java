/*
 * Binds the goods detail layout's views to fields and feeds them two inputs. One is a
 * GoodsActionListener, whose eight actions become click listeners; the other is a goods info bean,
 * whose brand name, postage and status text go to three text views. Each setter stores its value,
 * ORs a bit into mDirtyFlags under the object lock and requests a rebind. executeBindings() later
 * takes and clears the flags under the same lock and updates only the views whose bit is set.
 * bind() checks the root view's tag before constructing, and the constructor maps views by slot
 * and ends with invalidateAll(), so the first pass redoes everything.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fentefen.mall.network.bean.ResponseGoodsDetailDataBean;
import com.fentefen.mall.widget.Toolbar;
import com.fentefen.mall.widget.drawable.RoundedImageView;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressRelativeLayout;

/**
 * Binding for the goods detail screen. It has 49 view slots. Slots 0 to 13 are the views this
 * class clears tags on and later gives text or click listeners. Slots 14 to 48 are only looked up
 * by id. Dirty bits: 0x1 means the view model changed, 0x2 means the goods info changed, and 0x4
 * is the full rebind set by invalidateAll().
 */
public class GoodsDetailActivityBinding extends android.databinding.ViewDataBinding {
    /**
     * Null, so mapBindings gets no included-layout table and no child bindings are created for
     * this layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. The static block fills it
     * for slots 14 to 48 only, and the constructor reads each slot by that number.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Source for the snapshot taken in executeBindings(). If it is null when a pass with bit 0x1
     * or 0x4 runs, all ten clickable views lose their listeners.
     */
    private GoodsActionListener viewModel;
    /**
     * Read only on passes where bit 0x2 or 0x4 is set, and only for its brand name, postage and
     * status text. No other view is fed from it here.
     */
    private ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean goodsInfo;
    /**
     * Starts with every bit set, so both masks in executeBindings() match before anything else runs. The
     * constructor's invalidateAll() then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout agentContainer;
    public final BGABanner banner;
    public final ImageView ivCountry;
    public final ImageView ivNewVip;
    public final RoundedImageView ivOwner;
    public final ImageView ivPostage;
    public final ImageView ivSalesOut;
    public final ImageView ivShare;
    public final LinearLayout llBuyNow;
    public final LinearLayout llFlashSale;
    public final LinearLayout llGoods;
    public final LinearLayout llGoodsBrand;
    public final LinearLayout llShare;
    public final LinearLayout llSaveMoney;
    private final TextView tvBrandName;
    private final TextView tvPostage;
    public final ProgressRelativeLayout progressParent;
    public final TextView tvPromoteRewards;
    public final RelativeLayout rlCart;
    public final RelativeLayout rlChoose;
    public final RelativeLayout rlCollect;
    public final LinearLayout llEnterStore;
    public final TextView tvShare;
    public final Toolbar toolbar;
    public final TextView tvAddCart;
    public final TextView tvBuyCart;
    public final TextView tvBuyNow;
    public final TextView tvCollect;
    public final TextView tvFlashSaleDay;
    public final TextView tvFlashSaleHour;
    public final TextView tvFlashSaleMinute;
    public final TextView tvFlashSaleSecond;
    public final TextView tvGoodsFrom;
    public final TextView tvGoodsName;
    public final TextView tvNoPayCount;
    public final TextView tvOwner;
    public final TextView tvOwnerStore;
    public final TextView tvPriceCommon;
    public final TextView tvPriceOld;
    public final TextView tvRecommendOthersAward;
    public final TextView tvRecommendOthersBuy;
    public final TextView tvSalesVolume;
    public final TextView tvSaveMoneyVip;
    public final TextView tvStatusText;
    public final TextView tvVipRebate;
    public final TextView tvVipSave;
    public final TextView tvVipShareAward;
    public final View viewPrice;
    private final LinearLayout llRoot;
    static {
        // The slot numbers must match the indexes the constructor reads. For example, R.id.toolbar
        // is put at 14 and read back as bindings[14] into toolbar.
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.progress_parent, 15);
        sViewsWithIds.put(R.id.ll_goods, 16);
        sViewsWithIds.put(R.id.banner, 17);
        sViewsWithIds.put(R.id.iv_postage, 18);
        sViewsWithIds.put(R.id.iv_new_vip, 19);
        sViewsWithIds.put(R.id.tv_sales_volume, 20);
        sViewsWithIds.put(R.id.iv_sales_out, 21);
        sViewsWithIds.put(R.id.ll_flash_sale, 22);
        sViewsWithIds.put(R.id.tv_flash_sale_day, 23);
        sViewsWithIds.put(R.id.tv_flash_sale_hour, 24);
        sViewsWithIds.put(R.id.tv_flash_sale_miunter, 25);
        sViewsWithIds.put(R.id.tv_flash_sale_second, 26);
        sViewsWithIds.put(R.id.agent_container, 27);
        sViewsWithIds.put(R.id.tv_vip_share_award, 28);
        sViewsWithIds.put(R.id.promote_rewards, 29);
        sViewsWithIds.put(R.id.tv_price_common, 30);
        sViewsWithIds.put(R.id.tv_price_old, 31);
        sViewsWithIds.put(R.id.tv_vip_rebate, 32);
        sViewsWithIds.put(R.id.view_price, 33);
        sViewsWithIds.put(R.id.tv_vip_save, 34);
        sViewsWithIds.put(R.id.tv_goods_name, 35);
        sViewsWithIds.put(R.id.ll_goods_brand, 36);
        sViewsWithIds.put(R.id.iv_country, 37);
        sViewsWithIds.put(R.id.tv_goods_from, 38);
        sViewsWithIds.put(R.id.iv_owner, 39);
        sViewsWithIds.put(R.id.tv_owner, 40);
        sViewsWithIds.put(R.id.tv_owner_store, 41);
        sViewsWithIds.put(R.id.tv_collect, 42);
        sViewsWithIds.put(R.id.tv_buy_cart, 43);
        sViewsWithIds.put(R.id.tv_no_pay_count, 44);
        sViewsWithIds.put(R.id.tv_recommend_others_buy, 45);
        sViewsWithIds.put(R.id.tv_recommend_others_award, 46);
        sViewsWithIds.put(R.id.tv_buy_now, 47);
        sViewsWithIds.put(R.id.tv_save_money_vip, 48);
    }

    public GoodsDetailActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns an array of 49 entries indexed by slot. Each cast below assumes the inflated
        // layout has that view type at that slot; a mismatch fails at once with
        // ClassCastException, before invalidateAll() is reached.
        final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        this.agentContainer = (LinearLayout) bindings[27];
        this.banner = (BGABanner) bindings[17];
        this.ivCountry = (ImageView) bindings[37];
        this.ivNewVip = (ImageView) bindings[19];
        this.ivOwner = (RoundedImageView) bindings[39];
        this.ivPostage = (ImageView) bindings[18];
        this.ivSalesOut = (ImageView) bindings[21];
        this.ivShare = (ImageView) bindings[2];
        // Only views whose tags are cleared here are given listeners or text in executeBindings().
        this.ivShare.setTag(null);
        this.llBuyNow = (LinearLayout) bindings[13];
        this.llBuyNow.setTag(null);
        this.llFlashSale = (LinearLayout) bindings[22];
        this.llGoods = (LinearLayout) bindings[16];
        this.llGoodsBrand = (LinearLayout) bindings[36];
        this.llShare = (LinearLayout) bindings[12];
        this.llShare.setTag(null);
        this.llSaveMoney = (LinearLayout) bindings[3];
        this.llSaveMoney.setTag(null);
        // Slot 0 is the root layout. Its tag is cleared like the others, yet executeBindings()
        // gives it neither text nor a listener.
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvBrandName = (TextView) bindings[4];
        this.tvBrandName.setTag(null);
        this.tvPostage = (TextView) bindings[5];
        this.tvPostage.setTag(null);
        this.progressParent = (ProgressRelativeLayout) bindings[15];
        this.tvPromoteRewards = (TextView) bindings[29];
        this.rlCart = (RelativeLayout) bindings[9];
        this.rlCart.setTag(null);
        this.rlChoose = (RelativeLayout) bindings[7];
        this.rlChoose.setTag(null);
        this.rlCollect = (RelativeLayout) bindings[8];
        this.rlCollect.setTag(null);
        this.llEnterStore = (LinearLayout) bindings[6];
        this.llEnterStore.setTag(null);
        this.tvShare = (TextView) bindings[1];
        this.tvShare.setTag(null);
        this.toolbar = (Toolbar) bindings[14];
        this.tvAddCart = (TextView) bindings[11];
        this.tvAddCart.setTag(null);
        this.tvBuyCart = (TextView) bindings[43];
        this.tvBuyNow = (TextView) bindings[47];
        this.tvCollect = (TextView) bindings[42];
        this.tvFlashSaleDay = (TextView) bindings[23];
        this.tvFlashSaleHour = (TextView) bindings[24];
        this.tvFlashSaleMinute = (TextView) bindings[25];
        this.tvFlashSaleSecond = (TextView) bindings[26];
        this.tvGoodsFrom = (TextView) bindings[38];
        this.tvGoodsName = (TextView) bindings[35];
        this.tvNoPayCount = (TextView) bindings[44];
        this.tvOwner = (TextView) bindings[40];
        this.tvOwnerStore = (TextView) bindings[41];
        this.tvPriceCommon = (TextView) bindings[30];
        this.tvPriceOld = (TextView) bindings[31];
        this.tvRecommendOthersAward = (TextView) bindings[46];
        this.tvRecommendOthersBuy = (TextView) bindings[45];
        this.tvSalesVolume = (TextView) bindings[20];
        this.tvSaveMoneyVip = (TextView) bindings[48];
        // Slot 10 is the one view in this class that shows goodsInfo's status text.
        this.tvStatusText = (TextView) bindings[10];
        this.tvStatusText.setTag(null);
        this.tvVipRebate = (TextView) bindings[32];
        this.tvVipSave = (TextView) bindings[34];
        this.tvVipShareAward = (TextView) bindings[28];
        this.viewPrice = (View) bindings[33];
        // invalidateAll() runs last, after every view field is assigned, and marks the whole binding dirty
        // with 0x4.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Requests a full rebind. It assigns 0x4 instead of OR-ing it in, so any pending 0x1 or 0x2
     * bits are dropped. Nothing is lost, because 0x4 matches both masks 0x5 and 0x6 in executeBindings(), and
     * that redoes listeners and text together.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Marks bit 0x1, which makes executeBindings() repoint all eight click listeners. The field is written
     * before the lock is taken. If a pass runs in between, the bit still forces a later pass.
     */
    public void setViewModel(GoodsActionListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change before the rebind request. The views themselves change only
        // when the requested pass runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, which makes executeBindings() reread brand name, postage and status text. A null value
     * means null is passed to BindingAdapters.setText for all three.
     */
    public void setGoodsInfo(ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Ids 1 and 2 are used here and in setViewModel respectively. If both setters run before a
        // pass, that single pass sees both bits, because it reads all set bits together.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are claimed and zeroed in one locked step. A setter that runs while this pass is
        // in progress therefore sets a fresh bit and is served by a later pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so all eight listeners in this pass point at the same
        // viewModel even if setViewModel runs meanwhile.
        GoodsActionListener viewModel = this.viewModel;
        java.lang.String goodsInfoBrandName = null;
        ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean goodsInfo = this.goodsInfo;
        java.lang.String goodsInfoPostage = null;
        // Every listener local stays null unless the 0x5 test passes and viewModel is non-null.
        // The second 0x5 block relies on that default.
        GoodsDetailActivityBinding.AddCartClickListener viewModelOnAddCartAndroidViewViewOnClickListener = null;
        java.lang.String goodsInfoStatusText = null;
        GoodsDetailActivityBinding.CartClickListener viewModelOnCartAndroidViewViewOnClickListener = null;
        GoodsDetailActivityBinding.ShareClickListener viewModelOnShareAndroidViewViewOnClickListener = null;
        GoodsDetailActivityBinding.SaveStrategyClickListener viewModelOnSaveStrategyAndroidViewViewOnClickListener = null;
        GoodsDetailActivityBinding.BuyNowClickListener viewModelOnBuyNowAndroidViewViewOnClickListener = null;
        GoodsDetailActivityBinding.ChooseClickListener viewModelOnChooseAndroidViewViewOnClickListener = null;
        GoodsDetailActivityBinding.CollectClickListener viewModelOnCollectAndroidViewViewOnClickListener = null;
        GoodsDetailActivityBinding.EnterStoreClickListener viewModelOnEnterStoreAndroidViewViewOnClickListener = null;

        // Example: after only setGoodsInfo the flags are 0x2, and 0x2 & 0x5 is 0, so listeners are
        // left as they were. After invalidateAll() they are 0x4, and 0x4 & 0x5 is 4, so they are
        // rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null viewModel no listener object is created or updated. The views are
                // later given null, which removes their click handlers.
                if (viewModel != null) {
                    // Each line creates its listener field on first use and reuses it afterwards.
                    // setViewModel points it at the current viewModel and returns the same object.
                    viewModelOnAddCartAndroidViewViewOnClickListener = (((mAddCartListener == null) ? (mAddCartListener = new GoodsDetailActivityBinding.AddCartClickListener()) : mAddCartListener).setViewModel(viewModel));
                    viewModelOnCartAndroidViewViewOnClickListener = (((mCartListener == null) ? (mCartListener = new GoodsDetailActivityBinding.CartClickListener()) : mCartListener).setViewModel(viewModel));
                    // This one share listener is later placed on three views: ivShare, llShare and
                    // tvShare.
                    viewModelOnShareAndroidViewViewOnClickListener = (((mShareListener == null) ? (mShareListener = new GoodsDetailActivityBinding.ShareClickListener()) : mShareListener).setViewModel(viewModel));
                    viewModelOnSaveStrategyAndroidViewViewOnClickListener = (((mSaveStrategyListener == null) ? (mSaveStrategyListener = new GoodsDetailActivityBinding.SaveStrategyClickListener()) : mSaveStrategyListener).setViewModel(viewModel));
                    viewModelOnBuyNowAndroidViewViewOnClickListener = (((mBuyNowListener == null) ? (mBuyNowListener = new GoodsDetailActivityBinding.BuyNowClickListener()) : mBuyNowListener).setViewModel(viewModel));
                    viewModelOnChooseAndroidViewViewOnClickListener = (((mChooseListener == null) ? (mChooseListener = new GoodsDetailActivityBinding.ChooseClickListener()) : mChooseListener).setViewModel(viewModel));
                    viewModelOnCollectAndroidViewViewOnClickListener = (((mCollectListener == null) ? (mCollectListener = new GoodsDetailActivityBinding.CollectClickListener()) : mCollectListener).setViewModel(viewModel));
                    viewModelOnEnterStoreAndroidViewViewOnClickListener = (((mEnterStoreListener == null) ? (mEnterStoreListener = new GoodsDetailActivityBinding.EnterStoreClickListener()) : mEnterStoreListener).setViewModel(viewModel));
            }
        }
        // Example: the constructor's first pass has flags 0x4, and 0x4 & 0x6 is 4, so the three
        // texts are written even when goodsInfo is still null. After only setViewModel the flags
        // are 0x1, and 0x1 & 0x6 is 0, so text is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // Without a goodsInfo the three locals keep their null defaults.
                if (goodsInfo != null) {
                    // read goodsInfo.brandName
                    goodsInfoBrandName = goodsInfo.getBrandName();
                    // read goodsInfo.postage
                    goodsInfoPostage = goodsInfo.getPostage();
                    // read goodsInfo.statusText
                    goodsInfoStatusText = goodsInfo.getStatusText();
                }
        }
        // Every listener is written inside this test, so a pass that touches only text leaves all
        // click handlers in place.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivShare.setOnClickListener(viewModelOnShareAndroidViewViewOnClickListener);
            this.llBuyNow.setOnClickListener(viewModelOnBuyNowAndroidViewViewOnClickListener);
            this.llShare.setOnClickListener(viewModelOnShareAndroidViewViewOnClickListener);
            this.llSaveMoney.setOnClickListener(viewModelOnSaveStrategyAndroidViewViewOnClickListener);
            this.rlCart.setOnClickListener(viewModelOnCartAndroidViewViewOnClickListener);
            this.rlChoose.setOnClickListener(viewModelOnChooseAndroidViewViewOnClickListener);
            this.rlCollect.setOnClickListener(viewModelOnCollectAndroidViewViewOnClickListener);
            this.llEnterStore.setOnClickListener(viewModelOnEnterStoreAndroidViewViewOnClickListener);
            this.tvShare.setOnClickListener(viewModelOnShareAndroidViewViewOnClickListener);
            this.tvAddCart.setOnClickListener(viewModelOnAddCartAndroidViewViewOnClickListener);
        }
        // The three text views are written only here, and through BindingAdapters.setText rather
        // than by calling TextView.setText directly.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setText(this.tvBrandName, goodsInfoBrandName);
            BindingAdapters.setText(this.tvPostage, goodsInfoPostage);
            BindingAdapters.setText(this.tvStatusText, goodsInfoStatusText);
        }
    }
    /**
     * Checks the root's tag against this layout's marker before building anything. equals is
     * called on the literal, so a null tag also fails and the message shows null.
     */
    public static GoodsDetailActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/goods_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor does the slot mapping and schedules the first full pass.
        return new GoodsDetailActivityBinding(bindingComponent, view);
    }
    /**
     * One lazily created instance per click kind, reused across passes of executeBindings().
     */
    private CartClickListener mCartListener;
    private ShareClickListener mShareListener;
    private ChooseClickListener mChooseListener;
    private AddCartClickListener mAddCartListener;
    private CollectClickListener mCollectListener;
    private SaveStrategyClickListener mSaveStrategyListener;
    private BuyNowClickListener mBuyNowListener;
    private EnterStoreClickListener mEnterStoreListener;
    /**
     * Forwards each click, with the clicked view, to the stored action object's toCart.
     */
    public static class CartClickListener implements android.view.View.OnClickListener{
        private GoodsActionListener viewModel;
        /**
         * Returning null for a null value lets executeBindings() hand the result straight to
         * setOnClickListener. The click handler is then cleared instead of pointing at nothing.
         */
        public CartClickListener setViewModel(GoodsActionListener value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // viewModel is non-null whenever executeBindings() installed this listener, because setViewModel
            // only returns this for a non-null value.
            this.viewModel.toCart(arg0);
        }
    }
    /**
     * Same pattern as the cart listener; clicks go to toShare, and one instance serves all three
     * share views.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private GoodsActionListener viewModel;
        /**
         * In executeBindings() this is called only after a non-null check, so there it returns
         * this.
         */
        public ShareClickListener setViewModel(GoodsActionListener value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.toShare(arg0);
        }
    }
    /**
     * Clicks on rlChoose go to toChoose through the stored action object.
     */
    public static class ChooseClickListener implements android.view.View.OnClickListener{
        private GoodsActionListener viewModel;
        public ChooseClickListener setViewModel(GoodsActionListener value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.toChoose(arg0);
        }
    }
    /**
     * Installed on tvAddCart only; clicks go to toAddCart.
     */
    public static class AddCartClickListener implements android.view.View.OnClickListener{
        private GoodsActionListener viewModel;
        public AddCartClickListener setViewModel(GoodsActionListener value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.toAddCart(arg0);
        }
    }
    /**
     * Installed on rlCollect; clicks go to toCollect.
     */
    public static class CollectClickListener implements android.view.View.OnClickListener{
        private GoodsActionListener viewModel;
        public CollectClickListener setViewModel(GoodsActionListener value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.toCollect(arg0);
        }
    }
    /**
     * Installed on llSaveMoney; clicks go to toSaveStrategy.
     */
    public static class SaveStrategyClickListener implements android.view.View.OnClickListener{
        private GoodsActionListener viewModel;
        public SaveStrategyClickListener setViewModel(GoodsActionListener value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.toSaveStrategy(arg0);
        }
    }
    /**
     * Installed on llBuyNow; clicks go to toBuyNow.
     */
    public static class BuyNowClickListener implements android.view.View.OnClickListener{
        private GoodsActionListener viewModel;
        public BuyNowClickListener setViewModel(GoodsActionListener value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.toBuyNow(arg0);
        }
    }
    /**
     * Installed on llEnterStore; clicks go to toEnterStore.
     */
    public static class EnterStoreClickListener implements android.view.View.OnClickListener{
        private GoodsActionListener viewModel;
        public EnterStoreClickListener setViewModel(GoodsActionListener value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.toEnterStore(arg0);
        }
    }
}
