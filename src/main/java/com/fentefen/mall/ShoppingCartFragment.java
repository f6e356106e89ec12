/*
 * Shows the shopping cart: a refreshable list of cart goods under a store header with select-all
 * and free-postage text, and a bottom bar with totals and checkout. When the cart is empty, a
 * two-column recommended grid headed by an empty-cart view takes its place. Each change the user
 * makes (quantity, selection, select-all, removal) is sent through MallApi, and each successful
 * reply carries the whole cart, which updateCartData puts into goodsList and the views. Failed
 * requests, and change replies with a non-zero rc, show the error page, whose retry reloads with
 * the loading view. The fragment is the presenter bound to the page, header and empty view.
 */
package com.fentefen.mall;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.base.BaseFragment2;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.me.ui.ConfirmListener;
import com.fentefen.mall.me.ui.CountDialogListener;
import com.fentefen.mall.me.ui.DialogFactory;
import com.fentefen.mall.network.bean.RequestAddAmountOrderBean;
import com.fentefen.mall.network.bean.RequestAddAmountOrderBeanV2;
import com.fentefen.mall.network.bean.RequestGoodsListBean;
import com.fentefen.mall.network.bean.RequestOrderPreviewBean;
import com.fentefen.mall.network.bean.RequestRemoveGoodsBean;
import com.fentefen.mall.network.bean.RequestSelectGoodsBean;
import com.fentefen.mall.network.bean.ResponseAddGoodsMountBean;
import com.fentefen.mall.network.bean.ResponseGoodsListbean;
import com.fentefen.mall.network.bean.ResponseRemoveGoodsBean;
import com.fentefen.mall.network.bean.ResponseSelectedGoodsDataBean;
import com.fentefen.mall.shopping.activity.ShoppingConfirmOrderActivity;
import com.fentefen.mall.utils.HighlightTextUtils;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */

