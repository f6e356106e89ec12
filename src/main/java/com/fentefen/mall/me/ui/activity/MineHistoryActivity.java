/*
 * Shows one of two goods lists, chosen by an int mode carried in the intent: visit history for 0
 * and followed (collected) goods for 1. initViews reads the mode, sets the title and the
 * empty-state image and text, and registers one item factory per mode. loadData then calls the
 * matching API. On success the response's goods list replaces the matching field list and is
 * handed to the recycler view; on error a retry button reruns the same load. Both holders fill the
 * same item layout and open the goods detail page with the item's SKU id.
 */
package com.fentefen.mall.me.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.MallApi;
import com.fentefen.mall.MineHistoryActivityBinding;
import com.fentefen.mall.MineHistoryItemViewBinding;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.ImageLoader2;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.network.bean.GoodsListBean;
import com.fentefen.mall.network.bean.RequestFollowedGoodsListBean;
import com.fentefen.mall.network.bean.RequestVisitHistoryBean;
import com.fentefen.mall.network.bean.ResponseFollowedGoodsListBean;
import com.fentefen.mall.network.bean.ResponseVisitHistoryBean;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

public class MineHistoryActivity extends BaseActivity<MineHistoryActivityBinding> {

	/**
	 * The mode goes under the key "extra_data"; initViews reads it back from that key and uses 0
	 * (visit history) when it is absent.
	 */
	public static void start(Context context, String source, int mode) {
		Intent intent = new Intent(context, MineHistoryActivity.class);
		intent.putExtra("source", source);
		intent.putExtra("extra_data", mode);
		context.startActivity(intent);
	}

	/**
	 * Only one of these two lists is filled per instance, because the mode is fixed once initViews
	 * has run.
	 */
	private ArrayList<GoodsListBean> followedGoods = new ArrayList<GoodsListBean>();
	private ArrayList<ResponseVisitHistoryBean.DataBean.GoodsListBean> visitHistory = new ArrayList<>();
	/* 0: 浏览记录, 1: 收藏 */
	private int mode;

	@Override
	protected int getLayoutId() {
		return R.layout.mine_history_activity;
	}

	@Override
	protected void initViews() {
		// The mode must be read first, because the title, the empty state, both factories' matches
		// and loadData all branch on it.
		mode = getIntent().getIntExtra("extra_data", 0);
		/* title文字 */
		binding.toolbar.setTbTitle(mode == 0 ? R.string.mine_history_txt : R.string.mine_collection_txt);
		/* recycler view的相关参数设定 */
		binding.recyclerView.init(new RecyclerItemFactory() {

			@Override
			public RecyclerHolder createHolder(ViewGroup parent) {
				return new CollectionHolder(parent, R.layout.mine_history_item_view);
			}

			@Override
			public boolean matches(int position, Object item) {
				return mode == 1;
			}

		}, new RecyclerItemFactory() {

			@Override
			public RecyclerHolder createHolder(ViewGroup parent) {
				return new VisitHistoryHolder(parent, R.layout.mine_history_item_view);
			}

			@Override
			public boolean matches(int position, Object item) {
				return mode == 0;
			}

		});
		// A span count of 1 lays the list out as a single column.
		binding.recyclerView.setSpanCount(1);
		binding.recyclerView.setEmptyImage(mode == 0 ? R.drawable.mine_history_empty : R.drawable.mine_collection_empty);
		binding.recyclerView.setEmptyText(mode == 0 ? R.string.history_empty : R.string.collection_empty);
		loadData();
	}

	private void loadData() {
		if (mode == 1) {
			loadFollowedGoods();
		} else {
			loadVisitHistory();
		}
	}

