/*
 * Runs the spec-selection dialog for one product and turns the user's spec choices and quantity
 * into a SKU id and a count. showDialog builds a fresh SpecDialog and data binding, fills picture,
 * price and stock from goodsInfo, and calls bindSpecs to fill up to three tag rows from the
 * product's spec list. Each tag tap stores a value name in selectedSpec1..3, and updateSku joins
 * them into a key, looks that key up in goodsInfo's spec map for skuId, then asks MallApi for that
 * SKU's price and stock and refreshes the dialog. Quantity is changed with the plus and minus
 * buttons or a count dialog, capped by stock, and two buttons hand skuId and quantity to the
 * ItemChangeListener. showDialog must run before bindSpecs or any click, because it creates the
 * binding they write to.
 */
package com.fentefen.mall.market.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fentefen.mall.AppLog;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.ImageLoader2;
import com.fentefen.mall.ItemChangeListener;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.MarketGoodsDetailSelectBinding;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.me.ui.CountDialogListener;
import com.fentefen.mall.me.ui.DialogFactory;
import com.fentefen.mall.network.bean.RequestUpdateGoodsSpecificationsDataBean;
import com.fentefen.mall.network.bean.ResponseGoodsDetailDataBean;
import com.fentefen.mall.network.bean.ResponseUpdateGoodsSpecifications;
import com.fentefen.mall.widget.SpecDialog;
import com.fentefen.mall.widget.flowlayout.FlowLayout;
import com.fentefen.mall.widget.flowlayout.TagAdapter;
import com.fentefen.mall.widget.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpecSelector implements View.OnClickListener {
    private GoodsDetailActivity activity;
    /**
     * Starts from the product's stock, and showDialog puts it back there. After each successful
     * updateSku it holds the selected SKU's stock, and it caps the quantity.
     */
    private int stock;
    /**
     * Replaced on every showDialog call.
     */
    private SpecDialog specDialog;
    private View dialogView;
    /**
     * Bound to the view inflated in the latest showDialog; bindSpecs, updateSku's callback and
     * onClick all write through it.
     */
    private MarketGoodsDetailSelectBinding binding;
    /**
     * Filled either when a row's adapter reports a preselected value or when a tag is tapped;
     * updateSku joins them in row order.
     */
    private String selectedSpec1, selectedSpec2, selectedSpec3;
    private String pendingSpec1, pendingSpec2, pendingSpec3;
    /**
     * Stays 0 until showDialog copies the product's default SKU, then changes only on a spec-map
     * hit in updateSku.
     */
    private int skuId;
    /**
     * Built on the first tap of the quantity field, reused after that, and rebuilt after the SKU
     * stock changes.
     */
    private Dialog numberDialog;
    /**
     * Kept between 1 and stock by the clamps in updateSku and the count dialog, and by the plus
     * and minus buttons.
     */
    private int quantity = 1;
    /**
     * Row 1 comes from index 0, row 2 from index 1 and row 3 from index 2; entries past the third
     * are not shown.
     */
    private List<ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.SpecInfoBean> specList = new ArrayList<>();
    private ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean goodsInfo;
    /**
     * Receives the limit messages and the final skuId and quantity.
     */
    ItemChangeListener listener;

    /**
     * goodsInfo must be non-null, since its stock is read here.
     */
    public GoodsSpecSelector(GoodsDetailActivity activity, ItemChangeListener listener, ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean goodsInfo) {
        this.activity = activity;
        this.listener = listener;
        this.goodsInfo = goodsInfo;
        this.stock = goodsInfo.getStock();
    }

    /**
     * Only replaces goodsInfo; stock, skuId and the spec rows pick up the new data on the next
     * showDialog.
     */
    public void setGoodsInfo(ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * Builds a new dialog and binding on every call. Quantity goes back to 1, and skuId and stock
     * to the product default, but the selected spec names are kept.
     */
    public void showDialog() {
        pendingSpec1 = null;
        pendingSpec2 = null;
        pendingSpec3 = null;
        specDialog = new SpecDialog(activity, R.style.GoodDialog);
        specDialog.setWidthPercent(100);
        specDialog.setMaxHeightPercent(100);
        specDialog.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.market_goods_detail_select, null);
        // Must come before bindSpecs, whose adapters inflate their tags into this binding's
        // layouts.
        binding = (MarketGoodsDetailSelectBinding) DataBindingUtil.bind(dialogView);
        specDialog.setContentView(dialogView);

        //刷新数据
        quantity = 1;
        binding.ivClose.setOnClickListener(this);
        binding.btnBuyInputMessage.setOnClickListener(this);
        binding.btnShopAdd.setOnClickListener(this);
        binding.btnShopCut.setOnClickListener(this);
        binding.btnAddShoppingCart.setOnClickListener(this);
        binding.tvShopNum.setOnClickListener(this);
        // Only the first banner picture is loaded, and only when the list is non-empty and that
        // entry is non-null.
        if (goodsInfo.getBannerInfo() != null && goodsInfo.getBannerInfo().size() > 0 && goodsInfo.getBannerInfo().get(0) != null) {
            ImageLoader2.load(activity, ((ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.BannerInfoBean) goodsInfo.getBannerInfo().get(0)).getPicUrl(), binding.ivShopPhoto,
                    R.mipmap.holder_1, R.mipmap.holder_2,
                    2);
        }
        if (!TextUtils.isEmpty(goodsInfo.getPrice())) {
            binding.tvShopPrice.setText(activity.getString(R.string.good_money, goodsInfo.getPrice()));
        }
        binding.tvShopStock.setText(activity.getString(R.string.market_goods_stock) + goodsInfo.getStock());
        // tvStates is shown only while the product stock is 0.
        if (goodsInfo.getStock() == 0) {
            binding.tvStates.setVisibility(View.VISIBLE);
        } else {
            binding.tvStates.setVisibility(View.GONE);
        }
        binding.tvShopNum.setText(String.valueOf(quantity));
        // skuId and stock go back to the product defaults here, while selectedSpec1..3 keep
        // earlier choices until the adapters or taps overwrite them.
        skuId = goodsInfo.getSkuId();
        stock = goodsInfo.getStock();
        specList = goodsInfo.getSpecInfo();
        bindSpecs();
        specDialog.show();
    }

    /**
     * Fills the first row whenever the spec list is non-empty, and the second and third rows only
     * when at least two or three specs exist. A row whose value list is null gets no adapter and
     * no tap listener, so its selectedSpec field is only ever set by earlier use.
     */
    public void bindSpecs() {
        StringBuffer specStringBuffer = new StringBuffer();
        if (specList.size() > 0) {
            ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.SpecInfoBean specInfoBean = specList.get(0);
            if (!TextUtils.isEmpty(specInfoBean.getKey())) {
                binding.tvFirst.setText(specInfoBean.getKey());
            }
            // Final so the tap listener can map a tapped position back to the same list the
            // adapter shows.
            final List<ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.SpecInfoBean.ValueBean> values = specInfoBean.getValue();
            if (values != null) {
                binding.tlFirst.setAdapter(new TagAdapter<ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.SpecInfoBean.ValueBean>(values) {

                    @Override
                    public View getView(FlowLayout parent, int position, ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.SpecInfoBean.ValueBean s) {

                        TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.market_goods_spaceinfo_item,
                                binding.tlFirst, false);
                        if (!TextUtils.isEmpty(s.getName())) {
                            tv.setText(s.getName());
                        }
                        return tv;
                    }


                    @Override
                    public boolean isSelected(int position, ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.SpecInfoBean.ValueBean spec) {

                        // Copies the preselected name as a side effect, so a value already marked
                        // selected counts without a tap: with values A (not selected) and B
                        // (selected), selectedSpec1 becomes B and B is drawn as selected.
                        if (spec.isIsSelected()) {
                            selectedSpec1 = spec.getName();
                        }
                        return spec.isIsSelected();
                    }
                });
                binding.tlFirst.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        selectedSpec1 = values.get(position).getName();

                        // A value with an empty name is stored but does not trigger a SKU lookup.
                        if (!TextUtils.isEmpty(selectedSpec1)) {
                            updateSku();
                        }
                        return true;
                    }

                });
            }

            // llSecond is only made visible here, when there are two or more specs.
            if (specList.size() > 1) {
                binding.llSecond.setVisibility(View.VISIBLE);
                specInfoBean = specList.get(1);
                if (!TextUtils.isEmpty(specInfoBean.getKey())) {
                    binding.tvSecond.setText(specInfoBean.getKey());
                }
                final List<ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.SpecInfoBean.ValueBean> values2 = specInfoBean.getValue();
                if (values2 != null) {
                    binding.tlSecond.setAdapter(new TagAdapter<ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.SpecInfoBean.ValueBean>(values2) {

                        @Override
                        public View getView(FlowLayout parent, int position, ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.SpecInfoBean.ValueBean s) {
                            TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.market_goods_spaceinfo_item, binding.tlSecond,
                                    false);
                            if (!TextUtils.isEmpty(s.getName())) {
                                tv.setText(s.getName());
                            }
                            return tv;
                        }

                        @Override
                        public boolean isSelected(int position, ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.SpecInfoBean.ValueBean spec) {
                            if (spec.isIsSelected()) {
                                selectedSpec2 = spec.getName();
                            }
                            return spec.isIsSelected();
                        }
                    });

                    binding.tlSecond.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            selectedSpec2 = values2.get(position).getName();

                            if (!TextUtils.isEmpty(selectedSpec2) && !TextUtils.isEmpty(selectedSpec2)) {
                                updateSku();
                            }
                            return true;
                        }
                    });
                }
            }
            // llThree is only made visible here, when there are three or more specs.
            if (specList.size() > 2) {
                binding.llThree.setVisibility(View.VISIBLE);
                specInfoBean = specList.get(2);
                if (!TextUtils.isEmpty(specInfoBean.getKey())) {
                    binding.tvThree.setText(specInfoBean.getKey());
                }
                final List<ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.SpecInfoBean.ValueBean> values3 = specInfoBean.getValue();
                if (values3 != null) {
                    binding.tlThree.setAdapter(new TagAdapter<ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.SpecInfoBean.ValueBean>(values3) {

                        @Override
                        public View getView(FlowLayout parent, int position, ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.SpecInfoBean.ValueBean s) {
                            TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.market_goods_spaceinfo_item, binding.tlThree,
                                    false);
                            if (!TextUtils.isEmpty(s.getName())) {
                                tv.setText(s.getName());
                            }
                            return tv;
                        }

                        @Override
                        public boolean isSelected(int position, ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.SpecInfoBean.ValueBean spec) {

                            if (spec.isIsSelected()) {
                                selectedSpec3 = spec.getName();
                            }
                            return spec.isIsSelected();
                        }
                    });
                    binding.tlThree.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            selectedSpec3 = values3.get(position).getName();
                            if (!TextUtils.isEmpty(selectedSpec3) && !TextUtils.isEmpty(selectedSpec3)) {
                                updateSku();
                            }
                            return true;
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds the SKU key by joining the chosen names in row order with no separator, only as far
     * as the spec list reaches: with specs Color and Size and picks Red and XL the key is RedXL. A
     * null pick is appended as the four characters null, so a row with no choice yet gives a key
     * like nullXL that will most likely miss the map.
     */
    private void updateSku() {
        final StringBuffer specStringBuffer = new StringBuffer();
        if (specList.size() > 0) {
            specStringBuffer.append(selectedSpec1);
            if (specList.size() > 1) {
                specStringBuffer.append(selectedSpec2);
                if (specList.size() > 2) {
                    specStringBuffer.append(selectedSpec3);
                }
            }
        }
        AppLog.logFormattedError("skuname= " + specStringBuffer.toString());
        // On a miss skuId keeps its previous value and no request is sent.
        if (goodsInfo.getSpecMap() != null && goodsInfo.getSpecMap().get(specStringBuffer.toString()) != null) {

            // skuId changes here, before the request, so if the request fails the buttons still
            // pass the new skuId with the old price and stock.
            skuId = (Integer) goodsInfo.getSpecMap().get(specStringBuffer.toString());
        } else {
            return;
        }
        AppLog.logFormattedError("skuid= " + skuId);
        MallApi.requestUpdateGoodsSpecifications(new RequestUpdateGoodsSpecificationsDataBean(skuId), null,
                new RequestCallback<ResponseUpdateGoodsSpecifications>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseUpdateGoodsSpecifications data) {
                        try {
                            // Nothing on screen changes unless the response has data and rc equals
                            // 0.
                            if (data.getData() != null && data.getRc() == 0) {
                                if (data.getData().getSkuInfo() != null) {
                                    if (!TextUtils.isEmpty(data.getData().getSkuInfo().getSalePrice())) {
                                        binding.tvShopPrice.setText(activity.getString(R.string.good_money,
                                                data.getData().getSkuInfo().getSalePrice()));
                                    }
                                    stock = data.getData().getSkuInfo().getStock();
                                    // Re-clamps the current quantity to the new stock: quantity 5
                                    // with stock 3 gives 3, and stock 0 gives 1.
                                    quantity = Math.max(1, Math.min(quantity, stock));
                                    binding.tvShopNum.setText(String.valueOf(quantity));
                                    // Drops the cached count dialog, which was built with the old
                                    // stock, so the next tap on the quantity builds a new one.
                                    numberDialog = null;
                                    binding.tvShopStock.setText(activity.getString(R.string.market_goods_stock) + stock);
                                    // Shows the joined key as the chosen version text.
                                    binding.tvShopVersion.setText(specStringBuffer.toString());
                                    if (stock == 0) {
                                        binding.tvStates.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.tvStates.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ExceptionLogger.log(e);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * Dispatches on the tapped view's id; every listener in showDialog points here.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_buy_input_message:
                // Hands the current skuId and quantity to the listener's onItemMoved.
                listener.onItemMoved(skuId, quantity);

                break;
            case R.id.btn_shop_add:
                // The cap is the smaller of DialogFactory.maxCount and stock: with stock 3 and a
                // larger maxCount, taps stop at 3 and then send the limit message. With stock 0
                // the test fails at once and quantity stays 1.
                if (quantity < (DialogFactory.maxCount > stock ? stock : DialogFactory.maxCount)) {
                    quantity++;
                } else {
                    listener.onKeywordChanged("已经达到上限了");
                }
                binding.tvShopNum.setText(String.valueOf(quantity));

                break;
            case R.id.btn_shop_cut:
                // 1 is the floor; a tap at 1 sends a message instead of going lower.
                if (quantity > 1) {
                    quantity--;
                } else {
                    listener.onKeywordChanged("最少选择一个");
                }
                binding.tvShopNum.setText(String.valueOf(quantity));

                break;
            case R.id.btn_add_shopping_cart:
                //开始添加到购物车中
                listener.onItemChanged(skuId, quantity);

                break;
            case R.id.iv_close:
                // Only dismisses; the next showDialog builds a new dialog rather than reusing this
                // one.
                specDialog.dismiss();
                break;
            case R.id.tv_shop_num:
                // The dialog returned by DialogFactory.showCountDialog is kept and reused, seeded
                // with the stock and quantity at the time it was built; later taps only show it
                // again when it is hidden and the activity is not finishing.
                if (numberDialog == null) {
                    numberDialog = DialogFactory.showCountDialog(stock,
                            quantity, activity, new CountDialogListener() {
                                @Override
                                public void onCountConfirmed(int count) {
                                    // The confirmed count is clamped to stock, and kept at 1
                                    // or more.
                                    quantity = Math.max(1, Math.min(count, stock));
                                    binding.tvShopNum.setText(String.valueOf(quantity));
                                }

                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {

                                }

                            });
                } else if (!numberDialog.isShowing() && !activity.isFinishing()) {
                    numberDialog.show();
                }
                break;
            default:
                break;
        }
    }


}