public class ShoppingCartFragment extends BaseFragment2<ShoppingCartFragmentBinding> implements CartPresenter {
    private Context context;
    /**
     * Arguments key for whether the toolbar shows a back button; newInstance writes it and
     * initView reads it.
     */
    public static String SHOW_BACK_ARG = "SHOW_BACK";
    private ShoppingCartStoreHeaderBinding headerBinding;
    /**
     * Cart rows from the last successful reply, cleared and refilled by updateCartData; row
     * handlers, checkout and select-all all index into this list by position.
     */
    private List<ResponseGoodsListbean.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    private View headerView;
    private View emptyView;
    /**
     * Built on the first deleteGoods call and then kept; its confirm handler reads deletePosition
     * at the moment it is tapped.
     */
    private Dialog deleteDialog;
    // position of the item the delete dialog acts on
    private int deletePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_cart_fragment;
    }

    /**
     * Puts the lazy-load flag under "extra_lazy" and the back-button flag under SHOW_BACK_ARG;
     * initView reads getArguments without a null check, so the fragment needs arguments set as
     * done here.
     */
    public static ShoppingCartFragment newInstance(boolean lazyLoad, boolean showBack) {
        ShoppingCartFragment holder = new ShoppingCartFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_lazy", lazyLoad);
        bundle.putBoolean(SHOW_BACK_ARG, showBack);
        holder.setArguments(bundle);
        return holder;
    }

    @Override
    protected void initView() {
        initToolbar(binding.toolbar);
        // Must be set before initRecyclerViews, which inflates the header and empty views with it.
        context = getContext();
        Bundle arguments = getArguments();
        boolean showBack = arguments.getBoolean(SHOW_BACK_ARG);
        if (showBack) {
            binding.toolbar.setShowBackButton(true);
        }
        initRecyclerViews();
        binding.setPresenter(this);
    }

    /**
     * 首次进到购物车的页面
     * 如果没有商品的情况下
     * 显示为数据空的页面
     */
    private void initRecyclerViews() {
        // Pull-to-refresh reloads without forcing the loading view; matches returns true, so every
        // item in this list is bound by GoodsItemHolder.
        binding.orvShopping.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGoodsList(false);
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new GoodsItemHolder(parent);
            }

            @Override
            public boolean matches(int viewType, Object item) {
                return true;
            }
        });

        // The store header sits above the cart rows and holds the select-all arrow and the
        // free-postage text that updateSelectAllState and onSelectAllClick change.
        headerView = View.inflate(context, R.layout.shopping_cart_store_header, null);
        headerBinding = android.databinding.DataBindingUtil.bind(headerView);
        headerBinding.setStore(this);
        binding.orvShopping.addHeader(headerView);


        binding.orvShoppingRecommend.init(new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new RecommendItemHolder(parent);
            }

            @Override
            public boolean matches(int viewType, Object item) {
                return false;
            }
        });

        // The empty-cart view is the header of the recommend grid, so it is seen only when
        // updateVisibility shows that grid, which happens when goodsList is empty.
        emptyView = View.inflate(context, R.layout.shopping_cart_empty_holder, null);
        ShoppingCartEmptyHolderBinding emptyBinding = android.databinding.DataBindingUtil.bind(emptyView);
        emptyBinding.setPresenter(this);

        binding.orvShoppingRecommend.setSpanCount(2);
        binding.orvShoppingRecommend.addHeader(emptyView);
    }

    /**
     * show forces the loading view; otherwise it appears only while goodsList is empty, so a
     * refresh or resume over a filled cart keeps the rows on screen.
     */
    private void loadGoodsList(boolean show) {
        MallApi.requestGoodsList(new RequestGoodsListBean(), bindLifecycle(), new RequestCallback<ResponseGoodsListbean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                if (show || (goodsList.size() == 0)) {
                    binding.progressLayout.showLoading();
                }
            }

            @Override
            public void onSuccess(ResponseGoodsListbean bean) {
                try {
                    // Content is shown before the reply is checked, so a reply with a non-zero rc
                    // leaves the current cart as it was and shows no error page.
                    binding.progressLayout.showContent();
                    if (bean != null && bean.getRc() == 0) {
                        updateCartData(
                                bean.getData().getLackFeeForFreePostage(),
                                bean.getData().getGoodsList(),
                                bean.getData().getRecommendGoodsList(),
                                bean.getData().getTotalPrice(),
                                bean.getData().getPostageFee());
                    }
                } catch (Exception e) {
                    // Any exception while reading or applying the reply, such as a null data
                    // object, shows the error page.
                    showLoadError();
                    ExceptionLogger.log(e);
                }
                // Runs after success and after caught failures; onError stops the refresh through
                // showLoadError instead.
                binding.orvShopping.stopRefresh();
            }

            @Override
            public void onError(String msg) {
                showLoadError();
            }
        });
    }

    private void showLoadError() {
        binding.orvShopping.stopRefresh();
        // Retry calls loadGoodsList(true), so the loading view shows while it reloads.
        binding.progressLayout.showError(
                R.drawable.common_page_error_bg,
                null,
                getString(R.string.common_page_error_text),
                getString(R.string.common_page_loading_retry),
                getResources().getDrawable(R.drawable.common_retry_btn_bg),
                (View.OnClickListener) view -> loadGoodsList(true));
    }

    /**
     * The common handler for every successful reply: it replaces goodsList, sets the total and
     * postage text, fills the recommend grid and switches visibility. Cart rows and header are
     * refreshed only when there are goods; with none, the list keeps its old rows, but
     * updateVisibility hides it. A null goods list throws, and each caller catches that and shows
     * the error page.
     */
    private void updateCartData(String lackFeeForFreePostage, List<ResponseGoodsListbean.DataBean.GoodsListBean> goodsListBeans, List<ResponseGoodsListbean.DataBean.RecommendGoodsList> recommendGoodsLists, String totalPrice, String postageFee) {
        goodsList.clear();
        goodsList.addAll(goodsListBeans);
        if (goodsList.size() > 0) {
            binding.orvShopping.setData(goodsList);
            updateSelectAllState(lackFeeForFreePostage);
        }
        binding.tvTotalNum.setText(getString(R.string.good_money, totalPrice));
        binding.tvFreight.setText(getString(R.string.shopping_send_money, postageFee));
        binding.orvShoppingRecommend.setData(recommendGoodsLists);
        updateVisibility();
    }

    /**
     * An empty cart hides the cart list and bottom bar and shows the recommend grid with its empty
     * header; a non-empty cart does the reverse.
     */
    private void updateVisibility() {
        binding.orvShopping.setVisibility(goodsList.size() == 0 ? View.GONE : View.VISIBLE);
        binding.orvShoppingRecommend.setVisibility(goodsList.size() == 0 ? View.VISIBLE : View.GONE);
        binding.llBottom.setVisibility(goodsList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The first loop leaves the arrow selected only if every row has isSelected 1, since it sets
     * it unselected and stops at the first 0. The second loop shows the free-postage text only if
     * some row is selected. E.g. flags [0, 1] give an unselected arrow and visible text. That text
     * highlights the missing fee when lackFeeForFreePostage is non-empty, and otherwise uses the
     * already-free text.
     */
    private void updateSelectAllState(String lackFeeForFreePostage) {
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getIsSelected() == 0) {
                headerBinding.storeArrow.setImageResource(R.drawable.common_unselected);
                break;
            }
            headerBinding.storeArrow.setImageResource(R.drawable.common_selected);
        }
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getIsSelected() == 1) {
                headerBinding.freeExpressText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(lackFeeForFreePostage)) {
                    HighlightTextUtils.setTextWithHighlight(headerBinding.freeExpressText,
                            getString(R.string.need_free_express_1),
                            getString(R.string.need_free_express_content, lackFeeForFreePostage),
                            getString(R.string.need_free_express_2),
                            getResources().getColor(R.color.colorAccent));
                } else {
                    headerBinding.freeExpressText.setText(getString(R.string.already_free_express));
                }
                break;
            } else {
                headerBinding.freeExpressText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCheckoutClick(View view) {
        // Only rows with isSelected 1 go into the preview, each with its skuId and amount; an
        // empty cart does nothing, and a cart with nothing selected shows a toast.
        if (goodsList != null && goodsList.size() > 0) {
            List<RequestOrderPreviewBean.GoodsBean> goodsBeans = new ArrayList<>();
            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i).getIsSelected() == 1) {
                    RequestOrderPreviewBean.GoodsBean goodsBean = new RequestOrderPreviewBean.GoodsBean();
                    goodsBean.setSkuId(goodsList.get(i).getSkuId());
                    goodsBean.setAmount(goodsList.get(i).getAmount());
                    goodsBeans.add(goodsBean);
                }
            }
            if (goodsBeans.size() > 0) {
                int addressId = 0;
                // If the user's address can't be read, the error is logged and the preview is sent
                // with addressId 0.
                try {
                    addressId = UserManager.getInstance().getAddress().getId();
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
                RequestOrderPreviewBean bean = new RequestOrderPreviewBean(addressId, goodsBeans);
                ShoppingConfirmOrderActivity.start(getContext(), bean, "ShoppingCartFragment");
            } else {
                ToastUtils.show(getString(R.string.shopping_choose_notice));
            }
        }
    }

    @Override
    public void onContinueShoppingClick(View view) {
        // The host activity must be a HomeActivity, where tab 0 is selected.
        HomeActivity activity = (HomeActivity) getActivity();
        activity.selectTab(0);
    }

    /**
     * Select-all state, flipped on each header tap; updateSelectAllState sets only the arrow
     * image, not this field.
     */
    private boolean allSelected = false;
    /**
     * The 1 or 0 flag sent as a selection state; select-all and the per-row select handler each
     * overwrite it before sending.
     */
    private int selectAllFlag = 0;

    @Override
    public void onSelectAllClick(View view) {
        // Marks every row locally, then sends all skuIds joined by commas in one updateSelection
        // request. E.g. skus 11, 12 and 13 give "11,12,13", and a single row gives its id with no
        // comma.
        allSelected = !allSelected;
        selectAllFlag = allSelected ? 1 : 0;
        headerBinding.storeArrow.setImageDrawable(allSelected ? getResources().getDrawable(R.drawable.common_selected) : getResources().getDrawable(R.drawable.common_unselected));
        StringBuilder selectedString = new StringBuilder();
        for (int i = 0; i < goodsList.size(); i++) {
            goodsList.get(i).setIsSelected(selectAllFlag);
            selectedString.append(goodsList.get(i).getSkuId());
            if (goodsList.size() > 1 && i < goodsList.size() - 1) {
                selectedString.append(",");
            }
        }
        updateSelection(-1, selectAllFlag, selectedString.toString());
        binding.orvShopping.notifyChange(0);
    }

    /**
     * The last count dialog built by showAmountDialog, shared by all rows.
     */
    private Dialog amountDialog;

    /**
     * Binds one cart row; each click handler captures the bound position and goods, and the
     * request methods look up goodsList by that position.
     */
    class GoodsItemHolder extends RecyclerHolder<ResponseGoodsListbean.DataBean.GoodsListBean, ShoppingCartGoodsItemBinding> {

        private GoodsItemHolder(ViewGroup parent) {
            super(parent, R.layout.shopping_cart_goods_item);
        }

        @Override
        public void bind(int position, ResponseGoodsListbean.DataBean.GoodsListBean goods) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsDetailActivity.start(context, goods.getSkuId(), "ShoppingCartFragment");
                }
            });
            binding.setGoodsItem(goods);
            // Status 2 rows can be selected and have quantity buttons; statuses 1, 3 and 4 show
            // the status text, grey the row, hide the select icon and clear isSelected locally;
            // other values change none of these views.
            switch (goods.getStatus()) {
                case 1:
                    bindUnavailableState(goods);
                    break;
                case 2:
                    bindSelectableState(goods);
                    break;
                case 3:
                    bindUnavailableState(goods);
                    break;
                case 4:
                    bindUnavailableState(goods);
                    break;
            }
            // Read after the status binding, so an unavailable row, whose flag was just cleared,
            // gets the unselected icon.
            binding.ivIsSelect.setImageDrawable(goods.getIsSelected() == 1 ?
                    getResources().getDrawable(R.drawable.common_selected) :
                    getResources().getDrawable(R.drawable.common_unselected));
            // Asks the server to flip this row's selection; the row and header change only when
            // the reply's cart is applied.
            binding.ivIsSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (goods.getIsSelected() == 1) {
                        selectAllFlag = 0;
                    } else {
                        selectAllFlag = 1;
                    }
                    changeAmountAt(position, selectAllFlag);
                }
            });

            binding.btnShopAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The local amount only rises while the new value is within the smaller of
                    // stock and DialogFactory.maxCount. For example, with stock 5 and maxCount 99,
                    // going from 4 to 5 is allowed, while 5 to 6 shows the stock toast. The server
                    // receives a delta of +1.
                    int amount = goods.getAmount() + 1;
                    if (amount <= (DialogFactory.maxCount > goods.getStock() ? goods.getStock() : DialogFactory.maxCount)) {
                        goods.setAmount(amount);
                        binding.tvAmount.setText(String.valueOf(amount));
                        changeAmount(position, 1);
                    } else {
                        ToastUtils.show(R.string.shopping_stock_less);
                    }
                }
            });
            binding.btnShopCut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The server gets -1 only while the amount is above 1, and locally the amount
                    // never drops below 1. E.g. 2 becomes 1 with a request, while 1 stays 1 with
                    // none.
                    if (goods.getAmount() > 1) {
                        changeAmount(position, -1);
                    }
                    int amount = goods.getAmount() < 2 ? 1 : goods.getAmount() - 1;
                    goods.setAmount(amount);
                    binding.tvAmount.setText(String.valueOf(amount));
                }
            });
            binding.tvAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the count dialog with the row's stock and amount; a confirmed count
                    // shows on the row at once and goes to addAmountV2 as the count itself, not as
                    // a +1 or -1 step.
                    showAmountDialog(goods.getStock(), goods.getAmount(), position);
                }
            });

            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteGoods(position);
                }
            });
            // Specs are joined with commas, e.g. [Red, XL] becomes "Red,XL"; getSpecList must not
            // be null. An empty list makes the text INVISIBLE, so it keeps its space.
            if (goods.getSpecList().size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < goods.getSpecList().size(); i++) {
                    if (i == goods.getSpecList().size() - 1) {
                        stringBuffer.append(goods.getSpecList().get(i));
                    } else {
                        stringBuffer.append(goods.getSpecList().get(i) + ",");
                    }
                }
                binding.tvSpecList.setText(getString(R.string.good_type, stringBuffer));
            }
            binding.tvSpecList.setVisibility(goods.getSpecList().size() == 0 ? View.INVISIBLE : View.VISIBLE);
            // Flash-sale price and rebate take the place of the regular ones. An empty price
            // clears its text; an empty rebate leaves that text unchanged.
            if (goods.isFlashSale()) {
                binding.ivFlashShow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(goods.getFlashSalePrice())) {
                    binding.tvPrice.setText(getString(R.string.good_money, goods.getFlashSalePrice()));
                } else {
                    binding.tvPrice.setText("");
                }
                if (!TextUtils.isEmpty(goods.getFlashSaleRebate())) {
                    binding.tvRebate.setText(getString(R.string.rebate_money, goods.getFlashSaleRebate()));
                }
            } else {
                binding.ivFlashShow.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(goods.getSalePrice())) {
                    binding.tvPrice.setText(getString(R.string.good_money, goods.getSalePrice()));
                } else {
                    binding.tvPrice.setText("");
                }
                if (!TextUtils.isEmpty(goods.getRebate())) {
                    binding.tvRebate.setText(getString(R.string.rebate_money, goods.getRebate()));
                }
            }
        }

        /**
         * Used for status 2: shows the quantity buttons and the select icon in normal colours.
         */
        private void bindSelectableState(ResponseGoodsListbean.DataBean.GoodsListBean bean) {
            binding.llAddCut.setVisibility(View.VISIBLE);
            binding.tvStatus.setVisibility(View.GONE);
            binding.tvTitle.setTextColor(getResources().getColor(R.color.first_text_color));
            binding.tvPrice.setTextColor(getResources().getColor(R.color.market_price_now));
            binding.ivIsSelect.setVisibility(View.VISIBLE);
            binding.ivIsSelect.setImageDrawable(bean.getIsSelected() == 1 ?
                    getResources().getDrawable(R.drawable.common_selected) :
                    getResources().getDrawable(R.drawable.common_unselected));
        }

        /**
         * Used for statuses 1, 3 and 4; clearing isSelected changes only the local row, not the
         * server's state.
         */
        private void bindUnavailableState(ResponseGoodsListbean.DataBean.GoodsListBean bean) {
            binding.llAddCut.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvStatus.setText(bean.getStatusText());
            binding.tvTitle.setTextColor(getResources().getColor(R.color.market_goods_sales_out_bg));
            binding.tvPrice.setTextColor(getResources().getColor(R.color.market_goods_sales_out_bg));
            binding.ivIsSelect.setVisibility(View.GONE);
            bean.setIsSelected(0);
        }

        /**
         * A dialog is built for the row it acts on; one already showing is not shown again.
         */
        private void showAmountDialog(int stock, int amount, int position) {
            if (amountDialog == null || !amountDialog.isShowing()) {
                amountDialog = DialogFactory.showCountDialog(stock, amount, getActivity(), new CountDialogListener() {
                    @Override
                    public void onCountConfirmed(int amount) {
                        // The confirmed count is shown before the server replies; the reply's cart
                        // then replaces the list.
                        binding.tvAmount.setText(String.valueOf(amount));
                        addAmountV2(position, amount);
                    }

                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
            } else if (!amountDialog.isShowing() && !getActivity().isFinishing()) {
                amountDialog.show();
            }
        }
    }

    /**
     * Binds a recommended item in the two-column grid; the price uses the good_money format and a
     * tap opens the goods detail.
     */
    class RecommendItemHolder extends RecyclerHolder<ResponseGoodsListbean.DataBean.RecommendGoodsList, ShoppingGoodsRecommendItemBinding> {

        public RecommendItemHolder(ViewGroup parent) {
            super(parent, R.layout.shopping_goods_recommend_item);
        }

        @Override
        public void bind(int position, ResponseGoodsListbean.DataBean.RecommendGoodsList goods) {
            binding.setRecommendGoods(goods);
            binding.goodsPrice.setText(getString(R.string.good_money, goods.getSalePrice()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsDetailActivity.start(context, goods.getSkuId(), "ShoppingCartFragment");

                }
            });
        }
    }

    @Override
    public void onPageStop() {
        super.onPageStop();
        // Records the cart page stop for statistics after the base class has handled it.
        StatisticsManager.recordPageStop(PageNames.SHOPPING_CART);
    }

    /**
     * 更改某类商品的数量
     */
    public void changeAmount(int position, int amount) {
        // amount is a step sent as given, and the row buttons pass +1 or -1. The reply's cart
        // replaces the list, and a non-zero rc or any exception shows the error page.
        int skuId = goodsList.get(position).getSkuId();
        MallApi.getAddGoodsMount(new RequestAddAmountOrderBean(skuId, amount), bindLifecycle(), new RequestCallback<ResponseAddGoodsMountBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onSuccess(ResponseAddGoodsMountBean bean) {
                try {
                    if (bean != null && bean.getRc() == 0) {
                        updateCartData(bean.getData().getLackFeeForFreePostage(),
                                bean.getData().getGoodsList(), bean.getData().getRecommendGoodsList(),
                                bean.getData().getTotalPrice(), bean.getData().getPostageFee());
                    } else {
                        showLoadError();
                    }

                } catch (Exception e) {
                    ExceptionLogger.log(e);
                    showLoadError();
                }
            }

            @Override
            public void onError(String msg) {
                showLoadError();
            }
        });
    }

    /**
     * 点击某个商品进行价格 选者和取消选者的操作
     */
    public void changeAmountAt(int position, int amount) {
        // amount here is the selection flag, 1 or 0, sent for this one row's skuId.
        updateSelection(position, amount, String.valueOf(goodsList.get(position).getSkuId()));
    }

    /**
     * skuId is either one id or the comma-joined list from select-all; the reply's cart is
     * applied, and a non-zero rc or any exception shows the error page.
     */
    private void updateSelection(int position, int amount, String skuId) {
        MallApi.selectGoods(new RequestSelectGoodsBean(skuId, amount), bindLifecycle(), new RequestCallback<ResponseSelectedGoodsDataBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onSuccess(ResponseSelectedGoodsDataBean bean) {
                try {
                    if (bean != null && bean.getRc() == 0) {
                        updateCartData(bean.getData().getLackFeeForFreePostage(),
                                bean.getData().getGoodsList(),
                                bean.getData().getRecommendGoodsList(), bean.getData().getTotalPrice(),
                                bean.getData().getPostageFee());
                    } else {
                        showLoadError();
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                    showLoadError();
                }
            }

            @Override
            public void onError(String msg) {
                showLoadError();
            }
        });
    }

    /**
     * 删除条目
     */
    public void deleteGoods(int position) {
        // Stored on every call because the dialog is built once and its confirm handler reads this
        // field, so a kept dialog acts on the row tapped last.
        deletePosition = position;
        if (deleteDialog == null) {
            // Only the first call gets the dialog from DialogFactory; later calls reuse it.
            deleteDialog = DialogFactory.showCustomServiceDialog(
                    getActivity(), getString(R.string.delete_dialog_content),
                    getString(R.string.btn_cancel), getString(R.string.btn_sure), new ConfirmListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            // The skuId is read when confirm is tapped, from goodsList as it is at
                            // that moment.
                            int skuId = goodsList.get(deletePosition).getSkuId();
                            MallApi.removeGoods(new RequestRemoveGoodsBean(String.valueOf(skuId)), bindLifecycle(), new RequestCallback<ResponseRemoveGoodsBean>() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                }

                                @Override
                                public void onSuccess(ResponseRemoveGoodsBean bean) {
                                    try {
                                        if (bean != null && bean.getRc() == 0) {
                                            updateCartData(bean.getData().getLackFeeForFreePostage(),
                                                    bean.getData().getGoodsList(),
                                                    bean.getData().getRecommendGoodsList(), bean.getData().getTotalPrice(),
                                                    bean.getData().getPostageFee());
                                        } else {
                                            showLoadError();
                                        }
                                    } catch (Exception e) {
                                        ExceptionLogger.log(e);
                                        showLoadError();
                                    }
                                }

                                @Override
                                public void onError(String msg) {
                                    showLoadError();
                                }
                            });
                        }
                    });
        } else {
            // While the dialog is already showing or the activity is finishing, nothing is shown.
            if (deleteDialog.isShowing() || getActivity().isFinishing()) {
                return;
            }
            deleteDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the page resumes, showing the loading view only while the cart is
        // empty.
        loadGoodsList(false);
    }

    private void addAmountV2(int position, int amount) {
        // Sends the count chosen in the dialog with the V2 request, instead of the +1 or -1 steps
        // that changeAmount sends; the reply is handled the same way.
        int skuId = goodsList.get(position).getSkuId();
        MallApi.getAddGoodsMount(new RequestAddAmountOrderBeanV2(skuId, amount), bindLifecycle(), new RequestCallback<ResponseAddGoodsMountBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onSuccess(ResponseAddGoodsMountBean bean) {
                try {
                    if (bean != null && bean.getRc() == 0) {
                        updateCartData(bean.getData().getLackFeeForFreePostage(),
                                bean.getData().getGoodsList(), bean.getData().getRecommendGoodsList(),
                                bean.getData().getTotalPrice(), bean.getData().getPostageFee());
                    } else {
                        showLoadError();
                    }

                } catch (Exception e) {
                    ExceptionLogger.log(e);
                    showLoadError();
                }
            }

            @Override
            public void onError(String msg) {
                showLoadError();
            }
        });
    }

}