	private void loadVisitHistory() {
		// The request is built from the fixed arguments 1 and 50, and this screen issues no
		// further request for more items.
		MallApi.visitHistory(new RequestVisitHistoryBean(1, 50), getLifecycleProvider(), new RequestCallback<ResponseVisitHistoryBean>() {
			@Override
			public void onSubscribe(Disposable disposable) {
				binding.progressParent.showLoading();
			}

			@Override
			public void onSuccess(ResponseVisitHistoryBean bean) {
				// Content is shown before the rc check, so a null bean or a non-zero rc clears the
				// loading view but leaves any earlier list data in place.
				binding.progressParent.showContent();
				if (bean != null && bean.getRc() == 0) {
					// Clearing before addAll makes a retried load replace the list instead of
					// appending to it.
					visitHistory.clear();
					visitHistory.addAll(bean.getData().getGoodsList());
					binding.recyclerView.setData(visitHistory);
				}
			}

			@Override
			public void onError(String error) {
				binding.progressParent.showError(R.drawable.common_page_error_bg, null, getString(R.string.common_page_error_text),
						getString(R.string.common_page_loading_retry), getResources().getDrawable(R.drawable.common_retry_btn_bg), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The retry reruns the whole request, so onSubscribe shows the
								// loading view again.
								loadVisitHistory();
							}
						});
			}
		});
	}

	private void loadFollowedGoods() {
		MallApi.followedGoodsList(new RequestFollowedGoodsListBean(), getLifecycleProvider(), new RequestCallback<ResponseFollowedGoodsListBean>() {
			@Override
			public void onSubscribe(Disposable disposable) {
				binding.progressParent.showLoading();
			}

			@Override
			public void onSuccess(ResponseFollowedGoodsListBean bean) {
				binding.progressParent.showContent();
				if (bean != null && bean.getRc() == 0) {
					followedGoods.clear();
					followedGoods.addAll(bean.getData().getGoodsList());
					binding.recyclerView.setData(followedGoods);
				}
			}

			@Override
			public void onError(String error) {
				// Unlike the visit-history error, this overload passes no background drawable for
				// the retry button.
				binding.progressParent.showError(R.drawable.common_page_error_bg, null, getString(R.string.common_page_error_text),
						getString(R.string.common_page_loading_retry), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								loadFollowedGoods();
							}
						});
			}
		});
	}

	/**
	 * Binds the followed-goods rows: the visit-time field is hidden, and an out-of-stock label
	 * appears only when the stock is exactly 0.
	 */
	class CollectionHolder extends RecyclerHolder<GoodsListBean, MineHistoryItemViewBinding> {

		public CollectionHolder(ViewGroup parent, int resId) {
			super(parent, resId);
		}

		@Override
		public void bind(int position, final GoodsListBean item) {
			binding.tvTime.setVisibility(View.GONE);
			ImageLoader2.load(MineHistoryActivity.this, item.getImgUrl(), binding.ivIcon);
			binding.tvTitle.setText(item.getTitle());
			// The sale price is formatted through the good_money string resource, the same format
			// that VisitHistoryHolder uses.
			binding.tvSalePrice.setText(getString(R.string.good_money, item.getSalePrice()));
			binding.tvGoodStatus.setVisibility(item.getStock() == 0 ? View.VISIBLE : View.GONE);
			binding.getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GoodsDetailActivity.start(MineHistoryActivity.this, item.getSkuId(), "MineHistoryActivity");
				}
			});
		}
	}

	/**
	 * Binds the visit-history rows: it shows the visit time and always hides the stock status
	 * label.
	 */
	class VisitHistoryHolder extends RecyclerHolder<ResponseVisitHistoryBean.DataBean.GoodsListBean, MineHistoryItemViewBinding> {
		public VisitHistoryHolder(ViewGroup parent, int resId) {
			super(parent, resId);
		}

		@Override
		public void bind(int position, final ResponseVisitHistoryBean.DataBean.GoodsListBean item) {
			binding.tvTime.setText(item.getVisitTime());
			ImageLoader2.load(MineHistoryActivity.this, item.getImgUrl(), binding.ivIcon);
			binding.tvTitle.setText(item.getTitle());
			binding.tvSalePrice.setText(getString(R.string.good_money, item.getSalePrice()));
			binding.tvGoodStatus.setVisibility(View.GONE);
			binding.getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GoodsDetailActivity.start(MineHistoryActivity.this, item.getSkuId(), "MineHistoryActivity");
				}
			});
		}
	}
}
