/*
 * Lists the shipments for one express number. The number arrives as the extra_data string and is
 * sent in the express-goods request. Each returned shipment becomes a row with carrier and order
 * id, a status label, a goods count and a horizontal strip of goods icons. A progress layout
 * switches between loading, content and an error page whose retry button repeats the request.
 * Tapping a row, or tapping its icon strip, requests that shipment's tracking-log URL and opens it
 * in WebViewActivity.
 */
package com.fentefen.mall.me.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.H5UrlHelper;
import com.fentefen.mall.ImageLoader2;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.MineExpressGoodItemBinding;
import com.fentefen.mall.MineExpressListActivityBinding;
import com.fentefen.mall.MineGoodListItemBinding;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.base.Base4RecycleView.BaseItemHolder;
import com.fentefen.mall.base.Base4RecycleView.BaseItemView;
import com.fentefen.mall.base.Base4RecycleView.BaseRecycleAdapter;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.network.bean.RequestExpressGoodBean;
import com.fentefen.mall.network.bean.ResponseExpressGoodsBean;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class ExpressListActivity extends BaseActivity<MineExpressListActivityBinding> {

    /**
     * The express number goes under extra_data, which loadExpressList reads again on every call.
     */
    public static void startExpressList(Context context, String source, String expressNo) {
        Intent intent = new Intent(context, ExpressListActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("extra_data", expressNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_express_list_activity;
    }

    @Override
    protected void initData() {
        // One holder type serves every row, since matches returns true for any position and item.
        binding.recyclerView.init(new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new ExpressItemViewHolder(parent, R.layout.mine_express_good_item);
            }

            @Override
            public boolean matches(int position, Object o) {
                return true;
            }
        });
        loadExpressList();
    }

    private void loadExpressList() {
        // Read from the intent on each call, so the retry button resends the same express number.
        String expressNo = getIntent().getStringExtra("extra_data");
        MallApi.expressGoods(new RequestExpressGoodBean(expressNo), getLifecycleProvider(), new RequestCallback<ResponseExpressGoodsBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                binding.progressLayout.showLoading();
            }

            @Override
            public void onSuccess(ResponseExpressGoodsBean responseBean) {
                try {
                    // Content is shown before the rc check, so a null response or non-zero rc
                    // leaves an empty list instead of the error page.
                    binding.progressLayout.showContent();

                    if (responseBean != null && responseBean.getRc() == 0) {
                        // Any exception here, such as getData returning null, is logged and not
                        // rethrown, so the screen stays on the content view.
                        binding.recyclerView.setData((List<?>) responseBean.getData().getExpressInfos());
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }

            @Override
            public void onError(String message) {
                // Only onError reaches the error page; its retry listener calls loadExpressList
                // again, whose onSubscribe shows loading once more.
                binding.progressLayout.showError(R.drawable.common_page_error_bg,
                        null,
                        getString(R.string.common_page_error_text),
                        getString(R.string.common_page_loading_retry),
                        getResources().getDrawable(R.drawable.common_retry_btn_bg),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadExpressList();
                            }
                        });
            }
        });
    }

    /**
     * Binds one shipment row; as an inner class it can use the activity's getString and lifecycle
     * provider.
     */
    class ExpressItemViewHolder extends RecyclerHolder<ResponseExpressGoodsBean.DataBean.ExpressInfosBean, MineExpressGoodItemBinding> {

        private Context context;

        public ExpressItemViewHolder(@NonNull ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            context = parent.getContext();
        }

        @Override
        public void bind(int position, @NonNull final ResponseExpressGoodsBean.DataBean.ExpressInfosBean expressInfo) {
            // The listener captures this row's shipment, so each row asks for the log of its own
            // express order id.
            final View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is raw-typed, so onSuccess receives an Object that is cast to
                    // String and used as the page URL; onError does nothing, so a failed request
                    // opens no page.
                    H5UrlHelper.requestExpressLog(ExpressListActivity.this.getLifecycleProvider(), expressInfo.getExpressOrderId(), new RequestCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            openExpressWebView((String) o);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        /**
                         *  用拿到的url打开网页
                         */
                        private void openExpressWebView(String url) {
                            WebViewActivity.start(ExpressListActivity.this, url, getString(R.string.app_name));
                        }

                        @Override
                        public void onError(String message) {

                        }
                    });

                }
            };
            // Carrier name and order id are joined with no separator.
            binding.expressDetailText.setText(expressInfo.getExpressName() + expressInfo.getExpressOrderId());
            // A new layout manager and adapter are set on every bind, so a recycled row shows only
            // the current shipment's goods.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            GoodsListAdapter goodsListAdapter = new GoodsListAdapter();
            goodsListAdapter.setData(expressInfo.getGoodsList());
            binding.recyclerView.setAdapter(goodsListAdapter);
            String status;
            // Status codes 0 to 4 and -1 map to string resources; any other code gives an empty
            // label.
            switch (expressInfo.getStatus()) {
                case 0:
                    status = getString(R.string.express_status_0);
                    break;
                case 1:
                    status = getString(R.string.express_status_1);
                    break;
                case 2:
                    status = getString(R.string.express_status_2);
                    break;
                case 3:
                    status = getString(R.string.express_status_3);
                    break;
                case 4:
                    status = getString(R.string.express_status_4);
                    break;
                case -1:
                    status = getString(R.string.express_status_error);
                    break;
                default:
                    status = "";
            }
            binding.statusText.setText(status);
            // The goods count fills the format argument of the total_count_good string.
            binding.countText.setText(getString(R.string.total_count_good, expressInfo.getCount()));

            binding.rootLayout.setOnClickListener(onClickListener);
            // A tap on the inner goods list is forwarded as a click on rootLayout, so taps
            // on the icons also open the log. Returning false leaves the event with the list, so
            // it can still scroll.
            final GestureDetector tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                // onSingleTapUp fires for a tap but not for a scroll or fling, so dragging the
                // strip does not open the log.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    binding.rootLayout.performClick();
                    return true;
                }
            });
            binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //点击时弹出详情
                    tapDetector.onTouchEvent(event);
                    return false;
                }
            });

        }
    }

    /**
     * Adapter for a row's icon strip; each cell is a new GoodsItemView, and binding calls
     * bindGoodsIcon directly with the item at that position.
     */
    class GoodsListAdapter extends BaseRecycleAdapter<ResponseExpressGoodsBean.DataBean.ExpressInfosBean.GoodsListBean, GoodsItemView> {
        @Override
        public BaseItemHolder<GoodsItemView> onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseItemHolder<>(new GoodsItemView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(BaseItemHolder<GoodsItemView> holder, int position) {
            ((GoodsItemView) holder.itemView).bindGoodsIcon((ResponseExpressGoodsBean.DataBean.ExpressInfosBean.GoodsListBean) getItem(position));
        }
    }

    /**
     * One goods icon cell; mDataBinding is cast to MineGoodListItemBinding, which must match the
     * layout returned by getBindLayout.
     */
    class GoodsItemView extends BaseItemView {

        public GoodsItemView(Context context) {
            super(context);
        }

        @Override
        protected int getBindLayout() {
            return R.layout.mine_good_list_item;
        }

        @Override
        protected void init() {
        }

        @Override
        protected void bindData(Object o) {
            // This is the base class's generic binding entry; it casts the item and forwards it to
            // bindGoodsIcon, the same method the adapter calls.
            ResponseExpressGoodsBean.DataBean.ExpressInfosBean.GoodsListBean good = (ResponseExpressGoodsBean.DataBean.ExpressInfosBean.GoodsListBean) o;
            bindGoodsIcon(good);
        }

        protected void bindGoodsIcon(ResponseExpressGoodsBean.DataBean.ExpressInfosBean.GoodsListBean good) {
            ImageLoader2.loadImage(getContext(), good.getIconUrl(), ((MineGoodListItemBinding) mDataBinding).ivIcon);
        }
    }
}
