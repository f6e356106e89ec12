/*
 * Shows a card page built from server data. One request fetches the page, and its whole card list
 * goes to vipList, which picks a holder for each card by testing the card's class against the
 * factories registered in initView. The first load shows the full-page loading view, and
 * pull-to-refresh repeats the same request without it. A failed request puts up an error view
 * whose retry reloads with the loading view; a response without data leaves the list as it was.
 */
package com.fentefen.mall.market.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.R;
import com.fentefen.mall.BannerGoodsListHolder;
import com.fentefen.mall.BannerHolder;
import com.fentefen.mall.CountryListHolder;
import com.fentefen.mall.EmptyStripHolder;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.FashionCardViewHolder;
import com.fentefen.mall.ImageTextGoodsHolder;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.MarketVipActivityBinding;
import com.fentefen.mall.ProductGridHolder;
import com.fentefen.mall.RecommendGoodsCard;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.SingleImageHolder;
import com.fentefen.mall.StarStyleCard;
import com.fentefen.mall.TextCardView;
import com.fentefen.mall.ThreeImageHolder;
import com.fentefen.mall.TitleCardView;
import com.fentefen.mall.DiscountCardView;
import com.fentefen.mall.TwoColsInfinitelyCardView;
import com.fentefen.mall.WhiteStripCardView;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.market.card.BannerCard;
import com.fentefen.mall.market.card.BannerGoodsListCard;
import com.fentefen.mall.market.card.Card;
import com.fentefen.mall.market.card.DiscountCard;
import com.fentefen.mall.market.card.FashionCard;
import com.fentefen.mall.market.card.GraystripCard;
import com.fentefen.mall.market.card.GridCard;
import com.fentefen.mall.market.card.ImageCard;
import com.fentefen.mall.market.card.ImageTextGoodsCard;
import com.fentefen.mall.market.card.Left1Right2Card;
import com.fentefen.mall.market.card.SingleItemCard;
import com.fentefen.mall.market.card.SpecialCard;
import com.fentefen.mall.market.card.StartstyleCard;
import com.fentefen.mall.market.card.TextCard;
import com.fentefen.mall.market.card.TitleCard;
import com.fentefen.mall.market.card.TwoColsInfinitelyCard;
import com.fentefen.mall.market.card.WhitestripCard;
import com.fentefen.mall.network.bean.RequestParams;
import com.fentefen.mall.network.bean.ResponseVipPageDataInfo;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class MarketHotProductActivity extends BaseActivity<MarketVipActivityBinding> {

    /**
     * Holds the activity for the holder constructors inside the anonymous factories, where this
     * refers to the factory rather than the activity.
     */
    private Context context;
    private int page = 1;
    private boolean hasLoaded = false;
    private List<Card> cards = new ArrayList<>();
    private boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.market_vip_activity;
    }

    @Override
    protected void initView() {

        // Set before any factory or load exists, so no holder is built with a null context.
        context = this;
        // One holder factory per card type
        binding.vipList.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads without the full-page loading view; the pull indicator is
                // stopped in onSuccess or in showLoadError.
                loadVipPage(false);
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // WhitestripCard items are drawn by a WhiteStripCardView holder.
                return new WhiteStripCardView(parent);
            }

            @Override
            public boolean matches(int type, Object data) {
                // Like every factory here, matches ignores the type argument and decides by the
                // data's class alone.
                if (data instanceof WhitestripCard) {
                    return true;
                }
                return false;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // BannerCard items get a BannerHolder built with this activity and the literal
                // "source".
                return new BannerHolder(parent, context,"source");
            }

            @Override
            public boolean matches(int type, Object data) {
                if (data instanceof BannerCard) {
                    return true;
                }
                return false;
            }

        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // GridCard items get a ProductGridHolder, built with the same context and "source"
                // arguments as the banner.
                return new ProductGridHolder(parent, context,"source");
            }

            @Override
            public boolean matches(int type, Object data) {
                if (data instanceof GridCard) {
                    return true;
                }
                return false;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // Left1Right2Card items are drawn by a ThreeImageHolder.
                return new ThreeImageHolder(parent);
            }

            @Override
            public boolean matches(int type, Object data) {
                if (data instanceof Left1Right2Card) {
                    return true;
                }
                return false;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // GraystripCard items are drawn by an EmptyStripHolder.
                return new EmptyStripHolder(parent);
            }

            @Override
            public boolean matches(int type, Object data) {
                if (data instanceof GraystripCard) {
                    return true;
                }
                return false;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new TitleCardView(parent);
            }

            @Override
            public boolean matches(int type, Object data) {
                if (data instanceof TitleCard) {
                    return true;
                }
                return false;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // ImageTextGoodsCard items are drawn by an ImageTextGoodsHolder.
                return new ImageTextGoodsHolder(parent);
            }

            @Override
            public boolean matches(int type, Object data) {
                if (data instanceof ImageTextGoodsCard) {
                    return true;
                }
                return false;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // DiscountCard items get a DiscountCardView holder, built with the activity
                // context.
                return new DiscountCardView(parent, context);
            }

            @Override
            public boolean matches(int type, Object data) {
                if (data instanceof DiscountCard) {
                    return true;
                }
                return false;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // SingleItemCard items are drawn by a RecommendGoodsCard holder.
                return new RecommendGoodsCard(parent, context);
            }

            @Override
            public boolean matches(int type, Object data) {
                if (data instanceof SingleItemCard) {
                    return true;
                }
                return false;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // StartstyleCard items are drawn by a StarStyleCard holder.
                return new StarStyleCard(parent, context);
            }

            @Override
            public boolean matches(int type, Object data) {
                if (data instanceof StartstyleCard) {
                    return true;
                }
                return false;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // ImageCard items are drawn by a SingleImageHolder.
                return new SingleImageHolder(parent);
            }

            @Override
            public boolean matches(int type, Object data) {
                if (data instanceof ImageCard) {
                    return true;
                }
                return false;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // TwoColsInfinitelyCard items get a TwoColsInfinitelyCardView, built with the
                // activity context.
                return new TwoColsInfinitelyCardView(parent, context);
            }

            @Override
            public boolean matches(int type, Object data) {
                if (data instanceof TwoColsInfinitelyCard) {
                    return true;
                }
                return false;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // FashionCard items are drawn by a FashionCardViewHolder.
                return new FashionCardViewHolder(parent);
            }

            @Override
            public boolean matches(int type, Object data) {
                if (data instanceof FashionCard) {
                    return true;
                }
                return false;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // BannerGoodsListCard items get a BannerGoodsListHolder, built with the activity
                // context.
                return new BannerGoodsListHolder(parent, context);
            }

            @Override
            public boolean matches(int type, Object data) {
                if (data instanceof BannerGoodsListCard) {
                    return true;
                }
                return false;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // SpecialCard items are drawn by a CountryListHolder.
                return new CountryListHolder(parent, context);
            }

            @Override
            public boolean matches(int type, Object data) {
                if (data instanceof SpecialCard) {
                    return true;
                }
                return false;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // TextCard items are drawn by a TextCardView; a card matching no factory here has
                // no holder.
                return new TextCardView(parent);
            }

            @Override
            public boolean matches(int type, Object data) {
                if (data instanceof TextCard) {
                    return true;
                }
                return false;
            }
        });
        // The first load shows the full-page loading view and starts only after every factory is
        // registered.
        loadVipPage(true);
    }

    /**
     * Fetches the page with a fresh default RequestParams each time, and each success replaces the
     * whole card list, so there is no paging. isShowProgress only decides whether onSubscribe
     * shows the full-page loading view.
     */
    private void loadVipPage(final boolean isShowProgress) {
        MallApi.getVipPageData(new RequestParams(), getRequestTag(), new RequestCallback<ResponseVipPageDataInfo>
                () {
            @Override
            public void onSubscribe(Disposable d) {
                if (isShowProgress) {
                    binding.progressParent.showLoading();
                }
            }

            @Override
            public void onSuccess(ResponseVipPageDataInfo result) {
                try {
                    // A null result or null data skips the update, so the cards already shown stay
                    // in place.
                    if (null != result && null != result.getData()) {
                        binding.vipList.setData(result.getData().getiCards());
                    }
                } catch (Exception e) {
                    // An exception while setting the cards is only logged; the content view is
                    // still shown below.
                    ExceptionLogger.log(e);
                }

                // Runs after the try whether or not it failed, so the loading view and refresh
                // indicator never stay up after a successful response.
                binding.progressParent.showContent();
                binding.vipList.stopRefresh();
            }

            @Override
            public void onError(String message) {
                showLoadError();
            }
        });
    }

    /**
     * Stops the refresh indicator and puts up the full-page error view, even over cards already
     * shown. Its retry calls loadVipPage(true), so the loading view shows again while reloading.
     */
    private void showLoadError() {
        binding.vipList.stopRefresh();
        binding.progressParent.showError(R.drawable.common_page_error_bg, null, getString(R.string
                        .common_page_error_text),
                getString(R.string.common_page_loading_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadVipPage(true);
                    }
                });
    }

}
