/*
 * Shows a page of cards fetched from MallApi.getVipPageData in a refreshable list. initViews
 * registers a pull-to-refresh callback and one item factory per card class, each pairing a card
 * type with the holder that draws it, then starts the first load with a full-page loading view. On
 * success loadData adds a header image once, reloads its picture, and hands the card list to the
 * list; on error a retry page is shown. Pull-to-refresh calls the same load without the loading
 * view.
 */
package com.fentefen.mall.market.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentefen.mall.App;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.ImageLoader2;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.MarketVipActivityBinding;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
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
import com.fentefen.mall.BannerGoodsListHolder;
import com.fentefen.mall.BannerHolder;
import com.fentefen.mall.CountryListHolder;
import com.fentefen.mall.EmptyStripHolder;
import com.fentefen.mall.FashionCardViewHolder;
import com.fentefen.mall.ImageTextGoodsHolder;
import com.fentefen.mall.SingleImageHolder;
import com.fentefen.mall.ThreeImageHolder;
import com.fentefen.mall.ProductGridHolder;
import com.fentefen.mall.RecommendGoodsCard;
import com.fentefen.mall.StarStyleCard;
import com.fentefen.mall.TextCardView;
import com.fentefen.mall.TitleCardView;
import com.fentefen.mall.DiscountCardView;
import com.fentefen.mall.TwoColsInfinitelyCardView;
import com.fentefen.mall.WhiteStripCardView;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP会员页面
 */
public class MarketVipActivity extends BaseActivity<MarketVipActivityBinding> {

    /**
     * Passed to the BannerHolder and ProductGridHolder constructors.
     */
    private static final String SOURCE = "source";
    private Context context;
    /**
     * Created once by addHeader; later loads only reload its picture.
     */
    private ImageView headerImageView;
    private int pageIndex = 1;
    private boolean loadingInProgress = false;
    private List<Card> cards = new ArrayList<>();
    /**
     * Set to false the first time a response carries header info, so a refresh never adds a second
     * header.
     */
    private boolean headerPending = true;
    /**
     * Holds the header info of the latest successful response; addHeader reads its size.
     */
    private ResponseVipPageDataInfo.DataBean.HeaderImgInfoBean headerImgInfo;

    /**
     * Stores the source string as an intent extra under the key source.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, MarketVipActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.market_vip_activity;
    }

    @Override
    protected void initViews() {
        // Kept so the anonymous factories below can pass this activity to their holders.
        context = this;
        // The refresh callback loads without the full-page loading view, since the list already
        // shows its own refresh indicator.
        binding.vipList.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new WhiteStripCardView(parent);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof WhitestripCard;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new BannerHolder(parent, context, SOURCE);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof BannerCard;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new ProductGridHolder(parent, context, SOURCE);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof GridCard;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new ThreeImageHolder(parent);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof Left1Right2Card;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new EmptyStripHolder(parent);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof GraystripCard;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new TitleCardView(parent);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof TitleCard;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new ImageTextGoodsHolder(parent);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof ImageTextGoodsCard;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new DiscountCardView(parent, context);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof DiscountCard;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new RecommendGoodsCard(parent, context);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof SingleItemCard;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new StarStyleCard(parent, context);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof StartstyleCard;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new SingleImageHolder(parent);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof ImageCard;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new TwoColsInfinitelyCardView(parent, context);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof TwoColsInfinitelyCard;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new FashionCardViewHolder(parent);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof FashionCard;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new BannerGoodsListHolder(parent, context);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof BannerGoodsListCard;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new CountryListHolder(parent, context);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof SpecialCard;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new TextCardView(parent);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return data instanceof TextCard;
            }
        });

        //开始获取vip页面的数据
        loadData(true);
    }

    /**
     * Sizes the header to the full screen width and scales its height to keep the image's aspect
     * ratio.
     */
    private void addHeader() {
        headerImageView = createHeaderView();
        headerImgInfo.getHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = App.screenWidth;
        // With a zero width the height stays WRAP_CONTENT, which also keeps the division below
        // from dividing by zero.
        if (headerImgInfo.getWidth() > 0) {
            // scale the header height to the screen width, keeping the image's aspect ratio
            layoutParams.height = App.screenWidth * headerImgInfo.getHeight() / headerImgInfo.getWidth();
        }
        headerImageView.setLayoutParams(layoutParams);
        binding.vipList.addHeader(headerImageView);
    }

    private ImageView createHeaderView() {
        return new ImageView(this);
    }

    /**
     * showProgress decides only whether the full-page loading view appears when the request
     * starts; the success path always ends by showing content and stopping the refresh indicator.
     */
    private void loadData(final boolean showProgress) {
        //开始获取vip页面的数据
        RequestParams params = new RequestParams();
        MallApi.getVipPageData(params, getRequestTag(), new RequestCallback<ResponseVipPageDataInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (showProgress) {
                    binding.progressParent.showLoading();
                }
            }

            @Override
            public void onSuccess(ResponseVipPageDataInfo data) {
                try {
                    if (data != null && data.getData() != null) {
                        headerImgInfo = data.getData().getHeaderImgInfo();
                        // Adds the header only on the first response that has header info.
                        if (headerImgInfo != null && headerPending) {
                            headerPending = false;
                            addHeader();
                        }
                        String headerImgUrl = data.getData().getHeaderImgUrl();
                        if (!TextUtils.isEmpty(headerImgUrl)) {
                            // Runs on every successful load, so a refresh can change the header
                            // picture without adding a new view.
                            ImageLoader2.load(context, headerImgUrl, headerImageView);
                        }
                        // The raw List cast lets the card list be passed to setData.
                        binding.vipList.setData((List) data.getData().getiCards());
                    }
                } catch (Exception exception) {
                    ExceptionLogger.log(exception);
                }
                // Outside the try, so the page leaves its loading state even when reading the
                // response threw or the data was missing.
                binding.progressParent.showContent();
                binding.vipList.stopRefresh();
            }

            @Override
            public void onError(String msg) {
                showError2();
            }
        });
    }

    /**
     * Stops the refresh indicator and shows the error page; its retry button loads again with the
     * full-page loading view.
     */
    private void showError2() {
        binding.vipList.stopRefresh();
        binding.progressParent.showError(R.drawable.common_page_error_bg, null, getString(R.string.common_page_error_text), getString(R.string.common_page_loading_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData(true);
                    }
                });
    }

}
